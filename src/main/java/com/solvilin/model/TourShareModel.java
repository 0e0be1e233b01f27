/*
 * Serializable, read-only share payload; type is a plain int, so values other than 0 and 1 are not
 * rejected here.
 */
package com.solvilin.model;

import java.io.Serializable;

/**
 * 分享内容：type 0 为网页地址，1 为图片地址
 */
public class TourShareModel implements Serializable {
	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;

	private int type;
	private String textcontent;
	private String imageurl;

	public int getType() {
		return type;
	}
	public String getTextcontent() {
		return textcontent;
	}
	public String getImageurl() {
		return imageurl;
	}
}
