/*
 * Serializable bean for one entry in a day's schedule. It holds ids, day and time, coordinates,
 * destination and address, text content with detail lines and tips, country name and image,
 * DayResourcesModel items, an image string and an int layoutID.
 */
package com.solvilin.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 路书中一天里的一个事件
 */
public class TreeDayContentModel implements Serializable {
	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;

	private String thescheduleof_id;
	private String category_id;
	private String day;
	private String time;
	/**
	 * Coordinates are strings and must be parsed before use as numbers.
	 */
	private String longitude;
	private String latitude;
	private String destination;
	private String address;
	private String content;
	/**
	 * Lists stay null until set, and the getter returns the stored list itself, so a caller's
	 * changes show up in this object.
	 */
	private ArrayList<String> details;
	private String tips;
	private String countries_name;
	private String countries_img;
	/**
	 * Java serialization of this object works only if DayResourcesModel is Serializable too, since
	 * the list's elements are written with it.
	 */
	private ArrayList<DayResourcesModel> resources;
	private String images;
	/**
	 * This is the only primitive field and reads 0 until set.
	 */
	private int layoutID;

	public void setThescheduleof_id(String thescheduleof_id) {
		this.thescheduleof_id = thescheduleof_id;
	}
	public String getCategory_id() {
		return category_id;
	}
	public void setCategory_id(String category_id) {
		this.category_id = category_id;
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
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getDestination() {
		return destination;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public ArrayList<String> getDetails() {
		return details;
	}
	public void setDetails(ArrayList<String> details) {
		this.details = details;
	}
	public String getTips() {
		return tips;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	public void setCountries_name(String countries_name) {
		this.countries_name = countries_name;
	}
	public void setCountries_img(String countries_img) {
		this.countries_img = countries_img;
	}
	public void setResources(ArrayList<DayResourcesModel> resources) {
		this.resources = resources;
	}
	public String getImages() {
		return images;
	}
	public void setImages(String images) {
		this.images = images;
	}
	public int getLayoutID() {
		return layoutID;
	}
	public void setLayoutID(int layoutID) {
		this.layoutID = layoutID;
	}
}
