package com.telvevo.wykreslanka;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Draws the letter board in a square of side width below topMargin, with the words to find above
 * it and a header strip showing time and points.
 */
public class GameView extends RelativeLayout {
	private int numRows; // number of rows
	private int numColumns; // number of columns
	private float cellWidth; // width of a cell
	private float cellHeight; // height of a cell
	private char[][] table; // two dimensions(rows, columns) table
	private MainActivity activity; // current activity
	private ArrayList<String> words; // list of words to find in the table
	private GridView gridView; // gridview with words to find
	private ArrayAdapter<String> listAdapter;
	private Paint textPaint; // paint used to draw text
	private float topMargin; // top margin of the board
	private Line lastLine; // last calculated line
	private ArrayList<Line> allLines; // all lines drawn
	private int currentTime = 0; // current game time
	private Handler mHandler; // handler used to update time
	private int height, width; // height and width of screen
	private Locale locale; // locale of game
	private Typeface font; // font used in the game
	private TextView timeText;
	private TextView pointText;
	private boolean isGameFinished = false;
	private int point = 0;
	private int startRow; // row where the touch started
	private int startColumn; // column where the touch started
	boolean touchDown = false;
	private int oldRow = -1;
	private int oldColumn = -1;

	public GameView(Context context, char table[][], int numRows,
			int numColumns, ArrayList<String> words) {
		super(context);

		// get parameters
		this.activity = (MainActivity) context;
		this.table = table;
		this.numRows = numRows;
		this.numColumns = numColumns;
		this.words = words;

		// initialize start parameters
		allLines = new ArrayList<Line>();

		// not lock screen
		this.setKeepScreenOn(true);

		// set locale, needed for upper case and lower case
		locale = new Locale("pl", "PL");
		// This changes the default locale for the whole process, not only for this view.
		Locale.setDefault(locale);

		// set background color of whole screen
		this.setBackgroundColor(Color.WHITE);

		// get property font to all layouts
		font = GameColors.GetFont(activity);

		// check for onDraw event
		setWillNotDraw(false);

		// get screen dimensions
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		height = dm.heightPixels;
		width = dm.widthPixels;

		// calculate size of each cell
		cellWidth = (float) width / numColumns;
		// Height is also derived from width, so the board is always square; e.g. width 720 with 10
		// rows and 8 columns gives cells 90 wide and 72 tall.
		cellHeight = (float) width / numRows;

		// initialize paint to write text on the table
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setStyle(Paint.Style.STROKE);

		// make the text size scale to density, not size of screen
		final float scale = this.getContext().getResources()
				.getDisplayMetrics().density;
		// set text size based on density
		textPaint.setTextSize(22 * scale);
		textPaint.setAntiAlias(true);
		textPaint.setDither(true);
		textPaint.setTypeface(font);

		// initialize gridview layout with words to find
		gridView = new GridView(activity);
		gridView.setNumColumns(3);

		// get upper case values of words to find
		ArrayList<String> wordList = new ArrayList<String>();
		for (String s : words) {
			wordList.add(s.toUpperCase(locale));
		}

		// create adapter
		listAdapter = new GridViewAdapter(activity, R.layout.simple_row,
				wordList);
		gridView.setAdapter(listAdapter);
		gridView.setBackgroundColor(Color.parseColor("#19F04F44")); // custom
																	// ARGB value

		// set position of grid view layout in the screen
		float tempMargin = (float) ((height - width) / 2.0);
		// Half of the height left over once the square board is taken. E.g. height 1280 and width
		// 720 give tempMargin 280, header 0..112, word grid 112..308, board 308..1028, bottom
		// strip 1028..1280.
		int gridHeight = (int) (tempMargin * 0.4);
		topMargin = (float) (tempMargin * 1.1);
		RelativeLayout.LayoutParams layoutParamsList = new RelativeLayout.LayoutParams(
				width, (int) (topMargin) - gridHeight);
		layoutParamsList.topMargin = gridHeight;
		layoutParamsList.leftMargin = 0;

		// add grid view to game layout
		this.addView(gridView, layoutParamsList);

		// create image of time clock
		RelativeLayout.LayoutParams layoutParamsTimeImg = new RelativeLayout.LayoutParams(
				width / 8, gridHeight);
		layoutParamsTimeImg.topMargin = 0;
		layoutParamsTimeImg.leftMargin = 0;

		ImageView timeImg = new ImageView(activity);
		timeImg.setImageResource(R.drawable.clock256);
		timeImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
		timeImg.setBackgroundColor(Color.parseColor("#F04F44"));

		this.addView(timeImg, layoutParamsTimeImg);

		// create text of time
		RelativeLayout.LayoutParams layoutParamsTime = new RelativeLayout.LayoutParams(
				(int) (width * 0.375), gridHeight);
		layoutParamsTime.topMargin = 0;
		// The header row is split as clock 0..w/8, time w/8..w/2, points w/2..7w/8 and star
		// 7w/8..w.
		layoutParamsTime.leftMargin = width / 8;

		timeText = new TextView(activity);
		timeText.setText("0:00");
		timeText.setBackgroundColor(Color.parseColor("#F04F44"));
		timeText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		timeText.setTypeface(font);
		timeText.setTextColor(Color.WHITE);
		timeText.setTextSize(22);

		this.addView(timeText, layoutParamsTime);

		// create image of points star
		RelativeLayout.LayoutParams layoutParamsPointImg = new RelativeLayout.LayoutParams(
				width / 8, gridHeight);
		layoutParamsPointImg.topMargin = 0;
		layoutParamsPointImg.leftMargin = (int) (width * 0.875);

		ImageView pointImg = new ImageView(activity);
		pointImg.setImageResource(R.drawable.star256);
		pointImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
		pointImg.setBackgroundColor(Color.parseColor("#F04F44"));

		this.addView(pointImg, layoutParamsPointImg);

		// create text of points
		RelativeLayout.LayoutParams layoutParamsPoint = new RelativeLayout.LayoutParams(
				(int) (width * 0.375), gridHeight);
		layoutParamsPoint.topMargin = 0;
		layoutParamsPoint.leftMargin = width / 2;

		pointText = new TextView(activity);
		pointText.setText("0");
		pointText.setBackgroundColor(Color.parseColor("#F04F44"));
		pointText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		pointText.setTypeface(font);
		pointText.setTextColor(Color.WHITE);
		pointText.setTextSize(22);

		this.addView(pointText, layoutParamsPoint);

		// create end of board layout
		RelativeLayout.LayoutParams layoutParamsBottom = new RelativeLayout.LayoutParams(
				width, (int) (height - topMargin - width));
		layoutParamsBottom.topMargin = (int) (topMargin + width);
		layoutParamsBottom.leftMargin = 0;

		LinearLayout bottom = new LinearLayout(activity);
		bottom.setBackgroundColor(Color.parseColor("#F04F44"));

		this.addView(bottom, layoutParamsBottom);

		// create advert
		RelativeLayout.LayoutParams layoutParamsAd = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Pinned to the parent's bottom, so the banner sits over the red bottom strip.
		layoutParamsAd.addRule(ALIGN_PARENT_BOTTOM);
		layoutParamsAd.addRule(CENTER_HORIZONTAL);

		AdView adView = new AdView(activity);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		this.addView(adView, layoutParamsAd);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// initialize handler used to update time text
		mHandler = new Handler();
		mHandler.removeCallbacks(UpdateTimeTask);
		// The first tick comes after one second; ticks go on until the game finishes or
		// RemoveHandler is called.
		mHandler.postDelayed(UpdateTimeTask, 1000);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < numRows; i++) {
			for (int j = 0; j < numColumns; j++) {

				String textToDraw = String.valueOf(table[i][j]);

				textToDraw = textToDraw.toUpperCase(locale);

				Rect r = new Rect((int) (j * cellWidth),
						(int) (topMargin + i * cellHeight),
						(int) ((j + 1) * cellWidth),
						(int) (topMargin + (i + 1) * cellHeight));

				RectF bounds = new RectF(r);
				// The rect is reused for the text size: right holds the text width and bottom the
				// text height, then left and top shift by half the spare space to centre the
				// letter.
				bounds.right = textPaint.measureText(textToDraw, 0,
						textToDraw.length());
				bounds.bottom = textPaint.descent() - textPaint.ascent();

				bounds.left += (r.width() - bounds.right) / 2.0f;
				bounds.top += (r.height() - bounds.bottom) / 2.0f;

				// Ascent is negative, so subtracting it moves the baseline down from the top of
				// the centred box.
				canvas.drawText(textToDraw, bounds.left, bounds.top
						- textPaint.ascent(), textPaint);
			}
		}

