/*
 * Describes one HTML5 page entry for the app home page: an id, content text, image or video text,
 * a page url, a title for the iOS title bar and a second url field, android_url. It is a
 * serializable bean with plain accessors and a toString that lists all six fields.
 */
package com.solvilin.model;

import java.io.Serializable;

/**
 * 首页使用的html5  的WEB页面
 */
public class TourHomeHtml5Model implements Serializable{
    /**
     * 版本号
     */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 1.APP首页的HTML5ID
	 */
	private String APPindex_id;
	/**
	 * 2.APP首页的HTML5内容，专家ID、用户ID、内容、标签
	 */
	private String APPindex_content;
	/** 
	 * 3.APP首页的HTML5图片、视频
	 */
	private String APPindex_img;
	/** 
	 * 4.APP首页的HTML5网址地址
	 */
	private String APPindex_url;
	/** 
	 * 5.APP首页的标题显示在iOS的标题栏
	 */
	private String appindex_title;
	/** 
	 * 6.APP首页的HTML5网址地址
	 */
	private String android_url;
	
	public String getAPPindex_id() {
		return APPindex_id;
	}
	/**
	 * The setter parameters start with a lowercase a, as in aPPindex_id, so they differ from the
	 * fields in case and the assignments need no this prefix.
	 */
	public void setAPPindex_id(String aPPindex_id) {
		APPindex_id = aPPindex_id;
	}
	public String getAPPindex_content() {
		return APPindex_content;
	}
	public void setAPPindex_content(String aPPindex_content) {
		APPindex_content = aPPindex_content;
	}
	public String getAPPindex_img() {
		return APPindex_img;
	}
	public void setAPPindex_img(String aPPindex_img) {
		APPindex_img = aPPindex_img;
	}
	/**
	 * APPindex_url and android_url are separate fields, so setting one leaves the other unchanged.
	 */
	public String getAPPindex_url() {
		return APPindex_url;
	}
	public void setAPPindex_url(String aPPindex_url) {
		APPindex_url = aPPindex_url;
	}
	
	public String getAppindex_title() {
		return appindex_title;
	}
	public void setAppindex_title(String appindex_title) {
		this.appindex_title = appindex_title;
	}
	
	public String getAndroid_url() {
		return android_url;
	}
	public void setAndroid_url(String android_url) {
		this.android_url = android_url;
	}
	@Override
	public String toString() {
		return "TourHomeHtml5Model [APPindex_id=" + APPindex_id
				+ ", APPindex_content=" + APPindex_content + ", APPindex_img="
				+ APPindex_img + ", APPindex_url=" + APPindex_url
				+ ", appindex_title=" + appindex_title + ", android_url="
				+ android_url + "]";
	}
	
}
