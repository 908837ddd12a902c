/*
 * Registers a set of craftable staffs when the plugin is enabled. Each staff is a blaze rod given
 * a colored display name and a two-line lore built from the config's buff limit, then wrapped in a
 * shaped recipe that is added to the server. onEnable merges and saves the default config and
 * builds the lore list from it. It then registers a PSPEvents listener that is handed this
 * instance, and only after that builds items and recipes, so every staff's lore reflects the
 * MaxBuffs value read at that moment. The lore list is kept as a field with a public getter and
 * setter, so code holding this instance can reach it.
 */
package net.lanralor.canadiankush.PotionStaffsPlus;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class PSPMain extends JavaPlugin {

	/**
	 * A named java.util.logging logger rather than the plugin's own logger; here it is used only
	 * for the enable message.
	 */
	public final Logger logger = Logger.getLogger("PotionStaffs+");

	// Lore shared by every staff: a header line and the configured buff count
	List<String> buffs = new ArrayList<>();

	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " v" + pdfFile.getVersion() + " Has Been Enabled!");
		// Merges the defaults bundled with the plugin into the loaded config and writes it out, so
		// a fresh install has the Buff Settings section that is read below.
		getConfig().options().copyDefaults(true);
		saveConfig();

		buffs.add(ChatColor.GREEN + "Buffs Remaining:");
		// Requires a Buff Settings section to exist; getInt yields 0 if MaxBuffs is absent. The
		// number is turned into text once, so MaxBuffs 5 gives a red "5" line, and later config
		// changes do not reach staffs built in this call.
		buffs.add("" + ChatColor.RED + getConfig().getConfigurationSection("Buff Settings").getInt("MaxBuffs"));
		// PSPEvents receives this plugin instance; none of the item or recipe setup below depends
		// on the listener.
		getServer().getPluginManager().registerEvents(new PSPEvents(this), this);
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);

		// All fifteen results are plain blaze rods, and only the display name and lore set below
		// tell them apart from an ordinary rod and from one another.
		ItemStack RegenStaffI = new ItemStack(Material.BLAZE_ROD);
		ItemStack RegenStaffII = new ItemStack(Material.BLAZE_ROD);
		ItemStack SpeedStaffI = new ItemStack(Material.BLAZE_ROD);
		ItemStack SpeedStaffII = new ItemStack(Material.BLAZE_ROD);
		ItemStack FireresStaffI = new ItemStack(Material.BLAZE_ROD);
		ItemStack HealStaffI = new ItemStack(Material.BLAZE_ROD);
		ItemStack HealStaffII = new ItemStack(Material.BLAZE_ROD);
		ItemStack NightvisionStaffI = new ItemStack(Material.BLAZE_ROD);
		ItemStack StrengthStaffI = new ItemStack(Material.BLAZE_ROD);
		ItemStack StrengthStaffII = new ItemStack(Material.BLAZE_ROD);
		ItemStack BreathingStaffI = new ItemStack(Material.BLAZE_ROD);
		ItemStack HasteStaffI = new ItemStack(Material.BLAZE_ROD);
		ItemStack HasteStaffII = new ItemStack(Material.BLAZE_ROD);
		ItemStack JumpStaffI = new ItemStack(Material.BLAZE_ROD);
		ItemStack JumpStaffII = new ItemStack(Material.BLAZE_ROD);

		// Each meta is edited on its own and must be written back with setItemMeta, because
		// changing the meta object alone does not alter the stack.
		ItemMeta mrI = RegenStaffI.getItemMeta();
		ItemMeta mrII = RegenStaffII.getItemMeta();
		ItemMeta mswI = SpeedStaffI.getItemMeta();
		ItemMeta mswII = SpeedStaffII.getItemMeta();
		ItemMeta mfI = FireresStaffI.getItemMeta();
		ItemMeta mhI = HealStaffI.getItemMeta();
		ItemMeta mhII = HealStaffII.getItemMeta();
		ItemMeta mnI = NightvisionStaffI.getItemMeta();
		ItemMeta msI = StrengthStaffI.getItemMeta();
		ItemMeta msII = StrengthStaffII.getItemMeta();
		ItemMeta mbI = BreathingStaffI.getItemMeta();
		ItemMeta mhaI = HasteStaffI.getItemMeta();
		ItemMeta mhaII = HasteStaffII.getItemMeta();
		ItemMeta mjI = JumpStaffI.getItemMeta();
		ItemMeta mjII = JumpStaffII.getItemMeta();

		// Every staff gets the same buffs list as lore; the display names differ only in color,
		// effect name and tier numeral.
		mrI.setDisplayName(ChatColor.LIGHT_PURPLE + "Regeneration I Staff");
		mrI.setLore(buffs);
		RegenStaffI.setItemMeta(mrI);

		mrII.setDisplayName(ChatColor.LIGHT_PURPLE + "Regeneration II Staff");
		mrII.setLore(buffs);
		RegenStaffII.setItemMeta(mrII);

		mswI.setDisplayName(ChatColor.AQUA + "Swiftness I Staff");
		mswI.setLore(buffs);
		SpeedStaffI.setItemMeta(mswI);

		mswII.setDisplayName(ChatColor.AQUA + "Swiftness II Staff");
		mswII.setLore(buffs);
		SpeedStaffII.setItemMeta(mswII);

		mfI.setDisplayName(ChatColor.GOLD + "Fire Resistance Staff");
		mfI.setLore(buffs);
		FireresStaffI.setItemMeta(mfI);

		mhI.setDisplayName(ChatColor.RED + "Instant Health I Staff");
		mhI.setLore(buffs);
		HealStaffI.setItemMeta(mhI);

		mhII.setDisplayName(ChatColor.RED + "Instant Health II Staff");
		mhII.setLore(buffs);
		HealStaffII.setItemMeta(mhII);

		mhaI.setDisplayName(ChatColor.GOLD + "Haste I Staff");
		mhaI.setLore(buffs);
		HasteStaffI.setItemMeta(mhaI);

		mhaII.setDisplayName(ChatColor.GOLD + "Haste II Staff");
		mhaII.setLore(buffs);
		HasteStaffII.setItemMeta(mhaII);

		mjI.setDisplayName(ChatColor.BLUE + "Jump Boost I Staff");
		mjI.setLore(buffs);
		JumpStaffI.setItemMeta(mjI);

		mjII.setDisplayName(ChatColor.BLUE + "Jump Boost II Staff");
		mjII.setLore(buffs);
		JumpStaffII.setItemMeta(mjII);

		mnI.setDisplayName(ChatColor.AQUA + "Night Vision Staff");
		mnI.setLore(buffs);
		NightvisionStaffI.setItemMeta(mnI);

		msI.setDisplayName(ChatColor.RED + "Strength I Staff");
		msI.setLore(buffs);
		StrengthStaffI.setItemMeta(msI);

		msII.setDisplayName(ChatColor.RED + "Strength II Staff");
		msII.setLore(buffs);
		StrengthStaffII.setItemMeta(msII);

		mbI.setDisplayName(ChatColor.BLUE + "Water Breathing Staff");
		mbI.setLore(buffs);
		BreathingStaffI.setItemMeta(mbI);

		// Recipes are built only after every stack carries its final meta, because each stack
		// becomes that recipe's crafting result.
		ShapedRecipe rRegenStaffI = new ShapedRecipe(RegenStaffI);
		ShapedRecipe rRegenStaffII = new ShapedRecipe(RegenStaffII);
		ShapedRecipe rFireresStaffI = new ShapedRecipe(FireresStaffI);
		ShapedRecipe rSpeedStaffI = new ShapedRecipe(SpeedStaffI);
		ShapedRecipe rSpeedStaffII = new ShapedRecipe(SpeedStaffII);
		ShapedRecipe rStrengthStaffI = new ShapedRecipe(StrengthStaffI);
		ShapedRecipe rStrengthStaffII = new ShapedRecipe(StrengthStaffII);
		ShapedRecipe rHealStaffI = new ShapedRecipe(HealStaffI);
		ShapedRecipe rHealStaffII = new ShapedRecipe(HealStaffII);
		ShapedRecipe rNightvisionStaffI = new ShapedRecipe(NightvisionStaffI);
		ShapedRecipe rBreathingStaffI = new ShapedRecipe(BreathingStaffI);
		ShapedRecipe rHasteStaffI = new ShapedRecipe(HasteStaffI);
		ShapedRecipe rHasteStaffII = new ShapedRecipe(HasteStaffII);
		ShapedRecipe rJumpStaffI = new ShapedRecipe(JumpStaffI);
		ShapedRecipe rJumpStaffII = new ShapedRecipe(JumpStaffII);

		rRegenStaffI.shape(" A ", " B ", " C ");
		rRegenStaffI.setIngredient('A', Material.GHAST_TEAR);
		rRegenStaffI.setIngredient('B', Material.EMERALD);
		rRegenStaffI.setIngredient('C', Material.BLAZE_ROD);

		// Tier II adds a second emerald to the right of the middle one. This gives a ghast tear at
		// top center, emeralds at center and middle right, and the rod at bottom center, so two
		// emeralds are consumed.
		rRegenStaffII.shape(" A ", " BB", " C ");
		rRegenStaffII.setIngredient('A', Material.GHAST_TEAR);
		rRegenStaffII.setIngredient('B', Material.EMERALD);
		rRegenStaffII.setIngredient('C', Material.BLAZE_ROD);

		rSpeedStaffI.shape(" A ", " B ", " C ");
		rSpeedStaffI.setIngredient('A', Material.SUGAR);
		rSpeedStaffI.setIngredient('B', Material.EMERALD);
		rSpeedStaffI.setIngredient('C', Material.BLAZE_ROD);

		rSpeedStaffII.shape(" A ", " BB", " C ");
		rSpeedStaffII.setIngredient('A', Material.SUGAR);
		rSpeedStaffII.setIngredient('B', Material.EMERALD);
		rSpeedStaffII.setIngredient('C', Material.BLAZE_ROD);

		// Some ingredients are looked up by legacy numeric item id
		rHealStaffI.shape(" A ", " B ", " C ");
		rHealStaffI.setIngredient('A', Material.getMaterial(382));
		rHealStaffI.setIngredient('B', Material.EMERALD);
		rHealStaffI.setIngredient('C', Material.BLAZE_ROD);

		rHealStaffII.shape(" Z ", " AA", " B ");
		rHealStaffII.setIngredient('Z', Material.getMaterial(382));
		rHealStaffII.setIngredient('A', Material.EMERALD);
		rHealStaffII.setIngredient('B', Material.BLAZE_ROD);

		rHasteStaffI.shape(" Z ", " A ", " B ");
		rHasteStaffI.setIngredient('Z', Material.CARROT_ITEM);
		rHasteStaffI.setIngredient('A', Material.EMERALD);
		rHasteStaffI.setIngredient('B', Material.BLAZE_ROD);
		
		rHasteStaffII.shape(" Z ", " AA", " B ");
		rHasteStaffII.setIngredient('Z', Material.CARROT_ITEM);
		rHasteStaffII.setIngredient('A', Material.EMERALD);
		rHasteStaffII.setIngredient('B', Material.BLAZE_ROD);

		rJumpStaffI.shape(" Z ", " A ", " B ");
		rJumpStaffI.setIngredient('Z', Material.getMaterial(313));
		rJumpStaffI.setIngredient('A', Material.EMERALD);
		rJumpStaffI.setIngredient('B', Material.BLAZE_ROD);

		rJumpStaffII.shape(" Z ", " AA", " B ");
		rJumpStaffII.setIngredient('Z', Material.getMaterial(313));
		rJumpStaffII.setIngredient('A', Material.EMERALD);
		rJumpStaffII.setIngredient('B', Material.BLAZE_ROD);

		rStrengthStaffI.shape(" A ", " B ", " C ");
		rStrengthStaffI.setIngredient('A', Material.BLAZE_POWDER);
		rStrengthStaffI.setIngredient('B', Material.EMERALD);
		rStrengthStaffI.setIngredient('C', Material.BLAZE_ROD);

		// This recipe uses Z, A and C as its letters, but the layout is the same as the other tier
		// II staffs: ingredient on top, two emeralds in the middle row, rod at the bottom.
		rStrengthStaffII.shape(" Z ", " AA", " C ");
		rStrengthStaffII.setIngredient('Z', Material.BLAZE_POWDER);
		rStrengthStaffII.setIngredient('A', Material.EMERALD);
		rStrengthStaffII.setIngredient('C', Material.BLAZE_ROD);

		rNightvisionStaffI.shape(" A ", " B ", " C ");
		rNightvisionStaffI.setIngredient('A', Material.GOLDEN_CARROT);
		rNightvisionStaffI.setIngredient('B', Material.EMERALD);
		rNightvisionStaffI.setIngredient('C', Material.BLAZE_ROD);

		rBreathingStaffI.shape(" A ", " B ", " C ");
		rBreathingStaffI.setIngredient('A', Material.getMaterial(349));
		rBreathingStaffI.setIngredient('B', Material.EMERALD);
		rBreathingStaffI.setIngredient('C', Material.BLAZE_ROD);

		rFireresStaffI.shape(" A ", " B ", " C ");
		rFireresStaffI.setIngredient('A', Material.MAGMA_CREAM);
		rFireresStaffI.setIngredient('B', Material.EMERALD);
		rFireresStaffI.setIngredient('C', Material.BLAZE_ROD);

		// A recipe is only craftable once it is added to the server; each of the fifteen recipes
		// built above is added here.
		getServer().addRecipe(rRegenStaffI);
		getServer().addRecipe(rRegenStaffII);
		getServer().addRecipe(rSpeedStaffI);
		getServer().addRecipe(rSpeedStaffII);
		getServer().addRecipe(rFireresStaffI);
		getServer().addRecipe(rBreathingStaffI);
		getServer().addRecipe(rNightvisionStaffI);
		getServer().addRecipe(rHealStaffI);
		getServer().addRecipe(rHealStaffII);
		getServer().addRecipe(rStrengthStaffI);
		getServer().addRecipe(rStrengthStaffII);
		getServer().addRecipe(rHasteStaffI);
		getServer().addRecipe(rHasteStaffII);
		getServer().addRecipe(rJumpStaffI);
		getServer().addRecipe(rJumpStaffII);
	}

	/**
	 * Nothing is undone on disable.
	 */
	@Override
	public void onDisable() {
	}

	/**
	 * Returns the shared lore list itself, so changes made through it also change the list later
	 * handed to setLore.
	 */
	public List<String> getBuffs(){
		return buffs;
		
	}
	/**
	 * Replaces the list reference only. Staffs and recipes built in onEnable keep the lore they
	 * were given, while later getBuffs calls return the new list.
	 */
	public void setBuffs(List<String> value){
		this.buffs = value;
	} 

}
