// Stand-in for the emoji library's emoji: the text of one emoji.
package com.rockerhieu.emojicon.emoji;

public class Emojicon {
	private final String emoji;

	public Emojicon(String emoji) {
		this.emoji = emoji;
	}

	public String getEmoji() {
		return emoji;
	}
}