		// draw all correct lines
		for (Line ln : allLines) {
			// Found lines are drawn before the preview line, so the preview stays on top.
			ln.Draw(canvas, cellWidth, cellHeight, topMargin);
		}

		// draw last line if not null
		if (lastLine != null) {
			lastLine.Draw(canvas, cellWidth, cellHeight, topMargin);
		}
	}

	/*
	 * Press down on the board to remember the start cell, slide the finger
	 * to draw the last line and on finger up check if the line marks a word
	 * still to be found
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (!isGameFinished) {
			
			int eventAction = event.getAction();
			int newRow = -1;
			int newColumn = -1;
			
			int X = (int) event.getX();
			int Y = (int) event.getY();
	
			newRow = GetRow(Y);
			newColumn = GetColumn(X);
	
			// Events outside the board only clear the preview; the start cell and touchDown keep
			// their values.
			if (newRow >= 0 && newColumn >= 0 && newRow < numRows
					&& newColumn < numColumns) {
	
				// when touch down and touch move and nothing changed
				if (touchDown && oldRow == newRow && oldColumn == newColumn) {
					invalidate();
				} else {
					switch (eventAction) {
	
					// when touch down set start index
					case MotionEvent.ACTION_DOWN:
						startRow = newRow;
						startColumn = newColumn;
						touchDown = true;
						break;
	
					// when touch move check if line is correct and draw the
					// line
					case MotionEvent.ACTION_MOVE:
						// A move whose snapped line leaves the board drops the preview instead of
						// clipping it.
						if (CheckLineValid(startRow, startColumn, newRow, newColumn)) {
							
							lastLine = GetLine(startRow, startColumn, newRow, newColumn, true);							
						} else {
							
							lastLine = null;						
						}
	
						break;
	
					// when touch up clear last line and check if word is found
					// if so leave the correct written word
					case MotionEvent.ACTION_UP:
						// check if word exists and left it drawn if it is
						// assume that last line is the end index
						if (lastLine != null && CheckLineValid(startRow, startColumn, lastLine.endRow, lastLine.endColumn)) {
							
							String word = CheckWordExists(startRow, startColumn, lastLine.endRow, lastLine.endColumn);
							
							if (!word.equals("")) {
								
								boolean wordFound = false;
								
								// a word missing from the adapter was already found
								int index = listAdapter.getPosition(word.toUpperCase(locale));
								// Found words are removed from the adapter, so a missing entry
								// means the word was already scored.
								if (index < 0) {
									wordFound = true;
								}
								
								if (!wordFound) {
									allLines.add(GetLine(startRow, startColumn, lastLine.endRow, lastLine.endColumn, false));
									// Score is length × 1110 / (currentTime/15 + 1) with integer
									// division, so the factor drops every 15 s. E.g. 5 letters at
									// 20 s give 5 × 1110 / 2 = 2775, truncated to int.
									point += (word.length() * (1.0 / (currentTime / 15 + 1)) * 1110.0);
									
									pointText.setText(String.valueOf(point));
										
									listAdapter.remove(word.toUpperCase(locale));
									
									if (listAdapter.isEmpty()) {
										// Set before switching screens so the timer stops and
										// further touches are ignored.
										isGameFinished = true;
										activity.SwitchToResultScreen(point, CalculateTime(currentTime));
									}
								}
							}
						}
	
						lastLine = null;
						touchDown = false;
						oldRow = -1;
						oldColumn = -1;
	
						break;
					}
	
					invalidate();
				}
			} else {
				lastLine = null;
	
				invalidate();
			}
		}
		
		return true;
	}

	/*
	 * Get line from the start cell snapped to the nearest horizontal,
	 * vertical or diagonal direction towards the end cell
	 */
	private Line GetLine(int startRow, int startColumn, int endRow, int endColumn, boolean isLastLine ) {

		int startX = startColumn;
		int startY = startRow;
		int endX = endColumn;
		int endY = endRow;

		int X = 0;
		int Y = 0;
		
		// calculate angle between line and X axis
		double angle = Math.atan2(endY - startY, endX - startX) * 180 / Math.PI;

		// check if angle is parallel to X axis and draw horizontal line
		if ((angle >= -22.5 && angle < 22.5)
				|| (angle >= 157.5 && angle <= 180)
				|| (angle >= -180 && angle < -157.5)) {

			X = endX;
			Y = startY;
		}

		// check if angle is 45 degree and draw diagonal line
		else if ((angle >= 22.5 && angle < 45)
				|| (angle >= -157.5 && angle < -135)) {

			X = endX;
			Y = startY - (startX - endX);
		}

		// check if angle is 45 degree and draw diagonal line
		else if ((angle >= 45 && angle < 67.5)
				|| (angle >= -135 && angle < -112.5)) {

			X = startX + (endY - startY);
			Y = endY;
		}

		// check if angle is parallel to Y axis and draw vertical line
		else if ((angle >= 67.5 && angle < 112.5)
				|| (angle >= -112.5 && angle < -67.5)) {

			X = startX;
			Y = endY;
		}

		// check if angle is 135 degree and draw diagonal line
		else if ((angle >= 112.5 && angle < 135)
				|| (angle >= -67.5 && angle < -45)) {

			X = startX - (endY - startY);
			Y = endY;
		}

		// check if angle is 135 degree and draw diagonal line
		else if ((angle >= 135 && angle < 157.5)
				|| (angle >= -45 && angle < -22.5)) {

			X = endX;
			Y = startY + (startX - endX);
		}

		// Y is a row and X a column, so the end cell is passed as (Y, X).
		return new Line(activity, startRow, startColumn, Y, X, isLastLine);
	}

	// get row from index on the screen
	private int GetRow(int Y) {
		// The cast truncates toward zero, so a Y less than one cell above the board still gives
		// row 0.
		return (int) ((Y - topMargin) / cellHeight);
	}

	// get column from index on the screen
	private int GetColumn(int X) {
		return (int) (X / cellWidth);
	}

	// check if line is correct
	private boolean CheckLineValid(int startRow, int startColumn, int endRow, int endColumn) {
		boolean isValid = true;

		// Validity is judged on the snapped line, so an end cell inside the board is still
		// rejected when snapping moves it outside.
		Line ln = GetLine(startRow, startColumn, endRow, endColumn, true);

		if (ln != null) {
			if (ln.startRow >= 0 && ln.startColumn >= 0 && ln.endRow >= 0
					&& ln.endColumn >= 0) {
				if (ln.startRow >= numRows || ln.endRow >= numRows
						|| ln.startColumn >= numColumns
						|| ln.endColumn >= numColumns) {
					isValid = false;
				}
			} else {
				isValid = false;
			}
		} else {
			isValid = false;
		}

		return isValid;
	}

	// check if word exists
	private String CheckWordExists(int startRow, int startColumn, int endRow, int endColumn) {
		String word = "";
		String reverseWord = "";
		
		int r1 = startRow;
		int c1 = startColumn;
		int r2 = endRow;
		int c2 = endColumn;
		int rDiff = r1 - r2;
		int cDiff = c1 - c2;

		// A single cell and two neighbouring cells never form a word; these return "".
		if (!(Math.abs(rDiff) == Math.abs(cDiff) && Math.abs(rDiff) <= 1)
				&& !(rDiff == 0 && Math.abs(cDiff) <= 1)
				&& !(cDiff == 0 && Math.abs(rDiff) <= 1)) {

			// check if word is diagonal and get the word
			if (Math.abs(rDiff) == Math.abs(cDiff)) {
				if (r1 > r2 && c1 > c2) {
					for (int i = r2, j = c2; i <= r1; i++, j++) {
						word += table[i][j];
					}
				} else if (r1 < r2 && c1 < c2) {
					for (int i = r1, j = c1; i <= r2; i++, j++) {
						word += table[i][j];
					}
				} else if (r1 > r2 && c1 < c2) {
					for (int i = r2, j = c2; i <= r1; i++, j--) {
						word += table[i][j];
					}
				} else if (r1 < r2 && c1 > c2) {
					for (int i = r1, j = c1; i <= r2; i++, j--) {
						word += table[i][j];
					}
				}
			}
			// check if word is horizontal and get the word
			else if (rDiff == 0) {
				if (c1 > c2) {
					for (int i = c2; i <= c1; i++) {
						word += table[r1][i];
					}
				} else {
					for (int i = c1; i <= c2; i++) {
						word += table[r1][i];
					}
				}
			}
			// check if word is vertical and get the word
			else if (cDiff == 0) {
				if (r1 > r2) {
					for (int i = r2; i <= r1; i++) {
						word += table[i][c1];
					}
				} else {
					for (int i = r1; i <= r2; i++) {
						word += table[i][c1];
					}
				}
			}

			// build the reversed word to check both directions
			for (int i = word.length() - 1; i >= 0; i--) {
				reverseWord += word.charAt(i);
			}

			// check if word is in the list of words to find
			for (String ref : words) {
				// The comparison is case-sensitive against the words as given, and the first match
				// in list order wins.
				if (ref.equals(word) || ref.equals(reverseWord)) {
					return ref;
				}
			}
		}
		return "";
	}

	// stop updating the time
	public void RemoveHandler() {
		// Also called from outside to stop the timer before the view goes away.
		mHandler.removeCallbacks(UpdateTimeTask);
	}

	// calculate time to display
	public String CalculateTime(int currentTime) {
		// Formats as m:ss with minutes unbounded, e.g. 125 gives "2:05".
		int minutes = currentTime / 60;
		int seconds = currentTime % 60;

		if (seconds < 10) {
			return minutes + ":0" + seconds;
		} else {
			return minutes + ":" + seconds;
		}
	}
	
	// runnable to invoke one time every second to update time in the screen
	private Runnable UpdateTimeTask = new Runnable() {
		@Override
		public void run() {
			if (!isGameFinished) {
				currentTime++;
				timeText.setText(CalculateTime(currentTime));
				// Each tick schedules the next one, so the chain ends only when the game finishes
				// or the callback is removed.
				mHandler.postDelayed(UpdateTimeTask, 1000);
				invalidate();
			} else {
				mHandler.removeCallbacks(UpdateTimeTask);
			}
		}
	};
}
