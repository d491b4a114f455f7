/*
 * Checks the screen that opens and closes one girl's game. At start it shows her start picture and
 * types her opening line. Its button starts PlayOneActivity for a result with count 3 and 3
 * retries. An "end" answer brings one of three end pictures, an again button, an ad view chosen by
 * locale and her end line, and pressing again finishes the screen. A "defeat" answer closes it
 * straight away.
 */
package com.brarelia.yakyuukenalubaitoen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartEndActivityTest {
	/**
	 * A fresh instance per test, with girl_03 at count 3.
	 */
	private final StartEndActivity activity = Robolectric.buildActivity(StartEndActivity.class,
			new Intent().putExtra("girl", "girl_03").putExtra("count", 3)).setup().get();

	private String typed() {
		// Moves the main looper ten seconds ahead so any line being typed is complete before
		// under_msg is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		return ((TextView) activity.findViewById(R.id.under_msg)).getText().toString();
	}

	/** Presses START and answers it the way PlayOneActivity finishes. */
	private void gameEnds(String result) {
		// The click must come first so a start is queued; the answer then arrives with RESULT_OK
		// and only a "result" extra.
		activity.findViewById(R.id.action).performClick();
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("result", result));
	}

	@Test
	public void startTypesHerLineAndOpensTheGame() {
		assertEquals(R.drawable.girl03_start, Shown.picture(activity, R.id.image));
		assertEquals(activity.getString(R.string.under_msg_girl_03_start), typed());

		activity.findViewById(R.id.action).performClick();
		Intent play = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(PlayOneActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("girl_03", play.getStringExtra("girl"));
		assertEquals(3, play.getIntExtra("count", -1));
		assertEquals(3, play.getIntExtra("retry_count", -1));
	}

	@Test
	public void endShowsAnEndPictureAndAgainClosesIt() {
		// Finishes typing the opening line before the game ends.
		typed();
		gameEnds("end");
		assertTrue(Arrays.asList(R.drawable.girl03_end1, R.drawable.girl03_end2, R.drawable.girl03_end3)
				.contains(Shown.picture(activity, R.id.image)));
		assertEquals(R.drawable.btn_again, Shown.picture(activity, R.id.action));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.ad).getVisibility());
		assertEquals(activity.getString(R.string.under_msg_girl_03_end), typed());
		assertFalse(activity.isFinishing());

		// Only this second press, on the again button, finishes the screen.
		activity.findViewById(R.id.action).performClick();
		assertTrue(activity.isFinishing());

		// A second screen for the same girl, built without a count, must still get a picture
		// bitmap that is not recycled after the first screen finished.
		StartEndActivity again = Robolectric.buildActivity(StartEndActivity.class,
				new Intent().putExtra("girl", "girl_03")).setup().get();
		ImageView image = (ImageView) again.findViewById(R.id.image);
		assertFalse(((BitmapDrawable) image.getDrawable()).getBitmap().isRecycled());
	}

	@Test
	public void endInJapanShowsTheJapaneseAd() {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.JAPAN);
		try {
			// The locale is restored right after the result is handled, and the asserts still
			// pass, so the ad view is picked while the result is handled.
			gameEnds("end");
		} finally {
			Locale.setDefault(locale);
		}
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ad).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void lostGameClosesBackToTheTitle() {
		// A defeat closes the screen without an again step.
		gameEnds("defeat");
		assertTrue(activity.isFinishing());
	}
}
