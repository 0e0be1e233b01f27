/*
 * Shows the detail page for one selected trip and lets the user send a contact request about it.
 * onCreate builds the image options, starts TourJxContentTask with the id from the intent, looks
 * up the views and wires the click listeners. The content response arrives in
 * onBackMessage(String), which parses it into jxcontentmodel and jxmodels and then fills the page
 * through setViewData, setListAdapter and setFrAdapter, in that order. The image grid and the
 * prompt list each switch between a three-item preview and the full list by flipping a
 * "true"/"false" view tag. The contact dialog sends its fields through TourSubmitMessageTask, and
 * the two-argument onBackMessage reports the outcome and closes the dialog on success.
 */
package com.solvilin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solvilin.adapter.GloBalGridViewAdapter;
import com.solvilin.adapter.GlobalAdapter;
import com.solvilin.customview.CustomerScrollView;
import com.solvilin.customview.DialogView;
import com.solvilin.customview.LableRelayoutGlobal;
import com.solvilin.customview.ListViewForScrollView;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.data.ImportData;
import com.solvilin.model.JxResources;
import com.solvilin.model.TourGlobalContentFuwuneirongModel;
import com.solvilin.model.TourJxContentModel;
import com.solvilin.model.TourJxModel;
import com.solvilin.network.TourJxContentTask;
import com.solvilin.network.TourSubmitMessageTask;
import com.solvilin.utils.ImageLoadUtil;
import com.solvilin.utils.TextUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for one 精选 item whose id arrives in the "com.Solvilin.ui.main.jx.key" extra. Content
 * is requested in InitViews, and the views are filled only when onBackMessage gets a successful
 * response. Until then jxcontentmodel is an empty model, so the handlers that read it find no
 * images, prompts or theme.
 */
public class TourGlobalCotent extends TourBaseActivity implements View.OnClickListener {
    private TitlebarRelativeView titlebar;
    private Handler mHandler;
    private GridView mGridview;
    private GloBalGridViewAdapter mGlobalGridviewadapter;
    private GlobalAdapter globaladapter;
    private LinearLayout ll_gridviewjiantou;
    private ListViewForScrollView ls_more;
    private LinearLayout ll_prompts;
    private LinearLayout ll_lable;
    private TextView tv_jxprice;
    private TextView tv_typename;
    private TextView tv_typecontent;
    private ImageView iv_headerimage;
    private LinearLayout ll_globalfw;
    private Button btn_submit;
    private Button btn_phone;
    private LinearLayout ll_usersubmit;
    private EditText ed_lianxiren;
    private EditText ed_lianxidianhua;
    private LinearLayout viewgroup;
    /**
     * 精选id
     */
    private String jxid;

    /**
     * Related items parsed from the "more" part of the response. It stays null until a successful
     * response, and setListAdapter hands it to GlobalAdapter as it is.
     */
    private List<TourJxModel> jxmodels;
    /**
     * Replaced by a new object on a successful response rather than updated in place. Handlers
     * that run earlier read this empty default, not null.
     */
    private TourJxContentModel jxcontentmodel = new TourJxContentModel();
    private LableRelayoutGlobal cus_lables;
    private TextView tv_gridtitlename;
    private TextView tv_gridtitlecontent;
    private LinearLayout ll_promptsmores;
    public DisplayImageOptions options;

    /**
     * setFrAdapter indexes this array in step with blackbody, so blackbody must hold no more than
     * these seven entries.
     */
    private int[] icons = {R.drawable.mybooks_airplne, R.drawable.mybooks_hotel, R.drawable.mybooks_mancar, R.drawable.mybooks_car, R.drawable.mybooks_cards, R.drawable.mybooks_insurans, R.drawable.mybooks_visa};
    private EditText dged_lianxiren;
    private EditText dged_lianxidianhua;
    private EditText dged_mudidi;
    private Button dgbtn_submit;
    private DialogView dg;

    private boolean ishared=false;

