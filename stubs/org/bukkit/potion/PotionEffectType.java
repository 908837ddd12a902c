// Stand-in for the Bukkit API, for building and trying the plugin without a Minecraft server.
package org.bukkit.potion;

public enum PotionEffectType {
	REGENERATION, SPEED, INCREASE_DAMAGE, HEAL, FAST_DIGGING, JUMP, FIRE_RESISTANCE, WATER_BREATHING, NIGHT_VISION
}
