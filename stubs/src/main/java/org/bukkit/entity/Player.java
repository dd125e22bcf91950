// Stand-in for the Bukkit API: a player, with exactly the permissions it was given.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final PrintStream out;
	private Location location;

	public Player(String name, Set<String> permissions, Location location, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.location = location;
		this.out = out;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	/**
	 * Always succeeds and prints the move, unlike Bukkit, where teleport can return false.
	 */
	public boolean teleport(Location to) {
		location = to;
		out.println(name + " teleported to " + to);
		return true;
	}

	public World getWorld() {
		return location.getWorld();
	}
}
