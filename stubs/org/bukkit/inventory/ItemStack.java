// Stand-in for the Bukkit API, for building and trying the plugin without a Minecraft server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * No amount or durability, unlike Bukkit's stacks.
 */
public class ItemStack {
	private final Material type;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type);
		setItemMeta(stack.meta);
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public ItemMeta getItemMeta() {
		return new ItemMeta(meta);
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = new ItemMeta(meta);
		return true;
	}

	/** Same type, name and lore. */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && meta.equals(stack.meta);
	}

	@Override
	public String toString() {
		return type + meta.toString();
	}
}
