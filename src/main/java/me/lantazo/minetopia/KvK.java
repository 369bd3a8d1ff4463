/*
 * Creates a company registration paper for /kvk <speler> <bedrijf> <kvk nummer>. A sender with
 * mtextra.kvk gets a named paper item whose lore lists the player, the company and the number. The
 * company and number are also written to the config under Spelers.<speler>.KvK, then the config is
 * saved and reloaded.
 */
package me.lantazo.minetopia;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KvK implements CommandExecutor, Listener {
        Main plugin;
        
        public KvK(Main instance)
    { 
             plugin = instance;
        }
     
        public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
         
            Player p = (Player) sender;
     
                if (!p.hasPermission("mtextra.kvk")) {
                    p.sendMessage(ChatColor.DARK_AQUA + "Je hebt hiervoor geen rechten.");
                } else if(args.length < 3) {
                	p.sendMessage(ChatColor.DARK_AQUA + "Gebruik: " + ChatColor.AQUA + "/kvk <speler> <bedrijf> <kvk nummer>");
                }else {
                
                        // The number is parsed before the item is built, so a non-numeric value
                        // throws before anything is given or stored.
                        Integer kvknummer = Integer.valueOf(args[2]);
                        ItemStack kvk = new ItemStack(Material.PAPER, 1);
                        ItemMeta metakvk = kvk.getItemMeta();
                        metakvk.setDisplayName(ChatColor.DARK_AQUA + "KvK van" + ChatColor.AQUA + " " + args[0]);
                        // The lore shows args[2] exactly as typed, while the config gets the
                        // parsed integer: "007" shows as 007 on the paper but is stored as 7.
                        metakvk.setLore(Arrays.asList(ChatColor.DARK_AQUA + "" + ChatColor.BOLD +"Speler:" + ChatColor.AQUA + " " + args[0], ChatColor.DARK_AQUA + "" + ChatColor.BOLD +"Bedrijf:" + ChatColor.AQUA + " " + args[1], ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "KvK Nummer:" + ChatColor.AQUA + " " + args[2]));
                        kvk.setItemMeta(metakvk);
                        // The paper goes into the sender's inventory, not into the named player's.
                        // The named player only appears in the text and in the config key.
                        p.getInventory().addItem(kvk);
                        p.sendMessage(ChatColor.DARK_AQUA + "Je hebt de KvK van " + ChatColor.AQUA + " " + args[0] + " " + ChatColor.DARK_AQUA + "ontvangen.");
                        // args[0] is used as typed, without looking up an online player, so
                        // different spellings of the same name end up under separate config keys.
                        plugin.getConfig().set("Spelers." + args[0] + ".KvK" + ".Bedrijf", args[1]);
                        plugin.getConfig().set("Spelers." + args[0] + ".KvK" + ".KvK Nummer", kvknummer);
                        plugin.saveConfig();
                        plugin.reloadConfig();
                }
                return true;
        }
}
