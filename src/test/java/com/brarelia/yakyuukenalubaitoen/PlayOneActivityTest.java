/*
 * Drives the hand-choosing screen with intents from game, the helper the other game-screen tests
 * also use. The tests check the opening message, picture and life icons. They check that a hand
 * click starts PlayTwoActivity for a result with the game extras passed on. They check how each
 * answer (draw, retry, next, end, defeat) changes the lives or picture or closes the screen. The
 * last test sends the back key to all three game screens and expects none of them to finish.
 */
package com.brarelia.yakyuukenalubaitoen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayOneActivityTest {
	/**
	 * Life icons in display order; lives turns each one into "o" when visible and "-" otherwise,
	 * so "-oo" means only life_1 is hidden.
	 */
	private static final int[] LIVES = {R.id.life_1, R.id.life_2, R.id.life_3};

	/**
	 * Builds the extras every game screen reads; the tests also use this intent as the data a
	 * closing screen hands back, with "result" added.
	 */
	static Intent game(int count, int retryCount) {
		return new Intent().putExtra("girl", "girl_01").putExtra("count", count).putExtra("retry_count", retryCount);
	}

	private static PlayOneActivity choose(int retryCount) {
		return Robolectric.buildActivity(PlayOneActivity.class, game(3, retryCount)).setup().get();
	}

	private static String lives(Activity activity) {
		String shown = "";
		for (int id : LIVES) {
			shown += activity.findViewById(id).getVisibility() == View.VISIBLE ? "o" : "-";
		}
		return shown;
	}

	/** Picks a hand and answers it the way PlayTwoActivity finishes. */
	private static void roundEnds(PlayOneActivity activity, Intent data) {
		// The click must come first so that a start is queued; receiveResult then delivers
		// RESULT_OK and the data as if PlayTwoActivity had closed.
		activity.findViewById(R.id.paa).performClick();
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, data);
	}

	@Test
	public void handOpensTheRound() {
		PlayOneActivity activity = choose(3);
		assertEquals(activity.getString(R.string.msg_02), ((TextView) activity.findViewById(R.id.msg)).getText().toString());
		assertEquals(R.drawable.girl01_3_start, Shown.picture(activity, R.id.image));
		assertEquals("ooo", lives(activity));

		activity.findViewById(R.id.choki).performClick();
		Intent round = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(PlayTwoActivity.class.getName(), round.getComponent().getClassName());
		assertEquals("choki", round.getStringExtra("hand"));
		assertEquals("girl_01", round.getStringExtra("girl"));
		assertEquals(3, round.getIntExtra("count", -1));
		assertEquals(3, round.getIntExtra("retry_count", -1));
	}

	@Test
	public void livesFollowRetryCount() {
		// A retry_count of 2 hides one icon from the left ("-oo"), and 0 hides all three ("---").
		assertEquals("-oo", lives(choose(2)));
		assertEquals("--o", lives(choose(1)));
		assertEquals("---", lives(choose(0)));
	}

	@Test
	public void actsOnEachRoundResult() {
		PlayOneActivity activity = choose(3);
		// A draw leaves all three lives, and a retry reporting retry_count 2 hides life_1.
		roundEnds(activity, game(3, 3).putExtra("result", "draw"));
		assertEquals("ooo", lives(activity));
		roundEnds(activity, game(3, 2).putExtra("result", "retry"));
		assertEquals("-oo", lives(activity));
		// The picture follows the count sent back: count 2 gives girl01_2_start and count 1 gives
		// girl01_1_start.
		roundEnds(activity, game(2, 2).putExtra("result", "next"));
		assertEquals(R.drawable.girl01_2_start, Shown.picture(activity, R.id.image));
		roundEnds(activity, game(1, 2).putExtra("result", "next"));
		assertEquals(R.drawable.girl01_1_start, Shown.picture(activity, R.id.image));
		assertFalse(activity.isFinishing());

		// Only end and defeat close the screen, and each returns RESULT_OK with the same "result"
		// for StartEndActivity to act on.
		roundEnds(activity, game(0, 2).putExtra("result", "end"));
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("end", shadowOf(activity).getResultIntent().getStringExtra("result"));

		// A separate screen with one life checks that defeat also closes it and passes "defeat"
		// on.
		PlayOneActivity lost = choose(1);
		roundEnds(lost, game(3, 0).putExtra("result", "defeat"));
		assertTrue(lost.isFinishing());
		assertEquals("defeat", shadowOf(lost).getResultIntent().getStringExtra("result"));
	}

	@Test
	public void gameScreensSwallowTheBackKey() {
		Intent round = game(3, 3).putExtra("hand", "guu").putExtra("result", "defeat");
		for (Activity activity : new Activity[] {choose(3),
				Robolectric.buildActivity(PlayTwoActivity.class, round).setup().get(),
				Robolectric.buildActivity(PlayThreeActivity.class, round).setup().get()}) {
			// Both key-down and key-up are dispatched, so the test covers handling on either
			// event.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertFalse(activity.isFinishing());
		}
	}
}
