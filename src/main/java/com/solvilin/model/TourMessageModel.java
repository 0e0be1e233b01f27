package com.solvilin.model;

/**
 * 系统消息
 */
public class TourMessageModel {
	private String message_id;
	private String message_name;
	private String message_object;
	private String message_time;
	private String message_content;

	public String getMessage_id() {
		return message_id;
	}
	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}
	public String getMessage_name() {
		return message_name;
	}
	public void setMessage_name(String message_name) {
		this.message_name = message_name;
	}
	public String getMessage_object() {
		return message_object;
	}
	public void setMessage_object(String message_object) {
		this.message_object = message_object;
	}
	public String getMessage_time() {
		return message_time;
	}
	public void setMessage_time(String message_time) {
		this.message_time = message_time;
	}
	public String getMessage_content() {
		return message_content;
	}
	public void setMessage_content(String message_content) {
		this.message_content = message_content;
	}
}
