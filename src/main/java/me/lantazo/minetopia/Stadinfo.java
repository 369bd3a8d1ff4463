/*
 * Reports the world the player is in as their city and keeps a list of cities under Steden in the
 * config. Anyone can see their current world and the list. Adding or removing names needs
 * mtextra.stad, and each change is saved to the config right away.
 */
package me.lantazo.minetopia;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Stadinfo implements CommandExecutor, Listener {
	Main plugin;
	
	public Stadinfo(Main instance){
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		
		if(args.length == 0) {
			// The city shown is the world name, not an entry from the Steden list, so the two can
			// differ.
			p.sendMessage(ChatColor.DARK_AQUA + "Je bevind je momenteel in de stad" + ChatColor.AQUA + " " + p.getWorld().getName() + ChatColor.DARK_AQUA + ".");
			p.sendMessage(ChatColor.DARK_AQUA + "Gebruik: " + ChatColor.AQUA + "/stad list " + ChatColor.DARK_AQUA + "Om te kijken welke steden er zijn.");
			return true;
		} else if(args.length == 1){
			if(args[0].equalsIgnoreCase("list")) {
				List<String> steden = plugin.getConfig().getStringList("Steden");
				p.sendMessage(ChatColor.DARK_AQUA + "De volgende steden zijn bereikbaar:");
				// The list prints in List.toString form, for example [a, b].
				p.sendMessage(ChatColor.AQUA + steden.toString());
				return true;
						
			}
		} else if(args.length == 2){
				if(args[0].equalsIgnoreCase("add")) {
					if(p.hasPermission("mtextra.stad")) {
						List<String> steden = plugin.getConfig().getStringList("Steden");
						// No duplicate check: adding a name twice stores it twice.
						steden.add(args[1]);
						plugin.getConfig().set("Steden", steden);
						plugin.saveConfig();
						p.sendMessage(ChatColor.DARK_AQUA + "Je hebt de stad" + ChatColor.AQUA + " " + args[1] + " " + ChatColor.DARK_AQUA + "toegevoegd aan de steden lijst." );
						return true;
					} else {
						p.sendMessage(ChatColor.DARK_AQUA + "Je hebt hiervoor geen rechten.");
					}
					}else if(args.length == 2 && args[0].equalsIgnoreCase("remove")){
						if(p.hasPermission("mtextra.stad")) {
					List<String> steden = plugin.getConfig().getStringList("Steden");
					// Only the first exact, case-sensitive match is removed. An unknown name
					// leaves the list unchanged but still gets the success message.
					steden.remove(args[1]);
					plugin.getConfig().set("Steden", steden);
					plugin.saveConfig();
					p.sendMessage(ChatColor.DARK_AQUA + "Je hebt de stad" + ChatColor.AQUA + " " + args[1] + " " + ChatColor.DARK_AQUA + "verwijderd uit de steden lijst.");
					return true;
						} else {
						p.sendMessage(ChatColor.DARK_AQUA + "Je hebt hiervoor geen rechten.");
					}
				}
		}
		// Reached on unknown arguments, more than two arguments or a denied permission, so Bukkit
		// also shows the usage text.
		return false;
	}

}
