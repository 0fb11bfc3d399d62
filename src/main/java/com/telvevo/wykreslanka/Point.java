/*
 * Holds a mutable pair of integer grid coordinates, both starting at zero.
 */
package com.telvevo.wykreslanka;

public class Point{ 
	public int X;	
	public int Y;
}
