// Stand-in for the Bukkit API, for building and trying the plugin without a Minecraft server.
package org.bukkit;

public enum Sound {
	LEVEL_UP, ITEM_BREAK, VILLAGER_NO
}
