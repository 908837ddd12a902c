// Stand-in for the Bukkit API, for building and trying the plugin without a Minecraft server.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), GOLD('6'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
