/*
 * Drives the plug-in end to end: each test writes a session script, runs it through StandInServer
 * with no saved config, and compares all the server printed, plus the saved config.yml where that
 * matters. Sessions are built from shared constants. JOIN adds an op with the four permissions the
 * tests use, and LIMITS pins x to 3 and z to 4. SET and TELEPORTED are the replies those steps
 * print.
 */
package io.github.zenberio.TPRandom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

// Tests run in target/ (pom.xml), so the config file lands there.
public class TPRandomTest {
	private static final File CONFIG = new File("plugins/TPR/config.yml");
	private static final String JOIN = "join op tpr.setlimits tpr.use.cmd tpr.create tpr.use\n";
	private static final String LIMITS = "op /setmaxx 3\nop /setmaxz 4\nop /setminx 3\nop /setminz 4\n";
	private static final String SET = "[op] \u00a7aMaxX set:3\n[op] \u00a7aMaxZ set:4\n[op] \u00a7aMinX set:3\n[op] \u00a7aMinZ set:4\n";
	/**
	 * Min and max x are both 3, so every random teleport lands at x 3.0; each test appends the y
	 * and z it expects.
	 */
	private static final String TELEPORTED = "[op] \u00a72Teleported to a random place\nop teleported to 3.0 ";

	// TPRdb's state is static: start each test as a new server would.
	@Before
	public void clearConfig() throws Exception {
		CONFIG.delete();
		// The field is private, so it is cleared through reflection with setAccessible.
		Field config = TPRdb.class.getDeclaredField("config");
		config.setAccessible(true);
		config.set(null, null);
	}

	/**
	 * Feeds the session text to StandInServer as its input and returns all it printed, decoded as
	 * UTF-8 so the § colour codes compare exactly.
	 */
	private static String run(String session) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer.run(new BufferedReader(new StringReader(session)), new PrintStream(out, true, StandardCharsets.UTF_8));
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void setCommandsStoreLimitsAndReply() throws Exception {
		assertEquals(SET, run(JOIN + LIMITS));
		assertEquals("maxx: '3'\nmaxz: '4'\nminx: '3'\nminz: '4'\n", Files.readString(CONFIG.toPath()));
	}

	@Test(timeout = 10000)
	public void tprLandsAboveHighestBlockInsideLimitsOrFailsOverVoid() throws Exception {
		assertEquals(SET + "sign: a|b|c|d\n" + TELEPORTED + "101.0 4.0\n[op] \u00a7aMaxX set:2000\n[op] \u00a7aMinX set:2000\nError in 'op /tpr': java.lang.IllegalStateException: Only air at 2000 4\n",
				run(JOIN + LIMITS + "op sign 3 100 4 a|b|c|d\nop /tpr\nop /setmaxx 2000\nop /setminx 2000\nop /tpr"));
	}

	@Test
	public void tprSignIsCreatedAndClickTeleports() throws Exception {
		assertEquals(SET + "[op] \u00a7aTPR Sign Created!\nsign: ||\u00a7l[TPR]|\n" + TELEPORTED + "65.0 4.0\n",
				run(JOIN + LIMITS + "op sign 7 65 7 ||[tpr]|\nop click 7 65 7"));
	}

	@Test
	public void consoleGetsUsage() throws Exception {
		// The server prints the usage line only when onCommand returns false, so this shows the
		// console is refused that way.
		assertEquals("[console] /setmaxx VALUE\n", run("console /setmaxx 5"));
	}

	@Test
	public void tprMovesNobodyBeforeAllLimitsOrWithoutPermission() throws Exception {
		// Only three limits are set when op first runs /tpr, and guest lacks tpr.use.cmd, so
		// neither call prints a teleport.
		assertEquals(SET, run(JOIN + "join guest tpr.setlimits tpr.create tpr.use\nop /setmaxx 3\nop /setmaxz 4\nop /setminx 3\nop /tpr\nop /setminz 4\nguest /tpr"));
	}

	@Test
	public void setCommandWithoutPermissionOrValueChangesNothing() throws Exception {
		assertEquals("", run(JOIN + "join guest tpr.use.cmd tpr.create tpr.use\nguest /setmaxx 5\nop /setmaxx"));
		// Reading the file also requires it to exist, though no limit was stored.
		assertFalse(Files.readString(CONFIG.toPath()).contains("maxx"));
	}

	@Test
	public void signOrClickWithoutPermissionOrOnOtherBlockOrAirDoesNothing() throws Exception {
		// Guest lacks tpr.create and tpr.use, so its sign stays plain and its click moves nobody;
		// clicks on a non-TPR sign, on stone and in the air print nothing.
		assertEquals(SET + "sign: ||[tpr]|\nsign: a|b|c|d\n[op] \u00a7aTPR Sign Created!\nsign: ||\u00a7l[TPR]|\n",
				run(JOIN + LIMITS + "join guest tpr.setlimits tpr.use.cmd\nguest sign 3 65 3 ||[tpr]|\nop sign 1 65 1 a|b|c|d\nop click 1 65 1\nop click 0 64 0\nop click\nop sign 2 65 2 ||[tpr]|\nguest click 2 65 2"));
	}
}
