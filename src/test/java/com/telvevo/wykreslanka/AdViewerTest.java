/*
 * Runs AdViewer under Robolectric against a list and images written to a temporary folder and read
 * through file: URLs. Loading runs on a real thread, so the tests alternate short sleeps with
 * draining the main looper until the ads appear. Flips are then driven by moving the paused
 * looper's clock forward.
 */
package com.telvevo.wykreslanka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** "More games": the ads list read from a file: URL, never the real host. */
@RunWith(RobolectricTestRunner.class)
public class AdViewerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void showsAdsInTurnAndOpensShownLink() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View button = activity.findViewById(R.id.button_more_games);
		FlipImageView image = activity.findViewById(R.id.adImageView);
		File dir = folder.getRoot();
		// The two images are copied from the app's own drawables so that BitmapFactory can decode
		// them.
		Files.copy(Paths.get("src/main/res/drawable/clock256.png"), new File(dir, "one.png").toPath());
		Files.copy(Paths.get("src/main/res/drawable/star256.png"), new File(dir, "two.png").toPath());
		File list = new File(dir, "ads.txt");
		// The first line separates its fields with a space and the second with a tab, covering
		// both kinds of whitespace the parser splits on.
		Files.write(list.toPath(), "one.png http://one.example/\ntwo.png\thttp://two.example/\n".getBytes("UTF-8"));

		AdViewer viewer = new AdViewer(activity, button, image, list.toURI().toString());
		viewer.Start();
		// At most 500 rounds of 10 ms, about 5 s, before the assertions run anyway.
		for (int i = 0; i < 500 && button.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, image.getVisibility());
		Drawable first = image.getDrawable();
		// Five seconds passes the 4 s flip interval once, so the second ad shows and the click
		// must open its link.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNotSame(first, image.getDrawable());
		button.performClick();
		assertEquals("http://two.example/", shadowOf(activity).getNextStartedActivity().getDataString());

		viewer.Stop();
		Drawable second = image.getDrawable();
		// After Stop no flip is pending, so five more seconds leave the same picture.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertSame(second, image.getDrawable());
	}

	@Test
	public void unreadableListLeavesMenuWorkingAndButtonHidden() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View button = activity.findViewById(R.id.button_more_games);
		AdViewer viewer = new AdViewer(activity, button, activity.findViewById(R.id.adImageView),
				new File(folder.getRoot(), "missing.txt").toURI().toString());
		viewer.Start();
		// A missing file makes the list fail to open at once; 300 ms gives the worker thread time
		// to end before the looper is drained.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, button.getVisibility());

		// Even with no ads loaded, the menu's start button still leads to the wait screen.
		activity.findViewById(R.id.button_start).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.screen_wait).getVisibility());
	}
}
