/*
 * Reads the asset words.txt line by line into a fresh list, trimming each line and dropping blank
 * ones, and only then replaces the static Words. A read that throws therefore leaves the earlier
 * list in place.
 */
package com.telvevo.wykreslanka;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The words a puzzle is made of, read from the asset words.txt (UTF-8, one lowercase word a line).
 */
public class Dictionary {
	public static ArrayList<String> Words = new ArrayList<String>();

	public static void Initialize(Context context) throws IOException {
		ArrayList<String> words = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getAssets().open("words.txt"), "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() > 0)
					words.add(line);
			}
		} finally {
			reader.close();
		}
		Words = words;
	}
}
