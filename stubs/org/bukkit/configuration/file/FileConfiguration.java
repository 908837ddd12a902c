// Stand-in for the Bukkit API, for building and trying the plugin without a Minecraft server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	private final Map<String, Object> defaultValues;
	private boolean copyDefaults;

	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaultValues) {
		super(values, new ConfigurationSection(defaultValues, null));
		this.defaultValues = defaultValues;
	}

	/** The YAML in the stream as a map, empty when there is no stream or no YAML; closes the stream. */
	public static Map<String, Object> read(InputStream stream) throws IOException {
		if (stream == null) {
			return new LinkedHashMap<>();
		}
		try (InputStream in = stream) {
			Map<String, Object> values = new Yaml().load(in);
			return values == null ? new LinkedHashMap<>() : values;
		}
	}

	/**
	 * Bukkit returns a separate options object, but here the configuration itself takes
	 * copyDefaults.
	 */
	public FileConfiguration options() {
		return this;
	}

	/** With true, save also writes the default keys that the file lacks. */
	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void save(File file) throws IOException {
		if (copyDefaults) {
			addMissing(values, defaultValues);
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, out);
		}
	}

	@SuppressWarnings("unchecked")
	private static void addMissing(Map<String, Object> to, Map<String, Object> from) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object value = entry.getValue();
			to.putIfAbsent(entry.getKey(), value instanceof Map ? new LinkedHashMap<>((Map<String, Object>) value) : value);
			Object have = to.get(entry.getKey());
			if (have instanceof Map && value instanceof Map) {
				addMissing((Map<String, Object>) have, (Map<String, Object>) value);
			}
		}
	}
}
