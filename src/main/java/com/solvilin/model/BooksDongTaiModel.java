/*
 * Plain getter/setter holder for one booking-status row; status is a String, so checking it means
 * string comparison, not numeric.
 */
package com.solvilin.model;

/**
 * 预定动态的一行：图标、名称、状态("1"为已完成)
 */
public class BooksDongTaiModel {
	private int typeicon;
	private String typename;
	private String status;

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
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
