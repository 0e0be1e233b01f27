/*
 * Shows the details of one TourBallsModel received through the launching intent and collects a
 * contact request for it. onCreate runs InitViews, InitListener and setAdapter in that order.
 * InitViews reads the model, adds the form footer to the list and prefills it; InitListener wires
 * the submit button; setAdapter fills the list. Submitting validates the three fields and hands
 * them to TourSubmitMessageTask, and onBackMessage turns a JSON reply into a toast. The title
 * bar's action shares the model through showShare.
 */
package com.solvilin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solvilin.adapter.BallContentAdapter;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.model.TourBallsModel;
import com.solvilin.network.TourSubmitMessageTask;
import com.solvilin.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TourBallsCotents extends TourBaseActivity implements View.OnClickListener
{

    private TitlebarRelativeView titlebar;
    private View mBottomView;// 底部布局的view
    private ListView mListView;
    private TourBallsModel ballsmodels;// 传贯过来的开放模型
    private BallContentAdapter ballsadapter;

    // 加在listview 底部试图的对象--------Start
    private EditText ed_lianxiren;
    private EditText ed_lianxidianhua;
    private EditText ed_mudidi;
    private LinearLayout ll_name;
    private LinearLayout ll_phone;
    private Button btn_submit;

    // 加在listview 底部试图的对象---------end

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balls);
        InitViews();
        InitListener();
        setAdapter();
    }

    @Override
    public void InitViews()
    {
        super.InitViews();
        Intent intentdatavalue = getIntent();
        if (intentdatavalue != null)
        {
            // The model must be present under this key, because the share action, the destination
            // prefill and setAdapter all read it.
            ballsmodels = (TourBallsModel) intentdatavalue.getSerializableExtra("com.Solvilin.ui.main.tourball.key");
        }

        titlebar = (TitlebarRelativeView) findViewById(R.id.titlebar);
        titlebar.setTitleName("旅行界面详情");
        titlebar.setBackOnclikListener();
        titlebar.setImageres(R.drawable.sharetour_icon);
        titlebar.setPhoneOnclikListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {// send to share string
                // Shares the model's name as the title and its text as the content. The image
                // address is the site prefix plus CustInfo_UrlOne, and the link is the share_wz30
                // string followed by the model id.
                showShare(ballsmodels.getCustInfo_name(), ballsmodels.getCustinfo_Text(), "http://www.travel.example" + ballsmodels.getCustInfo_UrlOne(), getResources().getString(R.string.share_wz30) + ballsmodels.getCustInfo_id());
            }
        });

        mListView = (ListView) findViewById(R.id.lv_balllistview);
        // The footer has to be added before the lookups below: those inputs live in the footer
        // layout, and the list's lookup searches its registered footers.
        setBottomView();

        // 定义一些控件
        ed_lianxiren = (EditText) mListView.findViewById(R.id.ed_lianxiren);
        ed_lianxidianhua = (EditText) mListView.findViewById(R.id.ed_lianxidianhua);
        ed_mudidi = (EditText) mListView.findViewById(R.id.ed_mudidi);
        ll_name = (LinearLayout) mListView.findViewById(R.id.ll_name);
        ll_phone = (LinearLayout) mListView.findViewById(R.id.ll_phone);
        btn_submit = (Button) mListView.findViewById(R.id.btn_submit);

        // Prefills the contact name with the saved nickname, the phone with the saved login phone
        // number, and the destination with the model's countries.
        ed_lianxiren.setText(TourApplication.getInstance().getUserNick());
        ed_lianxidianhua.setText(TourApplication.getInstance().getUserName());
        ed_mudidi.setText(ballsmodels.getCustinfo_countries());
    }

    @Override
    public void InitListener()
    {
        super.InitListener();
        // Only the submit button is handled by onClick.
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void setAdapter()
    {
        super.setAdapter();
        List<TourBallsModel> balls = new ArrayList<TourBallsModel>();
        // The same model is added twice, so the adapter gets two positions backed by one object.
        for (int i = 0; i < 2; i++)
        {
            balls.add(ballsmodels);
        }
        ballsadapter = new BallContentAdapter(instance, balls);
        mListView.setAdapter(ballsadapter);
        // A divider height of zero removes the lines between rows.
        mListView.setDividerHeight(0);
    }

    public void setBottomView()
    {
        mBottomView = getLayoutInflater().inflate(R.layout.activity_balls_bottom, null);
        // Added here, before setAdapter runs in onCreate, because older platform versions accept
        // footers only before an adapter is set.
        mListView.addFooterView(mBottomView);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.btn_submit:
            // 提交按钮
            String name = ed_lianxiren.getText().toString().trim();
            String phone = ed_lianxidianhua.getText().toString().trim();
            String zone = ed_mudidi.getText().toString().trim();

            // Checks run in the order name, phone, destination; the first field that fails
            // TextUtils.isNull gets a toast, and nothing is sent.
            if (TextUtils.isNull(name))
            {
                ToastDialog("姓名不能为空！");
                return;
            }
            if (TextUtils.isNull(phone))
            {
                ToastDialog("电话不能为空！");
                return;
            }
            if (TextUtils.isNull(zone))
            {
                ToastDialog("地址不能为空！");
                return;
            }
            TourSubmitMessageTask submittask = new TourSubmitMessageTask(instance, 0);
            // Arguments go in the order name, phone, destination.
            submittask.execute(name, phone, zone);
            break;

        default:
            break;
        }

    }

    @Override
    public void onBackMessage(String result)
    {// 回调函数 反回Json 值
        super.onBackMessage(result);
        try
        {
            JSONObject json = new JSONObject(result);
            // Only a status of "1" counts as success and any other value shows the failure toast;
            // a non-JSON reply or a missing status field lands in the JSONException branch.
            if (json.getString("status").equals("1"))
            {
                ToastDialog("亲,提交数据成功,稍后我们客户将与你沟通！");
            } else
            {
                ToastDialog("亲,提交数据失败！sorroy");
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
            // The toast appends the exception text on a new line.
            ToastDialog("亲,服务器连接失败,请检查网络或联系客服！" + "\n" + e);
        } catch (NullPointerException n)
        {
            // A NullPointerException is only logged, with no toast.
            n.printStackTrace();
        }
    }

    /**
     * Refills the form from the saved profile, but puts the model's name, not its countries, in
     * the destination field.
     */
    public void isShowSB()
    {
        ed_lianxiren.setText(TourApplication.getInstance().getUserNick());
        ed_lianxidianhua.setText(TourApplication.getInstance().getUserName());
        ed_mudidi.setText(ballsmodels.getCustInfo_name());
    }

}
