/*
 * Serializable record of an order, with three String fields and one nested contentmodel holding
 * six more Strings. Every value is plain text, set and read through getters and setters with no
 * parsing or checks. The nested object is reached only through getContent and setContent, and it
 * is null until one is set.
 */
package com.solvilin.model;

import java.io.Serializable;

/**
 * 我的订单类
 */
public class TourMybooksModel implements Serializable {

	private static final long serialVersionUID = 1L;
	// 我的T订单ID 路线ID
	private String roadbook_id;
	// 路线行程
	private String mainroute;
	// 预订单状态
	private String state;
	// 预订已付款的其他
	private contentmodel content;
		
	public String getRoadbook_id() {
		return roadbook_id;
	}

	public void setRoadbook_id(String roadbook_id) {
		this.roadbook_id = roadbook_id;
	}

	public String getMainroute() {
		return mainroute;
	}

	public void setMainroute(String mainroute) {
		this.mainroute = mainroute;
	}
	

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	
	public contentmodel getContent() {
		return content;
	}

	/**
	 * Accepts any contentmodel, including one created from a different TourMybooksModel; that
	 * object keeps its link to the instance that created it.
	 */
	public void setContent(contentmodel content) {
		this.content = content;
	}

	/**
	 * Non-static inner class: each instance is tied to an enclosing TourMybooksModel and is
	 * created as outer.new contentmodel(). Serializing it also writes that enclosing object, which
	 * is why the outer class must be Serializable as well.
	 */
	public class contentmodel implements Serializable {

		/**
		 * The nested class has its own version number because serialization records it under its
		 * own class descriptor.
		 */
		private static final long serialVersionUID = 1L;
		// 机票
		private String detail_ticket_state;
		// 酒店
		private String detail_hotel_state;
		// 签证
		private String detail_visa_state;
		// 保险
		private String detail_insurance_state;
		// 用车
		private String detail_taxi_state;
		// 其他
		private String detail_other_state;

		public String getDetail_ticket_state() {
			return detail_ticket_state;
		}

		public void setDetail_ticket_state(String detail_ticket_state) {
			this.detail_ticket_state = detail_ticket_state;
		}

		public String getDetail_hotel_state() {
			return detail_hotel_state;
		}

		public void setDetail_hotel_state(String detail_hotel_state) {
			this.detail_hotel_state = detail_hotel_state;
		}

		public String getDetail_visa_state() {
			return detail_visa_state;
		}

		public void setDetail_visa_state(String detail_visa_state) {
			this.detail_visa_state = detail_visa_state;
		}

		public String getDetail_insurance_state() {
			return detail_insurance_state;
		}

		public void setDetail_insurance_state(String detail_insurance_state) {
			this.detail_insurance_state = detail_insurance_state;
		}

		public String getDetail_taxi_state() {
			return detail_taxi_state;
		}

		public void setDetail_taxi_state(String detail_taxi_state) {
			this.detail_taxi_state = detail_taxi_state;
		}

		public String getDetail_other_state() {
			return detail_other_state;
		}

		public void setDetail_other_state(String detail_other_state) {
			this.detail_other_state = detail_other_state;
		}


	}

}
