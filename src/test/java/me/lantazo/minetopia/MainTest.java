/*
 * Each test starts a new server, loads the plug-in into a fresh temporary plugins folder, and
 * joins Steve with no permissions and Alex with the listed mtextra permissions, both in Amsterdam
 * and ten blocks apart. The tests then drive commands and events, and check the replies,
 * inventories and config.yml. said reads a player's messages without colour codes and clears them,
 * so each read sees only what came after the last one. Config checks reread the file on disk
 * rather than the plug-in's copy in memory, so they show the plug-in saved.
 */
package me.lantazo.minetopia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in as the stand-in server does and plays its jobs through it. */
class MainTest {
	/**
	 * JUnit gives each test its own empty directory, so no config.yml carries over between tests.
	 */
	@TempDir
	File plugins;
	Server server;
	Player steve;
	Player alex;

	@BeforeEach
	void enable() throws Exception {
		// The server is made before loading, because its constructor sets the server that
		// Bukkit.getPlayer and World.getPlayers look up.
		server = new Server();
		server.loadPlugin(plugins);
		steve = server.join("Steve", "Amsterdam", 0, 64, 0);
		alex = server.join("Alex", "Amsterdam", 10, 64, 0, "mtextra.kvk", "mtextra.graycoins", "mtextra.pvp",
				"mtextra.prullenbak", "mtextra.blokken.plaatsen", "mtextra.blokken.breken", "mtextra.stad",
				"mtextra.chatradius", "mtextra.admin");
	}

	/**
	 * The folder name here must match the name that plugin.yml gives the plug-in, since the server
	 * makes the data folder from it.
	 */
	Path configFile() {
		return plugins.toPath().resolve("Minetopia-Extra/config.yml");
	}

	FileConfiguration disk() throws Exception {
		FileConfiguration config = new FileConfiguration();
		config.load(configFile().toFile());
		return config;
	}

	/**
	 * With no messages this returns "", which is what the chat test relies on.
	 */
	static String said(Player p) {
		String text = ChatColor.stripColor(String.join("\n", p.getMessages()));
		p.getMessages().clear();
		return text;
	}

	/**
	 * The first said throws away earlier messages, so the result holds only this command's
	 * replies.
	 */
	String run(Player p, String command) {
		said(p);
		server.dispatch(p, command);
		return said(p);
	}

