/*
 * Hands out line colours in a fixed cycle that is shared by the whole process and restarted by
 * Initialize, and builds the bold sans-serif font once on first request.
 */
package com.telvevo.wykreslanka;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Colours of the found-word lines, one after another within a game, and the game's font.
 */
public class GameColors {
	// see-through, so the letters under a line stay readable
	private static final int[] LINE_COLORS = { 0x80F04F44, 0x802196F3, 0x804CAF50,
			0x80FF9800, 0x809C27B0, 0x8000BCD4, 0x80E91E63, 0x808BC34A, 0x803F51B5,
			0x80FFC107, 0x80795548, 0x80009688 };
	private static int nextColor = 0;
	private static Typeface font;

	// start a new game with the first colour
	public static void Initialize() {
		nextColor = 0;
	}

	public static int GetNextLineColor() {
		// The counter keeps counting past the table and the modulo wraps it: with 12 colours, the
		// 13th call gives the first colour again.
		return LINE_COLORS[nextColor++ % LINE_COLORS.length];
	}

	public static Typeface GetFont(Context context) {
		if (font == null)
			font = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		return font;
	}
}
