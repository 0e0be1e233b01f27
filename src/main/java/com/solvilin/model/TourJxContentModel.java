/*
 * Holds the data for one detailed entry: eight String fields and five lists. You can fill it all
 * at once through the thirteen-argument constructor, or field by field through the setters, and
 * read it back through the matching getters. No method checks or converts what it is given. Money
 * is kept as text, and any field stays null until something sets it.
 */
package com.solvilin.model;

import java.util.ArrayList;

public class TourJxContentModel {

	// 精选详情Id
	private String triproadbook_id;
	// 精选详情编号
	private String roadbook_id;
	// 精选详情标题图片
	private String triproadbook_img;
	// 精选详情主题
	private String triproadbook_theme;
	// 精选详情行程路线名称
	private String triproadbook_name;
	// 精选详情金额
	private String triproadbook_money;
	// 精选详情导航栏
	private String triproadbook_label;
	

	// 精选详情内容
	private String triproadbook_content;
	// 精选详情黑色机头
	private ArrayList<String> blackbody;
	// 精选详情绿色文字主体
	private ArrayList<String> greenBody;
	// 精选详情橘色文字主体
	private ArrayList<String> triproadbook_prompt;
	// 精选详情资源
	private ArrayList<JxResources> resources;
	// 精选详情导航栏
	private ArrayList<TheLabel> TheLabel;

	public String getTriproadbook_id() {
		return triproadbook_id;
	}

	public void setTriproadbook_id(String triproadbook_id) {
		this.triproadbook_id = triproadbook_id;
	}

	public String getRoadbook_id() {
		return roadbook_id;
	}

	public void setRoadbook_id(String roadbook_id) {
		this.roadbook_id = roadbook_id;
	}

	public String getTriproadbook_img() {
		return triproadbook_img;
	}

	public void setTriproadbook_img(String triproadbook_img) {
		this.triproadbook_img = triproadbook_img;
	}

	public String getTriproadbook_theme() {
		return triproadbook_theme;
	}

	public void setTriproadbook_theme(String triproadbook_theme) {
		this.triproadbook_theme = triproadbook_theme;
	}

	public String getTriproadbook_name() {
		return triproadbook_name;
	}

	public void setTriproadbook_name(String triproadbook_name) {
		this.triproadbook_name = triproadbook_name;
	}

	public String getTriproadbook_money() {
		return triproadbook_money;
	}

	public void setTriproadbook_money(String triproadbook_money) {
		this.triproadbook_money = triproadbook_money;
	}

	public String getTriproadbook_label() {
		return triproadbook_label;
	}

	public void setTriproadbook_label(String triproadbook_label) {
		this.triproadbook_label = triproadbook_label;
	}

	public String getTriproadbook_content() {
		return triproadbook_content;
	}

	public void setTriproadbook_content(String triproadbook_content) {
		this.triproadbook_content = triproadbook_content;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
	 * model's content; the other list getters behave the same way.
	 */
	public ArrayList<String> getBlackbody() {
		return blackbody;
	}

	/**
	 * Keeps the caller's list by reference, with no copy and no null check, so later edits the
	 * caller makes to that list show up here.
	 */
	public void setBlackbody(ArrayList<String> blackbody) {
		this.blackbody = blackbody;
	}

	public ArrayList<String> getGreenBody() {
		return greenBody;
	}

	public void setGreenBody(ArrayList<String> greenBody) {
		this.greenBody = greenBody;
	}

	public ArrayList<String> getTriproadbook_prompt() {
		return triproadbook_prompt;
	}

	public void setTriproadbook_prompt(ArrayList<String> triproadbook_prompt) {
		this.triproadbook_prompt = triproadbook_prompt;
	}

	public ArrayList<JxResources> getResources() {
		return resources;
	}

	public void setResources(ArrayList<JxResources> resources) {
		this.resources = resources;
	}

	public ArrayList<TheLabel> getTheLabel() {
		return TheLabel;
	}

	/**
	 * In an expression the simple name TheLabel means the field, because a variable name takes
	 * precedence over a type name there, so this line sets the field. In the signature,
	 * ArrayList<TheLabel> still names the type.
	 */
	public void setTheLabel(ArrayList<TheLabel> theLabel) {
		TheLabel = theLabel;
	}

	/**
	 * Takes all thirteen values in field order and assigns each exactly as given: lists are held
	 * by reference, and a null argument leaves its field null.
	 */
	public TourJxContentModel(String triproadbook_id, String roadbook_id,
			String triproadbook_img, String triproadbook_theme,
			String triproadbook_name, String triproadbook_money,
			String triproadbook_label, String triproadbook_content,
			ArrayList<String> blackbody, ArrayList<String> greenBody,
			ArrayList<String> triproadbook_prompt,
			ArrayList<JxResources> resources,
			ArrayList<TheLabel> theLabel) {
		super();
		this.triproadbook_id = triproadbook_id;
		this.roadbook_id = roadbook_id;
		this.triproadbook_img = triproadbook_img;
		this.triproadbook_theme = triproadbook_theme;
		this.triproadbook_name = triproadbook_name;
		this.triproadbook_money = triproadbook_money;
		this.triproadbook_label = triproadbook_label;
		this.triproadbook_content = triproadbook_content;
		this.blackbody = blackbody;
		this.greenBody = greenBody;
		this.triproadbook_prompt = triproadbook_prompt;
		this.resources = resources;
		// The last argument goes into the field named TheLabel, which getTheLabel returns.
		TheLabel = theLabel;
	}

	/**
	 * Leaves every field null, so the setters must run before the getters return anything useful.
	 */
	public TourJxContentModel() {
		super();
	}

	

}
