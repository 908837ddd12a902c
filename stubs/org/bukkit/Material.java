// Stand-in for the Bukkit API, for building and trying the plugin without a Minecraft server.
package org.bukkit;

public enum Material {
	AIR(0), DIAMOND_BOOTS(313), RAW_FISH(349), SUGAR(353), BLAZE_ROD(369), GHAST_TEAR(370), BLAZE_POWDER(377),
	MAGMA_CREAM(378), SPECKLED_MELON(382), EMERALD(388), CARROT_ITEM(391), GOLDEN_CARROT(396);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
