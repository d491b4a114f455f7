/*
 * Shows the title screen with three tappable character areas and three info images. Tapping an
 * area looks up that character's count in integer resources, logs a click event through
 * EasyTracker, and starts StartEndActivity with the tag string and count. Tapping an info image
 * opens a URL taken from string resources. EasyTracker is bound in onStart and released in onStop,
 * and onDestroy strips drawables from the view tree.
 */
package com.brarelia.yakyuukenalubaitoen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;

public class MainActivity extends Activity {
	
	/**
	 * References to the three info images, found in onCreate; each gets an ImageViewClickListener
	 * that picks its URL by view id.
	 */
	private ImageView info00 = null;
	private ImageView info01 = null;
	private ImageView info02 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		((ImageView)findViewById(R.id.image)).setImageResource(R.drawable.top);
		// Each area carries its identifier as a tag, and ViewClickListener reads it back, so these
		// strings must match the ones compared there and by the later game screens.
		View girl_01 = findViewById(R.id.view01);
		girl_01.setTag("girl_01");
		girl_01.setOnClickListener(new ViewClickListener());
		View girl_02 = findViewById(R.id.view02);
		girl_02.setTag("girl_02");
		girl_02.setOnClickListener(new ViewClickListener());
		View girl_03 = findViewById(R.id.view03);
		girl_03.setTag("girl_03");
		girl_03.setOnClickListener(new ViewClickListener());
		
		
		info00 = (ImageView)findViewById(R.id.info00);
		info01 = (ImageView)findViewById(R.id.info01);
		info02 = (ImageView)findViewById(R.id.info02);
		
		info00.setOnClickListener(new ImageViewClickListener());
		info01.setOnClickListener(new ImageViewClickListener());
		info02.setOnClickListener(new ImageViewClickListener());
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	}

	
	class ViewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			
			// 3 is kept only when the tag matches none of the three strings; otherwise the count
			// comes from that character's integer resource.
			int count = 3;
			String girl = (String)v.getTag();
			
			
			if (girl.equals("girl_01")) {
		        count = getResources().getInteger(R.integer.count_girl_01);
	        	EasyTracker.getInstance().getTracker().trackEvent("Clicks", "Girl", "ai", 1L);
			} else if (girl.equals("girl_02")) {
		        count = getResources().getInteger(R.integer.count_girl_02);
	        	EasyTracker.getInstance().getTracker().trackEvent("Clicks", "Girl", "rui", 1L);
			} else if (girl.equals("girl_03")) {
		        count = getResources().getInteger(R.integer.count_girl_03);
	        	EasyTracker.getInstance().getTracker().trackEvent("Clicks", "Girl", "hitomi", 1L);
			}

	        
			// The tag and count travel as the "girl" and "count" extras that the game screens read
			// back.
			Intent intent = new Intent(MainActivity.this, StartEndActivity.class);
			intent.putExtra("girl", girl);
			intent.putExtra("count", count);
			startActivity(intent);
		}
	}
	

	class ImageViewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
		
			Uri uri = null;
			Intent intent = null;
			
			// The view id selects one of three URL strings; any other id falls through without
			// starting anything.
			switch(v.getId()) {
				case (R.id.info00):
					uri = Uri.parse(getString(R.string.info_url_00));
					intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					break;
			
				case (R.id.info01):
					uri = Uri.parse(getString(R.string.info_url_01));
					intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					break;
					
				case (R.id.info02):
					uri = Uri.parse(getString(R.string.info_url_02));
					intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					break;
			}

		}
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        // The context is set before activityStart is reported; onStop reports the matching
        // activityStop.
        EasyTracker.getInstance().setContext(this);
        EasyTracker.getInstance().activityStart(this);
    }

	@Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }	
	
    @Override
    protected void onDestroy() {
    	((ImageView)findViewById(R.id.image)).setImageDrawable(null);
    	cleanupView(findViewById(R.id.root));
		System.gc();
        super.onDestroy();
    }
    

    @Override
	protected void onPause() {
		super.onPause();
	}
    
    /**
     * Walks the tree depth first: every ImageView (ImageButton included) loses its image drawable,
     * every view loses its background, and each ViewGroup recurses into its children.
     */
    public static final void cleanupView(View v) {
        if (v instanceof ImageButton) {

            ImageButton ib = (ImageButton)v;
            ib.setImageDrawable(null);

        } else if (v instanceof ImageView) {

            ImageView iv = (ImageView)v;
            iv.setImageDrawable(null);

        }

        v.setBackgroundDrawable(null);

        if (v instanceof ViewGroup) {

            ViewGroup vg = (ViewGroup)v;
            int nChildCount = vg.getChildCount();

            for (int i=0; i<nChildCount; i++) {
                cleanupView(vg.getChildAt(i));
            }
        }
    }
	
}
