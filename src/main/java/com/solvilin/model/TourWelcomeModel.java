/*
 * Serializable holder of two int ids and one untyped Object. The ints read as 0 until set, while
 * tourcount can hold anything, so callers must cast what getTourcount returns.
 */
package com.solvilin.model;

import java.io.Serializable;

/**
 * 引导页模型
 */
public class TourWelcomeModel implements Serializable {

	private static final long serialVersionUID = 1L;
	// 布局ID
	private int layoutID;
	// 触发事件
	private Object tourcount;
	// 图片ID
	private int imageID;

	public int getLayoutID() {
		return layoutID;
	}

	public void setLayoutID(int layoutID) {
		this.layoutID = layoutID;
	}

	public Object getTourcount() {
		return tourcount;
	}

	public void setTourcount(Object tourcount) {
		this.tourcount = tourcount;
	}

	public int getImageID() {
		return imageID;
	}

	public void setImageID(int imageID) {
		this.imageID = imageID;
	}

	

}
