/*
 * Opens a 45-slot trash inventory for a player with mtextra.prullenbak.
 */
package me.lantazo.minetopia;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;

public class Prullenbak implements CommandExecutor, Listener {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		// A new inventory with no holder is made on every call and is kept nowhere, so items put
		// into it are gone once it is closed.
		Inventory prullenbak = Bukkit.createInventory(null, 45, ChatColor.DARK_AQUA + "Prullenbak");
		if(!p.hasPermission("mtextra.prullenbak")) {
			p.sendMessage(ChatColor.DARK_AQUA + "Je hebt hiervoor geen rechten.");	
		} else {
			prullenbak.clear();
			p.openInventory(prullenbak);
			p.sendMessage(ChatColor.DARK_AQUA + "Je hebt de prullenbak geopend.");
		}
		return true;
	
	}
}
