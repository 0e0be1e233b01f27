/*
 * Gallery subclass that adds no behaviour: its three constructors only forward their arguments to
 * Gallery.
 */
package com.solvilin.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

public class CustomGallery extends Gallery {

	public CustomGallery(Context context) {
		super(context);
	}

	public CustomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
