// Stand-in for the Bukkit API: the colour codes a server reads in chat and sign text.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), RED('c'), DARK_GREEN('2'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
