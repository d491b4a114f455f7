/*
 * Stand-in for an ad service's AdView: not the service itself. A plain view that a layout can
 * inflate; it loads and shows no ad.
 */
package jp.co.imobile.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
