/*
 * Limits chat to nearby players and lets admins change how near. The chat handler and the
 * /chatradius command share one value, the ChatRadius key in the plugin config. Main sets that key
 * to 25 on first start, and the command overwrites it.
 */
package me.lantazo.minetopia;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chatradius implements CommandExecutor, Listener {
	Main plugin;

	public Chatradius(Main instance) {
		plugin = instance;
	}

	@EventHandler
	public void chatdistance(AsyncPlayerChatEvent event) {
		Player p = event.getPlayer(); // Doet bericht
		Location loc = p.getLocation(); // Locatie van persoon
		// Only players in the speaker's own world count, so someone in another world never keeps a
		// message alive.
		for (Player pl : p.getWorld().getPlayers()) {
			// The first other player closer than the radius lets the message go through unchanged.
			// With radius 25, a listener at 24.9 blocks keeps it and one at exactly 25.0 does not.
			if (pl != p && pl.getLocation().distance(loc) < plugin.getConfig().getInt("ChatRadius")) {
				return;
			}
		}
		p.sendMessage(ChatColor.DARK_AQUA + "Er is niemand in een radius van" + ChatColor.AQUA + " " + plugin.getConfig().getString("ChatRadius") + " " + ChatColor.DARK_AQUA + "blokken.");
		plugin.saveConfig();
		plugin.reloadConfig();
		// Cancelling the event means no player receives the message; the speaker only sees the
		// notice above.
		event.setCancelled(true);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;

		if (!p.hasPermission("mtextra.chatradius")) {
			p.sendMessage(ChatColor.DARK_AQUA + "Je hebt hiervoor geen rechten.");
		} else if (args.length == 0) {
			p.sendMessage(ChatColor.DARK_AQUA + "Gebruik: " + ChatColor.AQUA + "/chatradius <radius>");
		} else {
			// The argument is parsed as an integer before anything is stored. "/chatradius 40"
			// stores 40, and the next chat message uses it. A non-numeric argument makes
			// Integer.valueOf throw, so the old value stays.
			plugin.getConfig().set("ChatRadius", Integer.valueOf(args[0]));
			p.sendMessage(ChatColor.DARK_AQUA + "Je hebt de chatradius veranderd naar" + ChatColor.AQUA + " " + args[0] + " " + ChatColor.DARK_AQUA + "blokken");
			plugin.saveConfig();
			plugin.reloadConfig();
		}
		return true;

	}

}
