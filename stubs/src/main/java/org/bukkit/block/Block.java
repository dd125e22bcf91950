// Stand-in for the Bukkit API: one block of the world; a sign keeps its four lines.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private Material type;
	private String[] lines;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setSign(String[] lines) {
		type = Material.SIGN;
		this.lines = lines;
	}

	public BlockState getState() {
		return type == Material.SIGN ? new Sign(lines) : new BlockState();
	}
}
