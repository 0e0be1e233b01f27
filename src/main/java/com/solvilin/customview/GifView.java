/*
 * Plays a Movie decoded from a raw resource, chosen by the gif attribute or by setMovieResource,
 * scaled to fit and centred. mMovieStart anchors the uptime clock and mCurrentAnimationTime holds
 * the frame shown. onDraw advances that frame and schedules the next draw while playback
 * continues, so no separate timer is needed.
 */
package com.solvilin.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.solvilin.ui.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * 播放raw目录下的GIF动画；默认播放一遍停在最后一帧，setMovieTimeForever(true)后循环播放
 */
public class GifView extends View {
	private Movie mMovie;
	private long mMovieStart;
	private int mCurrentAnimationTime;
	private boolean mPaused;
	private boolean mForever;

	public GifView(Context context) {
		this(context, null);
	}

	public GifView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.gifViewStyle);
	}

	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Movie只能画在软件绘制的画布上
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.GifView, defStyle, 0);
		int gif = array.getResourceId(R.styleable.GifView_gif, 0);
		mPaused = array.getBoolean(R.styleable.GifView_paused, false);
		array.recycle();
		if (gif != 0) {
			setMovieResource(gif);
		}
	}

	public void setMovieResource(int movieResId) {
		InputStream is = getResources().openRawResource(movieResId);
		mMovie = Movie.decodeStream(is);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Resetting both to 0 makes the next onDraw take the current time as the start, so a new
		// resource plays from its first frame.
		mMovieStart = 0;
		mCurrentAnimationTime = 0;
		requestLayout();
		invalidate();
	}

	public void setMovieTimeForever(boolean forever) {
		mForever = forever;
		invalidate();
	}

	public void setPaused(boolean paused) {
		// Example: paused at frame 1200 ms and resumed at uptime 50000, the start becomes 48800,
		// so a draw at 50016 shows frame 1216.
		mPaused = paused;
		if (!paused) {
			// 从暂停时的帧继续播放
			mMovieStart = SystemClock.uptimeMillis() - mCurrentAnimationTime;
		}
		invalidate();
	}

	/**
	 * 播放一遍的时长(毫秒)，没有可播放的动画时为0
	 */
	public int getGifTime() {
		return mMovie == null ? 0 : mMovie.duration();
	}

	private boolean hasMovie() {
		return mMovie != null && mMovie.width() > 0 && mMovie.height() > 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (hasMovie()) {
			setMeasuredDimension(resolveSize(mMovie.width(), widthMeasureSpec),
					resolveSize(mMovie.height(), heightMeasureSpec));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!hasMovie() || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		int duration = mMovie.duration();
		if (!mPaused) {
			long now = SystemClock.uptimeMillis();
			// A start of zero means not started yet, so the first drawn frame sets it.
			if (mMovieStart == 0) {
				mMovieStart = now;
			}
			if (duration <= 0) {
				mCurrentAnimationTime = 0;
			} else if (mForever) {
				// Looping wraps the elapsed time, e.g. 2500 ms into a 1000 ms movie shows frame
				// 500.
				mCurrentAnimationTime = (int) ((now - mMovieStart) % duration);
			} else {
				// A single play stops on the last frame because elapsed time is capped at the
				// duration.
				mCurrentAnimationTime = (int) Math.min(now - mMovieStart, duration);
			}
		}
		mMovie.setTime(mCurrentAnimationTime);
		// 等比缩放后居中
		float scale = Math.min((float) getWidth() / mMovie.width(),
				(float) getHeight() / mMovie.height());
		canvas.save();
		canvas.scale(scale, scale);
		// Offsets are in scaled space: a 100x100 movie in a 300x200 view gets scale 2 and is drawn
		// at ((150-100)/2, 0) = (25, 0).
		mMovie.draw(canvas, (getWidth() / scale - mMovie.width()) / 2f,
				(getHeight() / scale - mMovie.height()) / 2f);
		canvas.restore();
		// Redraws stop when paused, when a single play reaches its end, or for a zero-length
		// movie; setPaused(false) or setMovieTimeForever(true) restarts them through invalidate.
		if (!mPaused && duration > 0
				&& (mForever || mCurrentAnimationTime < duration)) {
			postInvalidateOnAnimation();
		}
	}
}
