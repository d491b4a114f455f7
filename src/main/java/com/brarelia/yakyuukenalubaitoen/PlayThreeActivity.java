/*
 * Shows the outcome of one round, chosen by the result extra. On "win" it shows the current image,
 * decrements count and offers "next" or "end". On "defeat" it decrements retry_count and offers
 * "retry", or, with no retries left, shows an ad and offers "defeat". Tapping the action image
 * writes that tag as the result, with the updated girl, count and retry_count, into the start
 * intent and returns it with RESULT_OK. On a win, a per-character message is typed into under_msg
 * one character at a time by a self-rescheduling Handler that shares put_txt, put_text and i.
 */
package com.brarelia.yakyuukenalubaitoen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import jp.co.imobile.android.AdView;

public class PlayThreeActivity extends Activity {

	/**
	 * Round state read from the start intent; count and retry_count are adjusted in onCreate and
	 * sent back to the caller on click.
	 */
	String girl;
	int count;
	int retry_count;
	String result;
	
	/**
	 * The Handler only acts on this message code; INTERVAL * 50 gives the 100 ms delay between
	 * characters.
	 */
	private static int TIMEOUT_MESSAGE = 1;
	private static int INTERVAL = 2;
	
	private TextView under_msg;
	 
	/**
	 * put_txt is the full message, put_text the part shown so far, and i the index of the next
	 * character; only the Handler advances them.
	 */
	String put_txt = "";
	
    int i = 0;
    String put_word = "";
    String put_text = "";
    
