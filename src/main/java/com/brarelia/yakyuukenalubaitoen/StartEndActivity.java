/*
 * Shows the start and end screen for the chosen girl. It displays her start picture and a start
 * button, types her start message one character at a time, and on a tap launches PlayOneActivity
 * with girl, count and a retry count read from an integer resource. When PlayOneActivity replies
 * with RESULT_OK and result "end", the screen switches to ending mode. An ad view picked by locale
 * appears, one of three end pictures is chosen at random, and the button becomes "again" tagged
 * "end". The button and the message move up, and the end message is typed out by the same handler.
 * Any other result finishes the activity.
 */
package com.brarelia.yakyuukenalubaitoen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;
import java.util.Random;

import jp.co.imobile.android.AdView;

public class StartEndActivity extends Activity {
	int count;
	String girl;
	int retry_count;
	/**
	 * Request code 0 is used both to start PlayOneActivity and to recognise its reply in
	 * onActivityResult.
	 */
	int SHOW_CALC = 0;

	/**
	 * Handler message code. Each such message types the next character.
	 */
	private static final int TIMEOUT_MESSAGE = 1;
	/**
	 * Each character waits INTERVAL * 50 ms, which is 100 ms with the value 2.
	 */
	private static int INTERVAL = 2;
	private TextView under_msg;
	/**
	 * put_txt is the full text to type, i is the index of the next character, and put_text is the
	 * text shown so far; onActivityResult resets all three before typing the end message.
	 */
	String put_txt = "";
	int i = 0;
	String put_word = "";
	String put_text = "";

	 /**
	  * Each TIMEOUT_MESSAGE appends one character and schedules the next; for "abc" the screen
	  * shows "a", "ab", then "abc", and the fourth message finds i equal to 3 and ends the chain
	  * without rescheduling.
	  */
	 private Handler handler = new Handler() {
		 @Override
		 public void dispatchMessage(Message msg) {
		 // put_txt is read again on every message, so replacing it and resetting i is enough to
		 // start typing a new text.
		 char[] data = put_txt.toCharArray();
		 int arr_num = data.length;
		 if (i<arr_num) {
			 switch (msg.what) {
			 	//一文字ずつ表示
			 	case TIMEOUT_MESSAGE:
			 		put_word = String.valueOf(data[i]);
					// The next message is only queued here, and it is delivered later on the same
					// thread, so scheduling before the text update does not change what is shown.
					handler.sendEmptyMessageDelayed(TIMEOUT_MESSAGE,INTERVAL * 50);
		 	        put_text += put_word;
		 	        under_msg.setText(put_text);
		 	        i ++;
			 		break;
			 	default:
			 		super.dispatchMessage(msg);
			 		break;
		     }
		 }
	 }
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_end);

		//【画面共通】
		//retry_countを取得
		retry_count = getResources().getInteger(R.integer.retry_count);
		//インテント取得
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		//画像は引数で決める
		girl = (extras != null) ? extras.getString("girl") : "";
		count = (extras != null) ? extras.getInt("count") : -1;
		//girl
		ImageView image =(ImageView) findViewById(R.id.image);
		// An unknown girl keeps the layout's own image and leaves put_txt empty, so the handler
		// types nothing.
		if (girl.equals("girl_01")) {
			 image.setImageResource(R.drawable.girl01_start);
		} else if (girl.equals("girl_02")) {
			 image.setImageResource(R.drawable.girl02_start);
		} else if (girl.equals("girl_03")) {
			 image.setImageResource(R.drawable.girl03_start);
		}
		//ボタン
		ImageView action =(ImageView) findViewById(R.id.action);
		action.setImageResource(R.drawable.btn_start);
		//画像のtag属性に情報もたせる
		action.setTag("start");
		//クリックリスナーを画像にも設定
		action.setOnClickListener(new ImageViewClickListener());

