/*
 * Dialog with a given theme and layout whose window is sized in dp: width and height are
 * multiplied by screen density and truncated, e.g. 300 dp at density 2.0 gives 600 px.
 */
package com.solvilin.constent;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * 加载进度对话框，宽高以dp给出
 */
public class TourDialog extends Dialog {

	public TourDialog(Context context, int theme, int layout, int width,
			int height) {
		super(context, theme);
		setContentView(layout);
		float density = context.getResources().getDisplayMetrics().density;
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = (int) (width * density);
		params.height = (int) (height * density);
		window.setAttributes(params);
	}
}
