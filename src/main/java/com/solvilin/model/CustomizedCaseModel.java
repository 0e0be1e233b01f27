/*
 * Maps a custom guide case to the ORMLite table CustomizedCaseModel, with one column per
 * @DatabaseField. The columns hold text for name, image, time, content, links, a road book id and
 * a praise value, plus two boolean flags. ORMLite fills the fields by reflection and needs a
 * no-argument constructor, which the class gets implicitly because it declares none. The getters
 * and setters read and write the fields with no checks.
 */
package com.solvilin.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 定制导游的案例
 */
@DatabaseTable(tableName = "CustomizedCaseModel")
public class CustomizedCaseModel extends BaseEntity {
    /**
     * 版本号
     */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 1.定制导游的案例表ID
	 */
	@DatabaseField
	private String case_id;
	/**
	 * 2.定制导游的案例表名称
	 */
	@DatabaseField
	private String case_name;
	/** 
	 * 3.定制导游的案例表缩略图
	 */
	@DatabaseField
	private String case_img;
	/** 
	 * 4.定制导游的案例表制定日期
	 */
	@DatabaseField
	private String case_time;
	/**
	 * 5.定制导游的案例表说明
	 */
	@DatabaseField
	private String case_content;
	/**
	 * 6.路书案例对应网址与路书ID对应
	 */
	@DatabaseField
	private String case_url;
	/**
	 * 7.路书ID
	 */
	@DatabaseField
	private String roadbook_id;
	/**
	 * 8.单击屏幕调转的网址进入下一级界面的网址
	 */
	@DatabaseField
	private String case_goto;
	/**
	 * 9.点赞值
	 */
	@DatabaseField
	private String case_praise;
	/**
	 * 10.定位接口的值
	 */
    @DatabaseField(defaultValue = "false")
	private boolean case_goto_bool;
	/**
	 * 11.是否点赞接口的值
	 */
    @DatabaseField(defaultValue = "false")
	private boolean case_praise_bool;
	
	/**
	 * Every column here is declared without a columnName, so ORMLite names each column after its
	 * field. Renaming a field therefore renames the column, and rows stored under the old name
	 * would no longer be read into it.
	 */
	public String getCase_id() {
		return case_id;
	}
	public void setCase_id(String case_id) {
		this.case_id = case_id;
	}
	public String getCase_name() {
		return case_name;
	}
	public void setCase_name(String case_name) {
		this.case_name = case_name;
	}
	public String getCase_img() {
		return case_img;
	}
	public void setCase_img(String case_img) {
		this.case_img = case_img;
	}
	public String getCase_time() {
		return case_time;
	}
	public void setCase_time(String case_time) {
		this.case_time = case_time;
	}
	public String getCase_content() {
		return case_content;
	}
	public void setCase_content(String case_content) {
		this.case_content = case_content;
	}
	public String getCase_url() {
		return case_url;
	}
	public void setCase_url(String case_url) {
		this.case_url = case_url;
	}
	
	public String getRoadbook_id() {
		return roadbook_id;
	}
	public void setRoadbook_id(String roadbook_id) {
		this.roadbook_id = roadbook_id;
	}
	public String getCase_goto() {
		return case_goto;
	}
	public void setCase_goto(String case_goto) {
		this.case_goto = case_goto;
	}
	/**
	 * case_praise holds the praise value as text, while case_praise_bool is a separate boolean
	 * column. Setting one does not update the other.
	 */
	public String getCase_praise() {
		return case_praise;
	}
	public void setCase_praise(String case_praise) {
		this.case_praise = case_praise;
	}
	/**
	 * Both boolean columns carry defaultValue "false", which ORMLite uses as the column default
	 * when it creates the table. Independently of that, a Java boolean field starts as false
	 * before any setter runs.
	 */
	public boolean isCase_goto_bool() {
		return case_goto_bool;
	}
	public void setCase_goto_bool(boolean case_goto_bool) {
		this.case_goto_bool = case_goto_bool;
	}
	public boolean isCase_praise_bool() {
		return case_praise_bool;
	}
	public void setCase_praise_bool(boolean case_praise_bool) {
		this.case_praise_bool = case_praise_bool;
	}
	@Override
	public String toString() {
		return "CustomizedCaseModel [case_id=" + case_id + ", case_name="
				+ case_name + ", case_img=" + case_img + ", case_time="
				+ case_time + ", case_content=" + case_content + ", case_url="
				+ case_url + ", roadbook_id=" + roadbook_id + ", case_goto="
				+ case_goto + ", case_praise=" + case_praise
				+ ", case_goto_bool=" + case_goto_bool + ", case_praise_bool="
				+ case_praise_bool + "]";
	}
	
}
