/*
 * Holds a finished letter grid together with the list of words hidden in it.
 */
package com.telvevo.wykreslanka;

import java.util.ArrayList;

public class WordSearchPuzzle
{
	public char[][] Puzzle;
	public ArrayList<String> Words;
	
	public WordSearchPuzzle(char[][] puzzle, ArrayList<String> words)
	{
		Puzzle = puzzle;
		Words = words;
	}
}
