/*
 * First checks that every dictionary word is 4 to 9 lowercase Polish letters. Then it builds 30
 * puzzles and requires that no cell still holds '*' and that MainActivityTest.find locates every
 * listed word.
 */
package com.telvevo.wykreslanka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;

/** Word placement: every listed word stands whole inside the grid, in all eight directions. */
@RunWith(RobolectricTestRunner.class)
public class WordSearchGeneratorTest {
	@Test
	public void placesListedWordsInsideGridInAllDirections() throws Exception {
		Dictionary.Initialize(RuntimeEnvironment.getApplication());
		for (String word : Dictionary.Words)
			assertTrue(word, word.matches("[a-ząćęłńóśźż]{4,9}"));

		HashSet<String> directions = new HashSet<String>();
		for (int n = 0; n < 30; n++) {
			WordSearchPuzzle puzzle = new WordSearchGenerator(10, 10, 4, 9, 12).GeneratePuzzle();
			for (char[] row : puzzle.Puzzle)
				assertEquals(-1, new String(row).indexOf('*'));
			for (String word : puzzle.Words) {
				int[] cells = MainActivityTest.find(puzzle.Puzzle, word);
				assertNotNull(word, cells);
				// The signs of the end-minus-start offsets give a direction; for example, "1,-1"
				// is down-left. All eight directions must occur somewhere across the 30 puzzles.
				directions.add(Integer.signum(cells[2] - cells[0]) + "," + Integer.signum(cells[3] - cells[1]));
			}
		}
		assertEquals(8, directions.size());
	}
}
