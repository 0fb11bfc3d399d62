/*
 * Drives MainActivity under Robolectric with a paused main looper. The puzzle is built on another
 * thread, so waitForGame alternates short sleeps with draining the looper, and game time passes
 * only when a test moves the looper's clock forward. The board, word list, labels and cell sizes
 * are read from GameView's private fields by reflection, so renaming those fields breaks these
 * tests. Touches are made at cell centres, and scores are checked as word length × 1110, halved
 * once 20 s have passed.
 */
package com.telvevo.wykreslanka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/** Drives the jobs of the app through MainActivity, as a user does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so every test begins on a
		// freshly built main menu.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void startShowsMainMenu() {
		// Activity startup must already have filled Dictionary.Words.
		assertFalse(Dictionary.Words.isEmpty());
		assertEquals(View.GONE, activity.findViewById(R.id.screen_wait).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.screen_main).getVisibility());
		assertEquals("Wykreślanka", text(R.id.app_name_text));
		assertEquals("Start", text(R.id.button_start));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_high_score).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_rate_app).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.button_more_games).getVisibility());
	}

	@Test
	public void startGameShowsWaitScreenThenBoardOfListedWords() throws Exception {
		activity.findViewById(R.id.button_start).performClick();
		// The wait screen is up straight after the click, before the background puzzle is ready.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.screen_wait).getVisibility());

		GameView game = waitForGame();
		char[][] table = (char[][]) field(game, "table");
		ArrayList<String> words = words(game);
		// The board is 10 × 10 and holds 12 words, and each of them must be findable in one of the
		// eight directions.
		assertEquals(10, table.length);
		assertEquals(10, table[0].length);
		assertEquals(12, words.size());
		for (String word : words)
			assertNotNull(word, find(table, word));
		// The word list grid holds one entry per word not yet found; after one find it holds 11.
		assertEquals(12, ((GridView) game.getChildAt(0)).getAdapter().getCount());
		assertEquals("0:00", ((TextView) field(game, "timeText")).getText().toString());
	}

	@Test
	public void markingWordsScoresByLengthAndTime() throws Exception {
		GameView game = startGame();
		ArrayList<String> words = words(game);
		String first = words.get(0), second = words.get(1);

		// find gives {startRow, startColumn, endRow, endColumn}.
		int[] cells = find((char[][]) field(game, "table"), first);
		// a wrong line: the word less its last letter scores nothing
		drag(game, cells[0], cells[1], cells[2] - Integer.signum(cells[2] - cells[0]),
				cells[3] - Integer.signum(cells[3] - cells[1]));
		assertEquals("0", points(game));

		// from the last letter to the first
		drag(game, cells[2], cells[3], cells[0], cells[1]);
		// For example, a 5-letter word found within 20 s scores 5 × 1110 = 5550.
		int expected = first.length() * 1110;
		assertEquals(String.valueOf(expected), points(game));
		assertEquals(11, ((GridView) game.getChildAt(0)).getAdapter().getCount());

		// the same word again scores nothing
		drag(game, cells[0], cells[1], cells[2], cells[3]);
		assertEquals(String.valueOf(expected), points(game));

		// a line that snaps off the board (to row 4, column 11) scores nothing
		drag(game, 0, 7, 4, 9);
		assertEquals(String.valueOf(expected), points(game));

		// after 20 s the points of a word are halved
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		markWord(game, second);
		// 1110 is even, so halving is exact for any length: a 6-letter word adds 3330.
		expected += second.length() * 1110 / 2;
		assertEquals(String.valueOf(expected), points(game));
	}

	@Test
	public void dragSnapsToNearestDirection() throws Exception {
		GameView game = startGame();
		for (String word : words(game)) {
			// Only the first word of at least five letters is tried; the loop returns after it.
			if (word.length() < 5)
				continue;
			int[] c = find((char[][]) field(game, "table"), word);
			// release one cell off the line beside the last letter: the line snaps back onto it
			int endRow = c[2], endColumn = c[3];
			// A horizontal word's end moves one row down, or up on row 9; a vertical word's end
			// moves one column right, or left on column 9. A diagonal's end column is pulled back
			// one toward the start, so (5,6) from (1,2) becomes (5,5).
			if (c[0] == c[2])
				endRow += c[2] < 9 ? 1 : -1;
			else if (c[1] == c[3])
				endColumn += c[3] < 9 ? 1 : -1;
			else
				endColumn -= Integer.signum(c[3] - c[1]);
			drag(game, c[0], c[1], endRow, endColumn);
			assertEquals(word, String.valueOf(word.length() * 1110), points(game));
			return;
		}
	}

	@Test
	public void clockTicksEverySecondAndStopsWithActivity() throws Exception {
		GameView game = startGame();
		TextView time = (TextView) field(game, "timeText");
		// Sixty-five seconds of looper time must show as minutes and two-digit seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
		assertEquals("1:05", time.getText().toString());
		assertEquals("10:00", game.CalculateTime(600));

		// Once the activity is paused and stopped, no further ticks reach the label.
		controller.pause().stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("1:05", time.getText().toString());
	}

	@Test
	public void lastWordShowsResultAndSubmitsScore() throws Exception {
		// While not signed in, the first click only signs in, so the score can go to the
		// leaderboard.
		activity.findViewById(R.id.button_high_score).performClick(); // sign in
		GameView game = startGame();
		// Seven seconds pass before the words are marked, so the result screen must read 0:07.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		for (String word : words(game))
			markWord(game, word);

		String points = points(game);
		assertEquals(points, text(R.id.text_point));
		assertEquals("0:07", text(R.id.text_time));
		// Three more seconds after the last word leave currentTime at 7, so the clock stops when
		// the game ends.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(7, field(game, "currentTime"));

		// Back from the result screen returns to the menu; the leaderboard intent then carries the
		// best submitted score, which must equal the game's points.
		activity.onBackPressed();
		activity.findViewById(R.id.button_high_score).performClick();
		Intent leaderboard = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Long.parseLong(points), leaderboard.getLongExtra("bestScore", 0));
	}

	@Test
	public void resultScreenButtons() throws Exception {
		finishGame();
		activity.findViewById(R.id.btn_result_rate_app).performClick();
		assertEquals("market://details?id=com.telvevo.wykreslanka",
				shadowOf(activity).getNextStartedActivity().getDataString());

		activity.findViewById(R.id.btn_result_follow_us).performClick();
		// Without the Twitter app installed, the web profile opens; once the package is installed,
		// the same button uses the app's own URI scheme.
		assertEquals("https://twitter.com/PROFILENAME", shadowOf(activity).getNextStartedActivity().getDataString());
		PackageInfo twitter = new PackageInfo();
		twitter.packageName = "com.twitter.android";
		shadowOf(activity.getPackageManager()).installPackage(twitter);
		activity.findViewById(R.id.btn_result_follow_us).performClick();
		assertEquals("twitter://user?user_id=123456789", shadowOf(activity).getNextStartedActivity().getDataString());

		// Main menu and new game are each tested from a freshly finished game.
		activity.findViewById(R.id.btn_result_main_menu).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_start).getVisibility());

		finishGame();
		activity.findViewById(R.id.btn_result_new_game).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.screen_wait).getVisibility());
		assertNotNull(waitForGame());
	}

	@Test
	public void highScoresAndRateAppNeedNetworkAndSignIn() {
		View highScores = activity.findViewById(R.id.button_high_score);
		// The first click only signs in and starts nothing; the second opens the leaderboard for a
		// result.
		highScores.performClick(); // not signed in: signs in
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		highScores.performClick();
		ShadowActivity.IntentForResult leaderboard = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MainActivity.REQUEST_LEADERBOARD, leaderboard.requestCode);
		assertEquals("leaderboard_wykreslanka", leaderboard.intent.getStringExtra("leaderboardId"));

		// Rate app also starts its store page for a result, so it is read from the for-result
		// queue.
		activity.findViewById(R.id.button_rate_app).performClick();
		assertEquals("market://details?id=com.telvevo.wykreslanka",
				shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());

		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, both buttons only show the no-connection toast and start
		// nothing, which gives exactly two toasts in this test.
		shadowOf(cm).setActiveNetworkInfo(null);
		highScores.performClick();
		assertEquals("Brak połączenia z internetem", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.button_rate_app).performClick();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void backButtonInEachScreen() throws Exception {
		// In a game, back asks for confirmation first.
		startGame();
		activity.onBackPressed();
		clickYes();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_start).getVisibility());

		finishGame();
		// From the result screen, back returns to the menu with no dialog.
		activity.onBackPressed();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_start).getVisibility());

		// From the menu, back asks again and a yes finishes the activity.
		activity.onBackPressed();
		clickYes();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void interstitialShowsLoadedAdElseRequestsOne() throws Exception {
		InterstitialAd interstitial = (InterstitialAd) field(activity, "interstitial");
		// Setup has already loaded an interstitial, and showing it uses it up.
		assertTrue(interstitial.isLoaded());
		activity.displayInterstitial(1);
		assertFalse(interstitial.isLoaded());
		// Probability 1 asks for a new ad on 1 call in 10.
		for (int i = 0; i < 300 && !interstitial.isLoaded(); i++)
			activity.displayInterstitial(1);
		assertTrue(interstitial.isLoaded());
	}

	@Test
	public void stopClearsScreenFlagAndComingBackShowsMenu() throws Exception {
		startGame();
		int flags = activity.getWindow().getAttributes().flags;
		// A running game keeps the screen on, and stopping the activity must clear that flag.
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		controller.pause().stop();
		flags = activity.getWindow().getAttributes().flags;
		assertEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// After coming back, the menu is shown and the game view is no longer the content.
		controller.restart().resume();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_start).getVisibility());
		assertFalse(content() instanceof GameView);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private View content() {
		// The first child of the content frame is the view last given to setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void clickYes() {
		// The dialog opened most recently, which here is the back button's yes/no question.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private GameView startGame() throws Exception {
		activity.findViewById(R.id.button_start).performClick();
		return waitForGame();
	}

	private void finishGame() throws Exception {
		GameView game = startGame();
		for (String word : words(game))
			markWord(game, word);
	}

	// the puzzle is made on a background thread, then shown from the main looper
	private GameView waitForGame() throws Exception {
		// Up to 1000 rounds of 10 ms, about 10 s. If no GameView has appeared by then, the cast
		// below throws.
		for (int i = 0; i < 1000 && !(content() instanceof GameView); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return (GameView) content();
	}

	/**
	 * getDeclaredField sees only fields declared on the object's own class, not inherited ones.
	 * The method is package-level static so that WordSearchGeneratorTest can share this helper.
	 */
	static Object field(Object object, String name) throws Exception {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<String> words(GameView game) throws Exception {
		// The copy keeps loops over it unaffected while the game changes its own list as words are
		// found.
		return new ArrayList<String>((ArrayList<String>) field(game, "words"));
	}

	private static String points(GameView game) throws Exception {
		return ((TextView) field(game, "pointText")).getText().toString();
	}

	// first and last cell (row, column) of the word on the board, or null
	static int[] find(char[][] table, String word) {
		// n is the index of the last letter. Every start cell and each of the eight directions
		// (dr, dc from -1 to 1, not both 0) is tried, and a direction is skipped when the last
		// letter would fall off the grid, so the comparison never indexes outside the table. The
		// first match in row-major order is returned; for example, a 3-letter word reading right
		// from (0,0) gives {0,0,0,2}.
		int n = word.length() - 1;
		for (int r = 0; r < table.length; r++)
			for (int c = 0; c < table[r].length; c++)
				for (int dr = -1; dr <= 1; dr++)
					for (int dc = -1; dc <= 1; dc++) {
						if ((dr == 0 && dc == 0) || r + n * dr < 0 || r + n * dr >= table.length
								|| c + n * dc < 0 || c + n * dc >= table[r].length)
							continue;
						int i = 0;
						// The test i <= n comes first, so charAt never reads past the word.
						while (i <= n && table[r + i * dr][c + i * dc] == word.charAt(i))
							i++;
						if (i > n)
							return new int[] { r, c, r + n * dr, c + n * dc };
					}
		return null;
	}

	private static void markWord(GameView game, String word) throws Exception {
		int[] cells = find((char[][]) field(game, "table"), word);
		drag(game, cells[0], cells[1], cells[2], cells[3]);
	}

	private static void drag(GameView game, int startRow, int startColumn, int endRow, int endColumn) throws Exception {
		// The down event at the start cell, then the move and up events at the end cell, imitate a
		// finger drag.
		touch(game, MotionEvent.ACTION_DOWN, startRow, startColumn);
		touch(game, MotionEvent.ACTION_MOVE, endRow, endColumn);
		touch(game, MotionEvent.ACTION_UP, endRow, endColumn);
	}

	private static void touch(GameView game, int action, int row, int column) throws Exception {
		float cellWidth = (Float) field(game, "cellWidth");
		float cellHeight = (Float) field(game, "cellHeight");
		float topMargin = (Float) field(game, "topMargin");
		// Touches land on cell centres, using the same formula Line.Draw uses for its end points.
		game.onTouchEvent(MotionEvent.obtain(0, 0, action, (column + 0.5f) * cellWidth,
				topMargin + (row + 0.5f) * cellHeight, 0));
	}
}
