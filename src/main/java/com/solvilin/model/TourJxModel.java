/*
 * Serializable summary of one entry, with six String fields and one list. Equality is value-based:
 * equals and hashCode both use all seven fields, so two instances holding the same values match in
 * hash sets and as map keys. toString prints every field for logging. Because the fields can be
 * changed after creation, changing an instance already stored in a hash set or map changes its
 * hash, so it can no longer be found there.
 */
package com.solvilin.model;

import java.io.Serializable;
import java.util.List;

/**
 * 发现model
 */
public class TourJxModel implements Serializable {
	
	/**
	 * Serialization compares this number with the one recorded in a stream; changing it makes
	 * previously serialized instances fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	// 精选详情id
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
	private List<TheLabel> TheLabel;

	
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

	public List<TheLabel> getTheLabel() {
		return TheLabel;
	}

	/**
	 * The list is kept by reference and takes part in equals and hashCode, so editing it
	 * afterwards changes both results for this instance.
	 */
	public void setTheLabel(List<TheLabel> theLabel) {
		TheLabel = theLabel;
	}

	/**
	 * Assigns the seven values as given, with no null checks.
	 */
	public TourJxModel(String triproadbook_id, String roadbook_id,
			String triproadbook_img, String triproadbook_theme,
			String triproadbook_name, String triproadbook_money,
			List<TheLabel> theLabel) {
		super();
		this.triproadbook_id = triproadbook_id;
		this.roadbook_id = roadbook_id;
		this.triproadbook_img = triproadbook_img;
		this.triproadbook_theme = triproadbook_theme;
		this.triproadbook_name = triproadbook_name;
		this.triproadbook_money = triproadbook_money;
		TheLabel = theLabel;
	}

	/**
	 * All fields stay null; two such instances are equal, and each hashes to 1742810335.
	 */
	public TourJxModel() {
		super();
	}

	@Override
	public String toString() {
		// Null fields print as "null", and the list prints through its own toString, so its
		// elements' toString decides that part of the text.
		return "TourJxModel [triproadbook_id=" + triproadbook_id
				+ ", roadbook_id=" + roadbook_id + ", triproadbook_img="
				+ triproadbook_img + ", triproadbook_theme="
				+ triproadbook_theme + ", triproadbook_name="
				+ triproadbook_name + ", triproadbook_money="
				+ triproadbook_money + ", TheLabel=" + TheLabel + "]";
	}

	@Override
	public int hashCode() {
		// Multiplying by 31 before each field is added makes the result depend on field order, so
		// swapping values between two fields usually gives a different hash.
		final int prime = 31;
		// With all seven fields null, each step only multiplies by 31, giving 31 to the seventh
		// power, 27512614111, which wraps in int arithmetic to 1742810335.
		int result = 1;
		// A null field adds 0 instead of throwing; the list's hash is built from its elements'
		// hashCode values in order.
		result = prime * result + ((TheLabel == null) ? 0 : TheLabel.hashCode());
		result = prime * result
				+ ((roadbook_id == null) ? 0 : roadbook_id.hashCode());
		result = prime * result
				+ ((triproadbook_id == null) ? 0 : triproadbook_id.hashCode());
		result = prime * result
				+ ((triproadbook_img == null) ? 0 : triproadbook_img.hashCode());
		result = prime
				* result
				+ ((triproadbook_money == null) ? 0 : triproadbook_money
						.hashCode());
		result = prime * result
				+ ((triproadbook_name == null) ? 0 : triproadbook_name.hashCode());
		result = prime * result
				+ ((triproadbook_theme == null) ? 0 : triproadbook_theme.hashCode());
		// Overflow wraps silently, so any int value, including a negative one, can come out.
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Same reference means equal without comparing fields.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing classes rather than using instanceof means a subclass instance never equals a
		// TourJxModel, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		TourJxModel other = (TourJxModel) obj;
		// For each field, two nulls count as a match, a single null is a mismatch, and otherwise
		// the values' own equals decides; checking stops at the first differing field.
		if (TheLabel == null) {
			if (other.TheLabel != null)
				return false;
		} else if (!TheLabel.equals(other.TheLabel))
			return false;
		if (roadbook_id == null) {
			if (other.roadbook_id != null)
				return false;
		} else if (!roadbook_id.equals(other.roadbook_id))
			return false;
		if (triproadbook_id == null) {
			if (other.triproadbook_id != null)
				return false;
		} else if (!triproadbook_id.equals(other.triproadbook_id))
			return false;
		if (triproadbook_img == null) {
			if (other.triproadbook_img != null)
				return false;
		} else if (!triproadbook_img.equals(other.triproadbook_img))
			return false;
		if (triproadbook_money == null) {
			if (other.triproadbook_money != null)
				return false;
		} else if (!triproadbook_money.equals(other.triproadbook_money))
			return false;
		if (triproadbook_name == null) {
			if (other.triproadbook_name != null)
				return false;
		} else if (!triproadbook_name.equals(other.triproadbook_name))
			return false;
		if (triproadbook_theme == null) {
			if (other.triproadbook_theme != null)
				return false;
		} else if (!triproadbook_theme.equals(other.triproadbook_theme))
			return false;
		// All seven fields matched. These are the same fields hashCode uses, so equal instances
		// hash alike as long as the list elements follow that rule too.
		return true;
	}

	
}
