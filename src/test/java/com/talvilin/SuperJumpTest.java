/*
 * Drives the plug-in end to end: start() builds a fresh Server, run() feeds console lines and
 * ticks the scheduler, and the assertions check the captured standard output, the YAML config and
 * rows of the SuperJump table in a local MySQL database. The setup helpers build on each other:
 * arena() places the spawns and blocks, joinTwo() adds two players and waits for their rows, and
 * ingame() waits until the round is running. The database must be reachable with the credentials
 * in connect().
 */
package com.talvilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Each test starts the stand-in server, which loads the plug-in from target/classes, and plays
 * through its console. "@" in a player's name stands for this test's number, so that every test has
 * players of its own in the stats table.
 */
class SuperJumpTest {

	/**
	 * JUnit makes a new instance for each test, so each test draws its own value from 0 to 999999.
	 */
	private final String id = Integer.toString(new Random().nextInt(1000000));
	private static final File CONFIG = new File("plugins/SuperJump/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private String started;

	@BeforeEach
	void start() throws Exception {
		// Deleted so that this start writes a fresh default config and no test sees spawns set by
		// an earlier one.
		CONFIG.delete();
		// All output goes to out, which run() reads and clears; UTF-8 keeps the § colour codes
		// intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		// Resolved against the working directory, which must be target for target/classes to be
		// found; CONFIG is relative to the same directory.
		server.loadPlugin(new File("classes"));
		// Keeps the startup output, such as the listener registrations, for the first test.
		started = run();
	}

	/** Console lines, and "wait N" for N seconds of ticks; returns what they printed. */
	private String run(String... lines) {
		for (String line : lines) {
			if (line.startsWith("wait ")) {
				// Twenty ticks make a second, so "wait 12" runs 240 ticks.
				for (int tick = 0; tick < 20 * Integer.parseInt(line.substring(5)); tick++) {
					Bukkit.getScheduler().tick();
				}
			} else {
				server.dispatch(line.replace("@", id));
			}
		}
		String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
		// Reset so that each call returns only what its own lines printed.
		out.reset();
		return printed;
	}

	/** An op sets lobbyspawn (0 64 0), spawn 1 (10 64 0), spawn 2 (10 64 3) and specspawn (0 70 0), and leaves. */
	private void arena() {
		// The last two lines place a diamond block at 20 63 0, under the goal position 20 64 0
		// that the tests use, and an iron plate at 12 64 0.
		run("join Op@", "op Op@", "move Op@ 0 64 0", "cmd Op@ setlobbyspawn", "move Op@ 10 64 0", "cmd Op@ setspawn 1",
				"move Op@ 10 64 3", "cmd Op@ setspawn 2", "move Op@ 0 70 0", "cmd Op@ setspectatorspawn", "quit Op@",
				"block 20 63 0 DIAMOND_BLOCK", "block 12 64 0 IRON_PLATE");
	}

	/** A@ and B@ join; once their rows are written, so that a stat added to them finds them, the lobby runs. */
	private void joinTwo() throws Exception {
		arena();
		run("join A@", "join B@");
		// A fresh row holds 100 points, so seeing that value means the insert has run.
		awaitStat("A@", "points", 100);
		awaitStat("B@", "points", 100);
	}

	private void ingame() throws Exception {
		joinTwo();
		// 12 seconds pass the lobby countdown, which is announced from 10, and 5 more pass the
		// warmup, so the round is running afterwards.
		run("wait 17");
	}

	private void has(String said, String... parts) {
		for (String part : parts) {
			// On failure the message names the missing part and shows the whole output.
			assertTrue(said.contains(part.replace("@", id)), part + " in:\n" + said);
		}
	}

	private static String numbers(String said, String pattern) {
		StringBuilder found = new StringBuilder();
		// Collects group 1 of every match, each followed by a space, so the matches 10, 5 and 3
		// come back as "10 5 3 ".
		for (Matcher m = Pattern.compile(pattern).matcher(said); m.find();) {
			found.append(m.group(1)).append(' ');
		}
		return found.toString();
	}

	private static Connection connect() throws Exception {
		// The same host, user, password and database that the plug-in writes as its defaults, as
		// the first test checks.
		return DriverManager.getConnection("jdbc:mysql://localhost:3306/ExampleNet", "ExampleNet", "PW");
	}

	/** The first column of the first row, or -1 with no row. */
	private static int query(String sql, String value) throws Exception {
		try (Connection c = connect();
				PreparedStatement st = c.prepareStatement(sql)) {
			st.setString(1, value);
			ResultSet rs = st.executeQuery();
			return rs.next() ? rs.getInt(1) : -1;
		}
	}

	/** Stats are written off the server thread: waits up to ten seconds for the value. */
	private void awaitStat(String player, String column, int expected) throws Exception {
		String sql = "SELECT " + column + " FROM SuperJump WHERE UUID = ?";
		// Rebuilds the offline-mode UUID from the name the same way Player does, since rows are
		// keyed by UUID.
		String uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + player.replace("@", id)).getBytes(StandardCharsets.UTF_8)).toString();
		// 200 tries of 50 ms make the ten seconds; the final assert then reports whatever value
		// was found.
		for (int i = 0; i < 200 && query(sql, uuid) != expected; i++) {
			Thread.sleep(50);
		}
		assertEquals(expected, query(sql, uuid));
	}

	@Test
	void startWritesTheDefaultsRegistersTheListenersAndCreatesTheTable() throws Exception {
		try (Connection c = connect()) {
			// DROP TABLE without IF EXISTS throws if the table is missing; dropping it makes the
			// next start create it.
			c.createStatement().executeUpdate("DROP TABLE SuperJump");
		}
		// A second start, because @BeforeEach has already started the server once while the table
		// was still in place.
		start();
		// Splitting with -1 keeps trailing empty parts, so the part count minus one is the number
		// of registrations, ten here, even when one ends the output.
		assertEquals(10, started.split("Registering com.talvilin.listener.", -1).length - 1);
		has(started, "[SuperJump] Plugin wurde gestartet.");
		FileConfiguration config = new FileConfiguration();
		config.load(CONFIG);
		assertEquals("localhost ExampleNet PW ExampleNet", config.get("mysql.host") + " " + config.get("mysql.user") + " "
				+ config.get("mysql.password") + " " + config.get("mysql.database"));
		run("join Table@");
		// Reaching 100 points proves the table was created again and the row inserted.
		awaitStat("Table@", "points", 100);
	}

	/**
	 * "setspawn 02" must store spawn.2, so the argument is read as a number and not used as text.
	 */
	@ParameterizedTest
	@CsvSource({"setlobbyspawn, lobbyspawn", "setspawn 02, spawn.2", "setspectatorspawn, specspawn"})
	void onlyAnOpStoresHisPosition(String command, String key) {
		// Not yet op, so the command must leave the key unset.
		run("join Op@", "move Op@ 3 64 7", "cmd Op@ " + command);
		FileConfiguration config = new FileConfiguration();
		config.load(CONFIG);
		assertEquals(null, config.get(key));
		has(run("op Op@", "cmd Op@ " + command), "wurde gesetzt!");
		config.load(CONFIG);
		// After the move to 3 64 7, the position is saved as the world's name and x, y and z as
		// doubles.
		assertEquals("world 3.0 64.0 7.0", config.get(key + ".world") + " " + config.get(key + ".x") + " " + config.get(key + ".y") + " " + config.get(key + ".z"));
	}

	@Test
	void setspawnWithoutANumberShowsTheUsage() {
		has(run("join Op@", "op Op@", "cmd Op@ setspawn"), "[Op@] §6SuperJump §8× §3Invalid arguments. /setspawn <1-2>");
	}

	@Test
	void statsWithNoGamesShowAWinRateOfZero() throws Exception {
		run("join Stat@");
		awaitStat("Stat@", "points", 100);
		// With no games the rate shows 0% instead of failing on a division by zero; an argument,
		// here x, gives the "coming soon" reply.
		has(run("cmd Stat@ stats", "cmd Stat@ stats x"), "Gewonnen Spiele: §e0", "Gespielte Spiele: §e0",
				"Verlorene Spiele: §e0", "Gewinnchancen: §e0%", "[Stat@] §6SuperJump §8× §3coming soon");
	}

	@Test
	void joinResetsThePlayerAndTheSecondOneStartsTheLobby() throws Exception {
		arena();
		// Leaving and joining again resets the same kept Player: back to the lobby spawn 0 64 0,
		// adventure mode, full health and saturation, and no stone left in the inventory.
		has(run("join Ann@", "give Ann@ STONE", "move Ann@ 5 64 5", "quit Ann@", "join Ann@", "info Ann@"),
				"§6SuperJump §8× §3§6Ann@ §3tritt dem Spiel bei.",
				"Ann@: location world 0.0 64.0 0.0, ADVENTURE, health 20.0, saturation 20.0, velocity", "inventory []");
		awaitStat("Ann@", "points", 100);
		awaitStat("Ann@", "wins", 0);
		// Ann@ left once but is online again, so Ben@ makes the second of two.
		has(run("join Ben@", "wait 1"), "Es sind nun §62/2 §3Spieler online.", "Du wirst in §610 §3Sekunde(n)");
	}

	@Test
	void loginIsRefusedInLobbyWarmupAndEnding() throws Exception {
		joinTwo();
		String refused = " was refused: §6SuperJump §8× §3Das Spiel hat noch nicht gestartet.";
		has(run("join C@"), "C@" + refused);
		// 12 seconds in, the lobby countdown is over and the warmup refuses too; 5 more and the
		// round lets C@ in.
		has(run("wait 12", "join C@"), "C@" + refused);
		assertFalse(run("wait 5", "join C@").contains(refused));
		// A@ on the diamond block wins, and the ending that follows refuses D@.
		has(run("move A@ 20 64 0", "join D@"), "D@" + refused);
	}

	@Test
	void lobbyCountdownSendsEachPlayerToHisSpawn() throws Exception {
		joinTwo();
		String said = run("wait 12", "info A@", "info B@");
		// The lobby countdown is announced only at 10, 5, 3, 2 and 1.
		assertEquals("10 5 3 2 1 ", numbers(said, "Du wirst in §6(\\d+) "));
		// In join order, A@ goes to spawn 1 and B@ to spawn 2.
		has(said, "A@: location world 10.0 64.0 0.0", "B@: location world 10.0 64.0 3.0", "Das Spiel startet in §65");
		// Being sent to the spawns counts one played game for each.
		awaitStat("A@", "games", 1);
		awaitStat("B@", "games", 1);
	}

	@Test
	void warmupHoldsThePlayersInPlace() throws Exception {
		joinTwo();
		// In warmup the move of 1 block on x keeps the position but its velocity is set to zero;
		// after warmup the same kind of move keeps velocity 1.0.
		has(run("wait 12", "move A@ 11 64 0", "info A@"), "location world 11.0 64.0 0.0", "velocity 0.0,0.0,0.0");
		has(run("wait 5", "move A@ 12 64 0", "info A@"), "Das Spiel endet in §610 §3Minute(n)", "velocity 1.0,0.0,0.0");
	}

	@Test
	void theFirstOnTheDiamondBlockWins() throws Exception {
		ingame();
		// The win adds 15 points, so 100 becomes 115, and a second player reaching the block is
		// not another winner.
		has(run("move A@ 20 64 0"), "§6SuperJump §8× §3A@ §ahat gewonnen!", "[A@] §6SuperJump §8× §3+15 Punkte");
		assertFalse(run("move B@ 20 64 0").contains("hat gewonnen"));
		awaitStat("A@", "points", 115);
		awaitStat("A@", "wins", 1);
		// 1 win out of 1 game gives 100%.
		has(run("cmd A@ stats"), "Gewonnen Spiele: §e1", "Gespielte Spiele: §e1", "Verlorene Spiele: §e0", "Gewinnchancen: §e100%");
	}

	@Test
	void withNoWinnerTheTimeRunsOut() throws Exception {
		joinTwo();
		run("wait 15");
		// 620 seconds cover the 600 of the round's ten minutes with time to spare.
		String said = run("wait 620");
		// Minutes count down one at a time; the last minute is then announced at 50 to 10 by tens
		// and at each of the last ten seconds.
		assertEquals("10 9 8 7 6 5 4 3 2 1 ", numbers(said, "endet in §6(\\d+) §3Minute"));
		assertEquals("50 40 30 20 10 9 8 7 6 5 4 3 2 1 ", numbers(said, "endet in §6(\\d+) §3Sekunde"));
		has(said, "Die Zeit ist um! Keiner hat gewonnen!", "Das Spiel endet in  §610 §cSekunde(n)");
	}

	@Test
	void aFallBelowYMinusThreeReturnsToTheLastIronPlate() throws Exception {
		ingame();
		// Below y -3, A@, with no plate stepped on yet, goes back to spawn 1 at 10 64 0; C@, who
		// joined during the round, goes to the spectator spawn 0 70 0.
		has(run("move A@ 14 -4 0", "info A@", "join C@", "move C@ 5 -4 0", "info C@"),
				"A@: location world 10.0 64.0 0.0", "C@: location world 0.0 70.0 0.0");
		// Each PHYSICAL interact records the block under the player; only 12 64 0 holds an iron
		// plate, 15 64 0 being air, and y -3 itself does not yet count as a fall.
		has(run("move A@ 12 64 0", "interact A@ PHYSICAL", "move A@ 15 64 0", "interact A@ PHYSICAL",
				"move A@ 13 -3 0", "info A@"), "location world 13.0 -3.0 0.0");
		has(run("move A@ 14 -4 0", "info A@"), "location world 12.0 64.0 0.0");
	}

	@Test
	void theEndingCountdownStopsTheServer() throws Exception {
		ingame();
		String said = run("move A@ 20 64 0", "wait 11");
		// The two spaces pick out the ending countdown from the round's "endet in §6" lines.
		assertEquals("10 5 3 2 1 ", numbers(said, "endet in  §6(\\d+) "));
		has(said, "§6SuperJump §8× §3§cDer Server startet nun neu...");
		// The ending countdown's last step shuts the server down, which clears its running flag.
		assertFalse(server.isRunning());
	}

	@Test
	void aQuitInTheLobbyCancelsTheCountdown() throws Exception {
		joinTwo();
		run("wait 1");
		// B@ leaves one second into the countdown, so one player is left.
		String said = run("quit B@", "wait 12");
		has(said, "§6SuperJump §8× §3§6B@ §3hat das Spiel verlassen.", "§cCountdown wurde abgebrochen, da zu wenig Spieler online sind.");
		assertFalse(said.contains("Sekunde(n) zur Map"));
		// A new second player starts the countdown from 10 again.
		has(run("join C@", "wait 1"), "Es sind nun §62/2", "Du wirst in §610");
	}

	/**
	 * 12 seconds is in warmup and 17 in the round; either way A@ wins as soon as B@ quits, and no
	 * minute of the round timer is announced.
	 */
	@ParameterizedTest
	@CsvSource({"12", "17"})
	void aQuitInWarmupOrDuringTheRoundMakesTheOtherTheWinner(int seconds) throws Exception {
		joinTwo();
		run("wait " + seconds);
		// 70 seconds leave the ending countdown ample time to run out.
		String said = run("quit B@", "wait 70");
		has(said, "Spiel wurde abgebrochen, da zu wenig Spieler online sind.", "§3A@ §ahat gewonnen!", "Der Server startet nun neu...");
		assertFalse(said.contains("Minute(n)"));
		awaitStat("A@", "wins", 1);
		awaitStat("A@", "points", 115);
	}

	@Test
	void damageHungerDropsAndSpawnsAreCancelled() {
		// Each of the four events must report cancelled: true, counted by splitting the output.
		assertEquals(4, run("join A@", "damage A@", "hunger A@", "drop A@", "spawn").split("cancelled: true", -1).length - 1);
	}

	@Test
	void aSpectatorsCompassLeadsToAPlayerInTheRound() throws Exception {
		ingame();
		run("move A@ 12 64 0", "move B@ 15 64 5");
		// A right click on a block does not use the compass, so C@ stays at the spectator spawn.
		has(run("join C@", "interact C@ RIGHT_CLICK_BLOCK", "info C@"), "location world 0.0 70.0 0.0", "inventory [COMPASS]");
		String said = run("interact C@ RIGHT_CLICK_AIR", "info C@");
		// Either player in the round may be chosen, so both positions are accepted.
		assertTrue(said.contains("location world 12.0 64.0 0.0") || said.contains("location world 15.0 64.0 5.0"), said);
		has(run("move C@ 0 70 0", "give C@ STONE", "interact C@ RIGHT_CLICK_AIR", "info C@"), "location world 0.0 70.0 0.0");
		// A spectator leaving does not cancel the round.
		assertFalse(run("quit C@").contains("abgebrochen"));
	}
}