	/**
	 * Handlers run inside callEvent, so the flag is final by the time it is read.
	 */
	boolean cancelled(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	@Test
	void enableWritesTheDefaultChatRadiusAndKeepsAnExistingOne() throws Exception {
		assertEquals(25, disk().getInt("ChatRadius"));
		// The second load must keep 40 rather than write back the default 25.
		Files.write(configFile(), "ChatRadius: 40\n".getBytes());
		new Server().loadPlugin(plugins);
		assertEquals(40, disk().getInt("ChatRadius"));
	}

	@Test
	void kvkGivesAPaperAndRecordsTheCompany() throws Exception {
		assertTrue(run(alex, "kvk Steve Bakkerij 1234").contains("KvK van  Steve ontvangen"));
		// Alex starts with an empty inventory and addItem fills the first empty slot, so the paper
		// lands in slot 0.
		ItemStack paper = alex.getInventory().getContents()[0];
		assertEquals("KvK van Steve", ChatColor.stripColor(paper.getItemMeta().getDisplayName()));
		assertEquals(Arrays.asList("Speler: Steve", "Bedrijf: Bakkerij", "KvK Nummer: 1234"),
				paper.getItemMeta().getLore().stream().map(ChatColor::stripColor).collect(Collectors.toList()));
		assertEquals("Bakkerij", disk().getString("Spelers.Steve.KvK.Bedrijf"));
		assertEquals(1234, disk().getInt("Spelers.Steve.KvK.KvK Nummer"));
		// There is no trailing "/kvk" line, so the executor sent its own usage and returned true.
		assertEquals("Gebruik: /kvk <speler> <bedrijf> <kvk nummer>", run(alex, "kvk Steve Bakkerij"));
		assertEquals("Je hebt hiervoor geen rechten.", run(steve, "kvk Steve Bakkerij 1234"));
		// The refused command gave Steve nothing, so his first slot stays empty.
		assertNull(steve.getInventory().getContents()[0]);
	}

	@Test
	void prullenbakOpensAnEmptyBinOnlyWithPermission() {
		run(alex, "prullenbak");
		// 45 slots is five rows of nine.
		assertEquals(45, alex.getOpenInventory().getSize());
		assertEquals("Prullenbak", ChatColor.stripColor(alex.getOpenInventory().getTitle()));
		assertEquals("Je hebt hiervoor geen rechten.", run(steve, "prullenbak"));
		// Nothing was opened for Steve, so his open inventory is still null.
		assertNull(steve.getOpenInventory());
	}

	@Test
	void graycoinsShowsAndChangesBalances() throws Exception {
		assertEquals("Je hebt op dit moment 0 graycoins.", run(steve, "graycoins"));
		// "Ste" and the later "steve" still reach Steve, because Bukkit.getPlayer matches a name
		// prefix regardless of case; 10, then plus 5 is 15, then minus 3 is 12.
		run(alex, "graycoins set Ste 10");
		run(alex, "graycoins add Steve 5");
		run(alex, "graycoins remove steve 3");
		assertEquals(12, disk().getInt("Spelers.Steve.GrayCoins"));
		assertEquals("Je hebt op dit moment 12 graycoins.", run(steve, "graycoins"));
		// The "/graycoins" line shows the executor returned false after refusing, so the server
		// appended the command name.
		assertEquals("Je hebt hiervoor geen rechten.\n/graycoins", run(steve, "graycoins set Steve 99"));
		assertEquals("De speler Nobody is niet online.\n/graycoins", run(alex, "graycoins add Nobody 5"));
		// Neither failed command changed the balance saved on disk.
		assertEquals(12, disk().getInt("Spelers.Steve.GrayCoins"));
	}

	@Test
	void pvpWhitelistDecidesWhoMayHit() throws Exception {
		// Neither player is whitelisted, so the hit is cancelled and both players are told.
		assertTrue(cancelled(new EntityDamageByEntityEvent(steve, alex)));
		assertEquals("Je bent geslagen door Steve.", said(alex));
		assertEquals("Je hebt Alex geslagen.\nDe pvp is voor jou uitgeschakeld", said(steve));
		run(alex, "pvpwhitelist add Steve");
		assertTrue(run(alex, "pvpwhitelist check").endsWith("[Steve]"));
		// After Alex adds Steve, the same hit is no longer cancelled.
		assertFalse(cancelled(new EntityDamageByEntityEvent(steve, alex)));
		run(alex, "pvpwhitelist remove Steve");
		// An empty list and a missing path both read back as an empty list here.
		assertTrue(disk().getStringList("PvPWhitelist").isEmpty());
		assertEquals("Je hebt hiervoor geen rechten.\n/pvpwhitelist", run(steve, "pvpwhitelist add Steve"));
		// A victim that is not a Player is not cancelled.
		assertFalse(cancelled(new EntityDamageByEntityEvent(steve, new Entity() {})));
	}

	@Test
	void blocksNeedTheirOwnPermissionAndKeepEarlierProtection() {
		BlockPlaceEvent place = new BlockPlaceEvent(alex);
		place.setBuild(false);
		// The plug-in neither cancels this placement nor turns build back on, so protection set
		// earlier in the event still holds.
		assertFalse(cancelled(place));
		assertFalse(place.canBuild());
		assertFalse(cancelled(new BlockPlaceEvent(alex)));
		assertFalse(cancelled(new BlockBreakEvent(alex)));
		assertTrue(cancelled(new BlockPlaceEvent(steve)));
		assertTrue(cancelled(new BlockBreakEvent(steve)));
		// Steve's two refusals arrive in the order the events were called.
		assertEquals("Je hebt geen rechten om blokken te plaatsen.\nJe hebt geen rechten om blokken te breken", said(steve));
	}

	@Test
	void weerberichtReportsTheWorldsWeather() {
		assertTrue(run(steve, "weerbericht").endsWith("Op dit moment is het droog.\nHet onweert niet."));
		server.getWorld("Amsterdam").setStorm(true);
		// Storm without thunder gives exactly two lines; the "Het onweert niet." line only appears
		// in dry weather.
		assertEquals("Je bevind je momenteel in Amsterdam.\nOp dit moment regent het.", run(steve, "weerbericht"));
		server.getWorld("Amsterdam").setThundering(true);
		assertTrue(run(steve, "weerbericht").endsWith("regent het.\nOp dit moment onweert het"));
	}

	@Test
	void stadListsCitiesAndOnlyAdminsChangeThem() throws Exception {
		// The city reported is the name of the player's world.
		assertTrue(run(steve, "stad").startsWith("Je bevind je momenteel in de stad Amsterdam."));
		run(alex, "stad add Rotterdam");
		run(alex, "stad add Utrecht");
		run(alex, "stad remove Rotterdam");
		// Rotterdam and Utrecht are added and Rotterdam is removed, leaving [Utrecht], printed in
		// list form.
		assertEquals("De volgende steden zijn bereikbaar:\n[Utrecht]", run(steve, "stad list"));
		assertEquals("Je hebt hiervoor geen rechten.\n/stad", run(steve, "stad add Delft"));
		assertEquals(Arrays.asList("Utrecht"), disk().getStringList("Steden"));
	}

	@Test
	void chatIsCancelledWhenNobodyElseInTheWorldIsWithinTheRadius() throws Exception {
		assertEquals("Je hebt de chatradius veranderd naar 20 blokken", run(alex, "chatradius 20"));
		assertEquals(20, disk().getInt("ChatRadius"));
		// Bob at x=40 is 30 blocks from Alex and 40 from Steve, both beyond 20; Eve is alone in
		// Utrecht.
		Player far = server.join("Bob", "Amsterdam", 40, 64, 0);
		Player elsewhere = server.join("Eve", "Utrecht", 10, 64, 0);
		// Alex, 10 blocks from Steve, is within 20, so Steve's chat goes through.
		assertFalse(cancelled(new AsyncPlayerChatEvent(steve, "hoi")));
		assertTrue(cancelled(new AsyncPlayerChatEvent(far, "hoi")));
		assertTrue(cancelled(new AsyncPlayerChatEvent(elsewhere, "hoi")));
		assertEquals("Er is niemand in een radius van 20 blokken.", said(far));
		// callEvent delivers no chat, so empty text shows the plug-in sent Steve and Alex nothing.
		assertEquals("", said(steve) + said(alex));
	}

	@Test
	void mtextraShowsHelpReloadsAndGuardsAdmin() throws Exception {
		assertTrue(run(steve, "mtextra").contains("/stad list - Bekijk welke steden er zijn.\nDevelopers - Demo-Team.\nVersie - 1.3"));
		assertEquals("Je hebt hiervoor geen rechten.\n/mtextra", run(steve, "mtextra admin"));
		assertTrue(run(alex, "mtextra admin").contains("/pvpwhitelist check -"));
		// With the radius at 5 after the reload, Alex at 10 blocks is out of range, so Steve's
		// chat is cancelled; this shows reload rereads the file.
		Files.write(configFile(), "ChatRadius: 5\n".getBytes());
		assertEquals("Je hebt de config succesvol gereload.", run(alex, "mtextra reload"));
		assertTrue(cancelled(new AsyncPlayerChatEvent(steve, "hoi")));
	}
}
