/*
 * Shows a tour's itinerary as a list, with a header carrying the tour's name, time and image and a
 * footer closing the list. onCreate finds the views, reads the TreelineModel passed in the
 * launching intent and builds the list adapter from its nested lists, then wires click handling.
 * Tapping the country text runs a TourCountryContentTask for the tour's country id. Its result
 * comes back through onBackData, which parses it, adds the tour's main route and opens
 * TourCountryContent. The back arrow finishes the activity.
 */
package com.solvilin.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solvilin.adapter.TreeLinesAdapter;
import com.solvilin.customview.CircleImageView;
import com.solvilin.data.ImportData;
import com.solvilin.model.TourCountryContentModel;
import com.solvilin.model.TreeDayContentModel;
import com.solvilin.model.TreelineModel;
import com.solvilin.network.TourCountryContentTask;
import com.solvilin.utils.ImageLoadUtil;

import java.util.ArrayList;

/**
 * 详细行程
 */

public class TourTreeLine extends TourBaseActivity implements View.OnClickListener {


    private ImageView iv_treeback;
    private ListView mListView;

    private TextView tv_nickname;
    private TextView tv_datetime;
    private View mHeader;
    private View mFooter;


    private TreeLinesAdapter mLinesAdapter;
    private ImageView userheaderimge;
    private TextView tv_countrycontent;
    private TreelineModel treelinemodel;
    private TourCountryContentTask mtourcountrytask;
    public DisplayImageOptions options;
    public DisplayImageOptions optionsheader;

    private CircleImageView customuserheaderimge;
    private ArrayList<ArrayList<TreeDayContentModel>> timedays;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourline);
        // Order matters: IntentDatas writes into the header text views and sets the adapter, so
        // the views must be found before it runs.
        InitViews();
        IntentDatas();
        InitListener();
    }


    @Override
    public void InitViews() {
        iv_treeback = (ImageView) findViewById(R.id.iv_treeback);
        mListView = (ListView) findViewById(R.id.TreeListview);
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mListView.setDividerHeight(0);
        // Header and footer are added here, before setMore sets the adapter, which older ListView
        // versions require.
        AddHeaderView();
        AddFooterView();
        // These views live in the inflated header rather than the activity layout, so they are
        // looked up through the list once the header is attached.
        userheaderimge = (ImageView) mListView.findViewById(R.id.userheaderimge);
        customuserheaderimge = (CircleImageView) mListView.findViewById(R.id.customuserheaderimge);
        tv_nickname = (TextView) mListView.findViewById(R.id.tv_nickname);
        tv_datetime = (TextView) mListView.findViewById(R.id.tv_datetime);

        tv_countrycontent = (TextView) findViewById(R.id.tv_countrycontent);

    }

    @Override
    public void InitListener() {
        tv_countrycontent.setOnClickListener(this);

        iv_treeback.setOnClickListener(this);

    }

    private void IntentDatas() {

        Intent intentdata = getIntent();
        if (intentdata != null) {
            // The key must match the one used by the screen that starts this activity; the model's
            // nested lists go straight to the adapter.
            treelinemodel = (TreelineModel) intentdata.getSerializableExtra("com.solvilin.ui.tourlines.key");
            setMore(treelinemodel.getTimedays());
        }
        tv_nickname.setText(treelinemodel.getName());
        tv_datetime.setText(treelinemodel.getTime());
        // Both option sets cache in memory and on disk and honour EXIF orientation; they differ
        // only in corner radius, 5 pixels here and 50 for the header image.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(5))
                .build();
        optionsheader = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(50))
                .build();
        // Any failure while loading the header image is printed and swallowed, so the screen still
        // opens without the image.
        try {

            ImageLoadUtil.Load("http://www.travelsite.example" + treelinemodel.getImg(), userheaderimge, optionsheader);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void AddHeaderView() {
        mHeader = getLayoutInflater().inflate(R.layout.view_tree_header, null);
        mListView.addHeaderView(mHeader);
    }

    private void AddFooterView() {
        mFooter = getLayoutInflater().inflate(R.layout.view_tree_end, null);
        mListView.addFooterView(mFooter);
    }


    private void setMore(ArrayList<ArrayList<TreeDayContentModel>> timedays) {
        // Besides the nested lists, the adapter receives the tour's time string; instance is the
        // activity reference inherited from TourBaseActivity.
        mLinesAdapter = new TreeLinesAdapter(instance, timedays, treelinemodel.getTime());
        mListView.setAdapter(mLinesAdapter);
    }


    private void IntentCountryAction(TourCountryContentModel tourcountrymodel) {

        startActivity(new Intent(instance,
                TourCountryContent.class).putExtra("com.solvilin.ui.tourcountry.key",
                tourcountrymodel));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_treeback:
                instance.finish();
                break;

            case R.id.tv_countrycontent:
                // Each tap creates and runs a new task, which is given this activity and the
                // tour's country id.
                mtourcountrytask = new TourCountryContentTask(this, treelinemodel.getCountries_id());
                mtourcountrytask.execute();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives the raw response string: ImportData parses it into a country model, the current
     * tour's main route is copied into it, and the country screen is opened with that model.
     */
    public void onBackData(String data) {
        TourCountryContentModel tourcountrycontent = ImportData.SetTourCountryContent(data);
        tourcountrycontent.setMianline(treelinemodel.getMainroute());
        IntentCountryAction(tourcountrycontent);

    }


}
