/*
 * Builds a word-search grid by repeatedly choosing a weighted random word length, a random
 * straight-line placement in one of eight directions, and the first unused dictionary word that
 * agrees with letters already on that line. GeneratePuzzle drives the loop: SelectWordPlace picks
 * the cells, GetString reads them, GetRegex turns free cells into wildcards, and SetString writes
 * the chosen word. All methods share the puzzle array and the Random instance, so the grid is
 * cleared at the start of each generation. Once placement stops, FillEmptyCells puts random
 * uppercase letters in every cell still free.
 */
package com.telvevo.wykreslanka;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class WordSearchGenerator {
	/**
	 * Marks a free cell; GetRegex turns it into a wildcard and FillEmptyCells replaces it.
	 */
	private final char EMPTY_CHAR = '*';	
	private int numRows;
	private int numColumns;
	private int minWordLength;
	private int maxWordLength;
	private int wordCount;
	private char[][] puzzle;
	private Random rnd;
	/**
	 * Filler letters are uppercase, while the wildcard in GetRegex matches lowercase, so filler
	 * never looks like a placed letter to the matching step.
	 */
	char[] polish_alphabet = { 'A', 'Ą', 'B', 'C', 'Ć', 'D', 'E', 'Ę', 'F', 'G',
			'H', 'I', 'J', 'K', 'L', 'Ł', 'M', 'N', 'Ń',
			'O', 'Ó', 'P', 'R', 'S', 'Ś', 'T', 'U', 'W',
			'Y', 'Z', 'Ź', 'Ż' };

	/**
	 * 
	 * @param numRows
	 *            number of rows
	 * @param numColumns
	 *            number of columns
	 * @param minWordLength
	 *            minimum length of words to look for
	 * @param maxWordLength
	 *            maximum length of words to look for
	 * @param wordCount
	 *            words searching quantity
	 */
	public WordSearchGenerator(final int numRows, final int numColumns,
			final int minWordLength, final int maxWordLength, final int wordCount) {
		this.numRows = numRows;
		this.numColumns = numColumns;
		this.minWordLength = minWordLength;
		this.maxWordLength = maxWordLength;
		this.wordCount = wordCount;

		// Seeded from the clock, so each generator produces different grids.
		rnd = new Random(System.currentTimeMillis());

		puzzle = new char[numRows][numColumns];
		ClearPuzzle();
	}

	private void ClearPuzzle() {
		for (int i = 0; i < numRows; i++) {
			for (int j = 0; j < numColumns; j++) {
				puzzle[i][j] = EMPTY_CHAR;
			}
		}
	}

	public WordSearchPuzzle GeneratePuzzle() {
		// Resets the shared grid, so repeated calls start from an empty board.
		ClearPuzzle();

		ArrayList<String> words = new ArrayList<String>();
		// Shuffles the shared dictionary list in place, so each call scans words in a new order.
		Collections.shuffle(Dictionary.Words);

		int tries = 0;
		
		// Stops at wordCount words or after 5000 placement attempts, so the result may hold fewer
		// words than requested.
		while (words.size() < wordCount && tries < 5000) {
			tries++;
			int wordLength = GetWordLength();

			WordPlace wp = SelectWordPlace(wordLength);
			String str = GetString(wp);
			String regex = GetRegex(str);

			// Counts right-length, unused words that failed the pattern; after 50 such misses this
			// placement is abandoned and a new one is tried.
			int matchTries = 0;
			
			for (String word : Dictionary.Words) {
				if (word.length() == wordLength && !words.contains(word)) {
					if (word.matches(regex)) {
						SetString(wp, word);
						words.add(word);
						break;
					}
					matchTries++;
				}
				
				if(matchTries == 50)
					break;
			}
		}

		FillEmptyCells();
		
		return new WordSearchPuzzle(puzzle, words);
	}

	private int GetWordLength() {
		// Weighted length pick: intervals[k] = length × k, not a running sum. For min 3 and max 5
		// this gives [0, 3, 8, 15]; a draw of 0–2 gives 3, 3–7 gives 4, 8–14 gives 5, so longer
		// words are likelier. Needs maxWordLength >= minWordLength.
		int[] intervals = new int[maxWordLength - minWordLength + 2];
		intervals[0] = 0;
		int index = 1;

		int coef = 1;
		for (int i = minWordLength; i <= maxWordLength; i++, coef++, index++) {
			intervals[index] = i * coef;
		}

		int num = rnd.nextInt(intervals[intervals.length - 1]);
		for (int i = 1; i < intervals.length; i++) {
			if (num < intervals[i])
				return minWordLength + i - 1;
		}

		return maxWordLength;
	}

	private void FillEmptyCells() {
		int len = polish_alphabet.length;

		for (int i = 0; i < numRows; i++) {
			for (int j = 0; j < numColumns; j++) {
				if (puzzle[i][j] == EMPTY_CHAR) {
					puzzle[i][j] = polish_alphabet[rnd.nextInt(len)];
				}
			}
		}
	}

	/**
	 * Builds a pattern the same length as the cells read. For "*a*" it yields wildcard, "a",
	 * wildcard, so a word may cross earlier words only where the letters agree.
	 */
	private String GetRegex(String str) {
		String regex = "";

		for (int i = 0; i < str.length(); i++) {
			char chr = str.charAt(i);
			if (chr == EMPTY_CHAR) {
				regex += "([a-z]|ą|ć|ę|ł|ń|ó|ś|ź|ż){1}";
			} else {
				regex += chr;
			}
		}

		return regex;
	}

	/**
	 * Start ranges keep the whole word inside the grid. With 10 columns and length 4, LeftToRight
	 * draws start.X from 0–6, so end.X lands in 3–9. The spanned dimension must be at least
	 * wordLength, or nextInt gets a bound of zero or less and throws.
	 */
	private WordPlace SelectWordPlace(int wordLength) {
		Direction dir = GetRandomDirection();
		Point start = new Point();
		Point end = new Point();

		int maxRows = 0;
		int minRows = 0;
		int maxColumns = 0;
		int minColumns = 0;
		int wordLengthMinusOne = wordLength - 1;

		switch (dir) {
		case LeftToRight:
			maxRows = numRows;
			maxColumns = numColumns - wordLength + 1;

			start.X = rnd.nextInt(maxColumns);
			start.Y = rnd.nextInt(maxRows);

			end.X = start.X + wordLengthMinusOne;
			end.Y = start.Y;
			break;

		case RightToLeft:
			maxRows = numRows;
			minColumns = wordLength - 1;

			// Starts at column wordLength-1 or later, so the word can run leftward to column 0.
			start.X = NextInt(minColumns, numColumns);
			start.Y = rnd.nextInt(maxRows);

			end.X = start.X - wordLengthMinusOne;
			end.Y = start.Y;
			break;

		case UpToDown:
			maxRows = numRows - wordLength + 1;
			maxColumns = numColumns;

			start.X = rnd.nextInt(maxColumns);
			start.Y = rnd.nextInt(maxRows);

			end.X = start.X;
			end.Y = start.Y + wordLengthMinusOne;
			break;

		case DownToUp:
			minRows = wordLength - 1;
			maxColumns = numColumns;

			start.X = rnd.nextInt(maxColumns);
			start.Y = NextInt(minRows, numRows);

			end.X = start.X;
			end.Y = start.Y - wordLengthMinusOne;
			break;

		// Diagonal with rows and columns both increasing; X2 has rows down and columns left, X3
		// both decreasing, X4 rows up and columns right.
		case X1:
			maxRows = numRows - wordLength + 1;
			maxColumns = numColumns - wordLength + 1;

			start.X = rnd.nextInt(maxColumns);
			start.Y = rnd.nextInt(maxRows);

			end.X = start.X + wordLengthMinusOne;
			end.Y = start.Y + wordLengthMinusOne;
			break;

		case X2:
			maxRows = numRows - wordLength + 1;
			minColumns = wordLength - 1;

			start.X = NextInt(minColumns, numColumns);
			start.Y = rnd.nextInt(maxRows);

			end.X = start.X - wordLengthMinusOne;
			end.Y = start.Y + wordLengthMinusOne;
			break;

		case X3:
			minRows = wordLength - 1;
			minColumns = wordLength - 1;

			start.X = NextInt(minColumns, numColumns);
			start.Y = NextInt(minRows, numRows);

			end.X = start.X - wordLengthMinusOne;
			end.Y = start.Y - wordLengthMinusOne;
			break;

		case X4:
			minRows = wordLength - 1;
			maxColumns = numColumns - wordLength + 1;

			start.X = rnd.nextInt(maxColumns);
			start.Y = NextInt(minRows, numRows);

			end.X = start.X + wordLengthMinusOne;
			end.Y = start.Y - wordLengthMinusOne;
			break;
		}
		return new WordPlace(start, end, dir);
	}

	/**
	 * Reads cells from start to end in direction order, so character 0 is the start cell;
	 * SetString writes in the same order, keeping the matched word aligned with its pattern.
	 */
	private String GetString(WordPlace wp) {
		String str = "";

		Point start = wp.Start;
		Point end = wp.End;

		switch (wp.Direction) {
		case LeftToRight:
			for (int i = start.X; i <= end.X; i++) {
				str += puzzle[start.Y][i];
			}
			break;

		case RightToLeft:
			for (int i = start.X; i >= end.X; i--) {
				str += puzzle[start.Y][i];
			}
			break;

		case UpToDown:
			for (int i = start.Y; i <= end.Y; i++) {
				str += puzzle[i][start.X];
			}
			break;

		case DownToUp:
			for (int i = start.Y; i >= end.Y; i--) {
				str += puzzle[i][start.X];
			}
			break;

		case X1:
			for (int i = start.Y, j = start.X; j <= end.X; i++, j++) {
				str += puzzle[i][j];
			}
			break;

		case X2:
			for (int i = start.Y, j = start.X; j >= end.X; i++, j--) {
				str += puzzle[i][j];
			}
			break;

		case X3:
			for (int i = start.Y, j = start.X; j >= end.X; i--, j--) {
				str += puzzle[i][j];
			}
			break;

		case X4:
			for (int i = start.Y, j = start.X; j <= end.X; i--, j++) {
				str += puzzle[i][j];
			}
			break;
		}

		return str;
	}

	private void SetString(WordPlace wp, String str) {
		Point start = wp.Start;
		Point end = wp.End;
		int index = 0;
		
		switch (wp.Direction) {
		case LeftToRight:
			for (int i = start.X; i <= end.X; i++) {
				puzzle[start.Y][i] = str.charAt(index++);
			}
			break;
			
		case RightToLeft:
			for (int i = start.X; i >= end.X; i--) {
				puzzle[start.Y][i] = str.charAt(index++);
			}
			break;
			
		case UpToDown:
			for (int i = start.Y; i <= end.Y; i++) {
				puzzle[i][start.X] = str.charAt(index++);
			}
			break;
			
		case DownToUp:
			for (int i = start.Y; i >= end.Y; i--) {
				puzzle[i][start.X] = str.charAt(index++);
			}
			break;
			
		case X1:
			for (int i = start.Y, j = start.X; j <= end.X; i++, j++) {
				puzzle[i][j] = str.charAt(index++);
			}
			break;
			
		case X2:
			for (int i = start.Y, j = start.X; j >= end.X; i++, j--) {
				puzzle[i][j] = str.charAt(index++);
			}
			break;
			
		case X3:
			for (int i = start.Y, j = start.X; j >= end.X; i--, j--) {
				puzzle[i][j] = str.charAt(index++);
			}
			break;
			
		case X4:
			for (int i = start.Y, j = start.X; j <= end.X; i--, j++) {
				puzzle[i][j] = str.charAt(index++);
			}
			break;
		}
	}

	/**
	 * Returns a value from min inclusive to max exclusive; NextInt(3, 10) gives 3–9.
	 */
	private int NextInt(int min, int max) {
		return min + rnd.nextInt(max - min);
	}

	private Direction GetRandomDirection() {
		// Each of the eight directions is equally likely.
		int num = rnd.nextInt(8);

		Direction direction;

		switch (num) {
		case 0:
			direction = Direction.LeftToRight;
			break;
		case 1:
			direction = Direction.RightToLeft;
			break;
		case 2:
			direction = Direction.UpToDown;
			break;
		case 3:
			direction = Direction.DownToUp;
			break;
		case 4:
			direction = Direction.X1;
			break;
		case 5:
			direction = Direction.X2;
			break;
		case 6:
			direction = Direction.X3;
			break;
		case 7:
			direction = Direction.X4;
			break;
		default:
			direction = Direction.LeftToRight;
		}

		return direction;
	}

	/**
	 * X1 to X4 are the four diagonals, as laid out in SelectWordPlace.
	 */
	public static enum Direction {
		LeftToRight, RightToLeft, UpToDown, DownToUp, X1, X2, X3, X4
	}
}