		//メッセージの抽出
    	if (girl.equals("girl_01")) {
    		put_txt = getResources().getString(R.string.under_msg_girl_01_start);
    	} else if (girl.equals("girl_02")) {
    		put_txt = getResources().getString(R.string.under_msg_girl_02_start);
    	} else if (girl.equals("girl_03")) {
    		put_txt = getResources().getString(R.string.under_msg_girl_03_start);
    	}
        // under_msg must be found before the first message is sent, because the handler writes to
        // it.
        under_msg =(TextView)findViewById(R.id.under_msg);
	    //ハンドラにコマンドを送る
	    handler.sendEmptyMessage(TIMEOUT_MESSAGE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	protected void onDestroy() {
		//解放
		ImageView image =(ImageView) findViewById(R.id.image);
		ImageView action =(ImageView) findViewById(R.id.action);

		image.setImageDrawable(null);
		action.setImageDrawable(null);

		// The walk from root clears every remaining image and background, after the two named
		// views are cleared directly.
		cleanupView(findViewById(R.id.root));

		System.gc();
		super.onDestroy();
	}

	@Override
    protected void onPause(){
        super.onPause();
    }

	//解放ルーチン
	public static final void cleanupView(View view) {
		if (view instanceof ImageButton) {
			ImageButton ib = (ImageButton) view;
			ib.setImageDrawable(null);
		} else if (view instanceof ImageView) {
			ImageView iv = (ImageView) view;
			iv.setImageDrawable(null);
		}

		view.setBackgroundDrawable(null);

		if (view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) view;
			for (int i = 0, size = vg.getChildCount(); i < size; ++i)
				cleanupView(vg.getChildAt(i));
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// A reply with result "end" switches to ending mode; any other RESULT_OK reply closes this
		// screen.
		if (requestCode == SHOW_CALC && resultCode == Activity.RESULT_OK) {
			final Bundle extra = data.getExtras();
			final String result = extra.getString("result");
			if (result.equals("end")) {
				//日本語の場合i-mobile
				if (Locale.JAPAN.equals(Locale.getDefault())) {
					((AdView)findViewById(R.id.ad)).setVisibility(View.VISIBLE);
					//海外の場合アドモブ
				} else {
					((com.google.ads.AdView)findViewById(R.id.adView)).setVisibility(View.VISIBLE);
				}
				final ImageView image = (ImageView) findViewById(R.id.image);
				// Lets go of the start image before the end image replaces it. Its bitmap is shared
				// through the resource cache, so it is not recycled.
				image.setImageDrawable(null);

				//ランダム生成して
				final Random rnd = new Random();
				// ran is 0, 1 or 2 and selects end picture 1, 2 or 3 for the current girl; an
				// unknown girl leaves the image empty after the clear above.
				int ran = rnd.nextInt(3);
				if (girl.equals("girl_01")) {
					if (ran == 0) {
						image.setImageResource(R.drawable.girl01_end1);
					} else if (ran == 1) {
						image.setImageResource(R.drawable.girl01_end2);
					} else if (ran == 2) {
						image.setImageResource(R.drawable.girl01_end3);
					}
				} else if (girl.equals("girl_02")) {
					if (ran == 0) {
						image.setImageResource(R.drawable.girl02_end1);
					} else if (ran == 1) {
						image.setImageResource(R.drawable.girl02_end2);
					} else if (ran == 2) {
						image.setImageResource(R.drawable.girl02_end3);
					}
				} else if (girl.equals("girl_03")) {
					if (ran == 0) {
						image.setImageResource(R.drawable.girl03_end1);
					} else if (ran == 1) {
						image.setImageResource(R.drawable.girl03_end2);
					} else if (ran == 2) {
						image.setImageResource(R.drawable.girl03_end3);
					}
				}
				//ボタン
				final ImageView action =(ImageView) findViewById(R.id.action);
				action.setImageResource(R.drawable.btn_again);
				// The new "end" tag makes the next tap finish the activity instead of starting
				// another game.
				action.setTag("end");
				action.setOnClickListener(new ImageViewClickListener());

				final ViewGroup.MarginLayoutParams lp_action = (ViewGroup.MarginLayoutParams)action.getLayoutParams();
				final int pad_act = 70;
				// The 70 is added to the current bottom margin in pixels, so each entry into
				// ending mode raises the button by another 70.
				lp_action.bottomMargin +=  pad_act;
				action.setLayoutParams(lp_action);

				//メッセージ
				i = 0;
				// Resetting the index and the typed text makes the handler type the end message
				// from its first character instead of stopping at once.
				put_word = "";
				put_text = "";
				if (girl.equals("girl_01")) {
		    		put_txt = getResources().getString(R.string.under_msg_girl_01_end);
		    	} else if (girl.equals("girl_02")) {
		    		put_txt = getResources().getString(R.string.under_msg_girl_02_end);
		    	} else if (girl.equals("girl_03")) {
		    		put_txt = getResources().getString(R.string.under_msg_girl_03_end);
		    	}
			    under_msg =(TextView)findViewById(R.id.under_msg);
				final ViewGroup.MarginLayoutParams lp_under_msg = (ViewGroup.MarginLayoutParams)under_msg.getLayoutParams();
				final int pad_under_msg = 70;
				lp_under_msg.bottomMargin +=  pad_under_msg;
				under_msg.setLayoutParams(lp_under_msg);
			    //ハンドラにコマンドを送る
			    handler.sendEmptyMessage(TIMEOUT_MESSAGE);

			} else {
				//1プレイ終了は最初に戻る
				finish();
			}

		}
	}

	 class ImageViewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// "start" launches PlayOneActivity and "end" finishes this screen; any other tag does
			// nothing.
			final String tag = (String) v.getTag();
			//スタートなら次の画面に遷移
			if (tag.equals("start")) {
				final Intent intent = new Intent(StartEndActivity.this, PlayOneActivity.class);
				intent.putExtra("girl", girl);
				intent.putExtra("count", count);
				intent.putExtra("retry_count", retry_count);
				startActivityForResult(intent, SHOW_CALC);
			} else if (tag.equals("end")) {
				finish();
			}
		}
	 }
}
