// Stand-in for the Bukkit API, for building and trying the plugin without a Minecraft server: the hand is
// its only slot.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private ItemStack hand = new ItemStack(Material.AIR);

	public ItemStack getItemInHand() {
		return hand;
	}

	public void setItemInHand(ItemStack stack) {
		hand = stack == null ? new ItemStack(Material.AIR) : stack;
	}

	/**
	 * Empties the whole hand, whereas Bukkit removes by amount and returns leftovers.
	 */
	public void removeItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			if (hand.isSimilar(stack)) {
				setItemInHand(null);
			}
		}
	}
}
