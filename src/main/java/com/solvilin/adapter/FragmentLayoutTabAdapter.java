/*
 * Switches among a list of fragments inside one container, driven by an array of buttons. The
 * constructor adds the starting fragment (index 2 for the home page, else 0), then gives each
 * button its array index as view id and makes this object its click listener. A button's id
 * therefore doubles as its fragment index. A click pauses the current fragment, adds or resumes
 * the target, shows only the target, records it as current, calls the optional listener, and marks
 * only the clicked button selected.
 */
package com.solvilin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

public class FragmentLayoutTabAdapter implements View.OnClickListener{
	private List<Fragment> fragments;
	private int fragmentContentId;
	private FragmentActivity fragmentActivity;
	/**
	 * Changes only in showTab, so it is 0 until the first click, even on the home page where
	 * fragment 2 was the one added.
	 */
	private int currentTab;
	private OnLayoutExtraCheckedChangedListener mOnRgsExtraCheckedChangedListener;
	private Button[] mTabs;
	public FragmentLayoutTabAdapter(FragmentActivity fragmentActivity,
			List<Fragment> fragments, int fragmentContentId,
			Button[] mTabs,boolean ishomepage) {
		this.fragments = fragments;
		this.mTabs = mTabs;
		this.fragmentActivity = fragmentActivity;
		this.fragmentContentId = fragmentContentId;
		FragmentTransaction ft = fragmentActivity.getSupportFragmentManager()
				.beginTransaction();
		if(ishomepage){
			// The home page case needs at least three fragments in the list.
			ft.add(fragmentContentId, fragments.get(2));
		}else{
			ft.add(fragmentContentId, fragments.get(0));
		}
		
		ft.commit();
		// Button wiring happens last, after the start fragment's transaction is committed.
		onTabClicked(mTabs);
	}

	/**
	 * 显示某一项
	 * @param idx
	 */
	private void showTab(int idx) {
		// Each fragment gets its own transaction, committed separately, that shows the chosen
		// index and hides all the others.
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			FragmentTransaction ft = obtainFragmentTransaction(idx);
			if (idx == i) {
				ft.show(fragment);
			} else {
				ft.hide(fragment);
			}
			ft.commit();
		}
		currentTab = idx;
	}

	/**
	 * Each call opens a new transaction on the activity's support fragment manager.
	 */
	private FragmentTransaction obtainFragmentTransaction(int index) {
		FragmentTransaction ft = fragmentActivity.getSupportFragmentManager()
				.beginTransaction();
		return ft;
	}
	public int getCurrentTab() {
		return currentTab;
	}
	public Fragment getCurrentFragment() {
		return fragments.get(currentTab);
	}
	
	public OnLayoutExtraCheckedChangedListener getOnLayoutExtraCheckedChangedListener() {
		return mOnRgsExtraCheckedChangedListener;
	}

	public void setOnLayoutExtraCheckedChangedListener(
			OnLayoutExtraCheckedChangedListener onRgsExtraCheckedChangedListener) {
		this.mOnRgsExtraCheckedChangedListener = onRgsExtraCheckedChangedListener;
	}
	
	public void onTabClicked(Button[] mTabs) {
		for (int i = 0; i < mTabs.length; i++) {
			// This replaces each button's layout id with its array index; onClick and BtnSelectd
			// rely on id equal to index.
			mTabs[i].setId(i);
			mTabs[i].setOnClickListener(this);
		}
	}
	
	@Override
	public void onClick(View v) {
					// The clicked view's id is its tab index, as set in onTabClicked.
					Fragment fragment = fragments.get(v.getId());
					FragmentTransaction ft = obtainFragmentTransaction(v.getId());
					// onPause and onResume are called directly on the fragments here, before the
					// show/hide transactions.
					getCurrentFragment().onPause(); // 暂停当前tab
					if (fragment.isAdded()) {
						fragment.onResume(); // 启动目标tab的onResume()
					} else {
						// A fragment that was never added goes into this transaction, which is
						// committed after showTab's own commits.
						ft.add(fragmentContentId, fragment);

					}

					showTab(v.getId()); // 显示目标tab
					ft.commit();

					// 如果设置了切换tab额外功能功能接口
					if (mOnRgsExtraCheckedChangedListener != null) {
						// The listener gets a null layout and the tab index as both the checked id
						// and the index.
						mOnRgsExtraCheckedChangedListener
								.OnLayoutExtraCheckedChanged(null, v.getId(),
										v.getId());
					}
					BtnSelectd(mTabs, v.getId());
	}
	
	/**
	 * Selects the button whose id equals id and deselects the rest; with three tabs and id 1, only
	 * mTabs[1] ends up selected.
	 */
	public void BtnSelectd(Button[] mTabs,int id){
		for(int i = 0 ; i < mTabs.length ; i++){
			if(mTabs[i].getId()!=id){
				mTabs[i].setSelected(false);
		}else{
				mTabs[i].setSelected(true);
			}
		}
	}
	/**
	 * 切换Tab的回调接口
	 */
	public static class OnLayoutExtraCheckedChangedListener {
		/**
		 * Tab按钮被点击的时候调用，切换tab的方法已经被调用之后
		 * @param rgs
		 * @param checkedId
		 * @param index
		 */
		public void OnLayoutExtraCheckedChanged(LinearLayout rgs,
				int checkedId, int index) {

		}
	}
	
}
