/*
 * Lists the user's road books and opens one when tapped. InitViews starts TourMyBookTask with type
 * 1 and the user name, and that reply fills the list in onBackMessage(result, type). Tapping a
 * book whose state is "0" opens its status screen with the book model. Any other state fetches the
 * book's route with type 0; that reply is parsed into a TreelineModel and opens the route screen.
 */
package com.solvilin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solvilin.adapter.MyBooksAdapter;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.data.ImportData;
import com.solvilin.model.TourMybooksModel;
import com.solvilin.model.TreelineModel;
import com.solvilin.network.TourMyBookTask;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的路书界面
 */
public class TourMybooks extends TourBaseActivity implements AdapterView.OnItemClickListener{

	private TitlebarRelativeView titlebar;
	private ListView mListView;
	private MyBooksAdapter mybooksadapter;
	private List<TourMybooksModel> mybookdsmodels;
	/**
	 * A new task is made for each request; the type number given to its constructor tells
	 * onBackMessage which kind of reply it is handling.
	 */
	private TourMyBookTask mybooktask;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mybooks);
		InitViews();
		InitListener();
	}
	@Override
	public void InitViews() {
		super.InitViews();
		mListView=(ListView)findViewById(R.id.lv_mybookslistview);
		titlebar=(TitlebarRelativeView)findViewById(R.id.titlebar);
		titlebar.setTitleName("我的路书");
		titlebar.setBackOnclikListener();
		titlebar.setPhoneShow();
		mybooktask=new TourMyBookTask(this,1);
		mybooktask.execute(TourApplication.getInstance().getUserName());
	}
	
	@Override
	public void setAdapter() {
		mybooksadapter=new MyBooksAdapter(instance, mybookdsmodels);
		mListView.setAdapter(mybooksadapter);
	}
	
	@Override
	public void InitListener() {
		super.InitListener();
		mListView.setOnItemClickListener(this);
	}
	
	
	public void ActionIntentMybooksDongTai(TourMybooksModel booksmodel){
		startActivity(new Intent(instance, TourMybooksDongTai.class)
		.putExtra("com.Solvilin.ui.books.status.key", booksmodel));
	}
	
	public void IntentAction(TreelineModel treelinemodel){
		startActivity(new Intent(instance, TourTreeLine.class)
		.putExtra("com.solvilin.ui.tourlines.key", treelinemodel));
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the same list the adapter was built from, so it maps straight to
		// the tapped book.
		TourMybooksModel books=mybookdsmodels.get(position);
		if(books.getState().equals("0")){
			ActionIntentMybooksDongTai(books);
		}else{
			mybooktask=new TourMyBookTask(this, 0);
			mybooktask.execute(books.getRoadbook_id());
		}
	}
	
	public void onBackMessage(String result, int type) {
		super.onBackMessage(result);
		try {
			JSONObject objdata=new JSONObject(result);
			String status=objdata.getString("status");
			// Both keys are read before the status check, so a reply without value goes to the
			// JSON error branch.
			String value=objdata.getString("value");
			if(status.equals("1")){
				switch (type) {
				case 0:
					// For a route lookup, the whole reply is passed to SetTourLineData, not just
					// the value field.
					IntentAction(ImportData.SetTourLineData(result));
					break;
				case 1:
					mybookdsmodels=
							ImportData.setTourMybooksModelContent(value);
					setAdapter();
					break;
				default:
					break;
				}
				
			}else{
				ToastDialog("亲,查询数据失败了！");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastDialog("提示:亲,服务器连接失败,请检查网络或联系客服！\n"+e);
		} catch (NullPointerException n) {
			// A null pointer here is only logged, and no message is shown.
			n.printStackTrace();
		}
	}
}
