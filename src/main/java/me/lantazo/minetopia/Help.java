/*
 * Handles /mtextra. With no arguments it prints the player command list. With "reload" or "admin"
 * it needs mtextra.admin, and then either rereads the config file or prints the admin command
 * list. The admin list names the other commands' argument forms, so it must be changed whenever
 * those commands change what they accept.
 */
package me.lantazo.minetopia;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Help implements CommandExecutor, Listener {
	Main plugin;

	public Help(Main instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = (Player) sender;
		// The plain help needs no permission, so any player can see it.
		if (args.length == 0) {
			p.sendMessage(ChatColor.AQUA + "-----------" + ChatColor.DARK_AQUA + "[ Minetopia-Extra ]" + ChatColor.AQUA + "-----------");
			p.sendMessage(ChatColor.AQUA + "/prullenbak " + ChatColor.GRAY + "- " + ChatColor.DARK_AQUA + "Open de prullenbak.");
			p.sendMessage(ChatColor.AQUA + "/graycoins " + ChatColor.GRAY + "- " + ChatColor.DARK_AQUA + "Bekijk je aantal graycoins.");
			p.sendMessage(ChatColor.AQUA + "/weerbericht " + ChatColor.GRAY + "- " + ChatColor.DARK_AQUA + "Bekijk het weerbericht.");
			p.sendMessage(ChatColor.AQUA + "/stad " + ChatColor.GRAY + "- " + ChatColor.DARK_AQUA + "Bekijk de stad waarin je zit.");
			p.sendMessage(ChatColor.AQUA + "/stad list " + ChatColor.GRAY + "- " + ChatColor.DARK_AQUA + "Bekijk welke steden er zijn.");
			p.sendMessage(ChatColor.AQUA + "Developers " + ChatColor.GRAY + "- " + ChatColor.DARK_AQUA + "Demo-Team.");
			p.sendMessage(ChatColor.AQUA + "Versie " + ChatColor.GRAY + "- " + ChatColor.DARK_AQUA + "1.3");
			p.sendMessage(ChatColor.AQUA + "-----------" + ChatColor.DARK_AQUA + "[ Minetopia-Extra ]" + ChatColor.AQUA + "-----------");
			return true;
		} else if (args.length == 1) {
			// Only the first argument is checked. The nested else-if below repeats the length
			// test, which is always true at that point.
			if (args[0].equalsIgnoreCase("reload")) {
				if(!p.hasPermission("mtextra.admin")) {
					p.sendMessage(ChatColor.DARK_AQUA + "Je hebt hiervoor geen rechten.");
				} else {
				// reloadConfig replaces the in-memory config with the file on disk, so values set
				// but not yet saved would be lost. The commands in this plugin save before they
				// reload.
				plugin.reloadConfig();
				p.sendMessage(ChatColor.DARK_AQUA + "Je hebt de config succesvol gereload.");
				return true;
				}
			} else if (args.length == 1 && args[0].equalsIgnoreCase("admin")) {
				if(!p.hasPermission("mtextra.admin")) {
					p.sendMessage(ChatColor.DARK_AQUA + "Je hebt hiervoor geen rechten.");
				} else {
				p.sendMessage(ChatColor.AQUA + "/kvk <speler> <bedrijf> <kvk nummer> " + ChatColor.GRAY + "- " + ChatColor.DARK_AQUA + "Krijg een kvk bewijs.");
				p.sendMessage(ChatColor.AQUA + "/graycoins <set | add |remove> <speler> <aantal> " + ChatColor.GRAY + "- " + ChatColor.DARK_AQUA + "Stel de graycoins in.");
				p.sendMessage(ChatColor.AQUA + "/pvpwhitelist <add | remove> <speler> " + ChatColor.GRAY + "- " + ChatColor.DARK_AQUA + "Stel in of mensen kunnen pvp.");
				p.sendMessage(ChatColor.AQUA + "/pvpwhitelist check " + ChatColor.GRAY + "- " + ChatColor.DARK_AQUA + "Bekijk wie er zijn toegevoegd.");
				p.sendMessage(ChatColor.AQUA + "/stad <add | remove> <stad> " + ChatColor.GRAY + "- " + ChatColor.DARK_AQUA + "Stel de beschikbare steden in.");
				p.sendMessage(ChatColor.AQUA + "/chatradius <radius> " + ChatColor.GRAY + "- " + ChatColor.DARK_AQUA + "Stel het aantal blokken chatradius in");
				return true;
				}
			} 
		}
		// A denied permission also lands here after its message, as does any unknown argument or
		// any call with two or more arguments.
		return false;
	}
}
