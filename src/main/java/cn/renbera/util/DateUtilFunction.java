/*
 * Tells whether a date falls strictly before a fixed cut-off day, taken at midnight in the default
 * time zone.
 */
package cn.renbera.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtilFunction {

	/**
	 * 有效期校验: 2026-08-01 之前的日期返回true,当天及以后返回false
	 */
	public static boolean getDateVerify(Date date) {
		Calendar youXiaoQi = Calendar.getInstance();
		youXiaoQi.clear();
		youXiaoQi.set(2026, Calendar.AUGUST, 1);
		return date.before(youXiaoQi.getTime());
	}
}
