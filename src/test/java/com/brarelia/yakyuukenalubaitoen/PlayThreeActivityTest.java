/*
 * Checks the result screen shown after a judged round, built from the shared game intent with a
 * "result" extra. On a win it shows the count's picture and a button and types a line once the
 * main looper runs. It closes with the count one lower: "next", or "end" on the last stage. On a
 * defeat it hides one more life and closes with "retry", or with "defeat" and an ad once no life
 * is left. Which ad view shows depends on the default locale.
 */
package com.brarelia.yakyuukenalubaitoen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayThreeActivityTest {
	private static PlayThreeActivity show(String result, int count, int retryCount) {
		return Robolectric.buildActivity(PlayThreeActivity.class,
				PlayOneActivityTest.game(count, retryCount).putExtra("result", result)).setup().get();
	}

	/** Presses the button with the given id and returns the result the screen closes with. */
	private static Intent press(PlayThreeActivity activity, int id, String tag) {
		// press checks that the button is visible and tagged with the expected result before
		// clicking, then that the screen closed with that same tag as its "result".
		View button = activity.findViewById(id);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(tag, button.getTag());
		button.performClick();
		assertTrue(activity.isFinishing());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(tag, result.getStringExtra("result"));
		return result;
	}

	@Test
	public void winTakesTheGirlOneStageDown() {
		PlayThreeActivity activity = show("win", 3, 3);
		assertEquals(R.drawable.girl01_3, Shown.picture(activity, R.id.image));
		assertEquals(activity.getString(R.string.msg_05), ((TextView) activity.findViewById(R.id.msg)).getText().toString());
		assertEquals(R.drawable.btn_next, Shown.picture(activity, R.id.action_win));
		// Moving the main looper ahead ten seconds runs the posted steps that type the line, so
		// under_msg holds all of it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(activity.getString(R.string.under_msg_girl_01_01),
				((TextView) activity.findViewById(R.id.under_msg)).getText().toString());
		// A win at count 3 closes with count 2.
		assertEquals(2, press(activity, R.id.action_win, "next").getIntExtra("count", -1));

		// At count 1 a win reaches count 0, so the button shows btn_show and the result is "end"
		// rather than "next".
		PlayThreeActivity last = show("win", 1, 3);
		assertEquals(R.drawable.btn_show, Shown.picture(last, R.id.action_win));
		assertEquals(0, press(last, R.id.action_win, "end").getIntExtra("count", -1));
	}

	@Test
	public void defeatTakesALife() {
		PlayThreeActivity activity = show("defeat", 2, 3);
		assertEquals(R.drawable.girl01_2_start, Shown.picture(activity, R.id.image));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.life_1).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.life_2).getVisibility());
		assertEquals(R.drawable.btn_next, Shown.picture(activity, R.id.action));
		// A defeat with retry_count 3 closes with 2, and the picture stays the count's start
		// picture.
		assertEquals(2, press(activity, R.id.action, "retry").getIntExtra("retry_count", -1));

		// With retry_count 1 the defeat leaves 0 lives, so life_3 is also hidden, the button
		// becomes btn_again and the result is "defeat".
		PlayThreeActivity lost = show("defeat", 2, 1);
		assertEquals(View.INVISIBLE, lost.findViewById(R.id.life_3).getVisibility());
		assertEquals(View.VISIBLE, lost.findViewById(R.id.adView).getVisibility());
		assertEquals(View.GONE, lost.findViewById(R.id.ad).getVisibility());
		assertEquals(R.drawable.btn_again, Shown.picture(lost, R.id.action));
		assertEquals(0, press(lost, R.id.action, "defeat").getIntExtra("retry_count", -1));
	}

	@Test
	public void lostGameInJapanShowsTheJapaneseAd() {
		Locale locale = Locale.getDefault();
		// The default locale is process-wide, so the finally block puts it back and later tests
		// are not affected.
		Locale.setDefault(Locale.JAPAN);
		try {
			PlayThreeActivity lost = show("defeat", 3, 1);
			assertEquals(View.VISIBLE, lost.findViewById(R.id.ad).getVisibility());
			assertEquals(View.GONE, lost.findViewById(R.id.adView).getVisibility());
		} finally {
			Locale.setDefault(locale);
		}
	}
}
