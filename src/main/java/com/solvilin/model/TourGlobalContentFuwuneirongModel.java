/*
 * Holds one guide service type with an int icon value and text for its name, warm tip and content.
 * Unlike the other beans, it is not Serializable.
 */
package com.solvilin.model;

/**导游布克的服务种类
 *
 */

public class TourGlobalContentFuwuneirongModel{
	/**
	 * An unset icon reads as 0, the int default, while the text fields read as null.
	 */
	private int typeicon;
	private String typename;
	private String typewram;
	private String typecontent;
	public int getTypeicon() {
		return typeicon;
	}
	public void setTypeicon(int typeicon) {
		this.typeicon = typeicon;
	}
	public String getTypename() {
		return typename;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public String getTypewram() {
		return typewram;
	}
	public void setTypewram(String typewram) {
		this.typewram = typewram;
	}
	public String getTypecontent() {
		return typecontent;
	}
	public void setTypecontent(String typecontent) {
		this.typecontent = typecontent;
	}
}
