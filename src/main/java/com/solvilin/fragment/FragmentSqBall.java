/*
 * Lets the user pick a query type by scrolling a gallery of images, then a number by tapping one
 * of six text labels; the tap sends the type letter followed by the number, such as "m3", through
 * TourSqBallTask. onBackMessage parses the JSON reply and, on status "1", opens TourBallsCotents
 * with the parsed model. UserChoiceType is the state shared between the gallery listener, which
 * writes it, and the label click listeners, which read it. InitViews looks up views through
 * getView(), so it runs from onActivityCreated, after onCreateView has inflated the layout.
 */
package com.solvilin.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvilin.adapter.gralleryAdapter;
import com.solvilin.customview.CustomGallery;
import com.solvilin.data.ImportData;
import com.solvilin.model.TourBallsModel;
import com.solvilin.network.TourSqBallTask;
import com.solvilin.ui.R;
import com.solvilin.ui.TourBallsCotents;
import com.solvilin.utils.TourAnimationUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSqBall extends BaseFragment {
	private LinearLayout ll_choices;
	private RelativeLayout rl_bg;
	private CustomGallery gallery;
	private gralleryAdapter adapter;
	// 用户选择的类型
	private String UserChoiceType = "m";
	// 文字列表
	private TextView[] text = new TextView[6];

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_ball, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		InitViews();
		InitListener();
	}

	@Override
	public void InitViews() {
		super.InitViews();

		rl_bg = (RelativeLayout) getView().findViewById(R.id.rl_bg);
		ll_choices = (LinearLayout) getView().findViewById(R.id.ll_choices);
		// 文字列表
		text[0] = (TextView) getView().findViewById(R.id.tv_one);
		text[1] = (TextView) getView().findViewById(R.id.tv_two);
		text[2] = (TextView) getView().findViewById(R.id.tv_three);
		text[3] = (TextView) getView().findViewById(R.id.tv_four);
		text[4] = (TextView) getView().findViewById(R.id.tv_five);
		text[5] = (TextView) getView().findViewById(R.id.tv_six);

		WenzhiChoiceMovie();
		adapter = new gralleryAdapter(instance);
		gallery = (CustomGallery) getView().findViewById(R.id.gallery);
		gallery.setAdapter(adapter);
		gallery.setGravity(Gravity.CENTER_HORIZONTAL);
		// Starting at images.length * 100 leaves room to scroll both ways, and the modulo in
		// onItemSelected maps any position back to an image: with 5 images the start is 500, and
		// 500 % 5 = 0 selects type "j".
		gallery.setSelection(adapter.images.length * 100);
		gallery.setUnselectedAlpha(0.3f);
		gallery.setSpacing(20);
		// 选中的图片决定查询类型
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			@SuppressLint("ResourceAsColor")
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Only remainders 0 to 4 are mapped; with more than five images, other positions
				// leave the previous type in place.
				int type = arg2 % adapter.images.length;
				switch (type) {
				case 0:
					UserChoiceType = "j";
					TourAnimationUtils.AnimatorSetTextYRun(text, 1);
					break;
				case 1:
					UserChoiceType = "p";
					TourAnimationUtils.AnimatorSetTextYRun(text, 1);
					break;
				case 2:
					UserChoiceType = "s";
					TourAnimationUtils.AnimatorSetTextYRun(text, 1);
					break;
				case 3:
					UserChoiceType = "m";
					TourAnimationUtils.AnimatorSetTextYRun(text, 1);
					break;
				case 4:
					UserChoiceType = "x";
					TourAnimationUtils.AnimatorSetTextYRun(text, 1);
					break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		TourAnimationUtils.AnimatorSetTextYRun(text, 1);
		WenzhiChoice();
	}

	@Override
	public void InitListener() {
		super.InitListener();
	}

	public void AcationBallContent(TourBallsModel model) {
		startActivity(new Intent(getActivity(), TourBallsCotents.class).putExtra(
				"com.Solvilin.ui.main.tourball.key", model));
	}

	public void WenzhiChoiceMovie() {
		for (int i = 0; i < text.length; i++) {
			// Label i takes entry i of the ballnames_items array, so the array needs at least six
			// entries; the array is fetched again on each pass.
			text[i].setText(getResources().getStringArray(R.array.ballnames_items)[i]);
		}
	}

	@SuppressLint("NewApi")
	public void WenzhiChoiceSetColor(int drawableId) {
		for (int i = 0; i < text.length; i++) {
			text[i].setBackground(getResources().getDrawable(drawableId));
		}
	}

	public void WenzhiChoice() {
		for (int i = 0; i < text.length; i++) {
			// Numbers are 1-based: tv_one sends 1 and tv_six sends 6.
			text[i].setOnClickListener(new Choicesonclick((i + 1)));
		}
	}

	@Override
	public void onBackMessage(String result)// 异步返回的信息
	{
		super.onBackMessage(result);
		try {
			JSONObject objdata = new JSONObject(result);
			String status = objdata.getString("status");

			if (status.equals("1")) {
				String value = objdata.getString("value");
				// Opens the detail screen with the model parsed from the "value" field.
				AcationBallContent(ImportData.setTourBallsModelContent(value));
			} else {
				ToastDialog("亲,查询数据失败了！");
			}

		} catch (JSONException e) {
			e.printStackTrace();
			ToastDialog("提示:亲,服务器连接失败,请检查网络或联系客服！\n" + e);
		} catch (NullPointerException n) {
			n.printStackTrace();
		}
	}

	/**
	 * Logs the view's absolute screen position, then its edges relative to its parent, to standard
	 * output.
	 */
	public void GetButtonZB(View t) {
		// 控件在屏幕上的坐标
		int location[] = new int[2];
		t.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		System.out.println("x:" + x + "y:" + y);

		System.out.println("图片各个角Left：" + t.getLeft() + "Right：" + t.getRight()
				+ "Top：" + t.getTop() + "Bottom：" + t.getBottom());
	}

	/**
	 * Holds the 1-based label number sent when its label is tapped.
	 */
	class Choicesonclick implements View.OnClickListener {
		int number;

		public Choicesonclick(int number) {
			this.number = number;
		}

		@Override
		public void onClick(View v) {
			TourSqBallTask balltask = new TourSqBallTask(FragmentSqBall.this);
			// The type is read when the tap happens, so the latest gallery selection is used; it
			// is "m" until a selection sets another type.
			balltask.execute(UserChoiceType + "" + number);
		}
	}
}
