/*
 * Implements a title bar view that inflates its own layout and exposes setters for the text,
 * visibility, images and click handlers of its child views. Every constructor stores the context
 * and calls InitView, so child references exist before any setter runs. setBackOnclikListener
 * finishes the host screen, while setPhoneShow wires the phone area to CallPhone. CallPhone opens
 * a dialog with two checkboxes and dials one of two number strings from resources.
 */
package com.solvilin.customview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvilin.ui.R;
import com.solvilin.utils.ToolPhone;

public class TitlebarRelativeView extends RelativeLayout {
	private Context mContext;
	private LinearLayout l_back;
	private LinearLayout l_phone;
	private TextView tv_titlename;
	private ImageView iv_phone;
	private ImageView tv_titleimage;
	private ImageView iv_booksadd;
	private Button btn_search;
	private CheckBox checklocal;
	private CheckBox check_other;
	private Button btn_submit;

	public TitlebarRelativeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext=context;
		InitView();
	}

	public TitlebarRelativeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext=context;
		InitView();

	}

	public TitlebarRelativeView(Context context) {
		super(context);
		this.mContext=context;
		InitView();

	}

	/**
	 * Inflating with this as the root attaches the layout's children directly to this view. The
	 * setters assume each id looked up here exists in that layout.
	 */
	private void InitView() {
		LayoutInflater.from(mContext).inflate(R.layout.activity_titlebar, this);
		l_back=(LinearLayout) (findViewById(R.id.ll_back));
		l_phone=(LinearLayout) (findViewById(R.id.ll_phone));
		tv_titlename=(TextView) (findViewById(R.id.tv_titlename));
		iv_phone=(ImageView) (findViewById(R.id.iv_phone));
		tv_titleimage =(ImageView) (findViewById(R.id.tv_titleimage));
		btn_search=(Button) (findViewById(R.id.btn_search));
		iv_booksadd=(ImageView) (findViewById(R.id.iv_booksadd));
	}

	/**
	 * The cast requires that the view was created with an Activity context; any other context
	 * throws ClassCastException when back is clicked.
	 */
	public void setBackOnclikListener(){
		l_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity)mContext).finish();
			}
		});
	}
	
	public void setOnBackListenner(OnClickListener onclick){
		l_back.setOnClickListener(onclick);
	}

	public void setPhoneShow() {
		setPhoneOnclikListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CallPhone();
			}
		});
	}
	
	public void setTitlteLogo(int vis){
		tv_titleimage.setVisibility(vis);
	}
	
	public void setBack(int vis){
		l_back.setVisibility(vis);
	}
	
	public void setPhoneOnclikListener(OnClickListener onclick){
		l_phone.setOnClickListener(onclick);
	}
	public void setTitleName(String str) {
		tv_titlename.setText(str);
	}
	

	/**
	 * Each call builds a new dialog and reassigns the three dialog fields, so they always refer to
	 * the most recently shown dialog.
	 */
	public void CallPhone(){
		final DialogView dg=new DialogView(mContext, R.style.MyDialogStyleBottom,R.layout.view_dialog_phone, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		dg.setCanceledOnTouchOutside(true);
		checklocal=(CheckBox) dg.findViewById(R.id.check_local);
		check_other=(CheckBox) dg.findViewById(R.id.check_other);
		btn_submit=(Button) dg.findViewById(R.id.btn_submit);
		
		// Clearing the other box makes the two choices exclusive, although both can still end up
		// unchecked.
		checklocal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					check_other.setChecked(false);
				}
				
			}
		});
		
		check_other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					checklocal.setChecked(false);
				}
			}
		});
		
		btn_submit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only a checked check_other selects the second number; local checked or neither
				// checked both dial ourphonenumber.
				if (check_other.isChecked()) {
					ToolPhone.callPhone(mContext, mContext.getResources().getString(R.string.ourphonenumberhaiwai));
				}else{
					ToolPhone.callPhone(mContext, mContext.getResources().getString(R.string.ourphonenumber));
				}
				// Cancelling after the call request closes the dialog, so a second tap cannot
				// repeat the call.
				dg.cancel();
			}
		});
		dg.show();
		
	}
	
	/**
	 * Sets the icon of iv_phone, not the title logo image.
	 */
	public void setImageres(int resid){
		iv_phone.setImageResource(resid);
	}

	public void setSearchVisibility(int vis) {
		btn_search.setVisibility(vis);
	}
	
	public void setSearchonclick(OnClickListener onclick) {
		btn_search.setOnClickListener(onclick);
	}

	public void setBooksOrderVisiblility(int visibility) {
		iv_booksadd.setVisibility(visibility);
	}
	
	public void setBookesOrderOnlick(OnClickListener onclick) {
		iv_booksadd.setOnClickListener(onclick);
	}

}
