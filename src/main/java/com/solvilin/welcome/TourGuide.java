/*
 * Second guide screen: a ListView with a fixed-size header and seven image rows that alternate
 * between left and right row layouts. Tapping one list position shows a progress indicator, and a
 * worker thread sleeps two seconds before messaging a main-thread Handler. That Handler stops the
 * indicator, opens TourTreeLine and finishes this screen. setMove's adapter setup needs mListView
 * from InitViews, so onCreate must call InitViews first.
 */
package com.solvilin.welcome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solvilin.adapter.TreeLineWelcomeAdpater;
import com.solvilin.model.TourWelcomeModel;
import com.solvilin.ui.R;
import com.solvilin.ui.TourBaseActivity;
import com.solvilin.ui.TourTreeLine;

import java.util.ArrayList;

@SuppressWarnings("unused")
@SuppressLint("UseSparseArrays")
public class TourGuide extends TourBaseActivity {
	private ListView mListView;
	/**
	 * Array order is row order; even indexes use the left layout and odd ones use the right.
	 */
	private int[] images = { R.drawable.tourwelcomeone, R.drawable.tourwelcometwo, R.drawable.tourwelcomethree,
			R.drawable.tourwelcomefour, R.drawable.tourwelcomefive, R.drawable.tourwelcomesix, R.drawable.tourwelcomeseven };
	private View mHeader;
	private ArrayList<TourWelcomeModel> listdata;
	private TreeLineWelcomeAdpater adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		InitViews();
		setMore();
	}

	@Override
	public void InitViews() {
		mListView = (ListView) findViewById(R.id.TreeWelcomeListview);
		 mListView.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 去除点击效果
		mListView.setDividerHeight(0);
		addHeaderView();

	}

	private DisplayMetrics getDensity(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		return dm;
	}

	private void addHeaderView() {
		RelativeLayout layout = new RelativeLayout(instance);
		// The header size is given in raw pixels, so it does not scale with screen density.
		layout.setLayoutParams(new AbsListView.LayoutParams(400, 800));
		((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_treewelcome_header,
				layout, true);
		// This header takes list position 0, so click positions are one ahead of listdata indexes.
		mListView.addHeaderView(layout);
	}

	private void setMore() {
		listdata = new ArrayList<TourWelcomeModel>();
		for (int i = 0; i < images.length; i++) {
			TourWelcomeModel weclometree = new TourWelcomeModel();
			if (i % 2 == 0) {
				weclometree.setLayoutID(R.layout.view_treewelcome_left);
			} else {
				weclometree.setLayoutID(R.layout.view_treewelcome_right);
			}
			weclometree.setImageID(images[i]);
			listdata.add(weclometree);
		}
		adapter = new TreeLineWelcomeAdpater(instance, listdata);
		mListView.setAdapter(adapter);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// With the header at position 0, position 6 is the sixth image row, listdata index
				// 5.
				if (arg2 == 6) {
					Startprogress();
					// Each click at this position starts another two-second thread; only the first
					// to end opens TourTreeLine, and none does once the screen is finishing.
					new Thread(run).start();
				}
			}
		});
	}

	/**
	 * The Handler is created on the main thread in a field initializer, so handleMessage runs on
	 * the main thread, where view and activity calls are allowed.
	 */
	Handler mhandler = new Handler() {
		public void handleMessage(Message msg) {
			// The indicator is stopped before the finishing check, so it is cleared even when no
			// screen is opened.
			Stopprogress();
			if (isFinishing()) {
				return;
			}
			IntentAction();
			TourGuide.this.finish();
			// msg.obj is always null here, so this prints null.
			System.out.println("========tree=======>" + msg.obj);
		}
	};
	Runnable run = new Runnable() {

		@Override
		public void run() {
			// Sending this message from the worker thread hands control back to the main thread
			// after the pause.
			Message msg = mhandler.obtainMessage();
			msg.obj = null;
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				// An interrupted sleep is only logged, and the message is still sent, just
				// earlier.
				e.printStackTrace();
			}
			mhandler.sendMessage(msg);
		}
	};

	public void IntentAction() {
		startActivity(new Intent(instance, TourTreeLine.class));
	}

	public void onScrollTime() {
	}
}
