/*
 * Holds the single label text for one day in a serializable bean whose only field shares the class
 * name.
 */
package com.solvilin.model;

import java.io.Serializable;

/**
 * 标签表，一天对应的只有一个标签
 */
public class TheLabel implements Serializable{
    /**
     * 版本号
     */
	private static final long serialVersionUID = 1L;
	/**
	 * 一天只有一个标签
	 */
	private String TheLabel;
	
	public String getTheLabel() {
		return TheLabel;
	}
	
	public void setTheLabel(String theLabel) {
		TheLabel = theLabel;
	}
	
}
