// Stand-in for the Bukkit API, for building and trying the plugin without a Minecraft server: a player with
// no client, whose messages and sounds are printed and kept.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player {
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final List<String> messages = new ArrayList<>();
	private final List<Sound> sounds = new ArrayList<>();

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack stack) {
		inventory.setItemInHand(stack);
	}

	public Location getLocation() {
		return new Location();
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	/**
	 * Only nodes added by addPermission count, whereas Bukkit also grants plugin.yml defaults and
	 * ops.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	/** Like the server, keeps an effect of the same type that the player already has, and drops one with no time left unapplied. */
	public boolean addPotionEffect(PotionEffect effect) {
		return effect.getDuration() > 0 && effects.putIfAbsent(effect.getType(), effect) == null;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		System.out.println("Sound: " + sound + " volume " + volume + " pitch " + pitch);
	}

	public List<Sound> getSounds() {
		return sounds;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("Message: " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public void updateInventory() {
	}
}