    // 加载数据后把滚动视图移到顶部附近
    Runnable scrollViewRunable = new Runnable() {
        @Override
        public void run() {
            ((CustomerScrollView) findViewById(R.id.cs_scrollview)).scrollTo(10, 10);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global);
        InitViews();
        InitListener();
    }

    @Override
    public void InitViews() {
        // Created in onCreate, so posts go to the main thread's looper.
        mHandler = new Handler();
        // One placeholder is used for loading, an empty URI and failure. Images are cached in
        // memory and on disk and drawn with a 5-pixel corner radius.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.logotitle) // resource
                // or
                // drawable
                .showImageForEmptyUri(R.drawable.logotitle) // resource or
                // drawable
                .showImageOnFail(R.drawable.logotitle) // resource or drawable
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(5)).build();

        Intent intentdatavalue = getIntent();
        // The request starts before any view is looked up, so this code relies on the response
        // being handled after this method returns, because onBackMessage uses the views found
        // below.
        if (intentdatavalue != null) {
            jxid = intentdatavalue.getStringExtra("com.Solvilin.ui.main.jx.key");
            TourJxContentTask jxcontent = new TourJxContentTask(this);
            jxcontent.execute(jxid);
        }

        titlebar = (TitlebarRelativeView) findViewById(R.id.titlebar);
        titlebar.setTitleName("精选航程详情");
        titlebar.setBackOnclikListener();
        // The right-hand icon is the share button. Its click listener is attached in setViewData
        // only after the content has loaded.
        titlebar.setImageres(R.drawable.sharetour_icon);
        mGridview = (GridView) findViewById(R.id.global_gridview);
        ll_gridviewjiantou = (LinearLayout) findViewById(R.id.ll_gridviewjiantou);
        ls_more = (ListViewForScrollView) findViewById(R.id.ls_more);
        ll_prompts = (LinearLayout) findViewById(R.id.ll_prompts);
        ll_lable = (LinearLayout) findViewById(R.id.ll_lable);
        tv_jxprice = (TextView) findViewById(R.id.tv_jxprice);
        tv_typename = (TextView) findViewById(R.id.tv_typename);
        tv_typecontent = (TextView) findViewById(R.id.tv_typecontent);
        iv_headerimage = (ImageView) findViewById(R.id.iv_headerimage);
        ll_globalfw = (LinearLayout) findViewById(R.id.ll_globalfw);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_phone = (Button) findViewById(R.id.btn_phone);
        ll_usersubmit = (LinearLayout) findViewById(R.id.ll_usersubmit);

