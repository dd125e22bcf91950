// Stand-in for the Bukkit API: a flat world that keeps its blocks, solid up to y 64 for x within ±1000.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(y <= 64 && Math.abs(x) <= 1000 ? Material.STONE : Material.AIR));
	}
}
