/*
 * Main screen made of a fragment container and five bottom buttons. onCreate inflates
 * activity_main, then InitView looks up the buttons and builds five fragments. Both go to a
 * FragmentLayoutTabAdapter together with the tab_content container id.
 */
package com.solvilin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.solvilin.adapter.FragmentLayoutTabAdapter;
import com.solvilin.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主界面，底部五个按钮切换五个页面，启动时显示中间的页面
 */
public class MainActivity extends BaseFragmentActivity {
	/**
	 * These are public static, so their values last for the whole process and are shared by every
	 * caller.
	 */
	public static HashMap<Integer, String> TEST_TEXT;
	public static String TEST_IMAGE;

	private Button btn_home;
	private Button btn_books;
	private Button btn_center_ball;
	private Button btn_global;
	private Button btn_account;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		InitView();
	}

	@Override
	public void InitView() {
		btn_home = (Button) findViewById(R.id.btn_home);
		btn_books = (Button) findViewById(R.id.btn_books);
		btn_center_ball = (Button) findViewById(R.id.btn_center_ball);
		btn_global = (Button) findViewById(R.id.btn_global);
		btn_account = (Button) findViewById(R.id.btn_account);

		// Fragments are listed in the same order as the button array below, so the two line up by
		// index, with FragmentSqBall at index 2 beside btn_center_ball.
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new FragmentHome());
		fragments.add(new FragmentBook());
		fragments.add(new FragmentSqBall());
		fragments.add(new FragmentHot());
		fragments.add(new FragmentAccount());

		new FragmentLayoutTabAdapter(this, fragments, R.id.tab_content,
				new Button[] { btn_home, btn_books, btn_center_ball,
						btn_global, btn_account }, true);
	}
}
