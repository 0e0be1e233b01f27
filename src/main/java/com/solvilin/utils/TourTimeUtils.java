/*
 * Formats durations and timestamps into display strings, parses date strings back into epoch
 * milliseconds, and builds relative day labels. Each pattern-based method creates its own
 * SimpleDateFormat with the China locale and the device's default time zone, so no formatter
 * instance is shared between calls. Both getDateDetail overloads cut the current time and the
 * given time down to midnight, take the whole-day difference and pass it to showDateDetail for a
 * label. getBeforeDay and getAfterDay shift a Calendar in place and print it through
 * printCalendar.
 */
package com.solvilin.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("unused")
/**
 * 时间工具
 */
public class TourTimeUtils {
	/**
	 * 格式化秒数为 分:秒
	 * 
	 */
	public static String format(long second) {
		String result = null;
		if (second == 0) {
			result = "00:00";
		} else {
			// Minutes are not capped at 59 or split into hours: 125 gives "02:05" and 3725 gives
			// "62:05".
			long minute = second / 60;
			long seconds = second % 60;
			StringBuilder builder = new StringBuilder();
			if (minute < 10) {
				builder.append('0').append(minute);
			} else {
				builder.append(minute);
			}

			builder.append(":");

			if (seconds < 10) {
				builder.append('0').append(seconds);
			} else {
				builder.append(seconds);
			}
			result = builder.toString();
		}
		return result;
	}

	/**
	 * Same minute and second split as format, but a single quote follows the minutes and two
	 * follow the seconds, so 125 gives 02'05''.
	 */
	public static String formatTominute(long second) {
		String result = null;
		if (second == 0) {
			result = "00'00''";
		} else {
			long minute = second / 60;
			long seconds = second % 60;
			StringBuilder builder = new StringBuilder();
			if (minute < 10) {
				builder.append('0').append(minute);
			} else {
				builder.append(minute);
			}
			builder.append("'");
			if (seconds < 10) {
				builder.append('0').append(seconds);
			} else {
				builder.append(seconds);
			}
			builder.append("''");
			result = builder.toString();
		}
		return result;
	}

	/**
	 * 时分秒单位制
	 */
	public static final String formatToHour(long mills) {
		// Any value under one second, negatives included, prints as all zeros.
		if (mills < 1000) {
			return "00:00:00";
		}
		// Leftover milliseconds are dropped and hours are not wrapped at 24: 3725000 ms is 3725 s,
		// which splits into 1 h, 2 min and 5 s and prints "01:02:05".
		long totalSeconds = mills / 1000;
		int hours = (int) ((totalSeconds) / 3600);
		int minutes = (int) (totalSeconds % 3600 / 60);
		int seconds = (int) (totalSeconds % 3600 % 60);

		StringBuilder builder = new StringBuilder();
		builder.append(hours < 10 ? "0" + hours : hours).append(":").append((minutes < 10 ? "0" + minutes : minutes))
				.append(":").append(seconds < 10 ? "0" + seconds : seconds);
		return builder.toString();
	}

	/**
	 * 格式化时间为 yyyy-MM-dd HH:mm:ss
	 */
	public static final String formatDateToYear(long time) {
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		// The long is boxed and accepted by DateFormat.format(Object) as milliseconds since the
		// epoch.
		return dateformat.format(time);
	}

	/**
	 * 时间只保留 HH:mm
	 */
	public static final String onlyHoldHourAndMinute(long time) {
		SimpleDateFormat dateformat = new SimpleDateFormat("HH:mm", Locale.CHINA);
		return dateformat.format(time);
	}

	/**
	 * 日期格式化 从 yyyy-MM-dd HH:mm:ss转换为毫秒数，失败返回0
	 */
	public static final long parseYearStringToLong(String time) {
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		long result = 0;
		try {
			// On a parse failure the exception is logged and the result stays 0, which looks the
			// same as a real epoch-zero time.
			result = dateformat.parse(time).getTime();
		} catch (ParseException e) {
			Log.e("时间转换异常", e.toString());
		}
		return result;
	}

