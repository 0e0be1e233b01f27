/*
 * First-launch guide: it clears the one-time flag so SplashActivity skips this screen next time,
 * then sets seven images swaying sideways with endlessly repeating animators. Pressing the guide
 * button snaps every animator to its end and starts vertical exit animations on six of the images,
 * sized from the scroll content's measured height. The views must be bound before WelcomeAnimation
 * runs, which InitViews ensures by calling it last. The click listener is attached only after the
 * animators exist.
 */
package com.solvilin.welcome;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.solvilin.ui.R;
import com.solvilin.ui.TourApplication;
import com.solvilin.ui.TourBaseActivity;
import com.solvilin.utils.TourAnimationUtils;

@SuppressWarnings("unused")
public class TourGuideAnimation extends TourBaseActivity implements View.OnClickListener {
	private Button bt_guide;
	private ObjectAnimator anim1, anim2, anim3, anim4, anim5, anim6, anim7;
	private ImageView mimageone, mimagetwo, mimagethree, mimagefour, mimagefive, mimagesix, mimageseven;
	private ScrollView sl_srcollview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_animation);
		// Cleared before anything else, so the guide counts as seen even if the user leaves
		// without pressing the button.
		TourApplication.getInstance().setOneTime(false);
		InitViews();
		InitListener();

	}

	@Override
	public void InitViews() {
		mimageone = (ImageView) findViewById(R.id.iv_one);
		mimagetwo = (ImageView) findViewById(R.id.iv_two);
		mimagethree = (ImageView) findViewById(R.id.iv_three);
		mimagefour = (ImageView) findViewById(R.id.iv_four);
		mimagefive = (ImageView) findViewById(R.id.iv_five);
		mimagesix = (ImageView) findViewById(R.id.iv_six);
		mimageseven = (ImageView) findViewById(R.id.iv_seven);
		bt_guide = (Button) findViewById(R.id.bt_guide);
		sl_srcollview = (ScrollView) findViewById(R.id.sl_srcollview);
		WelcomeAnimation();
	}

	@Override
	public void InitListener() {
		bt_guide.setOnClickListener(this);
	}

	/**
	 * 欢迎页面动画
	 */
	private void WelcomeAnimation() {

		// Each animator goes out to an offset and back to 0 in every cycle, so each restart is
		// seamless. The first moves 270 px over 5 s; the others move 30 to 35 px, with durations
		// rising by 300 ms from 3.3 s to 4.8 s, which keeps them out of step.
		anim1 = ObjectAnimator.ofFloat(mimageone, "translationX", 0F, 270F, 0F);
		// Integer.MAX_VALUE repeats is about 2.1 billion cycles, far longer than the screen is
		// shown.
		anim1.setRepeatCount(Integer.MAX_VALUE);
		anim1.setDuration(5000l).start();

		anim2 = ObjectAnimator.ofFloat(mimagetwo, "translationX", 0F, 32F, 0F);
		anim2.setRepeatCount(Integer.MAX_VALUE);
		anim2.setDuration(3300l).start();

		anim3 = ObjectAnimator.ofFloat(mimagethree, "translationX", 0F, -33F, 0F);
		anim3.setRepeatCount(Integer.MAX_VALUE);
		anim3.setDuration(3600l).start();

		anim4 = ObjectAnimator.ofFloat(mimagefour, "translationX", 0F, 34F, 0F);
		anim4.setRepeatCount(Integer.MAX_VALUE);
		anim4.setDuration(3900l).start();

		anim5 = ObjectAnimator.ofFloat(mimagefive, "translationX", 0F, -35F, 0F);
		anim5.setRepeatCount(Integer.MAX_VALUE);
		anim5.setDuration(4200l).start();

		anim6 = ObjectAnimator.ofFloat(mimagesix, "translationX", 0F, 30F, 0F);
		anim6.setRepeatCount(Integer.MAX_VALUE);
		anim6.setDuration(4500l).start();

		anim7 = ObjectAnimator.ofFloat(mimageseven, "translationX", 0F, -30F, 0F);
		anim7.setRepeatCount(Integer.MAX_VALUE);
		anim7.setDuration(4800l).start();
	}

	@Override
	public void onClick(View v) {
		WelcomeEnd();
	}

	/**
	 * 结束欢迎动画，执行纵向退出动画
	 * 
	 */
	private void WelcomeEnd() {
		// end() jumps each animator to its final value, which is 0 for all seven, so the images
		// are back at rest before the exit animations start.
		anim1.end();
		anim2.end();
		anim3.end();
		anim4.end();
		anim5.end();
		anim6.end();
		anim7.end();
		// The measured height of the scroll view's first child is known only after layout, so this
		// relies on the click coming after the first layout pass.
		int scrollheight = sl_srcollview.getChildAt(0).getMeasuredHeight();
		// The first image gets no exit animation, and only the last call passes true.
		TourAnimationUtils.AnimationVerticalRun(mimagetwo, scrollheight, instance, false);
		TourAnimationUtils.AnimationVerticalRun(mimagethree, scrollheight, instance, false);
		TourAnimationUtils.AnimationVerticalRun(mimagefour, scrollheight, instance, false);
		TourAnimationUtils.AnimationVerticalRun(mimagefive, scrollheight, instance, false);
		TourAnimationUtils.AnimationVerticalRun(mimagesix, scrollheight, instance, false);
		TourAnimationUtils.AnimationVerticalRun(mimageseven, scrollheight, instance, true);
	}
}
