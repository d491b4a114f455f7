/*
 * Checks the title screen under Robolectric: it shows the top picture and six views, a tap on the
 * second girl's view starts StartEndActivity with "girl_02" and a count of 3, and a tap on an info
 * view starts ACTION_VIEW on that entry's URL string.
 */
package com.brarelia.yakyuukenalubaitoen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit builds a new test instance for each test method, so every test gets a freshly set-up
	 * activity and no click carries over into another test.
	 */
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	@Test
	public void titleScreenShowsTopGirlsAndInfo() {
		assertEquals(R.drawable.top, Shown.picture(activity, R.id.image));
		for (int id : new int[] {R.id.view01, R.id.view02, R.id.view03, R.id.info00, R.id.info01, R.id.info02}) {
			assertNotNull(activity.findViewById(id));
		}
	}

	@Test
	public void choosingAGirlStartsHerGame() {
		activity.findViewById(R.id.view02).performClick();
		// getNextStartedActivity takes the intent off the shadow's queue of started activities, so
		// the test reads the start its own click caused.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(StartEndActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("girl_02", started.getStringExtra("girl"));
		assertEquals(3, started.getIntExtra("count", -1));
	}

	@Test
	public void infoOpensItsPage() {
		activity.findViewById(R.id.info01).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse(activity.getString(R.string.info_url_01)), started.getData());
	}
}
