/*
 * Holds a line's end cells in grid coordinates and draws it between the cells' centres with a
 * thick, round-capped stroke whose colour is fixed when the line is built.
 */
package com.telvevo.wykreslanka;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A line over the board from the centre of the start cell to the centre of the end cell; the
 * preview line is grey, each found line takes the next colour of GameColors.
 */
public class Line {
	private static final int LAST_LINE_COLOR = 0x80808080;
	public int startRow;
	public int startColumn;
	public int endRow;
	public int endColumn;
	private Paint paint;

	public Line(MainActivity activity, int startRow, int startColumn, int endRow,
			int endColumn, boolean isLastLine) {
		this.startRow = startRow;
		this.startColumn = startColumn;
		this.endRow = endRow;
		this.endColumn = endColumn;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		// 24 dp, multiplied by the screen density to get pixels.
		paint.setStrokeWidth(24 * activity.getResources().getDisplayMetrics().density);
		// Each found line takes a colour from the GameColors cycle when it is constructed, so
		// every construction uses up one colour; the grey preview line uses none.
		paint.setColor(isLastLine ? LAST_LINE_COLOR : GameColors.GetNextLineColor());
	}

	public void Draw(Canvas canvas, float cellWidth, float cellHeight, float topMargin) {
		// Cell centres: column 2 with 30 px cells gives x = 2.5 * 30 = 75, and every y is moved
		// down by topMargin.
		canvas.drawLine((startColumn + 0.5f) * cellWidth,
				topMargin + (startRow + 0.5f) * cellHeight,
				(endColumn + 0.5f) * cellWidth,
				topMargin + (endRow + 0.5f) * cellHeight, paint);
	}
}
