/*
 * Checks the TagMenu plugin end to end through the console server. Each batch of text lines sets
 * the permissions a player joins with, or types /tag, clicks a slot, chats, quits or advances
 * ticks. The assertions look at the printed output and at config.yml as saved on disk. run clears
 * the captured output before each batch, so every result holds only what that batch printed. A
 * tick follows each tag pick before the colour menu is expected, since the tests only expect that
 * menu to open then.
 */
package com.Galteria.TagMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Each test starts the stand-in server on the plugin's plugin.yml and acts as players through console lines
public class TagMenuTest {
	/**
	 * Fresh for each test and deleted afterwards, so one test's config.yml never reaches the next;
	 * it serves as the plugins folder, and the plugin's file lands in TagMenu/config.yml inside
	 * it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Collects what the server prints for all players together; run empties it at the start of
	 * each batch.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Autoflush with UTF-8 keeps the § colour codes intact on the way through bytes and back
		// in run; building the Server also rebinds the static Bukkit server and main thread to
		// this test.
		server = new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		// After load the plugin has been enabled, so anything it writes on enabling, such as
		// config.yml, already exists when the test body starts.
		server.load();
	}

	/**
	 * Lines play in order, and an exception from any line leaves run and fails the test; the reset
	 * drops whatever earlier batches printed.
	 */
	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString("UTF-8");
	}

	private String savedTag(String name) throws Exception {
		// Derives the UUID the same way as Player.getUniqueId, from "OfflinePlayer:" plus the
		// name.
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes("UTF-8"));
		// Reads the file afresh, so only what has been saved to disk is seen; the dotted path
		// looks inside the Tag section, and a missing entry gives null.
		return FileConfiguration.loadConfiguration(new File(folder.getRoot(), "TagMenu/config.yml")).getString("Tag." + uuid);
	}

	@Test
	public void startSavesConfigAndRegistersTheCommand() throws Exception {
		assertTrue(new File(folder.getRoot(), "TagMenu/config.yml").exists());
		// /TAG in capitals still finds the command, because getCommand lowercases the name.
		assertTrue(run("join Steve TagMenu.Some", "Steve /TAG").contains("[Steve] opens §d§lTag"));
	}

	@Test
	public void joinGivesANewPlayerTagZeroAndKeepsAKnownOnesTag() throws Exception {
		run("join Steve");
		assertEquals("0", savedTag("Steve"));
		// Alex picks slot 1, quits and joins again; the saved tag must survive the second join
		// rather than going back to 0.
		run("join Alex TagMenu.Some", "Alex /tag", "Alex click 1", "Alex quit", "join Alex");
		assertEquals("Legend", savedTag("Alex"));
	}

	@Test
	public void tagCommandOpensTheMenuWithEitherPermissionElseRefuses() throws Exception {
		String menu = run("join Steve TagMenu.Some", "Steve /tag");
		// Each slot prints as "slot: amount TYPE:data name", so this pins the first tag to slot 0
		// as paper with data 0.
		assertTrue(menu.contains("  0: 1 PAPER:0 §a§lChampion\n"));
		// Slots 8, 13 and 17 printed back to back show that slots 9 to 12 and 14 to 16 are empty.
		assertTrue(menu.contains("  8: 1 PAPER:0 §9§lDisco\n  13: 1 NAME_TAG:0 §e§lOwn Tag\n  17: 1 SLIME_BALL:0 §a§lNo Tag\n"));
		assertTrue(run("join Alex TagMenu.OwnTag", "Alex /tag").contains("[Alex] opens §d§lTag"));
		// With neither permission, the refusal is the whole output, so no menu was opened.
		assertEquals("[Herobrine] " + TagMenuMain.noPerm + "\n", run("join Herobrine", "Herobrine /tag"));
	}

	@Test
	public void pickingATagSavesItAndOpensTheColorMenu() throws Exception {
		String seen = run("join Steve TagMenu.Some", "Steve /tag", "Steve click 0", "tick 1");
		// The tag menu closes before the colour menu opens.
		assertTrue(seen.contains("[Steve] closes §d§lTag\n[Steve] opens §a§lTag§e§lColor\n"));
		assertEquals("Champion", savedTag("Steve"));
	}

	@Test
	public void pickingAColorSetsThePrefix() throws Exception {
		run("join Steve TagMenu.Some", "Steve /tag", "Steve click 0", "tick 1", "Steve click 0");
		assertEquals("§a§lChampionSteve: hi\n", run("Steve chat hi"));
	}

	@Test
	public void noTagClearsThePrefixInEitherMenu() throws Exception {
		// Sets a tag and a colour first, then clears them with slot 17 of the tag menu.
		run("join Steve TagMenu.Some", "Steve /tag", "Steve click 2", "tick 1", "Steve click 2", "Steve /tag", "Steve click 17");
		assertEquals("Steve: hi\n", run("Steve chat hi"));
		// The same again, but slot 17 is clicked in the colour menu; a null prefix prints as
		// nothing before the name.
		run("Steve /tag", "Steve click 2", "tick 1", "Steve click 2", "Steve /tag", "Steve click 2", "tick 1", "Steve click 17");
		assertEquals("Steve: hi\n", run("Steve chat hi"));
	}

	@Test
	public void ownTagTakesTenCharactersAndRefusesEleven() throws Exception {
		assertTrue(run("join Steve TagMenu.OwnTag", "Steve /tag", "Steve click 13").contains("You have 60s to type a Tag name in Chat"));
		// Eleven characters is one too many; the refusal is the entire output, so the chat line
		// itself was cancelled.
		assertEquals("[Steve] " + TagMenuMain.prefix + "§7Your Tag is to long\n", run("Steve chat Abcdefghijk"));
		run("Steve /tag", "Steve click 13");
		// Ten characters are accepted, and the colour menu opens on the following tick.
		assertTrue(run("Steve chat Abcdefghij", "tick 1").startsWith("[Steve] opens §a§lTag§e§lColor"));
		run("Steve click 8");
		// Colour slot 8 puts §9§l before the tag, so the line reads §9§lAbcdefghijSteve: hi.
		assertEquals("§9§lAbcdefghijSteve: hi\n", run("Steve chat hi"));
	}

	@Test
	public void ownTagPromptRunsOutAfter1200Ticks() throws Exception {
		run("join Steve TagMenu.OwnTag", "Steve /tag", "Steve click 13");
		// 1200 ticks is 60 seconds at 20 a second; after 1199 nothing has fired yet, and the next
		// tick prints the timeout.
		assertEquals("", run("tick 1199"));
		assertEquals("[Steve] " + TagMenuMain.prefix + "§7Your tag selection have run out\n", run("tick 1"));
		// Once the prompt has run out, chat prints as normal and is not taken as a tag name.
		assertEquals("Steve: Abc\n", run("Steve chat Abc"));
	}

	@Test
	public void ownTagIsRefusedWithoutItsPermission() throws Exception {
		String seen = run("join Steve TagMenu.Some", "Steve /tag", "Steve click 13");
		assertTrue(seen.endsWith("[Steve] " + TagMenuMain.prefix + "§cYou are not allow to use this command\n"));
		// Without TagMenu.OwnTag, chat afterwards is not captured as a tag name.
		assertEquals("Steve: Abc\n", run("Steve chat Abc"));
	}

	@Test
	public void quittingDropsTheOwnTagPrompt() throws Exception {
		run("join Steve TagMenu.OwnTag", "Steve /tag", "Steve click 13", "Steve quit");
		// After the player quits, even a full 1200 ticks print nothing, so no timeout message goes
		// to a player who has left.
		assertEquals("", run("tick 1200"));
	}

	@Test
	public void clickOnAnEmptySlotOnlyClosesTheMenu() throws Exception {
		// Slot 9 is empty, so the click carries a null item; the output ends with only the close,
		// and the saved tag stays 0.
		assertTrue(run("join Steve TagMenu.Some", "Steve /tag", "Steve click 9").endsWith("No Tag\n[Steve] closes §d§lTag\n"));
		assertEquals("0", savedTag("Steve"));
	}
}
