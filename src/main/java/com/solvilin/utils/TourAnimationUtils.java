/*
 * Static helpers that start nineoldandroids property animations on views: endless floats and spins
 * for decoration, short scale pulses on taps, staggered text entrances, and a guide-page slide
 * that can hand over to MainActivity. Each call builds its animator or AnimatorSet, sets a
 * duration and starts it at once. No animator is kept, so nothing here can cancel or reverse a
 * running animation. The two bubble scale calls work as a pair: the select call enlarges one
 * bubble and shrinks and fades the rest, and the back call returns all five to scale 1 and alpha
 * 1.
 */
package com.solvilin.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.solvilin.fragment.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画工具
 */
public class TourAnimationUtils {

	// 泡泡上下浮动
	public static void AnimatorSetPaoPaoRun(View view) {
		// Three values make one cycle, up 20 pixels and back, over 3000 ms; because each cycle
		// ends at 0, where the next repeat starts, the loop shows no jump.
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", 0F, -20F, 0F);
		anim.setRepeatCount(ValueAnimator.INFINITE);
		anim.setDuration(3000).start();
	}

	// 风车旋转
	public static void AnimatorSetFengcheRun(View view, int duration) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 0F, 360F);
		// A linear speed keeps the turn even, so the wrap from 360 to 0 on each repeat shows no
		// pause or easing at the seam.
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(ValueAnimator.INFINITE);
		anim.setDuration(duration).start();
	}

	// 云朵左右飘动
	public static void AnimatorSetYunRun(View view, int duration, int dx) {
		// dx is widened to float; a negative dx drifts left first, and the view returns to 0 at
		// the end of each cycle.
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX", 0F, dx, 0F);
		anim.setRepeatCount(ValueAnimator.INFINITE);
		anim.setDuration(duration).start();
	}

	// 选中的泡泡放大,其余缩小变淡:红1 蓝2 深蓝3 绿4 橙5
	public static void AnimatorSetPaoPaoScaleRunMove(int which, View red, View blue, View green, View navyblue, View orange) {
		// The array order differs from the parameter order so that index i + 1 matches the
		// documented colour numbers: which 3 selects navyblue and which 4 selects green.
		View[] views = { red, blue, navyblue, green, orange };
		List<Animator> anims = new ArrayList<Animator>();
		for (int i = 0; i < views.length; i++) {
			// A value of which outside 1 to 5 matches no index, so all five bubbles shrink to 0.8
			// and fade to 0.4.
			boolean chosen = i == which - 1;
			addScale(anims, views[i], chosen ? 1.4F : 0.8F, chosen ? 1F : 0.4F);
		}
		AnimatorSet set = new AnimatorSet();
		set.playTogether(anims);
		set.setDuration(500).start();
	}

	// 泡泡还原
	public static void AnimatorSetPaoPaoScaleRunMoveBack(int which, View red, View blue, View green, View navyblue, View orange) {
		// which is not read; every bubble goes back to full size and opacity, whatever was
		// selected before.
		List<Animator> anims = new ArrayList<Animator>();
		for (View view : new View[] { red, blue, navyblue, green, orange }) {
			addScale(anims, view, 1F, 1F);
		}
		AnimatorSet set = new AnimatorSet();
		set.playTogether(anims);
		set.setDuration(500).start();
	}

	/**
	 * Each ofFloat is given one value, so it animates from the property's current value; a select
	 * call followed by another select or a back call starts from wherever the last one stopped,
	 * even mid-animation.
	 */
	private static void addScale(List<Animator> anims, View view, float scale, float alpha) {
		anims.add(ObjectAnimator.ofFloat(view, "scaleX", scale));
		anims.add(ObjectAnimator.ofFloat(view, "scaleY", scale));
		anims.add(ObjectAnimator.ofFloat(view, "alpha", alpha));
	}

	// 点击时弹一下
	public static void AnimatorSetPaoPaoScaleRun(View view) {
		AnimatorSet set = new AnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1F, 1.2F, 1F),
				ObjectAnimator.ofFloat(view, "scaleY", 1F, 1.2F, 1F));
		set.setDuration(300).start();
	}

	// 文字从下方 dy 处弹入,越过 overshoot 后回位
	public static void AnimatorSetTextRun(View view, int duration, int dy, int overshoot) {
		AnimatorSet set = new AnimatorSet();
		// translationY runs from dy, past -overshoot, to 0 while alpha rises from 0 to 1 over the
		// same duration; for example dy 100 and overshoot 10 move the view from 100 to -10 and
		// then to 0.
		set.playTogether(ObjectAnimator.ofFloat(view, "translationY", dy, -overshoot, 0F),
				ObjectAnimator.ofFloat(view, "alpha", 0F, 1F));
		set.setDuration(duration).start();
	}

	// 文字依次纵向落入,direction 为 1 时从上方,-1 时从下方
	public static void AnimatorSetTextYRun(TextView[] texts, int direction) {
		for (int i = 0; i < texts.length; i++) {
			AnimatorSet set = new AnimatorSet();
			// direction 1 gives a start offset of -40, above the final place, and -1 gives +40,
			// below it; any other value scales the offset by that factor.
			set.playTogether(ObjectAnimator.ofFloat(texts[i], "translationY", -40F * direction, 0F),
					ObjectAnimator.ofFloat(texts[i], "alpha", 0F, 1F));
			// Each text starts 60 ms after the one before, so with five texts the last begins at
			// 240 ms and ends at 640 ms.
			set.setStartDelay(i * 60);
			set.setDuration(400).start();
		}
	}

	// 点赞/想去按钮弹一下
	public static void AnimatorSetBookRun(View view) {
		AnimatorSet set = new AnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1F, 1.5F, 1F),
				ObjectAnimator.ofFloat(view, "scaleY", 1F, 1.5F, 1F));
		set.setDuration(400).start();
	}

	// 引导图纵向移出;last 为 true 时动画结束后进入主页并关闭引导
	public static void AnimationVerticalRun(View view, int scrollHeight, final Activity activity, boolean last) {
		// The view ends a full scrollHeight above its resting place.
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", 0F, -scrollHeight);
		if (last) {
			// The listener is attached only when last is true, so only the final page's slide
			// starts MainActivity and finishes the guide activity once the animation ends.
			anim.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					activity.startActivity(new Intent(activity, MainActivity.class));
					activity.finish();
				}
			});
		}
		anim.setDuration(1500).start();
	}
}
