/*
 * Plays the raw guide GIF, then, after the delay the GifView reports, reveals a start image that
 * opens TourWelcome and closes this screen. A Timer runs the reveal on its own thread, and
 * mhandler moves it to the main thread where the view may be changed. onDestroy cancels the Timer
 * so the reveal cannot fire after the screen is gone.
 */
package com.solvilin.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.solvilin.customview.GifView;
import com.solvilin.ui.R;
import com.solvilin.ui.TourBaseActivity;

import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("unused")
public class TourGuideGif extends TourBaseActivity implements View.OnClickListener {
	private GifView gifview;
	private ImageView iv_startline;
	private Timer timer = new Timer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_gif);
		InitViews();
	}

	@Override
	public void InitViews() {
		iv_startline = (ImageView) findViewById(R.id.iv_startline);
		gifview = (GifView) findViewById(R.id.gifview);
		gifview.setMovieResource(R.raw.guide);
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				// mhandler is a field initializer, so it already exists when this timer task runs.
				mhandler.sendEmptyMessage(0);
			}
		}, gifview.getGifTime());

	}

	private void WelcomeOut(View view) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 1f);
		anim.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		anim.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	Handler mhandler = new Handler() {
		public void handleMessage(Message msg) {
			iv_startline.setVisibility(View.VISIBLE);
			// Clicks are taken only after the GIF delay, and the activity itself is the listener,
			// so onClick below handles them.
			iv_startline.setOnClickListener((View.OnClickListener) instance);
		}
	};

	@Override
	public void onClick(View v) {
		// Opens the next welcome screen and finishes this one, so back does not return to the GIF.
		startActivity(new Intent(instance, TourWelcome.class));
		instance.finish();
	}
}
