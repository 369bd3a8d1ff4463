/*
 * Cancels block placing and breaking for players who lack the matching mtextra.blokken permission,
 * and tells them why; players who have it are left alone.
 */
package me.lantazo.minetopia;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class Blokken implements Listener {

	@EventHandler
	public void plaatsen(BlockPlaceEvent event) {
		Player p = event.getPlayer();
		if(!p.hasPermission("mtextra.blokken.plaatsen")) {
			p.sendMessage(ChatColor.DARK_AQUA + "Je hebt geen rechten om blokken te plaatsen.");
			// Cancelling the event keeps the block in the world as it was before the attempt.
			event.setCancelled(true);
		}
		
	}
	
	@EventHandler
	public void breken(BlockBreakEvent event) {
		Player p = event.getPlayer();
		if(!p.hasPermission("mtextra.blokken.breken")) {
			p.sendMessage(ChatColor.DARK_AQUA + "Je hebt geen rechten om blokken te breken");
			event.setCancelled(true);
		}	
		
	}
	
	
	
	
	
	
	
}
