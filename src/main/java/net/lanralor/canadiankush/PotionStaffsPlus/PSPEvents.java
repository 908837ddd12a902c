/*
 * Turns right-clicks with a charged staff item into potion buffs. On each right-click at a block
 * or in the air, the handler reads a count from the second lore line of the held item and lowers
 * it by one. If the count falls below zero it removes the item; otherwise it writes the new count
 * back and looks for a staff whose display name matches. Each staff pairs a permission node with a
 * display name and a potion effect: with the permission the effect is applied, and without it a
 * denial sound and message play. Sound names and volumes are read from the plugin's configuration
 * through the stored plugin reference on every click.
 */
package net.lanralor.canadiankush.PotionStaffsPlus;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PSPEvents implements Listener 
{
	/**
	 * Used only to read the "Staff Settings" and "Buff Settings" configuration sections, looked up
	 * again on every click rather than cached.
	 */
	private PSPMain plugin;
	
	/**
	 * The plugin must not be null, since every sound lookup in the handler dereferences it.
	 */
	public PSPEvents(PSPMain plugin) 
	{
		this.plugin = plugin;
	}
	
	/*
	 * The big bad event which is used to use one of the custom
	 * staffs that have been created
	 */
	@EventHandler
	public void playerInteractEvent(PlayerInteractEvent event)
	{
		// Left clicks and physical actions fall through with no effect. Both kinds of right click
		// take the same path.
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR)
		{
			ItemStack item = event.getPlayer().getItemInHand();
			// Only items with legacy type id 369 are treated as staffs; any other held item ends
			// the handler here.
			if(item.getTypeId() == 369)
			{
				ItemMeta md = item.getItemMeta();
				Player player = event.getPlayer();
				// Items of that type without lore are ignored. Lore must have at least two lines,
				// and the second must hold the charge count.
				if(md.hasLore())
				{
					List<String> lore = md.getLore();
					item.setItemMeta(md);
					String cnt = lore.get(1);
					// Every run of non-digits is stripped, so a line made of ChatColor.RED
					// followed by "12" becomes "12", because the colour code's letter is dropped
					// with its marker. Any other digit in the line, such as one in a numeric
					// colour code, is joined into the number. A line with no digits leaves an
					// empty string, which Integer.parseInt rejects.
					cnt = cnt.replaceAll("[^0-9]+", "");
					// The count goes down by one before anything else is checked. A staff with a
					// count of 1 reaches 0 here and still gives its last buff.
					int remaining = Integer.parseInt(cnt) - 1;
					// The new count is stored with the same red prefix it is read back with, so
					// the next click parses it the same way. Example: a line reading red "5" is
					// rewritten as red "4".
					lore.set(1, "" + ChatColor.RED + remaining);
					// Going below zero takes the held stack out of the inventory. Nothing
					// further runs on that click, so no buff is applied and no permission is
					// checked.
					if(remaining < 0)
					{
						// The edited lore is never set back on this path, so the stack passed to
						// removeItem still carries its unchanged count.
						player.getInventory().removeItem(player.getItemInHand());
						// Sound.valueOf needs StaffBreakSound to be the exact name of a Sound
						// constant, or it throws IllegalArgumentException. The integer volume is
						// widened to float, and pitch is fixed at 1.
						player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffBreakSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffBreakSoundVolume"), 1);
						// Only the message and sound tell the player the item is gone. No effect
						// is applied on this click.
						player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.RED + " Your staff has ran out of buffs!");
					}
					else
					{
						// Bukkit hands out a copy of the meta, so the edited lore only reaches the
						// item once it is set back; updateInventory then resends the inventory so
						// the client shows the new count. The charge is saved here, before any
						// permission or name test, so a denied click, or a held item whose name
						// matches no staff, still loses one charge.
						md.setLore(lore);
						item.setItemMeta(md);
						player.updateInventory();
						// The thirteen staff blocks below are independent ifs, not an else chain,
						// but their display names all differ, so at most one block acts on a
						// click. Inside a block, the permission test comes first and the name test
						// sits inside it. A player who lacks that permission but holds a different
						// staff therefore reaches neither branch of the block.
						if(player.hasPermission("potionstaffsplus.buffs.regeni"))
						{
							// Names are compared as whole strings, colour code included, so a
							// renamed or recoloured item matches nothing.
							if(md.getDisplayName().equals(ChatColor.LIGHT_PURPLE + "" + "Regeneration " + "I" + " Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								// Removing the active effect first lets the new one replace any
								// regeneration already running, rather than leaving the older
								// effect in place.
								player.removePotionEffect(PotionEffectType.REGENERATION);
								// Duration is in ticks and amplifier 0 is level I. At 20 ticks per
								// second, 2400 ticks last 2 minutes.
								player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 2400, 0));
								// remaining is the count after this use, so the first use of a
								// 5-charge staff reports 4 buffs remaining.
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Regeneration " + "I" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.LIGHT_PURPLE + "" + "Regeneration " + "I" + " Staff").equals(md.getDisplayName()))
						{
							// Denial plays the configured no-permission sound. The charge has
							// already been spent by this point.
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
						if(player.hasPermission("potionstaffsplus.buffs.regenii"))
						{
							if(md.getDisplayName().equals(ChatColor.LIGHT_PURPLE + "" + "Regeneration " + "II" + " Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								player.removePotionEffect(PotionEffectType.REGENERATION);
								player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 440, 1));
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Regeneration " + "II" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.LIGHT_PURPLE + "" + "Regeneration " + "II" + " Staff").equals(md.getDisplayName()))
						{
							// Each denial branch repeats the same sound and message, with only the
							// staff name in the condition changing.
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
						if(player.hasPermission("potionstaffsplus.buffs.swifti"))
						{
							if(md.getDisplayName().equals(ChatColor.AQUA + "" + "Swiftness " + "I" + " Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								player.removePotionEffect(PotionEffectType.SPEED);
								player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 9600, 0));
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Swiftness " + "I" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.AQUA + "" + "Swiftness " + "I" + " Staff").equals(md.getDisplayName()))
						{
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
						if(player.hasPermission("potionstaffsplus.buffs.swiftii"))
						{
							if(md.getDisplayName().equals(ChatColor.AQUA + "" + "Swiftness " + "II" + " Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								player.removePotionEffect(PotionEffectType.SPEED);
								// 1800 ticks give 90 seconds at level II. The level II Strength,
								// Haste and Jump Boost staffs use the same duration.
								player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1800, 1));
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Swiftness " + "II" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.AQUA + "" + "Swiftness " + "II" + " Staff").equals(md.getDisplayName()))
						{
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
						if(player.hasPermission("potionstaffsplus.buffs.strengthi"))
						{
							// Strength and Instant Health staffs share the red colour, so only the
							// text after the colour code tells them apart.
							if(md.getDisplayName().equals(ChatColor.RED + "" + "Strength " + "I" + " Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								// INCREASE_DAMAGE is Bukkit's name for the Strength effect.
								player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
								player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 9600, 0));
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Strength " + "I" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.RED + "" + "Strength " + "I" + " Staff").equals(md.getDisplayName()))
						{
							// Strength denial mirrors the other denial branches. A player with
							// neither strength permission gets this message for either level's
							// staff.
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
						if(player.hasPermission("potionstaffsplus.buffs.strengthii"))
						{
							if(md.getDisplayName().equals(ChatColor.RED + "" + "Strength " + "II" + " Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
								player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1800, 1));
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Strength " + "II" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.RED + "" + "Strength " + "II" + " Staff").equals(md.getDisplayName()))
						{
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
						if(player.hasPermission("potionstaffsplus.buffs.heali"))
						{
							if(md.getDisplayName().equals(ChatColor.RED + "" + "Instant Health " + "I" + " Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								// HEAL is instant, so no earlier effect is removed first. The
								// 1-tick duration only carries the single application, and
								// amplifier 0 heals at level I.
								player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 1, 0));
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Instant Health " + "I" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.RED + "" + "Instant Health " + "I" + " Staff").equals(md.getDisplayName()))
						{
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
						if(player.hasPermission("potionstaffsplus.buffs.healii"))
						{
							if(md.getDisplayName().equals(ChatColor.RED + "" + "Instant Health " + "II" + " Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								// Amplifier 1 gives the stronger level II heal, again as a single
								// 1-tick application.
								player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 1, 1));
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Instant Health " + "II" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.RED + "" + "Instant Health " + "II" + " Staff").equals(md.getDisplayName()))
						{
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
						if(player.hasPermission("potionstaffsplus.buffs.hastei"))
						{
							if(md.getDisplayName().equals(ChatColor.GOLD + "" + "Haste " + "I" + " Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								// FAST_DIGGING is Bukkit's name for the Haste effect.
								player.removePotionEffect(PotionEffectType.FAST_DIGGING);
								player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 9600, 0));
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Haste " + "I" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.GOLD + "" + "Haste " + "I" + " Staff").equals(md.getDisplayName()))
						{
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
						if(player.hasPermission("potionstaffsplus.buffs.hasteii"))
						{
							if(md.getDisplayName().equals(ChatColor.GOLD + "" + "Haste " + "II" + " Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								player.removePotionEffect(PotionEffectType.FAST_DIGGING);
								// Level II haste follows the same 90-second pattern as the other
								// level II staffs.
								player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 1800, 1));
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Haste " + "II" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.GOLD + "" + "Haste " + "II" + " Staff").equals(md.getDisplayName()))
						{
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
						if(player.hasPermission("potionstaffsplus.buffs.jumpi"))
						{
							if(md.getDisplayName().equals(ChatColor.BLUE + "" + "Jump Boost " + "I" + " Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								// JUMP is Bukkit's name for the Jump Boost effect.
								player.removePotionEffect(PotionEffectType.JUMP);
								player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 9600, 0));
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Jump Boost " + "I" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.BLUE + "" + "Jump Boost " + "I" + " Staff").equals(md.getDisplayName()))
						{
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
						if(player.hasPermission("potionstaffsplus.buffs.jumpii"))
						{
							if(md.getDisplayName().equals(ChatColor.BLUE + "" + "Jump Boost " + "II" + " Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								player.removePotionEffect(PotionEffectType.JUMP);
								// Level II jump uses amplifier 1 for 1800 ticks, like Swiftness II
								// and Strength II.
								player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1800, 1));
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Jump Boost " + "II" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.BLUE + "" + "Jump Boost " + "II" + " Staff").equals(md.getDisplayName()))
						{
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
						if(player.hasPermission("potionstaffsplus.buffs.fireres"))
						{
							// The last three staffs carry no level in their names: the effect name
							// is followed by a single space and then "Staff". Their messages still
							// report them as level I.
							if(md.getDisplayName().equals(ChatColor.GOLD + "" + "Fire Resistance " + "Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
								// Fire resistance lasts 9600 ticks, 8 minutes, at amplifier 0.
								player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 9600, 0));
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Fire Resistance " + "I" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.GOLD + "" + "Fire Resistance " + "Staff").equals(md.getDisplayName()))
						{
							// Matching needs the gold colour code in front of the name, the same
							// colour the Haste staffs use.
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
						if(player.hasPermission("potionstaffsplus.buffs.breathing"))
						{
							// Water Breathing shares the blue colour with the Jump Boost staffs
							// and is told apart only by its text.
							if(md.getDisplayName().equals(ChatColor.BLUE + "" + "Water Breathing " + "Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								player.removePotionEffect(PotionEffectType.WATER_BREATHING);
								player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 9600, 0));
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Water Breathing " + "I" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.BLUE + "" + "Water Breathing " + "Staff").equals(md.getDisplayName()))
						{
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
						if(player.hasPermission("potionstaffsplus.buffs.nightvision"))
						{
							// Night Vision uses the same aqua colour as Swiftness, again
							// distinguished only by the text.
							if(md.getDisplayName().equals(ChatColor.AQUA + "" + "Night Vision " + "Staff"))
							{
								player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Buff Settings").getString("BuffSound")), plugin.getConfig().getConfigurationSection("Buff Settings").getInt("BuffSoundVolume"), 1);
								player.removePotionEffect(PotionEffectType.NIGHT_VISION);
								// Night vision also lasts 9600 ticks at amplifier 0.
								player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 9600, 0));
								player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "]" + ChatColor.LIGHT_PURPLE + " You just used 1 " + "Night Vision " + "I" + " Buff, " + ChatColor.GREEN + remaining + ChatColor.LIGHT_PURPLE + " Buffs remaining!");
							}
						}
						else if((ChatColor.AQUA + "" + "Night Vision " + "Staff").equals(md.getDisplayName()))
						{
							// After this block the handler ends. There is no fallback message for
							// a named item that matched none of the staffs.
							player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getConfigurationSection("Staff Settings").getString("StaffNoPermissionSound")), plugin.getConfig().getConfigurationSection("Staff Settings").getInt("StaffNoPermissionSoundVolume"), 1);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Staffs" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "You don't have permission to use this staff!");
						}
					}
				}
			}
		}
	}
}
