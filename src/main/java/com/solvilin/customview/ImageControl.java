/*
 * ImageView whose picture a Matrix moves under a one-finger drag and a two-finger pinch. The owner
 * must forward touch events itself: imageInit first, then mouseDown for the first finger,
 * mousePointDown for a second, mouseMove on each move and mouseUp at the end. Each gesture starts
 * again from savedMatrix, so a move applies the total offset or spread since the gesture began
 * instead of adding up steps.
 */
package com.solvilin.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可拖动、双指缩放的图片
 */
public class ImageControl extends ImageView {
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	private static final float MAX_SCALE = 4f;

	private int mode = NONE;
	private Matrix imgMatrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private PointF start = new PointF();
	private PointF mid = new PointF();
	private float oldDist = 1f;
	private float initScale = 1f;
	private ICustomMethod mCustomMethod;

	public ImageControl(Context context) {
		super(context);
	}

	public ImageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageControl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 图片按屏幕大小等比缩放后居中显示
	 */
	public void imageInit(Bitmap bmp, int screenW, int screenH,
			int statusBarHeight, ICustomMethod customMethod) {
		mCustomMethod = customMethod;
		setImageBitmap(bmp);
		setScaleType(ScaleType.MATRIX);
		// Example: a 2160x1440 bitmap on a 1080x1920 screen gets min(0.5, 1.33) = 0.5, becomes
		// 1080x720, and is moved down by 600.
		initScale = Math.min((float) screenW / bmp.getWidth(), (float) screenH
				/ bmp.getHeight());
		imgMatrix.setScale(initScale, initScale);
		imgMatrix.postTranslate((screenW - bmp.getWidth() * initScale) / 2f,
				(screenH - bmp.getHeight() * initScale) / 2f);
		setImageMatrix(imgMatrix);
	}

	public void mouseDown(MotionEvent event) {
		savedMatrix.set(imgMatrix);
		start.set(event.getX(), event.getY());
		mode = DRAG;
	}

	public void mousePointDown(MotionEvent event) {
		oldDist = spacing(event);
		// Fingers 10 px apart or closer do not start a zoom, which also keeps oldDist, the divisor
		// in mouseMove, above 10.
		if (oldDist > 10f) {
			savedMatrix.set(imgMatrix);
			// 事件坐标是窗口坐标，换算成本控件内的坐标
			int[] location = new int[2];
			getLocationInWindow(location);
			mid.set((event.getX(0) + event.getX(1)) / 2f - location[0],
					(event.getY(0) + event.getY(1)) / 2f - location[1]);
			mode = ZOOM;
		}
	}

	public void mouseMove(MotionEvent event) {
		if (mode == DRAG) {
			imgMatrix.set(savedMatrix);
			imgMatrix.postTranslate(event.getX() - start.x, event.getY()
					- start.y);
		} else if (mode == ZOOM && event.getPointerCount() > 1) {
			float newDist = spacing(event);
			if (newDist > 10f) {
				imgMatrix.set(savedMatrix);
				float savedScale = getScale(savedMatrix);
				// The scale is clamped between the fitted scale and four times it. With fitted
				// 0.5, saved 1.0 and fingers spreading from 200 to 600 px, 3.0 is asked for, 2.0
				// is kept, and postScale gets 2.0 around mid.
				float target = Math.max(initScale, Math.min(initScale * MAX_SCALE,
						savedScale * newDist / oldDist));
				float scale = target / savedScale;
				imgMatrix.postScale(scale, scale, mid.x, mid.y);
			}
		}
		setImageMatrix(imgMatrix);
	}

	public void mouseUp() {
		mode = NONE;
		if (mCustomMethod != null) {
			mCustomMethod.customMethod(getScale(imgMatrix) > initScale);
		}
	}

	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private float getScale(Matrix matrix) {
		float[] values = new float[9];
		matrix.getValues(values);
		// Reading MSCALE_X alone is enough because this class only applies uniform scales and
		// translations.
		return values[Matrix.MSCALE_X];
	}

	/**
	 * 手指抬起时回调，currentStatus为图片是否处于放大状态
	 */
	public interface ICustomMethod {
		void customMethod(Boolean currentStatus);
	}
}
