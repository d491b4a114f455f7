/*
 * Checks the screen that judges one round. The user's hand comes from the "hand" extra; the girl's
 * hand is read back from the picture shown, because it can differ between runs. The first test
 * compares the action button's tag with the result worked out from both hands and checks the
 * vibration pattern. The second test clicks the button until both a draw and another result have
 * been seen. A draw closes at once; other results go through PlayThreeActivity and relay its
 * answer.
 */
package com.brarelia.yakyuukenalubaitoen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTwoActivityTest {
	/** Each hand beats the next one: guu > choki > paa > guu. */
	private static final List<String> HANDS = Arrays.asList("guu", "choki", "paa");
	/**
	 * Same order as HANDS, so one index serves the hand name and both picture lists.
	 */
	private static final List<Integer> GIRL_HANDS =
			Arrays.asList(R.drawable.girl_hand_guu, R.drawable.girl_hand_choki, R.drawable.girl_hand_paa);
	private static final List<Integer> USER_HANDS =
			Arrays.asList(R.drawable.user_hand_guu, R.drawable.user_hand_choki, R.drawable.user_hand_paa);

	private static PlayTwoActivity play(String hand) {
		return Robolectric.buildActivity(PlayTwoActivity.class,
				PlayOneActivityTest.game(2, 3).putExtra("hand", hand)).setup().get();
	}

	@Test
	public void roundIsJudgedAgainstTheGirlsHandShown() {
		// Ten repetitions per hand, because the girl's hand is not fixed by the intent.
		for (int round = 0; round < 10; round++) {
			for (String hand : HANDS) {
				PlayTwoActivity activity = play(hand);
				int user = HANDS.indexOf(hand);
				int girl = GIRL_HANDS.indexOf(Shown.picture(activity, R.id.hand_girl));
				// With the user on choki (index 1), a girl on paa (index 2 = (1+1)%3) gives "win",
				// and a girl on guu (index 0) gives "defeat".
				String judged = girl == user ? "draw" : girl == (user + 1) % 3 ? "win" : "defeat";
				assertEquals(USER_HANDS.get(user).intValue(), Shown.picture(activity, R.id.hand_user));
				assertEquals(R.drawable.girl01_pon, Shown.picture(activity, R.id.image));
				assertEquals(judged, activity.findViewById(R.id.action).getTag());
				assertArrayEquals(new long[] {0, 200, 200, 200}, shadowOf(
						(Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
			}
		}
	}

	@Test
	public void drawReturnsAtOnceAndOtherResultsGoThroughTheResultScreen() {
		boolean draw = false;
		boolean other = false;
		// Stops once both branches have run, or after 100 runs; the final assert fails if no draw,
		// or no other result, turned up by then.
		for (int round = 0; round < 100 && !(draw && other); round++) {
			PlayTwoActivity activity = play("guu");
			String judged = (String) activity.findViewById(R.id.action).getTag();
			activity.findViewById(R.id.action).performClick();
			if (judged.equals("draw")) {
				draw = true;
			} else {
				other = true;
				// For a result other than a draw, the click starts PlayThreeActivity with the
				// judged result; the test answers it with "next" and count 1.
				Intent result = shadowOf(activity).getNextStartedActivity();
				assertEquals(PlayThreeActivity.class.getName(), result.getComponent().getClassName());
				assertEquals(judged, result.getStringExtra("result"));
				shadowOf(activity).receiveResult(result, Activity.RESULT_OK,
						PlayOneActivityTest.game(1, 3).putExtra("result", "next"));
				// The count from PlayThreeActivity's answer is passed on in this screen's own
				// result.
				assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("count", -1));
			}
			assertTrue(activity.isFinishing());
			assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
			// A draw is returned as is; otherwise the result relays PlayThreeActivity's "next".
			assertEquals(judged.equals("draw") ? "draw" : "next",
					shadowOf(activity).getResultIntent().getStringExtra("result"));
		}
		assertTrue(draw && other);
	}
}
