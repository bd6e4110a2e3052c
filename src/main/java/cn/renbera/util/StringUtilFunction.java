/*
 * Null-tolerant string helpers: emptiness tests, a check for Chinese characters, and changing the
 * case of the first character.
 */
package cn.renbera.util;

import java.util.regex.Pattern;

public class StringUtilFunction {

	/**
	 * One character in U+4E00..U+9FA5; find() succeeds if any such character occurs anywhere in
	 * the string.
	 */
	private static final Pattern HAN_ZI = Pattern.compile("[\u4e00-\u9fa5]");

	/**
	 * null或者空字符串
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * 是否包含汉字,null返回false
	 */
	public static boolean isHasHanZi(String str) {
		return str != null && HAN_ZI.matcher(str).find();
	}

	/**
	 * 首字母大写,例如id=>Id
	 */
	public static String upperCase(String str) {
		if (isEmpty(str)) {
			return str;
		}
		// Only the first character changes, e.g. userName becomes UserName; null and "" come back
		// unchanged.
		return str.substring(0, 1).toUpperCase() + str.substring(1);
	}

	/**
	 * 首字母小写,例如UserAction=>userAction
	 */
	public static String lowerCase(String str) {
		if (isEmpty(str)) {
			return str;
		}
		return str.substring(0, 1).toLowerCase() + str.substring(1);
	}
}