        ed_lianxiren = (EditText) findViewById(R.id.ed_lianxiren);
        ed_lianxidianhua = (EditText) findViewById(R.id.ed_lianxidianhua);
        viewgroup = (LinearLayout) findViewById(R.id.ll_lable2);
        cus_lables = (LableRelayoutGlobal) findViewById(R.id.cus_lables);
        tv_gridtitlename = (TextView) findViewById(R.id.tv_gridtitlename);
        tv_gridtitlecontent = (TextView) findViewById(R.id.tv_gridtitlecontent);
        ll_promptsmores = (LinearLayout) findViewById(R.id.ll_promptsmores);

    }

    @Override
    public void InitListener() {
        super.InitListener();
        // Both toggle handlers call getTag().equals, so ll_gridviewjiantou and ll_promptsmores
        // need a non-null tag before the first click.
        ll_gridviewjiantou.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        btn_phone.setOnClickListener(this);
        ll_promptsmores.setOnClickListener(this);
    }

    /**
     * Builds a new adapter on every call and passes num as the number of images to show:
     * setViewData passes 3 for the preview, and the arrow toggle passes the full resource count.
     * The check is made on the list converted to a string; when it fails, the grid is emptied with
     * a null adapter.
     */
    public void setGridAdapter(int num) {
        super.setAdapter();
        if (!TextUtils.isNull(jxcontentmodel.getResources()+"")) {
            mGlobalGridviewadapter = new GloBalGridViewAdapter(instance, jxcontentmodel.getResources(), num);
            mGridview.setAdapter(mGlobalGridviewadapter);
            mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    // arg2 is the tapped position. It is used directly as an index into the
                    // resources list the adapter was built from.
                    ActionBigAndSmall(jxcontentmodel.getResources().get(arg2));
                }
            });
        } else {
            mGridview.setAdapter(null);
        }
    }

    /**
     * 图片的放大缩小
     */
    public void ActionBigAndSmall(JxResources url) {
        // The whole JxResources object goes into the intent, so the class must be a type that
        // putExtra accepts, such as Serializable or Parcelable.
        startActivity(new Intent(instance, TourImageBigAndSmall.class).putExtra("user_img", url));
    }

    /**
     * Tapping a related item opens a new detail screen for it and then calls onBackPressed. By
     * default that finishes this screen, so going back skips it.
     */
    public void setListAdapter() {
        globaladapter = new GlobalAdapter(instance, jxmodels);
        ls_more.setAdapter(globaladapter);
        ls_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                ActionGloBalContent(jxmodels.get(arg2).getTriproadbook_id());
                onBackPressed();
            }
        });
    }

    /**
     * 跳转到新航程
     * @param key
     */
    public void ActionGloBalContent(String key) {
        // Reopens this same class with the new id under the extra key that InitViews reads.
        startActivity(new Intent(instance, TourGlobalCotent.class).
                putExtra("com.Solvilin.ui.main.jx.key", key));

    }

    /**
     * 循环加载服务内容
     */
    public void setFrAdapter() {
        // Row i pairs icons[i], the i-th name in globalfw_items, blackbody[i] and greenBody[i], so
        // greenBody must be at least as long as blackbody. For example, with three blackbody
        // entries the rows use icons 0 to 2.
        List<TourGlobalContentFuwuneirongModel> frmodels = new ArrayList<TourGlobalContentFuwuneirongModel>();
        for (int i = 0; i < jxcontentmodel.getBlackbody().size(); i++) {
            TourGlobalContentFuwuneirongModel model = new TourGlobalContentFuwuneirongModel();
            model.setTypeicon(icons[i]);
            model.setTypename(getResources().getStringArray(R.array.globalfw_items)[i]);
            model.setTypecontent(jxcontentmodel.getBlackbody().get(i));
            if (!TextUtils.isNull(jxcontentmodel.getGreenBody().get(i))) {
                // Green text counts only when TextUtils.isNull rejects it; otherwise the warning
                // line is set to an empty string.
                model.setTypewram(jxcontentmodel.getGreenBody().get(i));
            } else {
                model.setTypewram("");
            }
            frmodels.add(model);
        }

        for (int i = 0; i < frmodels.size(); i++) {
            // Rows are appended without clearing ll_globalfw first, so a second call would show
            // every row twice.
            ll_globalfw.addView(FwView(frmodels.get(i)));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                isShowSb();
                break;
            case R.id.ll_gridviewjiantou:
                // "false" means the preview is showing. A click expands to every image and stores
                // "true", even when there are no images, so the next click goes back to three.
                // Example: with 8 images the first click shows 8 and the second shows 3.
                if (ll_gridviewjiantou.getTag().equals("false")) {
                    if (!TextUtils.isNull(jxcontentmodel.getResources()+"")) {
                        setGridAdapter(jxcontentmodel.getResources().size());
                    } else {
                        ToastDialog("没有更多图片！");
                    }
                    ll_gridviewjiantou.setTag("true");
                } else {
                    setGridAdapter(3);
                    ll_gridviewjiantou.setTag("false");
                }
                break;
            case R.id.ll_promptsmores:
                // This uses the same tag protocol as the grid arrow. The "loaded all" toast
                // appears before the full prompt list is rebuilt.
                if (v.getTag().equals("false")) {
                    if (!TextUtils.isNull(jxcontentmodel.getTriproadbook_prompt() + "")) {
                        ToastDialog("已经加载全部信息！");
                        setPromptData(jxcontentmodel.getTriproadbook_prompt().size());
                    } else {
                        ToastDialog("没有更多信息！");
                    }
                    v.setTag("true");
                } else {
                    if (!TextUtils.isNull(jxcontentmodel.getTriproadbook_prompt() + "")) {
                        setPromptData(3);
                    } else {
                        ToastDialog("没有更多信息！");
                    }
                    v.setTag("false");
                }


                break;
            case R.id.btn_phone:
                // Dialing is delegated to the title bar view.
                titlebar.CallPhone();
                break;
        }
    }

    public View LabelView(String text) {
        View view = getLayoutInflater().inflate(R.layout.view_content_lable, null);
        TextView content = (TextView) view.findViewById(R.id.tv_lable);
        content.setText(text);
        return view;
    }

    public View PromptsView(String text) {
        // Inflated with no parent, so the layout root's own layout parameters are ignored when it
        // is added to ll_prompts.
        View view = getLayoutInflater().inflate(R.layout.view_neirongteshe, null);
        TextView content = (TextView) view.findViewById(R.id.tv_teshecontent);
        content.setText(text);
        return view;
    }


    public View FwView(TourGlobalContentFuwuneirongModel Frmodel) {
        // Builds one service row from a model prepared in setFrAdapter, with no parent, the same
        // way as the prompt views.
        View view = getLayoutInflater().inflate(R.layout.view_fuwujieshao, null);
        ImageView iv_typeimage = (ImageView) view.findViewById(R.id.iv_typeimage);
        TextView tv_typename = (TextView) view.findViewById(R.id.tv_typename);
        TextView tv_typecontent = (TextView) view.findViewById(R.id.tv_typecontent);
        TextView tv_typewarm = (TextView) view.findViewById(R.id.tv_typewarm);
        iv_typeimage.setImageResource(Frmodel.getTypeicon());
        tv_typename.setText(Frmodel.getTypename());
        tv_typecontent.setText(Frmodel.getTypecontent());
        tv_typewarm.setText(Frmodel.getTypewram());
        return view;
    }

    /**
     * A number equal to or above the prompt count shows every prompt; any smaller number shows at
     * most the first three. Example: with 5 prompts, 3 shows three and 5 shows five; with 2
     * prompts, 3 shows both. Every branch clears ll_prompts first, so repeated calls do not stack.
     */
    private void setPromptData(int number) {
        if (!TextUtils.isNull(jxcontentmodel.getTriproadbook_prompt() + "")) {
            if (number >= jxcontentmodel.getTriproadbook_prompt().size()) {
                ll_prompts.removeAllViews();
                for (int i = 0; i < jxcontentmodel.getTriproadbook_prompt().size(); i++) {
                    ll_prompts.addView(PromptsView(jxcontentmodel.getTriproadbook_prompt().get(i)));
                }
            } else {
                if (jxcontentmodel.getTriproadbook_prompt().size() > 3) {
                    ll_prompts.removeAllViews();
                    for (int i = 0; i < 3; i++) {
                        ll_prompts.addView(PromptsView(jxcontentmodel.getTriproadbook_prompt().get(i)));
                    }
                } else {
                    ll_prompts.removeAllViews();
                    for (int i = 0; i < jxcontentmodel.getTriproadbook_prompt().size(); i++) {
                        ll_prompts.addView(PromptsView(jxcontentmodel.getTriproadbook_prompt().get(i)));
                    }
                }
            }
        }
    }

    /**
     * 设置View的值
     */
    private void setViewData() {
        // Must run after jxcontentmodel has been assigned, because every line below reads it.
        setGridAdapter(3);
        tv_gridtitlename.setText(jxcontentmodel.getTriproadbook_theme());
        tv_gridtitlecontent.setText(jxcontentmodel.getTriproadbook_name());
        tv_jxprice.setText("￥" + jxcontentmodel.getTriproadbook_money());

        // Concatenating with an empty string lets non-string values be passed to setText.
        tv_typename.setText(jxcontentmodel.getTriproadbook_label() + "");
        tv_typecontent.setText(jxcontentmodel.getTriproadbook_content() + "");

        cus_lables.SetDatas(jxcontentmodel.getTheLabel());

        //精选特色
        setPromptData(3);

        //图片显示
        try {
            // The header image URL is a fixed host plus the relative path from the model. If Load
            // throws FileNotFoundException, only the stack trace is printed and the rest of the
            // setup still runs.
            ImageLoadUtil.Load("http://www.travelsite.example" + jxcontentmodel.getTriproadbook_img(), iv_headerimage, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        titlebar.setPhoneOnclikListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the trip name as the title, the theme as the text, the header image URL,
                // and the share_jx string followed by the roadbook id.
                showShare(jxcontentmodel.getTriproadbook_name(),jxcontentmodel.getTriproadbook_theme(),"http://www.travelsite.example"+jxcontentmodel.getTriproadbook_img(),getResources().getString(R.string.share_jx)+jxcontentmodel.getRoadbook_id());
            }
        });
        // Posted rather than called directly, so the scroll happens after this pass of view
        // updates has finished.
        mHandler.post(scrollViewRunable);
    }

    /**
     * Expects JSON with "status" and, on "1", also "value" for the content and "more" for related
     * items. A missing key throws JSONException before any view changes. Both models are assigned
     * before the three setters because all of them read the models. A NullPointerException leaves
     * whatever was filled so far on screen and tells the user that the query failed.
     */
    @Override
    public void onBackMessage(String result) {
        super.onBackMessage(result);
        try {
            JSONObject objdata = new JSONObject(result);
            if (objdata.getString("status").equals("1")) {
                String value = objdata.getString("value");
                String more = objdata.getString("more");
                jxcontentmodel = ImportData.setTourJxContentModelContent(value);
                jxmodels = ImportData.setTourJxModelsContenxt(more);
                ishared=true;
                setViewData();
                setListAdapter();
                setFrAdapter();

            } else {
                ToastDialog("亲,查询数据失败了！");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastDialog("提示:亲,服务器连接失败,请检查网络或联系客服！\n" + e);
        } catch (NullPointerException n) {
            n.printStackTrace();
            ToastDialog("亲,查询数据失败了！");
        }
    }

    /**
     * Handles the reply to a contact submission. dg.cancel relies on isShowSb having built the
     * dialog; a NullPointerException is only printed, with no toast.
     */
    public void onBackMessage(String result, int type) {
        try {
            JSONObject objdata = new JSONObject(result);
            if (objdata.getString("status").equals("1")) {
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


    /**
     * Builds a new dialog on every click. The fields are prefilled from the user's nick, the user
     * name and the item theme, which stays empty until the content has loaded. All three fields must be
     * non-empty after trimming before the submit task runs.
     */
    public void isShowSb() {
        dg = new DialogView(instance, R.style.MyDialogStyleBottom, R.layout.view_dialog_bottom);
        dged_lianxiren = (EditText) dg.findViewById(R.id.dged_lianxiren);
        dged_lianxidianhua = (EditText) dg.findViewById(R.id.dged_lianxidianhua);
        dged_mudidi = (EditText) dg.findViewById(R.id.dged_mudidi);
        dged_lianxiren.setText(TourApplication.getInstance().getUserNick());
        dged_lianxidianhua.setText(TourApplication.getInstance().getUserName());
        dged_mudidi.setText(jxcontentmodel.getTriproadbook_theme());
        dgbtn_submit = (Button) dg.findViewById(R.id.dgbtn_submit);
        dgbtn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed first, so a field holding only spaces counts as empty.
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
                    // This screen passes type 1; the hot-item screen passes 2 to the same task.
                    TourSubmitMessageTask submittask = new TourSubmitMessageTask(instance, 1);
                    submittask.execute(name, phone, zone);
                }
            }
        });
        dg.show();
    }

}
