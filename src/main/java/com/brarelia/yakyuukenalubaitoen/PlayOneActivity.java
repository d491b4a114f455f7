/*
 * Runs the hand-choice screen of a round. It reads girl, count and retry_count from its start
 * intent and shows the matching start image and life icons. Tapping one of three hand images
 * starts PlayTwoActivity for a result, passing those values plus the chosen hand tag. The result
 * string returned under SHOW_CALC decides what happens next: "draw", "retry" and "next" refresh
 * state and the screen so the player picks again. "end" and any other value are copied into this
 * activity's own intent and returned to its caller with RESULT_OK. The back key press is blocked,
 * and onDestroy clears drawables.
 */
package com.brarelia.yakyuukenalubaitoen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class PlayOneActivity extends Activity {

	/**
	 * Round state: girl is the tag string, count selects the start image and retry_count the
	 * visible life icons; all three are forwarded to the next screen and may be replaced by its
	 * result.
	 */
	String girl;
	int count;
	int retry_count;
	
	/**
	 * Request code given to startActivityForResult and checked in onActivityResult.
	 */
	int SHOW_CALC = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_one);
		
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Without extras the defaults are "", -1 and -1, so no image branch matches and all three
		// life icons are hidden.
		girl = extras != null ? extras.getString("girl") : "";
		count = extras != null ? extras.getInt("count") : -1;
		retry_count = extras != null ? extras.getInt("retry_count") : -1;
		
		
		((TextView)findViewById(R.id.msg)).setText(R.string.msg_02);
		
		ImageView image = (ImageView)findViewById(R.id.image);
		
	
		// A count equal to the character's count resource picks the _3 image, otherwise 2 or 1
		// pick _2 or _1; any other value leaves the layout's image unchanged.
		if (girl.equals("girl_01")) {
			if (count == getResources().getInteger(R.integer.count_girl_01)) {
				image.setImageResource(R.drawable.girl01_3_start);
			} else if (count == 2) {
				image.setImageResource(R.drawable.girl01_2_start);
			} else if (count == 1) {
				image.setImageResource(R.drawable.girl01_1_start);
			}
		} else if (girl.equals("girl_02")) {
			if (count == getResources().getInteger(R.integer.count_girl_02)) {
				image.setImageResource(R.drawable.girl02_3_start);
			} else if (count == 2) {
				image.setImageResource(R.drawable.girl02_2_start);
			} else if (count == 1) {
				image.setImageResource(R.drawable.girl02_1_start);
			}
		} else if (girl.equals("girl_03")) {
			if (count == getResources().getInteger(R.integer.count_girl_03)) {
				image.setImageResource(R.drawable.girl03_3_start);
			} else if (count == 2) {
				image.setImageResource(R.drawable.girl03_2_start);
			} else if (count == 1) {
				image.setImageResource(R.drawable.girl03_1_start);
			}
		}
		
		
		ImageView guu = (ImageView)findViewById(R.id.guu);
		guu.setTag("guu");
		guu.setOnClickListener(new ImageViewClickListener());
		ImageView choki = (ImageView)findViewById(R.id.choki);
		choki.setTag("choki");
		choki.setOnClickListener(new ImageViewClickListener());
		ImageView paa = (ImageView)findViewById(R.id.paa);
		paa.setTag("paa");
		paa.setOnClickListener(new ImageViewClickListener());
		
		
		ImageView life_1 = (ImageView)findViewById(R.id.life_1);
		ImageView life_2 = (ImageView)findViewById(R.id.life_2);
		ImageView life_3 = (ImageView)findViewById(R.id.life_3);
		
		// Life icons hide from the left: retry_count 3 or more shows all three, 2 hides life_1, 1
		// hides life_1 and life_2, and 0 or less hides all.
		if (retry_count == 2) {
			life_1.setVisibility(View.INVISIBLE);
		} else if (retry_count == 1) {
			life_1.setVisibility(View.INVISIBLE);
			life_2.setVisibility(View.INVISIBLE);
		} else if (retry_count <= 0) {
			life_1.setVisibility(View.INVISIBLE);
			life_2.setVisibility(View.INVISIBLE);
			life_3.setVisibility(View.INVISIBLE);
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}	

    @Override
    protected void onDestroy() {
    	
    	// The named views are cleared first, then cleanupView walks the whole tree from root, and
    	// System.gc() is requested before super.onDestroy.
    	ImageView image = (ImageView)findViewById(R.id.image);
		TextView msg = (TextView)findViewById(R.id.msg);
		ImageView life_1 = (ImageView)findViewById(R.id.life_1);
		ImageView life_2 = (ImageView)findViewById(R.id.life_2);
		ImageView life_3 = (ImageView)findViewById(R.id.life_3);
		ImageView guu = (ImageView)findViewById(R.id.guu);
		ImageView choki = (ImageView)findViewById(R.id.choki);
		ImageView paa = (ImageView)findViewById(R.id.paa);
    	
    	image.setImageDrawable(null);
    	msg.setBackgroundDrawable(null);
    	life_1.setImageDrawable(null);
    	life_2.setImageDrawable(null);
    	life_3.setImageDrawable(null);
    	guu.setImageDrawable(null);
    	choki.setImageDrawable(null);
    	paa.setImageDrawable(null);
    	
    	cleanupView(findViewById(R.id.root));
    	
		System.gc();
        super.onDestroy();
    }
    
    /**
     * Recursive cleanup: every ImageView loses its image drawable, every view its background, then
     * each ViewGroup's children are visited.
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
    
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only SHOW_CALC results with RESULT_OK are handled; a cancelled child leaves state and
		// screen as they were.
		if (requestCode == SHOW_CALC && resultCode == RESULT_OK) {
			
			String result = "";
			
			Bundle extra = data.getExtras();			
			result = extra.getString("result");			
			
			// "draw" changes nothing, so the player picks again with the same state.
			if (result.equals("draw")) {
				
			} else if (result.equals("retry")) {
				// Only the retry counter changes; girl and count keep their values, so the same
				// start image stays.
				retry_count = extra.getInt("retry_count");
			} else if (result.equals("end")) {
				// The result is put into this activity's own start intent and returned, so the
				// caller receives the same result string.
				Intent intent = getIntent();
				intent.putExtra("result", result);
				this.setResult(RESULT_OK, intent);
				finish();
			} else if (result.equals("next")) {
				// A new round: girl, count and retry_count come from the result, and the start
				// image is redrawn with the same rule as in onCreate.
				girl = extra.getString("girl");
				count = extra.getInt("count");
				retry_count = extra.getInt("retry_count");
				
				ImageView image = (ImageView)findViewById(R.id.image);
				if (girl.equals("girl_01")) {
					if (count == getResources().getInteger(R.integer.count_girl_01)) {
						image.setImageResource(R.drawable.girl01_3_start);
					} else if (count == 2) {
						image.setImageResource(R.drawable.girl01_2_start);
					} else if (count == 1) {
						image.setImageResource(R.drawable.girl01_1_start);
					}
				} else if (girl.equals("girl_02")) {
					if (count == getResources().getInteger(R.integer.count_girl_02)) {
						image.setImageResource(R.drawable.girl02_3_start);
					} else if (count == 2) {
						image.setImageResource(R.drawable.girl02_2_start);
					} else if (count == 1) {
						image.setImageResource(R.drawable.girl02_1_start);
					}
				} else if (girl.equals("girl_03")) {
					if (count == getResources().getInteger(R.integer.count_girl_03)) {
						image.setImageResource(R.drawable.girl03_3_start);
					} else if (count == 2) {
						image.setImageResource(R.drawable.girl03_2_start);
					} else if (count == 1) {
						image.setImageResource(R.drawable.girl03_1_start);
					}
				}
				
			} else {
				// Any other result string is passed up to the caller the same way as "end".
				Intent intent = getIntent();
				intent.putExtra("result", result);
				this.setResult(RESULT_OK, intent);
				finish();
			}
		
		
			// Life icons are refreshed after every handled result with the onCreate mapping; for
			// example, retry_count 1 hides life_1 and life_2.
			ImageView life_1 = (ImageView)findViewById(R.id.life_1);
			ImageView life_2 = (ImageView)findViewById(R.id.life_2);
			ImageView life_3 = (ImageView)findViewById(R.id.life_3);
			
			if (retry_count == 2) {
				life_1.setVisibility(View.INVISIBLE);
			} else if (retry_count == 1) {
				life_1.setVisibility(View.INVISIBLE);
				life_2.setVisibility(View.INVISIBLE);
			} else if (retry_count <= 0) {
				life_1.setVisibility(View.INVISIBLE);
				life_2.setVisibility(View.INVISIBLE);
				life_3.setVisibility(View.INVISIBLE);
			}
		}		
	}
	
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the press of the back key is kept from super, and false is returned for it; its
        // release and all other keys go to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {// ボタンが押された
    
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { 
            	// back key is swallowed
            } else {
                return super.dispatchKeyEvent(event);
            }
    
        } else {
            return super.dispatchKeyEvent(event);
        }
        return false;
    }

	class ImageViewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
		
			// The tag set in onCreate ("guu", "choki" or "paa") is sent as the hand extra, along
			// with the current round state.
			String hand = (String)v.getTag();
					
			Intent intent = new Intent(PlayOneActivity.this, PlayTwoActivity.class);
			intent.putExtra("girl", girl);
			intent.putExtra("count", count);
			intent.putExtra("retry_count", retry_count);
			intent.putExtra("hand", hand);
			startActivityForResult(intent, SHOW_CALC);		
		}

	}
	
}
