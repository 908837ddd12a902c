// Stand-in for the Bukkit API and the Minecraft server that loads plugins: it loads the plugin from
// plugin.yml, keeps its listeners and recipes, crafts on a 3x3 grid, and its main is a console that drives
// one player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<ShapedRecipe> recipes = new ArrayList<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	public List<ShapedRecipe> getRecipes() {
		return recipes;
	}

	/** Loads and enables the plugin that plugin.yml names, with its data folder in pluginsFolder. */
	public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		// Takes the main class from the classpath, whereas Bukkit loads each plugin from its own
		// jar.
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	/** A copy of the result of the first recipe whose every slot agrees with the grid (row by row, null for empty); else null. */
	public ItemStack craft(Material... grid) {
		for (ShapedRecipe recipe : recipes) {
			String[] shape = recipe.getShape();
			Map<Character, Material> ingredients = recipe.getIngredientMap();
			boolean matches = true;
			for (int slot = 0; slot < 9; slot++) {
				int row = slot / 3, column = slot % 3;
				// The shape is matched only at the top left of the grid, whereas Minecraft also
				// accepts a smaller shape moved elsewhere in the grid.
				char key = row < shape.length && column < shape[row].length() ? shape[row].charAt(column) : ' ';
				matches &= (key == ' ' ? null : ingredients.get(key)) == grid[slot];
			}
			if (matches) {
				return recipe.getResult();
			}
		}
		return null;
	}

	/** The console: loads the plugin into plugins/, makes one player and reads commands from standard input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.loadPlugin(new File("plugins"));
		File config = new File("plugins/PotionStaffsPlus/config.yml");
		System.out.println("Wrote " + config + ":");
		System.out.print(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
		Player player = new Player();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].equals("recipes")) {
					for (ShapedRecipe recipe : server.getRecipes()) {
						System.out.println(Arrays.toString(recipe.getShape()) + " " + recipe.getIngredientMap() + " -> "
								+ recipe.getResult());
					}
				} else if (words[0].equals("craft") && words.length == 10) {
					Material[] grid = new Material[9];
					for (int slot = 0; slot < 9; slot++) {
						grid[slot] = words[slot + 1].equals("-") ? null : Material.valueOf(words[slot + 1]);
					}
					ItemStack result = server.craft(grid);
					System.out.println(result == null ? "No recipe matches." : "Crafted: " + result);
					if (result != null) {
						player.setItemInHand(result);
					}
				} else if (words[0].equals("hold") && words.length == 2) {
					player.setItemInHand(new ItemStack(Material.valueOf(words[1])));
				} else if (words[0].equals("perm") && words.length == 2) {
					player.addPermission(words[1]);
				} else if (line.trim().matches("click( block| left)?")) {
					Action action = words.length == 1 ? Action.RIGHT_CLICK_AIR
							: words[1].equals("block") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_AIR;
					server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
					System.out.println("In hand: " + player.getItemInHand());
					System.out.println("Effects: " + player.getActivePotionEffects());
				} else {
					System.out.println("Commands: recipes | craft <9 materials or -> | hold MATERIAL | perm NODE"
							+ " | click [block|left]");
				}
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
	}
}
