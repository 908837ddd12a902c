// Stand-in for the Bukkit API, for building and trying the plugin without a Minecraft server.
package org.bukkit.configuration;

import java.util.Map;

/** Keys read from YAML, falling back on a section of defaults where one is given. */
public class ConfigurationSection {
	protected final Map<String, Object> values;
	private final ConfigurationSection defaults;

	public ConfigurationSection(Map<String, Object> values, ConfigurationSection defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = values.get(path);
		ConfigurationSection fallback = defaults == null ? null : defaults.getConfigurationSection(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value, fallback) : fallback;
	}

	public int getInt(String key) {
		Object value = get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	/**
	 * Takes a single key, whereas Bukkit also reads dotted paths such as a.b.
	 */
	private Object get(String key) {
		Object value = values.get(key);
		return value != null || defaults == null ? value : defaults.get(key);
	}
}
