/*
 * Stand-in for the analytics service's Tracker: not the service itself. Each event is written to
 * the log; nothing is sent anywhere.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
	public void trackEvent(String category, String action, String label, Long value) {
		Log.i(EasyTracker.TAG, "trackEvent " + category + "/" + action + "/" + label + "/" + value);
	}
}
