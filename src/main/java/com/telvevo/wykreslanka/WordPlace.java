/*
 * Records where a word lies in the puzzle grid as start cell, end cell and direction, stored as
 * given without checks.
 */
package com.telvevo.wykreslanka;

public class WordPlace{            
	public Point Start;
	public Point End;	
	public WordSearchGenerator.Direction Direction;

    public WordPlace(Point start, Point end, WordSearchGenerator.Direction direction) {
        this.Start = start;        
        this.End = end;  
        this.Direction = direction;
    }
}
