/*
 * A RelativeLayout that lays out tag labels in up to two rows. It inflates
 * R.layout.view_lable_global into itself and creates one view from
 * R.layout.view_content_lable_global per label. SetDatas appends views, so each call adds to what
 * earlier calls added rather than replacing it.
 */
package com.solvilin.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvilin.model.TheLabel;
import com.solvilin.ui.R;

import java.util.ArrayList;

/**
 *全球精选标签
 */
public class LableRelayoutGlobal extends RelativeLayout {
    private Context mContext;
    private  LinearLayout ll_lable;
    private  LinearLayout ll_lable2;
    /**
     * The number of labels per row: the first row takes labels 0 to row-1, and the second row
     * takes at most row more.
     */
    private int row = 5;
    public LableRelayoutGlobal(Context context) {
        super(context);
        mContext = context;
        InitView();
    }

    public LableRelayoutGlobal(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        InitView();
    }

    public LableRelayoutGlobal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        InitView();
    }

    private void InitView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_lable_global,LableRelayoutGlobal.this);
        ll_lable = (LinearLayout) findViewById(R.id.ll_lable);
        ll_lable2 = (LinearLayout) findViewById(R.id.ll_lable2);
        ll_lable2.setVisibility(GONE);
    }

    public void SetDatas(ArrayList<TheLabel> datas)
    {
        // A null list shows a single placeholder label in the first row instead of nothing.
        if (datas == null) ll_lable.addView(LabelView("暂无"));
        else
        {
            if (datas.size()<= row)//标签数量小于行的列数
            {
                for (int i = 0; i<datas.size();i++)ll_lable.addView(LabelView(datas.get(i).getTheLabel()));
            }else //标签数量大于标签行的列数
            {
                ll_lable2.setVisibility(VISIBLE);
                for (int i = 0; i< row; i++)ll_lable.addView(LabelView(datas.get(i).getTheLabel()));
                // With row = 5, 8 labels put 0 to 4 in row one and 5 to 7 in row two; 12 labels
                // put 5 to 9 in row two, and labels 10 and 11 are not shown.
                for (int i =0; i<datas.size()-row;i++) if (i<row)ll_lable2.addView(LabelView(datas.get(row+i).getTheLabel()));

            }

        }

    }
    public View LabelView(String str)
    {
        // Inflating with a null parent means the layout's root layout attributes are not applied,
        // so the row's default layout params take effect when the view is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_content_lable_global,null);
        TextView tv = (TextView) view.findViewById(R.id.tv_lable);
        tv.setText(str);
        return view;
    }

}
