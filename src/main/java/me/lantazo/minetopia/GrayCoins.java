/*
 * Shows and changes graycoin balances, which are kept in the plugin config under
 * Spelers.<name>.GrayCoins. With no arguments the sender sees their own balance. With set, add or
 * remove plus an online player and an amount, a holder of mtextra.graycoins changes that player's
 * balance, and the config is saved and reloaded. Every other input ends in returning false.
 */
package me.lantazo.minetopia;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class GrayCoins implements CommandExecutor, Listener {
	Main plugin;

	public GrayCoins(Main instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		// getInt gives 0 when the key is missing, so a player who was never set reads as 0
		// graycoins.
		if (args.length == 0) {
			p.sendMessage(ChatColor.DARK_AQUA + "Je hebt op dit moment" + ChatColor.AQUA + " "
					+ plugin.getConfig().getInt("Spelers." + p.getName() + ".GrayCoins") + " " + ChatColor.DARK_AQUA
					+ "graycoins.");
			return true;
		} else if (args.length == 3 && Bukkit.getPlayer(args[1]) == null) {
			p.sendMessage(ChatColor.DARK_AQUA + "De speler" + ChatColor.AQUA + " " + args[1] + " " + ChatColor.DARK_AQUA + "is niet online.");
		} else if (args.length == 3) {
			if (args[0].equalsIgnoreCase("set")) {
				if (p.hasPermission("mtextra.graycoins")) {
					int nieuwgraycoin = Integer.parseInt(args[2]);
					p.sendMessage(ChatColor.DARK_AQUA + "Je hebt de graycoins van" + ChatColor.AQUA + " " + args[1]
							+ " " + ChatColor.DARK_AQUA + "veranderd naar" + ChatColor.AQUA + " " + args[2]
							+ ChatColor.DARK_AQUA + ".");
					// The key uses the name the server reports for the matched player, which can
					// differ in case from args[1] as typed.
					plugin.getConfig().set("Spelers." + Bukkit.getPlayer(args[1]).getName() + ".GrayCoins",
							nieuwgraycoin);
					plugin.saveConfig();
					plugin.reloadConfig();
					return true;
				} else {
					p.sendMessage(ChatColor.DARK_AQUA + "Je hebt hiervoor geen rechten.");
				}
			} else if (args.length == 3) {
				if (args[0].equalsIgnoreCase("add")) {
					if (p.hasPermission("mtextra.graycoins")) {
						// Add reads the stored value and writes back the sum: a balance of 10 with
						// "add <speler> 5" becomes 15.
						int huidiggraycoins = plugin.getConfig().getInt("Spelers." + Bukkit.getPlayer(args[1]).getName() + ".GrayCoins");
						int add = Integer.parseInt(args[2]);
						p.sendMessage(ChatColor.DARK_AQUA + "Je hebt" + ChatColor.AQUA + " " + args[2]
								+ " " + ChatColor.DARK_AQUA + "graycoins aan" + ChatColor.AQUA + " " + args[1]
								+ " " + ChatColor.DARK_AQUA + "toegevoegd.");
						plugin.getConfig().set("Spelers." + Bukkit.getPlayer(args[1]).getName() + ".GrayCoins",
								huidiggraycoins + add);
						plugin.saveConfig();
						plugin.reloadConfig();
						return true;
					} else {
						p.sendMessage(ChatColor.DARK_AQUA + "Je hebt hiervoor geen rechten.");
					}
				} else if (args.length == 3 && args[0].equalsIgnoreCase("remove")) {
					if (p.hasPermission("mtextra.graycoins")) {
						int huidiggraycoins = plugin.getConfig().getInt("Spelers." + Bukkit.getPlayer(args[1]).getName() + ".GrayCoins");
						int remove = Integer.parseInt(args[2]);
						p.sendMessage(ChatColor.DARK_AQUA + "Je hebt" + ChatColor.AQUA + " " + args[2]
								+ " " + ChatColor.DARK_AQUA + "graycoins van" + ChatColor.AQUA + " " + args[1]
								+ " " + ChatColor.DARK_AQUA + "verwijderd.");
						plugin.getConfig().set("Spelers." + Bukkit.getPlayer(args[1]).getName() + ".GrayCoins",
								huidiggraycoins - remove);
						plugin.saveConfig();
						plugin.reloadConfig();
						return true;
					} else {
						p.sendMessage(ChatColor.DARK_AQUA + "Je hebt hiervoor geen rechten.");

					}
				}
			}

		}
		// Reached on a wrong argument count, an unknown subcommand, an offline target or a missing
		// permission. Bukkit then also shows the command's usage text.
		return false;

	}
}
