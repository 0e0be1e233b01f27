/*
 * ORMLite row of the HotModel table with name, img and url columns. It has only getters and no id
 * field, so values arrive through ORMLite filling the private fields.
 */
package com.solvilin.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * 热门目的地
 */
@DatabaseTable(tableName = "HotModel")
public class HotModel implements Serializable {
	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;

	@DatabaseField
	private String name;
	@DatabaseField
	private String img;
	@DatabaseField
	private String url;

	public String getName() {
		return name;
	}
	public String getImg() {
		return img;
	}
	public String getUrl() {
		return url;
	}
}
