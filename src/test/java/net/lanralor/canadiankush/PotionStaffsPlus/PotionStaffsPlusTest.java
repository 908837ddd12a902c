/*
 * Loads the plugin from a temporary plugins folder, crafts staffs on the 3x3 grid into the
 * player's hand, and fires PlayerInteractEvents through the plugin manager. Each test then checks
 * what the player recorded: effects, sounds and messages, plus the second lore line that holds the
 * remaining buffs. Every test must call enable before crafting or clicking, since recipes and
 * listeners exist only after loadPlugin. JUnit 4 builds a new instance for each test method, so
 * server and player start empty in every test.
 */
package net.lanralor.canadiankush.PotionStaffsPlus;

import static org.bukkit.ChatColor.*;
import static org.bukkit.Material.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.potion.PotionEffect;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Loads the plugin through the stand-in server as the console does, and drives it through a player. */
public class PotionStaffsPlusTest {

	/** Each staff: its top ingredient, whether it takes two emeralds, its node, its name, its effect and level. */
	private static final Object[][] STAFFS = {
			{ GHAST_TEAR, false, "regeni", LIGHT_PURPLE + "Regeneration I Staff", REGENERATION, 0 },
			{ GHAST_TEAR, true, "regenii", LIGHT_PURPLE + "Regeneration II Staff", REGENERATION, 1 },
			{ SUGAR, false, "swifti", AQUA + "Swiftness I Staff", SPEED, 0 },
			{ SUGAR, true, "swiftii", AQUA + "Swiftness II Staff", SPEED, 1 },
			{ BLAZE_POWDER, false, "strengthi", RED + "Strength I Staff", INCREASE_DAMAGE, 0 },
			{ BLAZE_POWDER, true, "strengthii", RED + "Strength II Staff", INCREASE_DAMAGE, 1 },
			{ SPECKLED_MELON, false, "heali", RED + "Instant Health I Staff", HEAL, 0 },
			{ SPECKLED_MELON, true, "healii", RED + "Instant Health II Staff", HEAL, 1 },
			{ CARROT_ITEM, false, "hastei", GOLD + "Haste I Staff", FAST_DIGGING, 0 },
			{ CARROT_ITEM, true, "hasteii", GOLD + "Haste II Staff", FAST_DIGGING, 1 },
			{ DIAMOND_BOOTS, false, "jumpi", BLUE + "Jump Boost I Staff", JUMP, 0 },
			{ DIAMOND_BOOTS, true, "jumpii", BLUE + "Jump Boost II Staff", JUMP, 1 },
			{ MAGMA_CREAM, false, "fireres", GOLD + "Fire Resistance Staff", FIRE_RESISTANCE, 0 },
			{ RAW_FISH, false, "breathing", BLUE + "Water Breathing Staff", WATER_BREATHING, 0 },
			{ GOLDEN_CARROT, false, "nightvision", AQUA + "Night Vision Staff", NIGHT_VISION, 0 } };

	/**
	 * Every plugin message checked here starts with this prefix; the colour and text that follow
	 * differ per message, e.g. a space then RED for the permission refusal.
	 */
	private static final String PREFIX = DARK_GRAY + "[" + DARK_AQUA + "Staffs" + DARK_GRAY + "]";

	/**
	 * Gives each test an empty folder as the plugins folder, so no config.yml carries over from
	 * one test to the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Server server = new Server();
	/**
	 * Not final because everyStaffGivesItsOwnEffectAndLevel swaps in a fresh player per staff;
	 * reused, the player would pile up effects and the check for exactly one effect would fail.
	 */
	private Player player = new Player();

	/**
	 * loadPlugin puts the data folder at the root plus the name from plugin.yml, so this path
	 * holds only while that name is PotionStaffsPlus.
	 */
	private File configFile() {
		return new File(folder.getRoot(), "PotionStaffsPlus/config.yml");
	}

