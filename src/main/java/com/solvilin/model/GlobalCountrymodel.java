/*
 * Holds three string fields of one classification entry: its id, its name and
 * classification_fatherID. GlobalCountryAddressmodel extends it without adding fields, so both
 * have this exact shape.
 */
package com.solvilin.model;

/**
 * 全球分类(已经停用)
 */
public class GlobalCountrymodel {
	private String classification_id;
	private String classification_name;
	private String classification_fatherID;

	public String getClassification_id() {
		return classification_id;
	}
	public void setClassification_id(String classification_id) {
		this.classification_id = classification_id;
	}
	public String getClassification_name() {
		return classification_name;
	}
	public void setClassification_name(String classification_name) {
		this.classification_name = classification_name;
	}
	public void setClassification_fatherID(String classification_fatherID) {
		this.classification_fatherID = classification_fatherID;
	}
}
