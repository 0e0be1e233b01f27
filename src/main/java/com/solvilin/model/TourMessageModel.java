/*
 * Read-only holder of a message's name, time and content, all strings; the time stays text and is
 * never parsed here.
 */
package com.solvilin.model;

/**
 * 系统消息
 */
public class TourMessageModel {
	private String message_name;
	private String message_time;
	private String message_content;

	public String getMessage_name() {
		return message_name;
	}
	public String getMessage_time() {
		return message_time;
	}
	public String getMessage_content() {
		return message_content;
	}
}
