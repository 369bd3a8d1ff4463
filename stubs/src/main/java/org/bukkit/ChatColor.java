// Stand-in for the Bukkit API, not the real thing: only what the plug-in and the stand-in server use.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), AQUA('b'), GRAY('7'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The text without its colour codes; "" for null. */
	public static String stripColor(String text) {
		return text == null ? "" : text.replaceAll("\u00a7.", "");
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