    /**
     * Each TIMEOUT_MESSAGE appends data[i] to put_text, shows it and schedules the next message
     * 100 ms later; once i reaches the length, nothing more is scheduled. An 8-character message
     * shows its last character 700 ms after the first.
     */
    private Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg){

            
            //文章をある特定の時間ずつ文字ごとに出力
            final char[] data = put_txt.toCharArray();
            final int arr_num = data.length;
            
            
            
            if(i<arr_num){
                if (msg.what == TIMEOUT_MESSAGE) {
                	
                    put_word = String.valueOf(data[i]);
                    put_text += put_word;
                    under_msg.setText(put_text);    
      
                    
                    handler.sendEmptyMessageDelayed(TIMEOUT_MESSAGE, INTERVAL*50);
                    i++;
                    
                    
                } else {
                    super.dispatchMessage(msg);
                }
            }
        }
    };
    
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_three);
		
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		girl = extras != null ? extras.getString("girl") : "";
		count = extras != null ? extras.getInt("count") : -1;
		retry_count = extras != null ? extras.getInt("retry_count") : -1;
		result = extras != null ? extras.getString("result") : "";
		
		TextView msg = (TextView)findViewById(R.id.msg);
		ImageView image = (ImageView)findViewById(R.id.image);
		
		ImageView action = (ImageView)findViewById(R.id.action);
		ImageView action_win = (ImageView)findViewById(R.id.action_win);
		
		LinearLayout life_gate = (LinearLayout)findViewById(R.id.life_gate);
		
		// The image is chosen from count before the decrement, and the decremented value then
		// decides the button and the message.
		if (result.equals("win")) {
			action.setVisibility(View.INVISIBLE);
			action_win.setVisibility(View.VISIBLE);
			
			// Adds 80 pixels to the life row's bottom margin, raising it above the win button.
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) life_gate.getLayoutParams();
			lp.bottomMargin += 80;
			life_gate.setLayoutParams(lp);
			
			msg.setText(R.string.msg_05);
			
			if (girl.equals("girl_01")) {
				if (count == getResources().getInteger(R.integer.count_girl_01)) {
					image.setImageResource(R.drawable.girl01_3);
				} else if (count == 2) {
					image.setImageResource(R.drawable.girl01_2);
				} else if (count == 1) {
					image.setImageResource(R.drawable.girl01_1);
				}
			} else if (girl.equals("girl_02")) {
				if (count == getResources().getInteger(R.integer.count_girl_02)) {
					image.setImageResource(R.drawable.girl02_3);
				} else if (count == 2) {
					image.setImageResource(R.drawable.girl02_2);
				} else if (count == 1) {
					image.setImageResource(R.drawable.girl02_1);
				}
			} else if (girl.equals("girl_03")) {
				if (count == getResources().getInteger(R.integer.count_girl_03)) {
					image.setImageResource(R.drawable.girl03_3);
				} else if (count == 2) {
					image.setImageResource(R.drawable.girl03_2);
				} else if (count == 1) {
					image.setImageResource(R.drawable.girl03_1);
				}
			}
			
			// Example: count 2 shows the _2 image, becomes 1 and gets tag "next"; count 1 becomes
			// 0 and gets "end"; a negative result sets no tag.
			count--;
				
			if (count > 0) {
				action_win.setImageResource(R.drawable.btn_next);
				action_win.setTag("next");
			} else if (count == 0) {
				//over
				action_win.setImageResource(R.drawable.btn_show);
				action_win.setTag("end");
			}
			
			action_win.setOnClickListener(new ImageViewClickListener());
			
			
		} else if (result.equals("defeat")) {
			
			// A defeat costs one retry; count is unchanged, so the start image for that count is
			// shown again.
			retry_count--;
			
			msg.setText(R.string.msg_04);
			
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
			
			

			// With retries left the button offers "retry"; otherwise an ad view is made visible,
			// with the default locale choosing which of the two ad views, and the button returns
			// "defeat".
			if (retry_count > 0) {
				action.setImageResource(R.drawable.btn_next);
				action.setTag("retry");
			} else {
				if (Locale.JAPAN.equals(Locale.getDefault())) {
					((AdView)findViewById(R.id.ad)).setVisibility(View.VISIBLE);
				} else {
					((com.google.ads.AdView)findViewById(R.id.adView)).setVisibility(View.VISIBLE);
				}
				
				action.setImageResource(R.drawable.btn_again);
				action.setTag("defeat");

				// Adds 70 pixels to the action button's bottom margin.
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) action.getLayoutParams();
				lp.bottomMargin += 70;
				action.setLayoutParams(lp);
				
			}
			
			action.setOnClickListener(new ImageViewClickListener());
			
		}
		
		
		// Life icons use the decremented retry_count; for example, 3 before a defeat becomes 2 and
		// hides life_1.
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
		
		
		under_msg = (TextView)findViewById(R.id.under_msg);
		
		// The message uses the decremented count: 2, 1 and 0 choose the _01, _02 and _03 strings,
		// and the first TIMEOUT_MESSAGE starts the typing at once.
		if (result.equals("win")) {
			if (girl.equals("girl_01")) {
				if (count == 2) {
					put_txt = getResources().getString(R.string.under_msg_girl_01_01);	
				} else if (count == 1) {
					put_txt = getResources().getString(R.string.under_msg_girl_01_02);	
				} else if (count == 0) {
					put_txt = getResources().getString(R.string.under_msg_girl_01_03);	
				}
			} else if (girl.equals("girl_02")) {
				if (count == 2) {
					put_txt = getResources().getString(R.string.under_msg_girl_02_01);
				} else if (count == 1) {
					put_txt = getResources().getString(R.string.under_msg_girl_02_02);
				} else if (count == 0) {
					put_txt = getResources().getString(R.string.under_msg_girl_02_03);
				}
			} else if (girl.equals("girl_03")) {
				if (count == 2) {
					put_txt = getResources().getString(R.string.under_msg_girl_03_01);
				} else if (count == 1) {
					put_txt = getResources().getString(R.string.under_msg_girl_03_02);
				} else if (count == 0) {
					put_txt = getResources().getString(R.string.under_msg_girl_03_03);
				}
			}
			
			under_msg.setVisibility(View.VISIBLE);
	    	handler.sendEmptyMessage(TIMEOUT_MESSAGE);
	    	
	    	
		} else if (result.equals("defeat")) {
			// A defeat shows no typed message.
			under_msg.setVisibility(View.INVISIBLE);
			
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}
	
    @Override
    protected void onDestroy() {
    	
    	// The named views are cleared before cleanupView walks the tree from root; System.gc() is
    	// requested before super.onDestroy.
    	ImageView image = (ImageView)findViewById(R.id.image);
		TextView msg = (TextView)findViewById(R.id.msg);
		ImageView life_1 = (ImageView)findViewById(R.id.life_1);
		ImageView life_2 = (ImageView)findViewById(R.id.life_2);
		ImageView life_3 = (ImageView)findViewById(R.id.life_3);
		ImageView action = (ImageView)findViewById(R.id.action);
		ImageView action_win = (ImageView)findViewById(R.id.action_win);

    	image.setImageDrawable(null);
    	msg.setBackgroundDrawable(null);
    	life_1.setImageDrawable(null);
    	life_2.setImageDrawable(null);
    	life_3.setImageDrawable(null);
    	action.setImageDrawable(null);
    	action_win.setImageDrawable(null);
    	
    	cleanupView(findViewById(R.id.root));
    	
		System.gc();
        super.onDestroy();
    }
    
    @Override
	protected void onPause() {
		super.onPause();
	}

    /**
     * Recursive cleanup: image drawables on every ImageView, backgrounds on every view, then each
     * ViewGroup's children.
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
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key presses are not dispatched and return false; releases and other keys go to
        // super.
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
		
			// The tag set in onCreate becomes the result; the start intent is reused, so the
			// extras it came with are overwritten with the updated values before it is returned.
			String result = (String)v.getTag();
			
			Intent intent = getIntent();
			
			intent.putExtra("result", result);
			intent.putExtra("girl", girl);
			intent.putExtra("count", count);
			intent.putExtra("retry_count", retry_count);
			
			PlayThreeActivity.this.setResult(RESULT_OK, intent);
			
			finish();
			
		}	
	}
	
	
}
