/*
 * Holds one country's language tips: a common phrase, its simple translation and wording for
 * asking people for help. It is keyed by languageskills_id and tied to a country through
 * countries_id, with plain accessors and a toString that prints all five fields.
 */
package com.solvilin.model;

import java.io.Serializable;

/**
 * 国家语言技能表
 */
public class LanguageskillsModel implements Serializable{
    /**
     * 版本号
     */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 1.国家标志ID
	 */
	private String languageskills_id;
	/**
	 * 2.国家ID
	 */
	private String countries_id;
	/** 
	 * 3.常用语言
	 */
	private String language;
	/** 
	 * 4.简单的翻译
	 */
	private String translation;
	/**
	 * 5.找人时的语句技巧
	 */
	private String theclues;
	
	public String getLanguageskills_id() {
		return languageskills_id;
	}
	public void setLanguageskills_id(String languageskills_id) {
		this.languageskills_id = languageskills_id;
	}
	public String getCountries_id() {
		return countries_id;
	}
	public void setCountries_id(String countries_id) {
		this.countries_id = countries_id;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	/**
	 * translation is stored separately from language, so updating one does not change the other.
	 * Callers pair them by reading both from the same object.
	 */
	public String getTranslation() {
		return translation;
	}
	public void setTranslation(String translation) {
		this.translation = translation;
	}
	public String getTheclues() {
		return theclues;
	}
	public void setTheclues(String theclues) {
		this.theclues = theclues;
	}
	@Override
	public String toString() {
		return "LanguageskillsModel [languageskills_id=" + languageskills_id
				+ ", countries_id=" + countries_id + ", language=" + language
				+ ", translation=" + translation + ", theclues=" + theclues
				+ "]";
	}
	
}
