package com.brarelia.yakyuukenalubaitoen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

/** Reads which drawable resource an ImageView of a screen shows. */
final class Shown {
	static int picture(Activity activity, int viewId) {
		return shadowOf(((ImageView) activity.findViewById(viewId)).getDrawable()).getCreatedFromResId();
	}
}
