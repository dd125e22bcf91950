// Stand-in server: loads a plug-in as a server does and runs a session from standard input (see README).
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)),
				new PrintStream(System.out, true, StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	public static void run(BufferedReader in, PrintStream out) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		ClassLoader loader = StandInServer.class.getClassLoader();
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();

		World world = new World();
		Map<String, Player> players = new HashMap<>();
		CommandSender console = message -> out.println("[console] " + message);
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] w = line.trim().split(" +");
			try {
				if (w[0].equals("join")) {
					players.put(w[1], new Player(w[1], new HashSet<>(Arrays.asList(w).subList(2, w.length)), new Location(world, 0, 65, 0), out));
				} else if (w[1].startsWith("/")) {
					String label = w[1].substring(1);
					CommandSender sender = w[0].equals("console") ? console : players.get(w[0]);
					Map<String, String> command = commands.get(label.toLowerCase());
					if (command == null) {
						sender.sendMessage("Unknown command");
					} else if (!plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(w, 2, w.length))) {
						sender.sendMessage(command.get("usage").replace("<command>", label));
					}
				} else if (w[1].equals("sign")) {
					String[] lines = line.trim().split(" +", 6)[5].split("\\|", -1);
					blockAt(world, w).setSign(lines);
					server.getPluginManager().callEvent(new SignChangeEvent(players.get(w[0]), lines));
					out.println("sign: " + String.join("|", lines));
				} else if (w[1].equals("click")) {
					server.getPluginManager().callEvent(new PlayerInteractEvent(players.get(w[0]), w.length > 2 ? blockAt(world, w) : null));
				}
			} catch (Exception ex) {
				// Any failure is printed to the session output and the session goes on; a Bukkit
				// server logs such errors instead, telling a command's sender only that an
				// internal error occurred.
				out.println("Error in '" + line + "': " + (ex.getCause() == null ? ex : ex.getCause()));
			}
		}
		plugin.onDisable();
	}

	private static Block blockAt(World world, String[] w) {
		return world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
	}
}
