// Stand-in for the Bukkit API: a flat world, solid up to y 64 and air above, that keeps its blocks.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(y <= 64 ? Material.STONE : Material.AIR));
	}
}
