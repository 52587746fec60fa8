/*
 * Loads the EventsPlusPlus plug-in into a new stub server, in a JUnit temporary folder for each
 * test, then checks what players and the console trigger. load enables the plug-in from the
 * plugin.yml on the test class path. run clears a player's recorded messages and dispatches one
 * command line, so the returned list holds only that command's output. The permissions given at
 * join decide which commands answer, and config edits go straight to EventsPlusPlus/config.yml.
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

/** Runs each job of EventsPlusPlus in the stand-in server, loaded as the console server loads it. */
class EventsPlusPlusTest {

    /**
     * The rule line that frames the event, reload and join replies; its trailing space is kept
     * because messages are only colour-stripped, not trimmed.
     */
    private static final String HEADER = "----- Events ----- ";

    @TempDir
    File folder;

    private Server load() throws Exception {
        Server server = new Server(folder);
        server.load(getClass().getClassLoader());
        return server;
    }

    private Path config() {
        return folder.toPath().resolve("EventsPlusPlus/config.yml");
    }

    private static List<String> run(Player player, String line) {
        player.messages.clear();
        player.performCommand(line);
        return player.messages;
    }

    @Test
    void enableWritesTheBundledConfig() throws Exception {
        load();
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(config()));
    }

    @Test
    void joinHintsAtTheEventCommand() throws Exception {
        // join records the hint in Bob's list before returning him, so it is his only message.
        assertEquals(List.of("Check for avaliable events with /event!"), load().join("Bob").messages);
    }

    @Test
    void eventShowsTheConfiguredEvent() throws Exception {
        assertEquals(List.of(HEADER, "Current event: Build Battle", "Event Details- ", "Build a house.",
                "You have 30 minutes.", "Best build wins!", "Join with /joinevent", HEADER),
                run(load().join("Alice", "EP.player"), "event"));
    }

    @Test
    void announceReachesEveryOnlinePlayer() throws Exception {
        Server server = load();
        Player alice = server.join("Alice", "EP.admin");
        Player bob = server.join("Bob");
        // Drops the join hint so that Bob's list holds only the announcement.
        bob.messages.clear();
        List<String> announcement = List.of("The event Build Battle starts now!");
        // Alice gets exactly one copy, because run clears her list first and the broadcast reaches
        // every online player, Alice included.
        assertEquals(announcement, run(alice, "eventannounce"));
        assertEquals(announcement, bob.messages);
        bob.messages.clear();
        // From the console the broadcast still reaches Bob; the console's own output goes to
        // standard output, not to any list.
        server.dispatchCommand(server.console, "eventannounce");
        assertEquals(announcement, bob.messages);
    }

    @Test
    void helpCommandsShowTheirLines() throws Exception {
        Player alice = load().join("Alice", "EP.player", "EP.admin", "EP.operator");
        // The indexes are positions within each command's output, counted from the first line.
        assertEquals("/JoinEvent - Joins the current Event!", run(alice, "eventshelp").get(4));
        assertEquals("/EventAnnounce - Announces the Event in global!", run(alice, "eventshelpadmin").get(3));
        assertEquals("Access: /JoinEvent", run(alice, "eventperms").get(9));
    }

    @Test
    void reloadShowsAnEditedEventName() throws Exception {
        Player alice = load().join("Alice", "EP.player", "EP.operator");
        Files.writeString(config(), "EventName: Parkour\n");
        assertEquals(List.of(HEADER, "Events+ has been reloaded!", "Event Name: Parkour", HEADER), run(alice, "eventreload"));
        assertEquals("Current event: Parkour", run(alice, "event").get(1));
    }

    @Test
    void joinEventRunsTheConfiguredCommandThenTellsThePlayer() throws Exception {
        // The directory is created by hand because the plug-in is not loaded yet, so enabling
        // finds this file and keeps it rather than writing the bundled one.
        Files.createDirectories(config().getParent());
        Files.writeString(config(), "JoinEventCommand: eventshelp\n");
        // joinevent runs the configured eventshelp as Alice, so the help lines come first and the
        // plug-in's own HEADER and confirmation begin at index 5.
        List<String> lines = run(load().join("Alice", "EP.player", "EP.player.join"), "joinevent");
        assertEquals("Events+ Help", lines.get(1));
        assertEquals(List.of(HEADER, "You joined the event!"), lines.subList(5, lines.size()));
    }

    @Test
    void aPlayerWithoutThePermissionGetsTheUsage() throws Exception {
        Player bob = load().join("Bob");
        for (String command : List.of("Event", "EventAnnounce", "EventsHelp", "EventsHelpAdmin", "EventPerms", "EventReload", "JoinEvent")) {
            // The server lowercases names only for lookup, so the usage echoes each word with the
            // case it was typed in, such as "/EventAnnounce".
            assertEquals(List.of("/" + command), run(bob, command));
        }
    }
}
