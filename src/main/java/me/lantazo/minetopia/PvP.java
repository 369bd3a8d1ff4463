/*
 * Tells both players about every hit one player lands on another: the victim learns who hit them
 * and the attacker learns whom they hit.
 */
package me.lantazo.minetopia;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PvP implements Listener {
	Main plugin;

	public PvP(Main instance) {
		plugin = instance;
	}

	/**
	 * Without ignoreCancelled, this handler still runs when PvPWhitelist has cancelled the same
	 * hit, so both messages are sent even if no damage is dealt.
	 */
	@EventHandler
	public void slagmelden(EntityDamageByEntityEvent event) {
		// Alleen schade tussen twee spelers
		if (!(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player)) {
			return;
		}
		Player slachtoffer = (Player) event.getEntity();
		Player aanvaller = (Player) event.getDamager();
		slachtoffer.sendMessage(ChatColor.DARK_AQUA + "Je bent geslagen door" + ChatColor.AQUA + " "
				+ aanvaller.getName() + ChatColor.DARK_AQUA + ".");
		aanvaller.sendMessage(ChatColor.DARK_AQUA + "Je hebt" + ChatColor.AQUA + " " + slachtoffer.getName()
				+ " " + ChatColor.DARK_AQUA + "geslagen.");
	}
}
