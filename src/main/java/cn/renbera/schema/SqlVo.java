/*
 * Holds the fixed operator and sort tokens used to build SQL conditions. getData classifies a
 * token by its value, returning 2 for a condition operator, 3 for a sort direction, and null for
 * any other string.
 */
package cn.renbera.schema;

import cn.renbera.annotation.ZhuShi;

import java.util.HashMap;
import java.util.Map;

/**
 * sql 条件运算符与排序常量
 *
 * getData 返回常量的类别: 2 为条件运算符, 3 为排序
 */
public class SqlVo {
	@ZhuShi("大于")
	public static final String daYu = ">";
	@ZhuShi("小于")
	public static final String xiaoYu = "<";
	@ZhuShi("大于等于")
	public static final String daYuDengYu = ">=";
	@ZhuShi("小于等于")
	public static final String xiaoYuDengYu = "<=";
	@ZhuShi("模糊查询:类型 %value%")
	public static final String like = "like";
	@ZhuShi("左边模糊查询:类型 %value")
	public static final String zuoLike = "zuoLike";
	@ZhuShi("右边模糊查询:类型 value%")
	public static final String youLike = "youLike";
	/**
	 * The sort tokens start with a space so they can be appended straight after a column name,
	 * e.g. "age" + desc gives "age desc".
	 */
	@ZhuShi("排序:正序")
	public static final String asc = " asc";
	@ZhuShi("排序:倒序")
	public static final String desc = " desc";

	/**
	 * The keys are the constant values, not the field names, so a lookup must pass ">", not
	 * "daYu". The map is filled once in the static block and only read afterwards.
	 */
	private static Map<String, Integer> map = new HashMap<String, Integer>();

	static {
		map.put(daYu, 2);
		map.put(xiaoYu, 2);
		map.put(daYuDengYu, 2);
		map.put(xiaoYuDengYu, 2);
		map.put(like, 2);
		map.put(zuoLike, 2);
		map.put(youLike, 2);

		map.put(SqlVo.asc, 3);
		map.put(SqlVo.desc, 3);
	}

	public static Integer getData(String param) {
		return map.get(param);
	}
}
