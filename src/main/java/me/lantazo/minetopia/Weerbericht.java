/*
 * Reports the weather in the player's current world. hasStorm decides between the rain report and
 * the dry report. isThundering then adds a thunder line on its own, so both results are read from
 * the same world at the time of the call.
 */
package me.lantazo.minetopia;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Weerbericht implements CommandExecutor, Listener {

	Main plugin;
	
	public Weerbericht(Main instance){
		plugin = instance;
	}
	
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player p = (Player) sender;
		String stadnaam = p.getWorld().getName();
		World stad = p.getWorld();
		if(stad.hasStorm()) {
			p.sendMessage(ChatColor.DARK_AQUA + "Je bevind je momenteel in" + ChatColor.AQUA + " " + stadnaam + ChatColor.DARK_AQUA + ".");
			p.sendMessage(ChatColor.DARK_AQUA + "Op dit moment regent het.");
		} else {
			 p.sendMessage(ChatColor.DARK_AQUA + "Je bevind je momenteel in" + ChatColor.AQUA + " " + stadnaam + ChatColor.DARK_AQUA + ".");
			p.sendMessage(ChatColor.DARK_AQUA + "Op dit moment is het droog.");
			p.sendMessage(ChatColor.DARK_AQUA + "Het onweert niet.");
		}
		// Runs after either branch, so the thunder line can follow the dry report as well as the
		// rain one.
		if(stad.isThundering()) {
			p.sendMessage(ChatColor.DARK_AQUA + "Op dit moment onweert het");
		}
		return true;
	}

}
