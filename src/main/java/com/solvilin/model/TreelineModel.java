/*
 * Serializable road-book bean. It holds ids, route, day, time, reminder and custom strings,
 * country name and image, and the book's own name and image, plus timedays, a list of lists of
 * TreeDayContentModel.
 */
package com.solvilin.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 路书
 */
public class TreelineModel implements Serializable {
	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;

	private String roadbook_id;
	private String countries_id;
	private String mainroute;
	private String day;
	private String time;
	private String remind;
	private String custom;
	private String countries_name;
	private String countries_img;
	private String name;
	private String img;
	/**
	 * Serializing a TreelineModel writes this whole nested list with it, which works because
	 * ArrayList and TreeDayContentModel are both Serializable.
	 */
	private ArrayList<ArrayList<TreeDayContentModel>> timedays;

	public void setRoadbook_id(String roadbook_id) {
		this.roadbook_id = roadbook_id;
	}
	public String getCountries_id() {
		return countries_id;
	}
	public void setCountries_id(String countries_id) {
		this.countries_id = countries_id;
	}
	public String getMainroute() {
		return mainroute;
	}
	public void setMainroute(String mainroute) {
		this.mainroute = mainroute;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setRemind(String remind) {
		this.remind = remind;
	}
	public void setCustom(String custom) {
		this.custom = custom;
	}
	public void setCountries_name(String countries_name) {
		this.countries_name = countries_name;
	}
	public void setCountries_img(String countries_img) {
		this.countries_img = countries_img;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	/**
	 * Returns the stored nested list rather than a copy, so a caller's edits change this model; it
	 * is null until setTimedays is called.
	 */
	public ArrayList<ArrayList<TreeDayContentModel>> getTimedays() {
		return timedays;
	}
	public void setTimedays(ArrayList<ArrayList<TreeDayContentModel>> timedays) {
		this.timedays = timedays;
	}
}