	/**
	 * 时间只保留 HH:mm
	 */
	public static final String formatToMinuteOnlyKeepHourAndMinute(long time) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
		// Gives the same output as onlyHoldHourAndMinute; here the millis are wrapped in a Date
		// first.
		return format.format(new Date(time));
	}
	
	public static final long getCurrentTimeForDay(){
		long result;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		String dateString = formatter.format(System.currentTimeMillis());
		try {
			// Formatting now with a date-only pattern and parsing it back drops the time of day,
			// giving the start of today in the default time zone.
			result = formatter.parse(dateString).getTime();
		} catch (ParseException e) {
			Log.e("exception", e.toString());
			// -1 marks a failed parse for callers.
			result = -1;
		}
		return result;
	}

	/**
	 * 将"yyyy-MM-dd HH:mm:ss"格式化，用于显示在提示页面上
	 * 
	 * @param olddate
	 * @return Df
	 */

	public static String getDateDetail(String olddate) {
		int Df;
		Calendar cnow = Calendar.getInstance();
		Calendar cOld = Calendar.getInstance();// 原日期

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		try {
			// Round-tripping the current time through the pattern drops its milliseconds, so once
			// hours, minutes and seconds are zeroed both calendars sit exactly at midnight; the
			// parsed input has no milliseconds either.
			cnow.setTime(df.parse(formatDateToYear(System.currentTimeMillis())));// 获取现在的时间
			cnow.set(Calendar.HOUR_OF_DAY, 0);
			cnow.set(Calendar.MINUTE, 0);
			cnow.set(Calendar.SECOND, 0);
			cOld.setTime(df.parse(olddate));// 获取输入的时间
			cOld.set(Calendar.HOUR_OF_DAY, 0);
			cOld.set(Calendar.MINUTE, 0);
			cOld.set(Calendar.SECOND, 0);
		} catch (ParseException e) {
			e.printStackTrace();
			// Input that does not match the pattern yields null instead of a label.
			return null;
		}
		// Integer division truncates the millisecond gap to whole days: a date three days ahead
		// gives 3, and the day before gives -1.
		Df = (int) ((cOld.getTimeInMillis() - cnow.getTimeInMillis()) / (1000 * 3600 * 24));

		return showDateDetail(Df, cOld);
	}

	public static String getDateDetail(long time) {
		int Df;
		Calendar cnow = Calendar.getInstance();
		Calendar cOld = Calendar.getInstance();// 原日期

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		try {
			cnow.setTime(df.parse(formatDateToYear(System.currentTimeMillis())));// 获取现在的时间
			cnow.set(Calendar.HOUR_OF_DAY, 0);
			cnow.set(Calendar.MINUTE, 0);
			cnow.set(Calendar.SECOND, 0);
			cOld.setTime(new Date(time));// 获取输入的时间
			cOld.set(Calendar.HOUR_OF_DAY, 0);
			cOld.set(Calendar.MINUTE, 0);
			cOld.set(Calendar.SECOND, 0);
			// A millisecond input can carry sub-second digits, so unlike the string overload this
			// one also clears them before the day difference is taken.
			cOld.set(Calendar.MILLISECOND, 0);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		Df = (int) ((cOld.getTimeInMillis() - cnow.getTimeInMillis()) / (1000 * 3600 * 24));

		return showDateDetail(Df, cOld);
	}

	private static String showDateDetail(int Df, Calendar cOld) {
		String detail = null;
		// Differences from -2 to 2 get relative words (day before yesterday, yesterday, today,
		// tomorrow, day after tomorrow); any other difference falls through to the weekday of the
		// target date, so a date five days ahead shows only its weekday name.
		switch (Df) {
		case 0:
			detail = "今天";
			break;
		case 1:
			detail = "明天";
			break;
		case -1:
			detail = "昨天";
			break;
		case -2:
			detail = "前天";
			break;
		case 2:
			detail = "后天";
			break;
		default:
			switch (cOld.get(Calendar.DAY_OF_WEEK)) {

			case Calendar.SUNDAY:
				detail = "星期日";
				break;
			case Calendar.MONDAY:
				detail = "星期一";
				break;
			case Calendar.TUESDAY:
				detail = "星期二";
				break;
			case Calendar.WEDNESDAY:
				detail = "星期三";
				break;
			case Calendar.THURSDAY:
				detail = "星期四";
				break;
			case Calendar.FRIDAY:
				detail = "星期五";
				break;
			case Calendar.SATURDAY:
				detail = "星期六";
				break;
			default:
				break;
			}
		}
		return detail;
	}

	/**
	 * 根据输入的字符串设置Calendar，用于时间计算
	 * 
	 * @param str
	 * @return cl
	 */
	public static Calendar setCalendar(String str) {
		// Expects at least three dash-separated integer parts in year, month, day order; fewer
		// parts or non-numeric parts throw.
		String[] mydate = str.split("-");
		int day = Integer.parseInt(mydate[2]);
		int month = Integer.parseInt(mydate[1]);
		int year = Integer.parseInt(mydate[0]);
		Calendar cl = Calendar.getInstance();
		// Calendar months start at 0, so the parsed month is lowered by one; hour, minute and
		// second keep the current time from getInstance.
		cl.set(year, month - 1, day);
		return cl;
	}

	/**
	 * 实现该日期的前d天
	 * 
	 * @param cl
	 * @param d
	 * @return String 返回具体日期
	 */
	public static String getBeforeDay(Calendar cl, int d) {

		// 使用set方法直接进行设置
		int day = cl.get(Calendar.DATE);
		// The caller's Calendar is changed in place, and a lenient Calendar rolls a day below 1
		// into the previous month: the 3rd minus 5 days lands on the 28th when the prior month has
		// 30 days.
		cl.set(Calendar.DATE, day - d);
		return printCalendar(cl);
	}

	/**
	 * 实现该日期的后d天
	 * 
	 * @param cl
	 * @param d
	 * @return String 后d天的具体日期
	 */
	public static String getAfterDay(Calendar cl, int d) {

		// 使用set方法直接进行设置
		int day = cl.get(Calendar.DATE);
		// Also changes the caller's Calendar; days past the month's end roll into the next month,
		// so the 30th plus 5 in a 30-day month gives the 5th.
		cl.set(Calendar.DATE, day + d);
		return printCalendar(cl);
	}

	/**
	 * 将指定cl对象中存储的日期格式化输出指定内容
	 * 
	 * @param cl
	 * 
	 */

	public static String printCalendar(Calendar cl) {
		int year = cl.get(Calendar.YEAR);
		// The month is shifted back to 1-based for display; the parts are not zero-padded and are
		// joined with the Chinese year, month and day characters.
		int month = cl.get(Calendar.MONTH) + 1;
		int date = cl.get(Calendar.DATE);
		return year + "年" + month + "月" + date + "日";
	}

}
