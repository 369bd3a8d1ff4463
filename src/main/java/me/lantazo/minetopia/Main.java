/*
 * Plugin entry point: it wires up the listeners and command executors and sets up the config
 * defaults. Each feature class gets one instance registered for events and a second instance set
 * as the command executor. The two share no state except the plugin reference and its config.
 */
package me.lantazo.minetopia;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	
    @Override
    public void onEnable() {
        getLogger().info("Plugin enabled.");
        // Main declares no event handlers itself, so registering it as a listener does nothing.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        Bukkit.getServer().getPluginManager().registerEvents(new KvK(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Prullenbak(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new GrayCoins(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new PvP(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new PvPWhitelist(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Blokken(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Weerbericht(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Stadinfo(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Chatradius(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Help(this), this);
        
        // Each command name here must be declared in plugin.yml, because getCommand returns null
        // for unknown names and the setExecutor call would then fail.
        getCommand("kvk").setExecutor(new KvK(this));
        getCommand("prullenbak").setExecutor(new Prullenbak());
        getCommand("graycoins").setExecutor(new GrayCoins(this));
        getCommand("pvpwhitelist").setExecutor(new PvPWhitelist(this));
        getCommand("weerbericht").setExecutor(new Weerbericht(this));
        getCommand("stad").setExecutor(new Stadinfo(this));
        getCommand("chatradius").setExecutor(new Chatradius(this));
        getCommand("mtextra").setExecutor(new Help(this));
        
        // copyDefaults writes ChatRadius 25 into the live config only when the key is absent, and
        // saveConfig then puts it in the file. A value already changed with /chatradius is kept.
        FileConfiguration config = this.getConfig();
        config.addDefault("ChatRadius", 25);
        config.options().copyDefaults(true);
        saveConfig();
        reloadConfig();
    }
 
    @Override
    public void onDisable() {
        getLogger().info("Plugin disabled.");
    }
 
    
}
