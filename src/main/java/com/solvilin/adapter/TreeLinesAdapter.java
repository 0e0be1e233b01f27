/*
 * Lays out a trip itinerary as one list row per day, each holding that day's TreeDayContentModel
 * entries as alternating left and right cards. getView inflates the day frame and labels it with a
 * day number and a date derived from startdate. setData then gives each entry a layout code by
 * index parity and category before inflating the matching card. SCENICSPOT and HOTEL cards load an
 * image through ImageLoadUtil with the shared options, while other entries get a transport icon
 * looked up by category. Every card carries its model as its view tag, and a tap starts
 * TourScnecspotContent with that model as a Serializable extra.
 */
package com.solvilin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solvilin.constent.Const.TreeType;
import com.solvilin.model.TreeDayContentModel;
import com.solvilin.ui.R;
import com.solvilin.ui.TourScnecspotContent;
import com.solvilin.utils.ImageLoadUtil;
import com.solvilin.utils.TourTimeUtils;

import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 *@ClassName:TreeLinesAdapter
 *@Description: (Listview行程控件显示适配器)
 */
public class TreeLinesAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Reassigned to the current day's ll_viewcotent container on every getView, so it refers only
	 * to the row built last.
	 */
	private LinearLayout mLinearView;
	/**
	 * 
	 *@Description: (左边风格布局)
	 */
	private int leftScenicLayout = 2;
	/**
	 * 
	 *@Description: (右边风格布局)
	 */
	private int rightScenicLayout = 3;
	/**
	 * 
	 *@Description: (左边交通日常布局)
	 */
	private int leftTrafficLayout = 5;
	/**
	 * 
	 *@Description: (右边交通日常布局)
	 */
	private int rightTrafficLayout = 6;
	/**
	 * 
	 *@Description:上下文
	 */
	private Context mContext;
	/**
	 * 
	 *@Description: (每日行程集合)
	 */
	private ArrayList<ArrayList<TreeDayContentModel>> timedays;
	/**
	 * 
	 *@Description: (出发时间)
	 */
	private String startdate;
	/**
	 * 
	 *@Description: (图片选项)
	 */
	public DisplayImageOptions options;
	/**
	 * 
	 *@Description: (构造函数)
	 */
	public TreeLinesAdapter(Context cxt,
			ArrayList<ArrayList<TreeDayContentModel>> times, String startdate) {
		this.mContext = cxt;
		this.timedays = times;
		this.startdate = startdate;
		// Shared by every scenic card. The logotitle drawable covers loading, an empty path and
		// failure, bitmaps are cached in memory and on disk, and corners are rounded with radius
		// 5.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.logotitle)
				.showImageForEmptyUri(R.drawable.logotitle)
				.showImageOnFail(R.drawable.logotitle).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(5)).build();
	}

	@Override
	public int getCount() {
		// One row per day; an empty outer list shows no rows.
		return timedays.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is built on every call and convertView is ignored, so setData always adds
		// cards into an empty container rather than onto cards left from a recycled row.
		convertView = new LinearLayout(mContext);
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_treeline,
				(ViewGroup) convertView, true);
		mLinearView = (LinearLayout) convertView
				.findViewById(R.id.ll_viewcotent);
		// setData writes each entry's layoutID into these shared models before inflating its card,
		// so the list is changed on every bind.
		ArrayList<TreeDayContentModel> treedaylist = timedays.get(position);
		InitViewDate(convertView, position, treedaylist);
		setData(mLinearView, treedaylist);
		return convertView;
	}

	/**
	 * 
	 *@Description: (设置子项数据)
	 *@param lv
	 *@param dayslist
	 */
	public void setData(LinearLayout lv,
			ArrayList<TreeDayContentModel> dayslist) {

		// 类别7、8使用景点布局，其余使用交通布局；左右交替
		for (int i = 0; i < dayslist.size(); i++) {
			// Even indexes go left and odd go right. Categories 7 and 8 get scenic layouts and all
			// others get traffic layouts. For example, categories [7, 2, 8] give
			// leftScenicLayout, rightTrafficLayout, leftScenicLayout.
			// Category ids must parse as integers, or parseInt throws. This pass writes the code
			// into the shared models and recomputes it on every getView.
			if (i % 2 == 0) {
				System.out.println(i % 2 + "=====l=====>"
						+ dayslist.get(i).getCategory_id());
				if (Integer.parseInt(dayslist.get(i).getCategory_id()) == TreeType.SCENICSPOT
						|| Integer.parseInt(dayslist.get(i).getCategory_id()) == TreeType.HOTEL) {
					dayslist.get(i).setLayoutID(leftScenicLayout);
				} else {
					dayslist.get(i).setLayoutID(leftTrafficLayout);
				}
			} else {
				System.out.println(i + "=====r=====>"
						+ dayslist.get(i).getCategory_id());
				if (Integer.parseInt(dayslist.get(i).getCategory_id()) == TreeType.SCENICSPOT
						|| Integer.parseInt(dayslist.get(i).getCategory_id()) == TreeType.HOTEL) {
					System.out
							.println("====Integer.parseInt(daylist.get(i).getCategory_id()) == TreeType.SCENICSPOT==========:"
									+ (Integer.parseInt(dayslist.get(i)
											.getCategory_id()) == TreeType.SCENICSPOT));
					System.out
							.println("====Integer.parseInt(daylist.get(i).getCategory_id()) == TreeType.SCENICSPOT==========:"
									+ (Integer.parseInt(dayslist.get(i)
											.getCategory_id()) != TreeType.SCENICSPOT));
					dayslist.get(i).setLayoutID(rightScenicLayout);
				} else {
					dayslist.get(i).setLayoutID(rightTrafficLayout);
				}
			}
		}

		// After the first pass each entry holds exactly one of the four codes. The codes are plain
		// markers compared here, not resource ids, and since they are distinct only one test below
		// matches, giving one card per entry in list order.
		for (int j = 0; j < dayslist.size(); j++) {
			TreeDayContentModel treeline = dayslist.get(j);
			System.out.println("========界面========>" + treeline.getLayoutID());
			if (treeline.getLayoutID() == leftScenicLayout) {
				lv.addView(LeftView(treeline));
			}
			if (treeline.getLayoutID() == rightScenicLayout) {
				lv.addView(RightView(treeline));
			}
			if (treeline.getLayoutID() == leftTrafficLayout) {
				lv.addView(LeftTraFficView(treeline));
			}
			if (treeline.getLayoutID() == rightTrafficLayout) {
				lv.addView(RightTraFficView(treeline));
			}
		}
	}

	/**
	 * 
	 *@Description: (左边风格)
	 */
	private View LeftView(TreeDayContentModel treelinemodel) {
		View leftview = LayoutInflater.from(mContext).inflate(
				R.layout.view_tree_left, null);
		// The tag carries the model to onClick, and this adapter is the click listener for every
		// card it builds.
		leftview.setTag(treelinemodel);
		leftview.setOnClickListener(this);
		InitViewScenicSpot(leftview, treelinemodel);
		return leftview;
	}

	/**
	 * 
	 *@Description: (右边风格)
	 */
	private View RightView(TreeDayContentModel treelinemodel) {
		View rightview = LayoutInflater.from(mContext).inflate(
				R.layout.view_tree_right, null);
		rightview.setTag(treelinemodel);
		rightview.setOnClickListener(this);
		InitViewScenicSpot(rightview, treelinemodel);
		return rightview;
	}

	/**
	 * 
	 *@Description: (左边交通日常)
	 */
	private View LeftTraFficView(TreeDayContentModel treelinemodel) {
		View lefttraffictview = LayoutInflater.from(mContext).inflate(
				R.layout.view_tree_trafficleft, null);
		// Traffic cards are tagged and made clickable the same way as scenic cards, so any card
		// opens the detail screen.
		lefttraffictview.setTag(treelinemodel);
		lefttraffictview.setOnClickListener(this);
		InitViewTraffic(lefttraffictview, treelinemodel);
		return lefttraffictview;
	}

	/**
	 * 
	 *@Description: (右边交通日常)
	 */
	private View RightTraFficView(TreeDayContentModel treelinemodel) {
		View righttfraffictview = LayoutInflater.from(mContext).inflate(
				R.layout.view_tree_trafficright, null);
		righttfraffictview.setTag(treelinemodel);
		righttfraffictview.setOnClickListener(this);
		InitViewTraffic(righttfraffictview, treelinemodel);
		return righttfraffictview;
	}

	/**
	 * 
	 *@Description: (交通工具icon)
	 */
	@SuppressLint("UseSparseArrays")
	private Map<Integer, Integer> TrifficIcon() {
		// Builds a new category-to-drawable map on each call. CAR and TAXI share the taxi
		// drawable, and a category not listed here makes get return null.
		Map<Integer, Integer> trifficicons = new HashMap<Integer, Integer>();
		trifficicons.put(TreeType.AIRPLNE, R.drawable.treeairplane);
		trifficicons.put(TreeType.CAR, R.drawable.treetaxi);
		trifficicons.put(TreeType.TRIAN, R.drawable.treetrain);
		trifficicons.put(TreeType.WALK, R.drawable.treeweek);
		trifficicons.put(TreeType.SHIP, R.drawable.treeship);
		trifficicons.put(TreeType.LIGHTRAILORBUS, R.drawable.treelightrail);
		trifficicons.put(TreeType.TAXI, R.drawable.treetaxi);
		return trifficicons;
	}

	/**
	 * 
	 *@Description: (初始化每项布局视图上日期、月份资源)
	 */
	private void InitViewDate(View viewdate, int position,
			ArrayList<TreeDayContentModel> dayslist) {
		TextView tv_treetime = (TextView) viewdate
				.findViewById(R.id.tv_treetime);
		TextView tv_treedate = (TextView) viewdate
				.findViewById(R.id.tv_treedate);
		// Position 0 shows "Day1", position 1 shows "Day2".
		tv_treetime.setText("Day" + (position + 1));
		// Each row parses startdate again and passes its own position as the offset to
		// getAfterDay, so the dates follow row order; row index 2 is labelled Day3.
		Calendar cl = TourTimeUtils.setCalendar(startdate);
		tv_treedate.setText(TourTimeUtils.getAfterDay(cl, position));
	}

	/**
	 * 
	 *@Description: (初始化交通信息)
	 */
	private void InitViewTraffic(View view,
			TreeDayContentModel tourtraffiecontentmodel) {
		ImageView iv_treetraffic = (ImageView) view
				.findViewById(R.id.iv_treetraffic);
		TextView tv_treetraffictext = (TextView) view
				.findViewById(R.id.tv_treetraffictext);
		TextView tv_showtime = (TextView) view.findViewById(R.id.tv_showtime);
		// Every non-7/8 category reaches here. Only 1, 2, 3, 4, 5, 6 and 10 have an icon; any
		// other category is shown without one.
		Integer icon = TrifficIcon().get(
				Integer.parseInt(tourtraffiecontentmodel.getCategory_id()));
		// Cards are freshly inflated, so when there is no icon the ImageView keeps what its layout
		// sets rather than a stale icon from another row.
		if (icon != null) {
			iv_treetraffic.setImageResource(icon);
		}
		tv_treetraffictext.setText(tourtraffiecontentmodel.getDestination());
		tv_showtime.setText(tourtraffiecontentmodel.getTime());
	}

	/**
	 * 
	 *@Description: (初始化每项布景点信息)
	 */
	private void InitViewScenicSpot(View viewIImage,
			TreeDayContentModel treelinemodel) {
		ImageView iv_treesenicsportimage = (ImageView) viewIImage
				.findViewById(R.id.iv_treesenicsportimage);
		TextView tv_treecontent = (TextView) viewIImage
				.findViewById(R.id.tv_treecontent);
		TextView tv_showtime = (TextView) viewIImage
				.findViewById(R.id.tv_showtime);
		tv_treecontent.setText(treelinemodel.getDestination());
		try {
			// The image path is appended to a fixed host prefix. A FileNotFoundException from the
			// loader is only printed, and the card still shows its destination and time.
			ImageLoadUtil.Load("http://www.tripguide.example" + treelinemodel.getImages(),
					iv_treesenicsportimage, options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		tv_showtime.setText(treelinemodel.getTime());
	}
	/**
	 * 
	 *@Description: (公用跳转)
	 */
	private void IntentAction(Object obj) {
		// The tag must implement Serializable or this cast throws ClassCastException before the
		// activity starts; the model travels under the com.solvilin.ui.scnecspotcontent.key extra.
		mContext.startActivity(new Intent(mContext, TourScnecspotContent.class)
				.putExtra("com.solvilin.ui.scnecspotcontent.key", (Serializable) obj));
	}

	@Override
	public void onClick(View v) {
		// Because one listener serves all cards, the view's tag alone tells which entry was
		// tapped.
		IntentAction(v.getTag());
	}
}
