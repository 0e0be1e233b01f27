/*
 * A popup window set up entirely in its constructor: it inflates R.layout.view_window_popu as its
 * content and sizes itself to wrap that content, so it is ready to show as soon as it is created.
 */
package com.solvilin.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.solvilin.ui.R;

public class CustomPopuDialog  extends PopupWindow {

    private Context mContext;
    private int contentview;
    public CustomPopuDialog(Context context)
    {
        this.mContext = context;
        InitView();
    }

    public void InitView()
    {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.view_window_popu,null));
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);

    }

}
