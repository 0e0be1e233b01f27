/*
 * Dialog pinned to the bottom of the screen. Width and height go into the window params as given,
 * in pixels or as MATCH_PARENT/WRAP_CONTENT, and the three-argument form spans the full width at
 * content height.
 */
package com.solvilin.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出的对话框
 */
public class DialogView extends Dialog {

	public DialogView(Context context, int theme, int layout) {
		this(context, theme, layout, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	public DialogView(Context context, int theme, int layout, int width,
			int height) {
		super(context, theme);
		setContentView(layout);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = width;
		params.height = height;
		params.gravity = Gravity.BOTTOM;
		window.setAttributes(params);
	}
}
