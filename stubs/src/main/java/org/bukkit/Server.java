// Stand-in for a Minecraft server running the Bukkit API, not the real thing: it loads the plug-in
// from plugin.yml, enables it, and lets a person play players on the console, one action a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private JavaPlugin plugin;

	public Server() {
		// Each new Server replaces the one Bukkit holds, unlike Bukkit, whose setServer throws
		// when a server is already set.
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public List<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	/** The world of that name, made when first named. */
	public World getWorld(String name) {
		// An unknown name makes a new world here, unlike Bukkit, whose getWorld gives null for a
		// world that does not exist.
		World world = worlds.get(name);
		if (world == null) {
			world = new World(name);
			worlds.put(name, world);
		}
		return world;
	}

	public Player join(String name, String world, double x, double y, double z, String... permissions) {
		Player p = new Player(name, new Location(getWorld(world), x, y, z), permissions);
		players.put(name, p);
		return p;
	}

	/** Reads plugin.yml, creates its main class, declares its commands and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File pluginsFolder) throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		Map<String, Object> commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(pluginsFolder, name), new ArrayList<>(commands.keySet()));
		plugin.onEnable();
		return plugin;
	}

	/** Hands a typed command, without its slash, to the executor that the plug-in set for it; false shows the usage. */
	public void dispatch(Player p, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command == null || command.getExecutor() == null) {
			p.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			if (!command.getExecutor().onCommand(p, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				// Only "/" plus the command name is sent on false; Bukkit sends the usage text
				// that plugin.yml declares, which this stub never reads.
				p.sendMessage("/" + command.getName());
			}
		} catch (RuntimeException e) {
			System.err.println("Exception executing command '" + words[0] + "': " + e);
			p.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}

	private static void print(Event event, String done) {
		System.out.println(event.isCancelled() ? event.getClass().getSimpleName() + " was cancelled" : done);
	}

	private void perform(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].equals("join")) {
			join(w[1], w[2], Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]), Arrays.copyOfRange(w, 6, w.length));
			System.out.println(w[1] + " joined " + w[2]);
			return;
		}
		if (w[0].equals("weather")) {
			getWorld(w[1]).setStorm(!w[2].equals("clear"));
			getWorld(w[1]).setThundering(w[2].equals("thunder"));
			System.out.println("Weather in " + w[1] + ": " + w[2]);
			return;
		}
		Player p = players.get(w[0]);
		String action = w.length > 1 ? w[1] : "";
		if (p == null) {
			System.out.println("No player " + w[0] + " is online");
		} else if (action.startsWith("/")) {
			dispatch(p, line.substring(line.indexOf('/') + 1));
		} else if (action.equals("chat")) {
			String text = line.trim().split("\\s+", 3)[2];
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, text);
			pluginManager.callEvent(event);
			if (event.isCancelled()) {
				print(event, "");
			} else {
				for (Player to : getOnlinePlayers()) {
					to.sendMessage(p.getName() + ": " + text);
				}
			}
		} else if (action.equals("place")) {
			BlockPlaceEvent event = new BlockPlaceEvent(p);
			pluginManager.callEvent(event);
			print(event, event.canBuild() ? p.getName() + " placed a block" : p.getName() + " may not build here");
		} else if (action.equals("break")) {
			BlockBreakEvent event = new BlockBreakEvent(p);
			pluginManager.callEvent(event);
			print(event, p.getName() + " broke a block");
		} else if (action.equals("hit") && players.containsKey(w[2])) {
			EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(p, players.get(w[2]));
			pluginManager.callEvent(event);
			print(event, p.getName() + " damaged " + w[2]);
		} else if (action.equals("inventory")) {
			for (ItemStack item : p.getInventory().getContents()) {
				if (item != null) {
					System.out.println(item.getAmount() + " " + item.getType() + " \"" + ChatColor.stripColor(item.getItemMeta().getDisplayName()) + "\"");
					for (String lore : item.getItemMeta().getLore() == null ? new ArrayList<String>() : item.getItemMeta().getLore()) {
						System.out.println("    " + ChatColor.stripColor(lore));
					}
				}
			}
			Inventory open = p.getOpenInventory();
			System.out.println(open == null ? "No inventory open" : "Open: \"" + ChatColor.stripColor(open.getTitle()) + "\", " + open.getSize() + " slots");
		} else {
			System.out.println("Unknown action: " + line);
		}
	}

	/** Starts the plug-in from plugin.yml, then reads actions from standard input until its end or stop. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.loadPlugin(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				try {
					server.perform(line);
				} catch (RuntimeException e) {
					System.out.println("Could not perform '" + line + "': " + e);
				}
			}
		}
		plugin.onDisable();
	}
}
