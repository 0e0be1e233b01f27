/*
 * Shows five animated bubbles, three animated windmill images, two animated clouds and a row of
 * text choices, then looks up a ball-category entry from the chosen bubble and text. Views are
 * looked up and animated in InitViews and only then given listeners in InitListener, both run from
 * onActivityCreated once getView() is available. A bubble click stores a one-letter type in
 * UserChoiceType and toggles that bubble's "true"/"false" tag between its enlarged and normal
 * animation. A text click combines that letter with the text's index into the request key for a
 * TourBallTask. onBackMessage turns a status "1" JSON reply into a TourBallsModel and opens
 * TourBallsCotents with it.
 */
package com.solvilin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvilin.data.ImportData;
import com.solvilin.model.TourBallsModel;
import com.solvilin.network.TourBallTask;
import com.solvilin.ui.R;
import com.solvilin.ui.TourBallsCotents;
import com.solvilin.utils.TourAnimationUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页标签类
 */
@SuppressWarnings("deprecation")
@Deprecated
public class FragmentBall extends BaseFragment implements OnClickListener{
	/**
	 * Windmill and cloud images only receive looping animations; they have no click handling.
	 */
	private ImageView iv_cloudone,iv_cloudtwo,
	                  iv_fengche1,iv_fengche2,iv_fengche3;
	/**
	 * Bubble containers whose String tags "true"/"false" record whether each one is currently
	 * enlarged.
	 */
	private RelativeLayout iv_paopaored,iv_paopaoblue,iv_paopaogreen,iv_paopaonavyblue,iv_paopaoorange;
	/**
	 * Children from index 1 on are TextViews that act as the sub-choices; child 0 is never
	 * touched.
	 */
	private LinearLayout ll_choices;
	/**
	 * Type letter sent as the prefix of the request key; it starts as "m", the same letter the
	 * navy-blue bubble sets, so a text click before any bubble click sends "m" plus the index.
	 */
	private String UserChoiceType="m";
	//初始化fragment组件
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_balls,container, false);
		
		return view;
	}
	
	//fragment组件加载完成后
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		InitViews();
		InitListener();
	}

	//初始化组件
	@Override
	public void InitViews() {
		super.InitViews();
		// Each bubble tag must be set before any click, because onClick calls getTag().equals
		// without a null check.
		iv_paopaored=(RelativeLayout) getView().findViewById(R.id.iv_paopaored);
		iv_paopaoblue=(RelativeLayout) getView().findViewById(R.id.iv_paopaoblue);
		iv_paopaogreen=(RelativeLayout) getView().findViewById(R.id.iv_paopaogreen);
		iv_paopaonavyblue=(RelativeLayout) getView().findViewById(R.id.iv_paopaonavyblue);
		iv_paopaoorange=(RelativeLayout) getView().findViewById(R.id.iv_paopaoorange);
		
		iv_paopaored.setTag("false");
		iv_paopaoblue.setTag("false");
		iv_paopaogreen.setTag("false");
		iv_paopaonavyblue.setTag("false");
		iv_paopaoorange.setTag("false");
		
		iv_fengche1=(ImageView) getView().findViewById(R.id.iv_fengcheone);
		iv_fengche2=(ImageView) getView().findViewById(R.id.iv_fengchetwo);
		iv_fengche3=(ImageView) getView().findViewById(R.id.iv_fengchethree);
		iv_cloudone=(ImageView)getView().findViewById(R.id.iv_cloudone);
		iv_cloudtwo=(ImageView)getView().findViewById(R.id.iv_cloudtwo);
		ll_choices=(LinearLayout)getView().findViewById(R.id.ll_choices);
		
		TourAnimationUtils.AnimatorSetPaoPaoRun(iv_paopaored);
		TourAnimationUtils.AnimatorSetPaoPaoRun(iv_paopaoblue);
		TourAnimationUtils.AnimatorSetPaoPaoRun(iv_paopaogreen);
		TourAnimationUtils.AnimatorSetPaoPaoRun(iv_paopaonavyblue);
		TourAnimationUtils.AnimatorSetPaoPaoRun(iv_paopaoorange);
		
		TourAnimationUtils.AnimatorSetFengcheRun(iv_fengche1, 4000);
		TourAnimationUtils.AnimatorSetFengcheRun(iv_fengche2, 4500);
		TourAnimationUtils.AnimatorSetFengcheRun(iv_fengche3, 5000);
		
		TourAnimationUtils.AnimatorSetYunRun(iv_cloudone, 10000,300);
		TourAnimationUtils.AnimatorSetYunRun(iv_cloudtwo, 8000,-150);
		
		// Logs the red bubble's position and edges; nothing else reads these values.
		GetButtonZB(iv_paopaored);
		
		// Fills and animates the texts at start-up, and registers one click listener per text with
		// its index.
		WenzhiChoiceMovie();
		WenzhiChoice();
	}

	@Override
	public void InitListener() {
		super.InitListener();
		// Bubbles share this fragment's onClick and are told apart by view id.
		iv_paopaored.setOnClickListener(this);
		iv_paopaoblue.setOnClickListener(this);
		iv_paopaogreen.setOnClickListener(this);
		iv_paopaonavyblue.setOnClickListener(this);
		iv_paopaoorange.setOnClickListener(this);
	}

	//泡泡点击事件:选中时放大并禁用其余泡泡,再次点击时还原
	@Override
	public void onClick(View v) {
		// Each bubble case follows the same pattern: store its letter, disable the other four,
		// then either enlarge it and replay the texts (tag "false") or shrink it back and
		// re-enable the others (tag "true"). The index passed to the animation helper is red 1,
		// blue 2, navy blue 3, green 4, orange 5.
		switch (v.getId()) {
		case R.id.iv_paopaored:
			UserChoiceType="p";
			iv_paopaoblue.setEnabled(false);
			iv_paopaogreen.setEnabled(false);
			iv_paopaonavyblue.setEnabled(false);
			iv_paopaoorange.setEnabled(false);
			// On the closing click the type letter has already been overwritten with this bubble's
			// letter, so it stays set after collapsing.
			if(iv_paopaored.getTag().equals("false")){
				TourAnimationUtils.AnimatorSetPaoPaoScaleRunMove(1,iv_paopaored,iv_paopaoblue,iv_paopaogreen,iv_paopaonavyblue,iv_paopaoorange);
				iv_paopaored.setTag("true");
				WenzhiChoiceMovie();
			}else{
				TourAnimationUtils.AnimatorSetPaoPaoScaleRunMoveBack(1,iv_paopaored,iv_paopaoblue,iv_paopaogreen,iv_paopaonavyblue,iv_paopaoorange);
				iv_paopaored.setTag("false");
				iv_paopaoblue.setEnabled(true);
				iv_paopaogreen.setEnabled(true);
				iv_paopaonavyblue.setEnabled(true);
				iv_paopaoorange.setEnabled(true);
			}
			break;
		case R.id.iv_paopaoblue:
			UserChoiceType="j";
			iv_paopaogreen.setEnabled(false);
			iv_paopaonavyblue.setEnabled(false);
			iv_paopaoorange.setEnabled(false);
			iv_paopaored.setEnabled(false);
			if(iv_paopaoblue.getTag().equals("false")){
				TourAnimationUtils.AnimatorSetPaoPaoScaleRunMove(2,iv_paopaored,iv_paopaoblue,iv_paopaogreen,iv_paopaonavyblue,iv_paopaoorange);
				iv_paopaoblue.setTag("true");
				WenzhiChoiceMovie();
			}else{
				TourAnimationUtils.AnimatorSetPaoPaoScaleRunMoveBack(2,iv_paopaored,iv_paopaoblue,iv_paopaogreen,iv_paopaonavyblue,iv_paopaoorange);
				iv_paopaoblue.setTag("false");
				iv_paopaogreen.setEnabled(true);
				iv_paopaonavyblue.setEnabled(true);
				iv_paopaoorange.setEnabled(true);
				iv_paopaored.setEnabled(true);
			}
			break;
		case R.id.iv_paopaonavyblue:
			// Navy blue stores "m", the same letter as the initial value of UserChoiceType.
			UserChoiceType="m";
			iv_paopaoblue.setEnabled(false);
			iv_paopaogreen.setEnabled(false);
			iv_paopaoorange.setEnabled(false);
			iv_paopaored.setEnabled(false);
			if(iv_paopaonavyblue.getTag().equals("false")){
				TourAnimationUtils.AnimatorSetPaoPaoScaleRunMove(3,iv_paopaored,iv_paopaoblue,iv_paopaogreen,iv_paopaonavyblue,iv_paopaoorange);
				iv_paopaonavyblue.setTag("true");
				WenzhiChoiceMovie();
			}else{
				TourAnimationUtils.AnimatorSetPaoPaoScaleRunMoveBack(3,iv_paopaored,iv_paopaoblue,iv_paopaogreen,iv_paopaonavyblue,iv_paopaoorange);
				iv_paopaonavyblue.setTag("false");
				iv_paopaoblue.setEnabled(true);
				iv_paopaogreen.setEnabled(true);
				iv_paopaoorange.setEnabled(true);
				iv_paopaored.setEnabled(true);
			}
			break;
		case R.id.iv_paopaogreen:
			UserChoiceType="s";
			iv_paopaoblue.setEnabled(false);
			iv_paopaonavyblue.setEnabled(false);
			iv_paopaoorange.setEnabled(false);
			iv_paopaored.setEnabled(false);
			if(iv_paopaogreen.getTag().equals("false")){
				TourAnimationUtils.AnimatorSetPaoPaoScaleRunMove(4,iv_paopaored,iv_paopaoblue,iv_paopaogreen,iv_paopaonavyblue,iv_paopaoorange);
				iv_paopaogreen.setTag("true");
				WenzhiChoiceMovie();
			}else{
				TourAnimationUtils.AnimatorSetPaoPaoScaleRunMoveBack(4,iv_paopaored,iv_paopaoblue,iv_paopaogreen,iv_paopaonavyblue,iv_paopaoorange);
				iv_paopaogreen.setTag("false");
				iv_paopaoblue.setEnabled(true);
				iv_paopaonavyblue.setEnabled(true);
				iv_paopaoorange.setEnabled(true);
				iv_paopaored.setEnabled(true);
			}
			break;
		case R.id.iv_paopaoorange:
			UserChoiceType="x";
			iv_paopaoblue.setEnabled(false);
			iv_paopaogreen.setEnabled(false);
			iv_paopaonavyblue.setEnabled(false);
			iv_paopaored.setEnabled(false);
			if(iv_paopaoorange.getTag().equals("false")){
				TourAnimationUtils.AnimatorSetPaoPaoScaleRunMove(5,iv_paopaored,iv_paopaoblue,iv_paopaogreen,iv_paopaonavyblue,iv_paopaoorange);
				iv_paopaoorange.setTag("true");
				WenzhiChoiceMovie();
			}else{
				TourAnimationUtils.AnimatorSetPaoPaoScaleRunMoveBack(5,iv_paopaored,iv_paopaoblue,iv_paopaogreen,iv_paopaonavyblue,iv_paopaoorange);
				iv_paopaoorange.setTag("false");
				iv_paopaoblue.setEnabled(true);
				iv_paopaogreen.setEnabled(true);
				iv_paopaonavyblue.setEnabled(true);
				iv_paopaored.setEnabled(true);
			}
			break;
		// Reached only by a view with another id that has this fragment as its listener; it gets
		// just the plain scale animation.
		default:
			TourAnimationUtils.AnimatorSetPaoPaoScaleRun(v);
			break;
		}
	}
	
	
	//跳转到列表页标签
	public void AcationBallContent(TourBallsModel model) {
		// The model travels as an intent extra under this exact key string, which TourBallsCotents
		// has to use to read it back.
		startActivity(new Intent(getActivity(), TourBallsCotents.class)
		.putExtra("com.Solvilin.ui.main.tourball.key", model));
	}
	
	//文字动画效果
	public void WenzhiChoiceMovie() {
		// Text i takes entry i of the ballnames_items array, so the array needs at least as many
		// entries as ll_choices has children. Start delays grow by 60 per position: child 1 gets
		// 1060, child 3 gets 1180.
		for (int i = 1; i < ll_choices.getChildCount(); i++) {
			((TextView)ll_choices.getChildAt(i)).setText(getResources().getStringArray(R.array.ballnames_items)[i]);
			TourAnimationUtils.AnimatorSetTextRun(ll_choices.getChildAt(i),i*60+1000,50,10);
		}
	}
	
	//文字点击事件判断
	public void WenzhiChoice() {
		// Child 0 gets no listener, matching the loop in WenzhiChoiceMovie.
		for (int i = 1; i < ll_choices.getChildCount(); i++) {
			ll_choices.getChildAt(i).setOnClickListener(new Choicesonclick(i));
		}
	}
	
	//文字点击事件,通过TourBallTask请求所选类型的数据
	class Choicesonclick implements OnClickListener{
		/**
		 * Index of the text within ll_choices, fixed when the listener is created.
		 */
		int number;

		public Choicesonclick(int number) {
			super();
			this.number = number;
		}

		@Override
		public void onClick(View v) {
			// UserChoiceType is read at click time, not when the listener was made: after the
			// orange bubble is chosen, clicking text 3 sends "x3". A new task object is built for
			// every click.
			TourBallTask balltask=new TourBallTask(FragmentBall.this);
			balltask.execute(UserChoiceType+number);
		}
		
	}
	//数据加载后回调方法
	@Override
	public void onBackMessage(String result) {
		super.onBackMessage(result);
		try {
			// The reply must carry both "status" and "value" keys; a missing key throws
			// JSONException and takes the failure message path.
			JSONObject objdata=new JSONObject(result);
			String status = objdata.getString("status");
			String value = objdata.getString("value");
			if(status.equals("1")){
				// Only status "1" counts as success; every other status, including an empty one,
				// shows the failure message.
				AcationBallContent(ImportData.setTourBallsModelContent(value));
			}else{
				ToastDialog("亲,查询数据失败了！");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastDialog("提示:亲,服务器连接失败,请检查网络或联系客服！\n"+e);
		}catch (NullPointerException n ) {
			n.printStackTrace();
		}
	}
	
	public void GetButtonZB(View view) {
		// getLocationOnScreen fills index 0 with x and index 1 with y in screen pixels.
		// getLeft/Right/Top/Bottom are relative to the parent instead.
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		System.out.println("x:"+x+"y:"+y);
		System.out.println("图片各个角Left："+view.getLeft()+"Right："+view.getRight()+"Top："+view.getTop()+"Bottom："+view.getBottom());
	}
}