	/** Writes config.yml into the data folder first, unless it is null, then loads the plugin. */
	private void enable(String config) throws Exception {
		// With null, the plugin writes its own config from the bundled defaults; a given string is
		// on disk before loading, so enabling reads it.
		if (config != null) {
			configFile().getParentFile().mkdirs();
			Files.write(configFile().toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		// Must come after the write: getConfig reads the file once and keeps that copy.
		server.loadPlugin(folder.getRoot());
	}

	private String savedConfig() throws Exception {
		return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
	}

	/** Crafts the staff of this top ingredient into the player's hand. */
	private ItemStack craft(Material top, boolean twoEmeralds) {
		// Row by row: top ingredient at top middle, emerald at centre, a second emerald at middle
		// right for level II only, blaze rod at bottom middle; with no match craft gives null and
		// the hand becomes air.
		ItemStack staff = server.craft(null, top, null, null, EMERALD, twoEmeralds ? EMERALD : null, null, BLAZE_ROD, null);
		player.setItemInHand(staff);
		return staff;
	}

	private void click(Action action) {
		// Handlers run at once, so the asserts that follow see their changes, and a
		// RuntimeException a handler throws comes out of this call.
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
	}

	private String count() {
		// On a fresh default staff this is RED + "10"; if the item has no lore, getLore gives null
		// and this throws NullPointerException.
		return player.getItemInHand().getItemMeta().getLore().get(1);
	}

	private String lastMessage() {
		// Throws IndexOutOfBoundsException when the player has no messages yet.
		return player.getMessages().get(player.getMessages().size() - 1);
	}

	@Test
	public void enableWritesConfigAndRegistersFifteenStaffs() throws Exception {
		enable(null);
		String saved = savedConfig();
		assertTrue(saved, saved.contains("Buff Settings:") && saved.contains("Staff Settings:"));
		Set<String> names = new HashSet<>();
		for (ShapedRecipe recipe : server.getRecipes()) {
			ItemStack result = recipe.getResult();
			// With no config.yml written, every staff starts at ten buffs.
			assertEquals(BLAZE_ROD, result.getType());
			assertEquals(Arrays.asList(GREEN + "Buffs Remaining:", RED + "10"), result.getItemMeta().getLore());
			names.add(result.getItemMeta().getDisplayName());
		}
		Set<Object> expected = new HashSet<>();
		for (Object[] staff : STAFFS) {
			expected.add(staff[3]);
		}
		// Both checks are needed: the set alone would hide duplicate names, the size alone wrong
		// ones.
		assertEquals(15, server.getRecipes().size());
		assertEquals(expected, names);
	}

	@Test
	public void existingConfigGivesItsCountAndKeepsItsKeys() throws Exception {
		// Only two keys are given, so the rest must come from the defaults.
		enable("Buff Settings:\n  MaxBuffs: 3\n  BuffSoundVolume: 7\n");
		// The crafted staff shows the configured MaxBuffs of 3 instead of 10.
		assertEquals(RED + "3", craft(SUGAR, false).getItemMeta().getLore().get(1));
		// The saved file keeps the given values and gains defaults it lacked, such as
		// StaffBreakSound.
		String saved = savedConfig();
		assertTrue(saved, saved.contains("MaxBuffs: 3") && saved.contains("BuffSoundVolume: 7")
				&& saved.contains("StaffBreakSound: ITEM_BREAK"));
	}

	@Test
	public void craftingFindsAnIngredientLookedUpByIdAndNothingForAnUnknownGrid() throws Exception {
		enable(null);
		assertEquals(BLUE + "Jump Boost II Staff", craft(DIAMOND_BOOTS, true).getItemMeta().getDisplayName());
		// An emerald in the top slot matches no recipe, so craft gives null.
		assertNull(server.craft(null, EMERALD, null, null, EMERALD, null, null, BLAZE_ROD, null));
	}

	@Test
	public void rightClickWithPermissionReplacesTheEffectAndSpendsACharge() throws Exception {
		enable(null);
		craft(SUGAR, true);
		player.addPermission("potionstaffsplus.buffs.swiftii");
		// Player.addPotionEffect keeps an effect of a type already present, so the asserts below
		// pass only if the plugin removes this amplifier-4 speed first.
		player.addPotionEffect(new PotionEffect(SPEED, 99999, 4));
		click(Action.RIGHT_CLICK_AIR);
		List<PotionEffect> effects = new ArrayList<>(player.getActivePotionEffects());
		assertEquals(1, effects.size());
		// The old 99999 duration and amplifier 4 are gone, replaced by 1800 and 1.
		assertEquals(1800, effects.get(0).getDuration());
		assertEquals(1, effects.get(0).getAmplifier());
		assertEquals(Arrays.asList(Sound.LEVEL_UP), player.getSounds());
		assertEquals(PREFIX + LIGHT_PURPLE + " You just used 1 Swiftness II Buff, " + GREEN + 9 + LIGHT_PURPLE
				+ " Buffs remaining!", lastMessage());
		// One use takes the count from 10 to 9.
		assertEquals(RED + "9", count());
	}

	@Test
	public void rightClickOnABlockWithoutPermissionRefusesAndSpendsACharge() throws Exception {
		enable(null);
		craft(SUGAR, true);
		click(Action.RIGHT_CLICK_BLOCK);
		assertTrue(player.getActivePotionEffects().isEmpty());
		assertEquals(Arrays.asList(Sound.VILLAGER_NO), player.getSounds());
		assertEquals(PREFIX + " " + RED + "You don't have permission to use this staff!", lastMessage());
		// A refused use still costs a buff: 10 becomes 9.
		assertEquals(RED + "9", count());
	}

	@Test
	public void staffGivesItsLastBuffThenIsTakenAway() throws Exception {
		// MaxBuffs 1 means a fresh staff holds exactly one buff.
		enable("Buff Settings:\n  MaxBuffs: 1\n");
		craft(GHAST_TEAR, false);
		player.addPermission("potionstaffsplus.buffs.regeni");
		click(Action.RIGHT_CLICK_AIR);
		// At zero the staff stays in hand; only the next click removes it.
		assertEquals(RED + "0", count());
		assertEquals(1, player.getActivePotionEffects().size());
		click(Action.RIGHT_CLICK_AIR);
		assertEquals(AIR, player.getItemInHand().getType());
		// ITEM_BREAK follows the LEVEL_UP of the first click.
		assertEquals(Arrays.asList(Sound.LEVEL_UP, Sound.ITEM_BREAK), player.getSounds());
		assertEquals(PREFIX + RED + " Your staff has ran out of buffs!", lastMessage());
	}

	@Test
	public void leftClicksOtherItemsAndRodsWithoutLoreAreLeftAlone() throws Exception {
		enable(null);
		player.addPermission("potionstaffsplus.buffs.regeni");
		ItemStack staff = craft(GHAST_TEAR, false);
		click(Action.LEFT_CLICK_AIR);
		assertEquals(RED + "10", count());
		ItemStack sugar = new ItemStack(SUGAR);
		// Sugar with the staff's exact name and lore is ignored, so the item type is checked as
		// well as the lore.
		sugar.setItemMeta(staff.getItemMeta());
		player.setItemInHand(sugar);
		click(Action.RIGHT_CLICK_AIR);
		assertEquals(RED + "10", count());
		player.setItemInHand(new ItemStack(BLAZE_ROD));
		click(Action.RIGHT_CLICK_AIR);
		// A plain blaze rod without lore is left alone rather than failing.
		assertNull(player.getItemInHand().getItemMeta().getLore());
		assertTrue(player.getMessages().isEmpty() && player.getActivePotionEffects().isEmpty());
	}

	@Test
	public void everyStaffGivesItsOwnEffectAndLevel() throws Exception {
		enable(null);
		for (Object[] staff : STAFFS) {
			player = new Player();
			player.addPermission("potionstaffsplus.buffs." + staff[2]);
			// STAFFS holds Objects, so each column needs a cast; the Boolean unboxes for craft.
			craft((Material) staff[0], (Boolean) staff[1]);
			click(Action.RIGHT_CLICK_AIR);
			List<PotionEffect> effects = new ArrayList<>(player.getActivePotionEffects());
			String name = (String) staff[3];
			assertEquals(name, 1, effects.size());
			assertEquals(name, staff[4], effects.get(0).getType());
			// staff[5] is an Integer, so the int amplifier is boxed and compared with equals.
			assertEquals(name, staff[5], effects.get(0).getAmplifier());
			// Only the start is checked because the buff name in the message varies per staff.
			assertTrue(lastMessage(), lastMessage().startsWith(PREFIX + LIGHT_PURPLE + " You just used 1 "));
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownSoundNameFailsTheRightClick() throws Exception {
		enable("Buff Settings:\n  BuffSound: NO_SUCH_SOUND\n");
		craft(GHAST_TEAR, false);
		player.addPermission("potionstaffsplus.buffs.regeni");
		// callEvent rethrows a handler's RuntimeException unwrapped, so the
		// IllegalArgumentException raised for the unknown sound name reaches the test.
		click(Action.RIGHT_CLICK_AIR);
	}
}
