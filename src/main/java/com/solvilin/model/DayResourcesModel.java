/*
 * Describes one multimedia resource for a country's guide content: a category code, the name of
 * the table that owns the resource and the id of the row there, plus a description and an address.
 * table_name and information_id together point back to the owning record, so both must be set for
 * that link to be followed.
 */
package com.solvilin.model;

import java.io.Serializable;

/**
 * 国家对应导游布克的多媒体资源
 */
public class DayResourcesModel implements Serializable{
    /**
     * 版本号
     */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 1.国家对应导游布克的多媒体资源ID
	 */
	private String resources_id;
	/**
	 * 2.国家对应导游布克的多媒体资源种类，0表示地址是网络地址,1表示是图片地址,3表示视频地址,4表示音频
	 */
	private String resources_category;
	/** 
	 * 3.国家对应导游布克的多媒体资源所在表名，比如：景点表Jxmodle,commonidentity_img
	 */
	private String table_name;
	/** 
	 * 4.国家对应导游布克的多媒体资源所在表的数据ID
	 */
	private String information_id;
	/**
	 * 5.国家对应导游布克的多媒体资源详细描述
	 */
	private String resources_details;
	/**
	 * 6.国家对应导游布克的多媒体资源地址
	 */
	private String resources_address;
	
	public String getResources_id() {
		return resources_id;
	}
	public void setResources_id(String resources_id) {
		this.resources_id = resources_id;
	}
	/**
	 * The category is a String, so callers must compare against text codes such as "1", not the
	 * int 1. A missing or unknown code is not rejected here.
	 */
	public String getResources_category() {
		return resources_category;
	}
	public void setResources_category(String resources_category) {
		this.resources_category = resources_category;
	}
	public String getTable_name() {
		return table_name;
	}
	public void setTable_name(String table_name) {
		this.table_name = table_name;
	}
	public String getInformation_id() {
		return information_id;
	}
	public void setInformation_id(String information_id) {
		this.information_id = information_id;
	}
	public String getResources_details() {
		return resources_details;
	}
	public void setResources_details(String resources_details) {
		this.resources_details = resources_details;
	}
	public String getResources_address() {
		return resources_address;
	}
	public void setResources_address(String resources_address) {
		this.resources_address = resources_address;
	}
	@Override
	public String toString() {
		// toString prints all six fields in declaration order, and a null field prints as "null".
		return "DayResourcesModel [resources_id=" + resources_id
				+ ", resources_category=" + resources_category
				+ ", table_name=" + table_name + ", information_id="
				+ information_id + ", resources_details=" + resources_details
				+ ", resources_address=" + resources_address + "]";
	}
	
}
