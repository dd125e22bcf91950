// Stand-in for the Bukkit API: the kinds of block the stand-in world holds.
package org.bukkit;

public enum Material {
	AIR, STONE, SIGN
}
