// Stand-in for the Bukkit API, for building and trying the plugin without a Minecraft server.
package org.bukkit.event;

public interface Listener {
}
