/*
 * Loads a hot item's page into a WebView and offers sharing, a phone call and a contact request
 * about it. onCreate sets the layout, then InitViews reads the model and sets up the title bar and
 * the WebView, and then InitListener wires the submit and phone buttons. The contact dialog sends
 * name, phone and destination through TourSubmitMessageTask. onBackMessage treats status "1" as
 * success and closes the dialog.
 */
package com.solvilin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

import com.solvilin.customview.DialogView;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.model.HotModel;
import com.solvilin.network.TourSubmitMessageTask;
import com.solvilin.utils.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a hot item's page in a WebView. The HotModel in the "com.solvilin.fragment.hot.key" extra is
 * required: it is read at once to load the page, and later for sharing and the dialog.
 */
public class TourHotHtml5Cotent extends TourBaseActivity implements View.OnClickListener {
    private WebView wb_html;
    private HotModel hotmodel;
    private Button btn_submit;
    private Button btn_phone;
    private DialogView dg;
    private EditText dged_lianxiren;
    private EditText dged_lianxidianhua;
    private EditText dged_mudidi;
    private Button dgbtn_submit;
    private TitlebarRelativeView titlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hothtml5);
        InitViews();
        InitListener();
    }

    @Override
    public void InitViews() {
        super.InitViews();
        Intent intentvalue = getIntent();
        if (intentvalue != null) {
            hotmodel = (HotModel) intentvalue.getSerializableExtra("com.solvilin.fragment.hot.key");
        }

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_phone = (Button) findViewById(R.id.btn_phone);
        titlebar=(TitlebarRelativeView)findViewById(R.id.titlebar);
        // The title bar shows its logo here instead of the text title that the trip detail screen
        // sets.
        titlebar.setTitlteLogo(View.VISIBLE);
        titlebar.setBackOnclikListener();
        titlebar.setImageres(R.drawable.sharetour_icon);
        titlebar.setPhoneOnclikListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text argument is empty, and the shared link is the page URL itself rather
                // than a string resource plus an id.
                showShare(hotmodel.getName(),"","http://www.travelsite.example"+hotmodel.getImg(),hotmodel.getUrl());
            }
        });
        wb_html = (WebView) findViewById(R.id.wb_html);
        WebSettings wb = wb_html.getSettings();
        // JavaScript is on for the loaded page. Overview mode zooms out so the page content fits
        // the view width.
        wb.setJavaScriptEnabled(true);
        wb.setLoadWithOverviewMode(true);
        wb_html.loadUrl(hotmodel.getUrl());
        // Loading the URL in this view and returning true keeps every link the user follows inside
        // this WebView instead of handing it to another app.
        wb_html.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void InitListener() {
        super.InitListener();
        btn_submit.setOnClickListener(this);
        btn_phone.setOnClickListener(this);
    }

    public void isShowSb() {
        // Unlike the trip detail dialog, this one sizes itself to wrap its content and closes when
        // the user touches outside it.
        dg = new DialogView(instance, R.style.MyDialogStyleBottom, R.layout.view_dialog_bottom, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dg.setCanceledOnTouchOutside(true);
        dged_lianxiren = (EditText) dg.findViewById(R.id.dged_lianxiren);
        dged_lianxidianhua = (EditText) dg.findViewById(R.id.dged_lianxidianhua);
        dged_mudidi = (EditText) dg.findViewById(R.id.dged_mudidi);
        dged_lianxiren.setText(TourApplication.getInstance().getUserNick());
        dged_lianxidianhua.setText(TourApplication.getInstance().getUserName());
        // The destination field is prefilled with the hot item's name, so it passes the empty
        // check unless the user clears it.
        dged_mudidi.setText(hotmodel.getName());
        dgbtn_submit = (Button) dg.findViewById(R.id.dgbtn_submit);
        dgbtn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = dged_lianxiren.getText().toString().trim();
                String phone = dged_lianxidianhua.getText().toString().trim();
                String zone = dged_mudidi.getText().toString().trim();

                if (TextUtils.isNull(name)) {
                    ToastDialog("姓名不能为空！");
                } else if (TextUtils.isNull(phone)) {
                    ToastDialog("电话号码不能为空！");
                } else if (TextUtils.isNull(zone)) {
                    ToastDialog("目的地不能为空！");
                } else {
                    // Type 2 marks this screen's submission; the trip detail screen passes 1 to
                    // the same task.
                    TourSubmitMessageTask submittask = new TourSubmitMessageTask(instance, 2);

                    submittask.execute(name, phone, zone);

                }
            }
        });
        dg.show();
    }

    @Override
    public void onBackMessage(String result) {
        // The single-argument override receives the submission reply. dg.cancel relies on isShowSb
        // having built the dialog, and a NullPointerException is only printed.
        super.onBackMessage(result);
        try {
            JSONObject json = new JSONObject(result);
            if (json.getString("status").equals("1")) {
                ToastDialog("亲,提交数据成功,稍后我们客户将与你沟通！");
                dg.cancel();
            } else {
                ToastDialog("亲,提交数据失败！sorroy");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastDialog("亲,服务器连接失败,请检查网络或联系客服！\n" + e);
        } catch (NullPointerException n) {
            n.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the submit and phone buttons are routed here; the title bar's back and share clicks
        // are set in InitViews.
        switch (v.getId()) {
            case R.id.btn_submit:
                isShowSb();
                break;
            case R.id.btn_phone:
                titlebar.CallPhone();
                break;
        }
    }
}
