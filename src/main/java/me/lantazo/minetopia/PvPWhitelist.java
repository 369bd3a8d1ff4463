/*
 * Blocks player-versus-player damage for attackers who are not on the PvPWhitelist list in the
 * config, and gives mtextra.pvp holders a /pvpwhitelist command to add, remove or list names. The
 * listener and the command share only that config list.
 */
package me.lantazo.minetopia;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PvPWhitelist implements CommandExecutor, Listener {
	Main plugin;
	
	public PvPWhitelist(Main instance) {
		plugin = instance;
	}
	
	/**
	 * Messages a player who hits another player while not on PvPWhitelist and cancels the damage.
	 */
	@EventHandler
	public void pvpblokkeren(EntityDamageByEntityEvent event) {
		if(event.getDamager() instanceof Player && event.getEntity() instanceof Player) {
		Player p = (Player) event.getDamager();
		// Names are compared exactly, including case, against the stored strings, and only the
		// attacker is checked: a listed player can still hit an unlisted one.
		if(plugin.getConfig().getStringList("PvPWhitelist").contains(p.getName())) {
			return;
		} else {
			p.sendMessage(ChatColor.DARK_AQUA + "De pvp is voor jou uitgeschakeld");
			event.setCancelled(true);
		}
		}
		}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		// The permission check covers all the forms, including check, so players without
		// mtextra.pvp cannot see the list.
		if (!p.hasPermission("mtextra.pvp")) {
			p.sendMessage(ChatColor.DARK_AQUA + "Je hebt hiervoor geen rechten.");
		} else if(args.length == 0) {
			p.sendMessage(ChatColor.DARK_AQUA + "Gebruik: " + ChatColor.AQUA + "/pvpwhitelist <add|remove> <speler>");
			p.sendMessage(ChatColor.DARK_AQUA + "Gebruik: " + ChatColor.AQUA + "/pvpwhitelist check");
			return true;
		} else if(args.length == 1) {
			if(args[0].equalsIgnoreCase("check")) {
				List<String> whitelist = plugin.getConfig().getStringList("PvPWhitelist");
				p.sendMessage(ChatColor.DARK_AQUA + "De volgende mensen zijn toegevoegd aan de pvp lijst:");
				// The list prints in List.toString form, for example [a, b], or [] when it is
				// empty.
				p.sendMessage(ChatColor.AQUA + whitelist.toString());
				return true;
						
				}
		} else if(args.length == 2) {
			if(args[0].equalsIgnoreCase("add")){
					List<String> whitelist = plugin.getConfig().getStringList("PvPWhitelist");
					// Names are added as typed, without checking for duplicates or whether the
					// player exists. Adding the same name twice stores it twice.
					whitelist.add(args[1]);
					plugin.getConfig().set("PvPWhitelist", whitelist);
					plugin.saveConfig();
					p.sendMessage(ChatColor.DARK_AQUA + "Je hebt" + ChatColor.AQUA + " " + args[1] + " " + ChatColor.DARK_AQUA + "aan de pvp whitelist toegevoegd.");
					return true;
			}else if(args.length == 2 && args[0].equalsIgnoreCase("remove")){
					List<String> whitelist = plugin.getConfig().getStringList("PvPWhitelist");
					// List.remove(Object) drops only the first exact match, so a name added twice
					// needs two removes. A name that is not on the list changes nothing, but the
					// success message is still sent.
					whitelist.remove(args[1]);
					plugin.getConfig().set("PvPWhitelist", whitelist);
					plugin.saveConfig();
					p.sendMessage(ChatColor.DARK_AQUA + "Je hebt" + ChatColor.AQUA + " " + args[1] + " " + ChatColor.DARK_AQUA + "van de pvp whitelist verwijderd.");
					return true;
			}
		}
		// Reached on an unknown subcommand, a wrong argument count or a missing permission, so
		// Bukkit also shows the usage text.
		return false;
	}

}
