/*
 * Plays one round of the hand game. It reads the girl, count, retry_count and the user's hand from
 * the launching intent, draws a random hand for the girl and shows both hands, her picture and the
 * remaining lives. The outcome ("draw", "win" or "defeat") is stored as the tag of the action
 * image. Tapping that image either returns a draw straight to the caller or opens
 * PlayThreeActivity for a win or defeat. When PlayThreeActivity replies with RESULT_OK, its values
 * are copied onto this activity's own intent and passed back to the caller, so results travel back
 * up the chain of started screens.
 */
package com.brarelia.yakyuukenalubaitoen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class PlayTwoActivity extends Activity {
	int count;
	String girl;
	int retry_count;
	/**
	 * Request code 0 is used both to start PlayThreeActivity and to recognise its reply in
	 * onActivityResult.
	 */
	int SHOW_CALC = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_two);

		//【画面共通】
		//インテント取得
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();

		//引数の取得
		girl = (extras != null) ? extras.getString("girl") : "";
		count = (extras != null) ? extras.getInt("count") : -1;
		retry_count = (extras != null) ? extras.getInt("retry_count") : -1;

		final TextView msg =(TextView)findViewById(R.id.msg);
		msg.setText(R.string.msg_03);

		//彼女の手を決める
		String girl_hand_type = "";
		final ImageView hand_girl =(ImageView) findViewById(R.id.hand_girl);
		Random rnd = new Random();
		// nextInt(3) returns only 0, 1 or 2, so one of the three cases always runs and the default
		// branch never does.
		int ran = rnd.nextInt(3);
		switch (ran) {
		case 0:
			girl_hand_type = "guu";
			hand_girl.setImageResource(R.drawable.girl_hand_guu);
			break;
		case 1:
			girl_hand_type = "choki";
			hand_girl.setImageResource(R.drawable.girl_hand_choki);
			break;
		case 2:
			girl_hand_type = "paa";
			hand_girl.setImageResource(R.drawable.girl_hand_paa);
			break;
		default:
			break;
		}
		//画像取得
		ImageView image =(ImageView) findViewById(R.id.image);
		//girl
		if (girl.equals("girl_01")) {
			image.setImageResource(R.drawable.girl01_pon);
		} else if (girl.equals("girl_02")) {
			image.setImageResource(R.drawable.girl02_pon);
		} else if (girl.equals("girl_03")) {
			image.setImageResource(R.drawable.girl03_pon);
		}

		//ユーザーの手
		final String user_hand_type = (extras != null) ? extras.getString("hand") : "";

		//ユーザーの手の表示
		final ImageView hand_user =(ImageView) findViewById(R.id.hand_user);
		// An unknown or empty hand sets no user hand image and leaves result at "", matching no
		// branch of the judgement below.
		if (user_hand_type.equals("guu")) {
			hand_user.setImageResource(R.drawable.user_hand_guu);
		} else if (user_hand_type.equals("choki")) {
			hand_user.setImageResource(R.drawable.user_hand_choki);
		} else if (user_hand_type.equals("paa")) {
			hand_user.setImageResource(R.drawable.user_hand_paa);
		}

		//判定
		//あいこ：draw；勝ち：win；負け：defeat
		String result = "";
		// Guu beats choki, choki beats paa and paa beats guu; for example, user choki against girl
		// paa gives "win", and equal hands give "draw".
		if (user_hand_type.equals("guu")) {
			if (girl_hand_type.equals("guu")) {
				result = "draw";
			} else if (girl_hand_type.equals("choki")) {
				result = "win";
			} else if (girl_hand_type.equals("paa")) {
				result = "defeat";
			}
		} else if (user_hand_type.equals("choki")) {
			if (girl_hand_type.equals("guu")) {
				result = "defeat";
			} else if (girl_hand_type.equals("choki")) {
				result = "draw";
			} else if (girl_hand_type.equals("paa")) {
				result = "win";
			}
		} else if (user_hand_type.equals("paa")) {
			if (girl_hand_type.equals("guu")) {
				result = "win";
			} else if (girl_hand_type.equals("choki")) {
				result = "defeat";
			} else if (girl_hand_type.equals("paa")) {
				result = "draw";
			}
		}

		//画像
		final ImageView action =(ImageView) findViewById(R.id.action);
		action.setImageResource(R.drawable.btn_next);
		// The tag carries the outcome to ImageViewClickListener; an empty result takes the
		// non-draw branch there.
		action.setTag(result);
		action.setOnClickListener(new ImageViewClickListener());

		//life
		final ImageView life_1 =(ImageView) findViewById(R.id.life_1);
    	final ImageView life_2 =(ImageView) findViewById(R.id.life_2);
    	final ImageView life_3 =(ImageView) findViewById(R.id.life_3);
    	// Lives shown follow retry_count: 3 or more shows all three, 2 hides life_1, 1 hides
    	// life_1 and life_2, and 0 or below, including the -1 default, hides all of them.
    	if (retry_count == 2)	 life_1.setVisibility(View.INVISIBLE);
    	else if (retry_count == 1) {
    		life_1.setVisibility(View.INVISIBLE);
    		life_2.setVisibility(View.INVISIBLE);
    	}
    	else if (retry_count <= 0) {
    		life_1.setVisibility(View.INVISIBLE);
    		life_2.setVisibility(View.INVISIBLE);
    		life_3.setVisibility(View.INVISIBLE);
    	}

		//バイブレーター
		Vibrator vibrator =(Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// The pattern waits 0 ms, vibrates 200 ms, pauses 200 ms and vibrates 200 ms again; the
		// repeat index -1 plays it once.
		vibrator.vibrate(new long[]{0, 200, 200, 200},-1);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the options menu from being shown.
		return false;
	}

	@Override
	protected void onDestroy() {
		//解放
		ImageView image =(ImageView) findViewById(R.id.image);
		TextView msg =(TextView)findViewById(R.id.msg);
		ImageView hand_girl =(ImageView) findViewById(R.id.hand_girl);
		ImageView hand_user =(ImageView) findViewById(R.id.hand_user);
        final ImageView life_1 =(ImageView) findViewById(R.id.life_1);
    	final ImageView life_2 =(ImageView) findViewById(R.id.life_2);
    	final ImageView life_3 =(ImageView) findViewById(R.id.life_3);
		final ImageView action =(ImageView) findViewById(R.id.action);

		image.setImageDrawable(null);
		msg.setBackgroundDrawable(null);
		hand_girl.setImageDrawable(null);
		hand_user.setImageDrawable(null);
	    life_1.setImageDrawable(null);
	    life_2.setImageDrawable(null);
	    life_3.setImageDrawable(null);
		action.setImageDrawable(null);

		// After the named views are cleared, the whole tree under root is walked so that nested
		// images and every background are dropped too.
		cleanupView(findViewById(R.id.root));

		System.gc();
		super.onDestroy();
	}

	//解放ルーチン
	public static final void cleanupView(View view) {
		// ImageButton is tested first although it is an ImageView too; both branches clear the
		// image the same way.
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
			// The child count is read once before the loop, and each child is cleaned depth-first
			// by recursion.
			for (int i = 0, size = vg.getChildCount(); i < size; ++i)
				cleanupView(vg.getChildAt(i));
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Only a RESULT_OK reply to SHOW_CALC is handled; any other reply leaves this screen open.
		if (requestCode == SHOW_CALC && resultCode == Activity.RESULT_OK) {
			// The original intent is reused, so its extras, such as the hand, go back along with
			// the overwritten result, girl, count and retry_count.
			final Intent intent = getIntent();
			final Bundle extra = data.getExtras();
			final String result = extra.getString("result");
			girl = extra.getString("girl");
			count = extra.getInt("count");
			retry_count = extra.getInt("retry_count");
			//呼び出し元に返す
			intent.putExtra("result", result);
			intent.putExtra("girl", girl);
			intent.putExtra("count", count);
			intent.putExtra("retry_count", retry_count);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
        // Returning false for the back key's down event without calling super keeps it from
        // reaching the activity, so back does not leave the round.
        if (e.getAction() == KeyEvent.ACTION_DOWN && e.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.dispatchKeyEvent(e);
	}

	class ImageViewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			final String tag = (String) v.getTag();
			// A draw ends this screen at once and hands only "draw" back; a win or defeat
			// continues in PlayThreeActivity with the current state.
			if (tag.equals("draw")) {
				final Intent intent = getIntent();
				intent.putExtra("result", tag);
				setResult(Activity.RESULT_OK, intent);
				finish();
			} else {
				final Intent intent = new Intent(PlayTwoActivity.this, PlayThreeActivity.class);
				intent.putExtra("girl", girl);
				intent.putExtra("count", count);
				intent.putExtra("retry_count", retry_count);
				intent.putExtra("result", tag);
				startActivityForResult(intent, SHOW_CALC);
			}
		}
	 }
}
