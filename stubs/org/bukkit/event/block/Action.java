// Stand-in for the Bukkit API, for building and trying the plugin without a Minecraft server.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR, LEFT_CLICK_BLOCK, LEFT_CLICK_AIR, PHYSICAL
}
