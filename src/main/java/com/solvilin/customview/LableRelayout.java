/*
 * A RelativeLayout that shows tag labels in two rows of TextViews from R.layout.view_lable. Each
 * constructor inflates that layout and finds both rows; setListModel then writes TheLabel text
 * into existing child TextViews and makes them visible. No TextViews are created, so the layout
 * must already hold enough children for the labels given.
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

import java.util.List;

/**
 * 标签
 */
public class LableRelayout extends RelativeLayout {

    private Context mContext;
    private LinearLayout ll_jxlabletop;
    private LinearLayout ll_jxlablebottom;
    public LableRelayout(Context context) {
        super(context);
        this.mContext = context;
        InitView();
    }

    public LableRelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        InitView();
    }

    public LableRelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        InitView();
    }

    /**
     * 初始化view*/
    private void InitView()
    {
        // Passing this view as the root attaches the inflated children to it, which is what lets
        // findViewById below find the two rows.
        LayoutInflater.from(mContext).inflate(R.layout.view_lable, LableRelayout.this);
        ll_jxlablebottom = (LinearLayout) findViewById(R.id.ll_jxlablebottom);
        ll_jxlabletop= (LinearLayout) findViewById(R.id.ll_jxlabletop);
        // This runs during construction, before any layout pass, so the printed width is 0.
        System.out.println("===width==>"+LableRelayout.this.getWidth());
    }
    /**
     * 调用方法设置listModel
     * */

    public void setListModel(List<TheLabel> labels)
    {
        if (labels == null)return;
        else
        {
            if (labels.size() > 3)
            {
                if (labels.size() == 3)
                {
                    for (int i = 0; i <ll_jxlabletop.getChildCount(); i++) {
                        TextView tv_jxhottop = (TextView) ll_jxlabletop.getChildAt(i);
                        tv_jxhottop.setVisibility(View.VISIBLE);
                        tv_jxhottop.setText(labels.get(i).getTheLabel());
                    }
                    return;
                }
                for (int i = 0; i <ll_jxlabletop.getChildCount(); i++) {
                    TextView tv_jxhottop = (TextView) ll_jxlabletop.getChildAt(i);
                    tv_jxhottop.setVisibility(View.VISIBLE);
                    tv_jxhottop.setText(labels.get(i).getTheLabel());

                }

                // Bottom slot i gets label 3+i, and only slots 0 to 2 are filled. With 5 labels,
                // labels 3 and 4 go to bottom slots 0 and 1; with 8 labels, labels 3 to 5 are
                // shown and labels 6 and 7 are not.
                for (int i = 0; i <labels.size()-3; i++) {
                    if (i<3)
                    {
                        TextView tv_jxhotbottom = (TextView) ll_jxlablebottom.getChildAt(i);
                        tv_jxhotbottom.setVisibility(View.VISIBLE);
                        tv_jxhotbottom.setText(labels.get(3+i).getTheLabel());
                    }


                }


            }else
            {

                // Three or fewer labels fill top slots from index 0. Slots are only ever made
                // visible here, so slots beyond the list keep whatever state they already had.
                for (int i = 0; i < labels.size(); i++) {
                    TextView tv_jxhottop = (TextView) ll_jxlabletop.getChildAt(i);
                    tv_jxhottop.setVisibility(View.VISIBLE);
                    tv_jxhottop.setText(labels.get(i).getTheLabel());
                }
            }
        }

    }

}
