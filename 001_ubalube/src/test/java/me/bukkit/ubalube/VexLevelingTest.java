/*
 * Loads the VexLeveling plug-in into a new stub server, in a JUnit temporary folder for each test,
 * then checks the chat lines that players receive. Each test calls load, which builds the server
 * and enables the plug-in named in the plugin.yml on the test class path. The test then drives the
 * plug-in through join, setLevel or run. run clears a player's recorded messages before it
 * dispatches the command, so its result holds only that command's replies. Config edits are
 * written straight to VexLeveling/config.yml under the temporary folder.
 */
package me.bukkit.ubalube;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/** Runs each job of VexLeveling in the stand-in server, loaded as the console server loads it. */
class VexLevelingTest {

	@TempDir
	File folder;

	/**
	 * Each call builds a new Server, which takes over Bukkit's static server, so the second load
	 * in the enable test leaves the later server in use.
	 */
	private Server load() throws Exception {
		Server server = new Server(folder);
		server.load(getClass().getClassLoader());
		return server;
	}

	private Path config() {
		return folder.toPath().resolve("VexLeveling/config.yml");
	}

	/**
	 * Returns the player's live message list rather than a copy, so any later message sent to that
	 * player also changes the returned list.
	 */
	private static List<String> run(Player player, String line) {
		player.messages.clear();
		player.performCommand(line);
		return player.messages;
	}

	@Test
	void enableWritesTheBundledConfigAndKeepsAnExistingOne() throws Exception {
		load();
		// The first enable finds no file in the temporary folder, so it copies the bundled
		// config.yml exactly.
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(config()));
		Files.writeString(config(), "Server: Edited\n");
		// A second load enables a new plug-in instance on the same folder, which reads the edited
		// file fresh: "Server: Edited" gives the heading "Edited ".
		assertEquals(List.of("Edited ", "------ Level ------ "), run(load().join("Alice", "leveling.player"), "level").subList(0, 2));
		assertEquals("Server: Edited\n", Files.readString(config()));
	}

	@Test
	void levelUpGreetsAndPutsTheNewLevelInFrontOfThePrefix() throws Exception {
		Player alice = load().join("Alice");
		PermissionsEx.getUser(alice).setPrefix("Hero ", null);
		// setLevel fires PlayerLevelChangeEvent at once, so the greeting, sound and particle lines
		// are recorded before the assertion runs.
		alice.setLevel(5);
		assertEquals(List.of("------------------", "Congrats! You have leveled up!", "Level 5!", "------------------",
				"sound BLOCK_NOTE_PLING", "particle MOB_APPEARANCE"), alice.messages);
		// The expected prefix keeps its colour codes because PermissionUser stores prefixes
		// unstripped; "world" is the name of every stub player's world.
		assertEquals("§e[§b5§e] §rHero ", PermissionsEx.getUser(alice).getPrefix("world"));
	}

	@Test
	void joinPutsTheLevelInThePrefix() throws Exception {
		assertEquals("§e[§b0§e] §r", PermissionsEx.getUser(load().join("Alice")).getPrefix("world"));
	}

	@Test
	void levelShowsTheLevelAndExp() throws Exception {
		Player alice = load().join("Alice", "leveling.player");
		alice.setLevel(5);
		// 17 comes from getExpToLevel at level 5: 2 * 5 + 7 = 17, with exp at 0.
		assertEquals(List.of("My Server ", "------ Level ------ ", "Alice:", "Level: 5", "Exp: 0",
				"Level Up: 17 more EXP until level up!", "------------------- "), run(alice, "level"));
	}

	@Test
	void reloadShowsAnEditAfterItNotBefore() throws Exception {
		Server server = load();
		Player alice = server.join("Alice", "leveling.player", "leveling.admin");
		Files.writeString(config(), "Server: Edited\n");
		// The plug-in still holds the config it read earlier, so the edit appears only after
		// levelreload.
		assertEquals("My Server ", run(alice, "level").get(0));
		assertEquals(List.of("Successfully reloaded the Leveling Config!!"), run(alice, "levelreload"));
		assertEquals("Edited ", run(alice, "level").get(0));
		Files.writeString(config(), "Server: Console\n");
		// The console holds every permission, so levelreload also works from there.
		server.dispatchCommand(server.console, "levelreload");
		assertEquals("Console ", run(alice, "level").get(0));
	}

	@Test
	void helpShowsAnEditedLineWithoutReload() throws Exception {
		Player alice = load().join("Alice", "leveling.player");
		Files.writeString(config(), "HelpTitle: Edited Help\n");
		assertEquals("Edited Help", run(alice, "levelhelp").get(1));
	}

	@Test
	void permsListsTheCommandsWithTheirPermissions() throws Exception {
		List<String> lines = run(load().join("Alice", "leveling.operator"), "levelperms");
		assertEquals(List.of("/levelreload - leveling.admin", "/levelperms - leveling.operator"), lines.subList(4, 6));
	}

	@Test
	void aPlayerWithoutThePermissionGetsTheUsage() throws Exception {
		Player bob = load().join("Bob");
		for (String command : List.of("level", "levelreload", "levelhelp", "levelperms")) {
			// Bob has no permissions, so each command's handler returns false and the stub server
			// replies with "/" plus the typed word as the only line.
			assertEquals(List.of("/" + command), run(bob, command));
		}
	}
}
