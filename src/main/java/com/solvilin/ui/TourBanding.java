/*
 * Shows the binding screen: it sets the layout, then titles its bar, wires the back action and
 * calls setPhoneShow, with no other logic or listeners.
 */
package com.solvilin.ui;

import android.os.Bundle;

import com.solvilin.customview.TitlebarRelativeView;

public class TourBanding extends TourBaseActivity
{
    private TitlebarRelativeView titlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banding);
        InitViews();
    }

    @Override
    public void InitViews()
    {
        super.InitViews();
        titlebar = (TitlebarRelativeView) findViewById(R.id.titlebar_banding);
        titlebar.setTitleName("绑定界面");
        titlebar.setBackOnclikListener();
        titlebar.setPhoneShow();
    }

}
