/*
 * Builds SQL text for insert, update, delete and select statements from entity classes by
 * reflection, using MyBatis's SQL builder. Every public method reads its inputs from a map under
 * the keys param1, param2 and param3 and returns the finished statement as a string. Table names
 * come from tableName and column names from declared non-static fields and their Lie annotation.
 * checkColumn rejects any caller-supplied name that matches no field. Most methods emit #{...}
 * placeholders for MyBatis to bind, while selectListByParamExt writes escaped literal values into
 * the text, and the shared static DB_TYPE picks Oracle or MySQL forms on each select call.
 */
package cn.renbera.service;

import cn.renbera.annotation.Lie;
import cn.renbera.annotation.TableName;
import cn.renbera.schema.SqlVo;
import cn.renbera.util.DBVoFunction;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.jdbc.SQL;

public class SqlFactory {

	/**
	 * Map key of the first argument: the entity object for insert and update, the entity class for
	 * delete and the selects.
	 */
	private static final String PARAM1 = "param1";
	
	/**
	 * Map key of the second argument: the id field name for update and delete, the condition map
	 * for the selects.
	 */
	private static final String PARAM2 = "param2";
	
	/**
	 * Map key of the third argument: the id value in deleteBy, referenced in its WHERE as
	 * #{param3}.
	 */
	private static final String PARAM3 = "param3";

	/*
	 * oracle时间字段的占位符
	 */
	private static final String TO_DATE = "TO_DATE(#{param2.";
	
	/**
	 * Closes a TO_DATE placeholder with a date-only mask; getOracleDate picks it for 10-character
	 * values, the length of text in the pattern yyyy-MM-dd.
	 */
	private static final String YYYY_MM_DD = "},'YYYY-MM-DD')";
	
	/**
	 * Mask with time; getOracleDate picks it for 19-character values.
	 */
	private static final String YYYY_MM_DD_HH24_MI_SS = "},'YYYY-MM-DD HH24:MI:SS')";
	
	/*
	 * 普通字段的占位符
	 */
		
	private static final String PARAM_1 = "#{param1.";
	
	/**
	 * Prefix of a placeholder into the condition map passed as param2; with a key k and
	 * YOU_KUO_HAO appended it becomes #{param2.k}.
	 */
	private static final String PARAM_2 = "#{param2.";
	
	private static final String YOU_KUO_HAO = "}";
	
	private static final String DENG_HAO = "=";
	
	/**
	 * Compared case-sensitively with DB_TYPE, so any other value, including "Oracle", selects the
	 * MySQL branches.
	 */
	private static final String ORACLE = "oracle";
	
	/**
	 * Public, static and mutable, so it is shared by every instance and read anew on each select
	 * call; setting it changes the SQL that all later calls produce.
	 */
	public static String DB_TYPE = "mysql";//数据库类型:oracle或者mysql
	
	//基本符号
	private static final String like=" like",danYinHao="'",zuoLike="'%",youLike="%'",
								yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss",yyyyMMdd="yyyy-MM-dd",
								toDate = "TO_DATE('",yyyyMMddHHmmssOracle = "','YYYY-MM-DD HH24:MI:SS')",yyyyMMddOracle = "','YYYY-MM-DD')";
	/**
	 * 获取oracle的时间格式
	 * @param key
	 * @param object
	 * @return
	 */
	private String getOracleDate(String key, Object object) {
		// A Date object is bound directly as #{param2.key}; a textual value is wrapped in TO_DATE
		// with a mask chosen by its length, so a 19-character value gets 'YYYY-MM-DD HH24:MI:SS'
		// and a 10-character one 'YYYY-MM-DD'. Any other length throws, failing the whole select.
		String value = null;
		if (object instanceof Date) {
			value =PARAM_2 + key + YOU_KUO_HAO ;
		} else {
			String date = object.toString();
			if (date.length() == 19) {
				value = TO_DATE + key + YYYY_MM_DD_HH24_MI_SS;
			} else if (date.length() == 10) {
				value = TO_DATE + key + YYYY_MM_DD;
			} else {
				throw new RuntimeException("不支持这种时间格式'" + date + "'");
			}
		}
		return value;
	}
	
	/**
	 * 获取表名
	 * @param clazz
	 * @return
	 */
	private String tableName(final Class<?> clazz) {
		// Defaults to the class's simple name; a TableName annotation with a non-empty name
		// replaces it.
		String tableName = clazz.getSimpleName();
		if (clazz.isAnnotationPresent(TableName.class)) {
			final TableName annotation = clazz.getAnnotation(TableName.class);
			if (annotation.name() != null && annotation.name().length() != 0) {
				tableName = annotation.name();
			}

		}
		
		// A non-empty user from DBVoFunction.getDBUser is prefixed as a schema unless the name
		// already contains a dot, e.g. class Order with user APP becomes APP.Order, while a
		// TableName of x.y stays as given.
		String dbUser = DBVoFunction.getDBUser();//获取用户名
		if(dbUser != null && dbUser.length() != 0){//拼接用户名
			if(tableName.indexOf(".")==-1){
				tableName = DBVoFunction.getDBUser() + "." + tableName ;
			}
		}
		
		return tableName;
	}
	
	/**
	 * 插入的sql
	 * @param para
	 * @return
	 * @throws IllegalAccessException
	 */
	public String insert(Map<String, Object> para) throws IllegalAccessException {
		
		// Builds INSERT INTO table (columns) VALUES (placeholders) from the entity in param1. Only
		// non-static, non-excluded fields whose value is non-null, and for strings non-empty, are
		// listed, so the rest are left out of the statement. The column is the Lie name when set,
		// else the field name, but the placeholder always uses the field name, e.g. field userName
		// with Lie name user_name gives column user_name and value #{param1.userName}.
		Object t = para.get(PARAM1);
		Class<? extends Object> clazz = t.getClass();
		SQL sql = new SQL();
		sql.INSERT_INTO(this.tableName(clazz));
		Field[] declaredFields = clazz.getDeclaredFields();
		for(Field field: declaredFields){
			if(Modifier.isStatic(field.getModifiers())){//静态字段不是列
				continue;
			}
			String name ;
			if (field.isAnnotationPresent(Lie.class)) {
				Lie column = field.getAnnotation(Lie.class);
				if(column.isExclude()){
					continue;
				}
				if(column.name().length() == 0){
					name = field.getName();
				}else{
					name = column.name();
				}
			}else{
				name = field.getName();
			}
			// Private fields cannot be read otherwise; field.get would throw
			// IllegalAccessException.
			field.setAccessible(true);
			Object obj = field.get(t);
			if(obj != null){
				String value ;
				if(obj instanceof String){
					if(obj.toString().length() == 0){
						continue;
					}
					value = PARAM_1 + field.getName() + YOU_KUO_HAO;
				}else{
					value = PARAM_1 + field.getName() + YOU_KUO_HAO;
				}
				sql.VALUES(name, value);
			}
		}
		
		return sql.toString();
	} 
	
	/**
	 * 修改方法
	 * @param para
	 * @return
	 * @throws IllegalAccessException
	 */
	public String update(Map<String, Object> para) throws IllegalAccessException {
		// Builds UPDATE for the entity in param1, keyed by the field named in param2. The field
		// resolved by checkColumn becomes the WHERE condition; every other non-excluded,
		// non-primary-key field with a non-null value becomes a SET entry, so nulls leave columns
		// unchanged while empty strings are written. Fields marked isPrimaryKey that are not the
		// chosen id are neither set nor matched.
		Object obj = para.get(PARAM1);
		String idFieldName = (String) para.get(PARAM2);
		
		if(idFieldName == null || idFieldName.length() == 0){
			throw new IllegalArgumentException("idFieldName-id字段名不能为空");
		}
		
		Class<? extends Object> clazz = obj.getClass();
		// Runs before any SQL is built, so an unknown name throws IllegalArgumentException;
		// matching ignores case and accepts the Lie name, so USER_ID can pick a field userId
		// annotated with name user_id.
		Field idField = checkColumn(clazz, idFieldName);
		
		SQL sql = new SQL();
		sql.UPDATE(this.tableName(clazz));
		Field[] declaredFields = clazz.getDeclaredFields();
		for(Field field: declaredFields){
			if(Modifier.isStatic(field.getModifiers())){//静态字段不是列
				continue;
			}
			String name ;
			boolean isPrimaryKey = false;
			if (field.isAnnotationPresent(Lie.class)) {
				Lie column = field.getAnnotation(Lie.class);
				if(column.isExclude()){
					continue;
				}
				if(column.isPrimaryKey()){
					isPrimaryKey = true;
				}
				if(column.name().length() == 0){
					name = field.getName();
				}else{
					name = column.name();
				}
			}else{
				name = field.getName();
			}
			
			
			String value = name + DENG_HAO + PARAM_1 + field.getName() + YOU_KUO_HAO;
			// Field objects are compared rather than names, so the caller may give either the
			// property or the column name; the condition still reads column = #{param1.field}.
			if (field.equals(idField)){//id相同(列名或属性名)
				sql.WHERE(value);
			}else{
				
				if(!isPrimaryKey){
					field.setAccessible(true);
					Object object = field.get(obj);
					if (object != null) {
						sql.SET(value);
					}
				}
				
			}
		}
		
		return sql.toString();
	}
	
	/**
	 * Same as update except that a value whose toString is empty is also left out of SET, so blank
	 * strings keep the stored column value instead of overwriting it.
	 */
	public String updateExt(Map<String, Object> para) throws IllegalAccessException {
		
		Object obj = para.get(PARAM1);
		String idFieldName = (String) para.get(PARAM2);
		
		if(idFieldName == null || idFieldName.length() == 0){
			throw new IllegalArgumentException("idFieldName-id字段名不能为空");
		}
		
		Class<? extends Object> clazz = obj.getClass();
		Field idField = checkColumn(clazz, idFieldName);
		SQL sql = new SQL();
		sql.UPDATE(this.tableName(clazz));
		Field[] declaredFields = clazz.getDeclaredFields();
		for(Field field: declaredFields){
			if(Modifier.isStatic(field.getModifiers())){//静态字段不是列
				continue;
			}
			String name ;
			boolean isPrimaryKey = false;
			if (field.isAnnotationPresent(Lie.class)) {
				Lie column = field.getAnnotation(Lie.class);
				if(column.isExclude()){
					continue;
				}
				if(column.isPrimaryKey()){
					isPrimaryKey = true;
				}
				if(column.name().length() == 0){
					name = field.getName();
				}else{
					name = column.name();
				}
			}else{
				name = field.getName();
			}
			
			
			String value = name + DENG_HAO + PARAM_1 + field.getName() + YOU_KUO_HAO;
			if (field.equals(idField)){//id相同(列名或属性名)
				sql.WHERE(value);
			}else{
				
				if(!isPrimaryKey){
					field.setAccessible(true);
					Object object = field.get(obj);
					if (object != null && object.toString().length() != 0) {
						sql.SET(value);
					}
				}
				
			}
		}
		
		return sql.toString();
	}
	
	
	/**
	 * 删除方法
	 * @param para
	 * @return
	 * @throws IllegalAccessException
	 */
	public String deleteBy(Map<String, Object> para) throws IllegalAccessException {
		// Builds DELETE FROM table WHERE name = #{param3}. All three inputs are checked first, and
		// checkColumn confirms the name exists on the class, but the text the caller passes is
		// written verbatim as the column in the WHERE, not mapped to a Lie name.
		Class<?> clazz = (Class<?>) para.get(PARAM1);
		String idFieldName = (String) para.get(PARAM2);
		Object id = para.get(PARAM3);
		
		if(clazz == null){
			throw new IllegalArgumentException("class1表名不能为空");
		}
		
		if(idFieldName == null || idFieldName.length() == 0){
			throw new IllegalArgumentException("idFieldName-id字段名不能为空");
		}
		
		// An empty-string id is rejected as well as null; the value itself is bound later by
		// MyBatis from param3.
		if(id == null || id.toString().length() == 0){
			throw new IllegalArgumentException("id不能为空");
		}
		
		checkColumn(clazz, idFieldName);
		
		SQL sql = new SQL();
		sql.DELETE_FROM(this.tableName(clazz));
		sql.WHERE(idFieldName + DENG_HAO + "#{" + PARAM3 + YOU_KUO_HAO);
		return sql.toString();
	}
	
	
	/**
	 * 查询方法   select*from 表名 where 字段=值，而且都是相等
	 * @param para
	 * @return
	 * @throws NoSuchFieldException 
	 */
	public String selectByParam(Map<String, Object> para) throws NoSuchFieldException{
		// Builds SELECT * from the class's table with one equality per map entry whose value is
		// non-null and non-empty; the SQL builder joins repeated WHERE calls with AND. A null map
		// yields an unfiltered select. Keys are written verbatim both as column names and inside
		// #{param2.key} placeholders.
		Class<?> clazz = (Class<?>) para.get(PARAM1);
		Map<String, Object> map = (Map<String, Object>) para.get(PARAM2);
		
		if(clazz == null){
			throw new IllegalArgumentException("class1表名不能为空");
		}
		
		SQL sql = new SQL();
		sql.SELECT("*").FROM(this.tableName(clazz));
		if(map != null){
			// Every key with a value is validated before any condition is added, so one unknown
			// key throws and no statement is returned.
			Set<String> keySet = map.keySet();
			for(String key: keySet){
				Object object = map.get(key);
				if(object != null && object.toString().length() != 0){
					checkColumn(clazz, key);
				}
			}
			if(ORACLE.equals(DB_TYPE)){//oracle的种种恶心
				for(String key: keySet){
					Object object = map.get(key);
					if(object == null || object.toString().length() == 0){
						continue;
					}
					Field field = checkColumn(clazz, key);
					Class<?> type = field.getType();
					String value ;
					// The field's declared type decides: java.util.Date fields go through
					// getOracleDate so 10- or 19-character strings are converted with TO_DATE,
					// other types bind directly.
					if(type.equals(Date.class)){
						value = getOracleDate(key, map.get(key));
					}else{
						value = PARAM_2 + key + YOU_KUO_HAO;
					}
					sql.WHERE(key + DENG_HAO + value);
				}
			}else{//非oracle
				for(String key: keySet){
					Object object = map.get(key);
					if(object == null || object.toString().length() == 0){
						continue;
					}
					sql.WHERE(key + DENG_HAO + PARAM_2 + key + YOU_KUO_HAO);
				}
			}
			
		}
		
		return sql.toString();
	}
	
	/**
	 * 查询方法   select*from 表名 where 字段=值，而且都是相等  返回集合
	 * @param para
	 * @return
	 * @throws NoSuchFieldException 
	 */
	@Deprecated
	public String selectListByParam(Map<String, Object> para) throws NoSuchFieldException{
		// Produces exactly the same SQL as selectByParam for the same input.
		Class<?> clazz = (Class<?>) para.get(PARAM1);
		Map<String, Object> map = (Map<String, Object>) para.get(PARAM2);
		
		if(clazz == null){
			throw new IllegalArgumentException("class1表名不能为空");
		}
		
		SQL sql = new SQL();
		sql.SELECT("*").FROM(this.tableName(clazz));
		if(map != null){
			Set<String> keySet = map.keySet();
			for(String key: keySet){
				Object object = map.get(key);
				if(object != null && object.toString().length() != 0){
					checkColumn(clazz, key);
				}
			}
			if(ORACLE.equals(DB_TYPE)){//oracle的种种恶心
				for(String key: keySet){
					Object object = map.get(key);
					if(object == null || object.toString().length() == 0){
						continue;
					}
					Field field = checkColumn(clazz, key);
					Class<?> type = field.getType();
					String value ;
					if(type.equals(Date.class)){
						value = getOracleDate(key, map.get(key));
					}else{
						value = PARAM_2 + key + YOU_KUO_HAO;
					}
					sql.WHERE(key + DENG_HAO + value);
				}
			}else{//非oracle
				for(String key: keySet){
					Object object = map.get(key);
					if(object == null || object.toString().length() == 0){
						continue;
					}
					sql.WHERE(key + DENG_HAO + PARAM_2 + key + YOU_KUO_HAO);
				}
			}
			
		}
		
		return sql.toString();
	}
	
	/**
	 * 查询方法   select*from 表名 where 字段 符号 值，可带排序  返回集合
	 * @param para
	 * @return
	 * @throws NoSuchFieldException 
	 */
	public String selectListByParamExt(Map<String, Object> para) throws NoSuchFieldException{
		// Like selectByParam, but each map value is an array: element 0 is the value, and optional
		// elements 1 and 2 are modifiers classified by SqlVo.getData, where code 2 makes the text
		// the comparison symbol and code 3 appends it to the key as ORDER BY with no separator.
		// Values are written as escaped literals, not placeholders. Arrays of length 1 or more
		// than 3 keep = and add no ordering.
		Class<?> clazz = (Class<?>) para.get(PARAM1);
		
		Map<String, Object[]> map = (Map<String, Object[]>) para.get(PARAM2);
		
		if(clazz == null){
			throw new IllegalArgumentException("class1表名不能为空");
		}
		
		SQL sql = new SQL();
		sql.SELECT("*").FROM(this.tableName(clazz));
		if(map != null){
			Set<String> keySet = map.keySet();
			for(String key: keySet){
				Object[] entry = map.get(key);
				// Only keys with at least one non-empty element are validated; a key whose
				// elements are all null or empty adds nothing later either.
				for(Object item: entry){
					if(item != null && item.toString().length() != 0){
						checkColumn(clazz, key);
						break;
					}
				}
			}
			if(ORACLE.equals(DB_TYPE)){//oracle的种种恶心
				for(String key: keySet){
					boolean flag = true ;
					Object[] object = map.get(key);
					//值判断
					if(object[0] == null || object[0].toString().length() == 0){
						flag = false;
					}
					// An empty value only clears flag, so the entry can still add an ORDER BY,
					// giving sorting without filtering.
					int length = object.length;
					
					//符号默认是等号
					String symbol = DENG_HAO;
					
					// With two elements the ORDER BY is added at once; with three, both modifiers
					// are read in turn and the third overrides the second when both carry the same
					// code, e.g. two code-2 symbols leave the third as the operator.
					if(length == 2 && object[1] != null && object[1].toString().length() != 0){
						int leiBie = SqlVo.getData(object[1].toString());
						if(leiBie == 2){//符号
							symbol = object[1].toString();
						}else if(leiBie == 3){//升序降序
							sql.ORDER_BY(key + object[1].toString());
						}
					}
					
					if(length ==3){
						String orderBy = null;
						if(object[1] != null && object[1].toString().length() != 0){
							int leiBie = SqlVo.getData(object[1].toString());
							if(leiBie == 2){
								symbol = object[1].toString();
							}else if(leiBie == 3){
								orderBy = object[1].toString();
							}
						}
						
						if(object[2] != null && object[2].toString().length() != 0){
							int leiBie = SqlVo.getData(object[2].toString());
							if(leiBie == 2){
								symbol = object[2].toString();
							}else if(leiBie == 3){
								orderBy = object[2].toString();
							}
						}
						
						if(orderBy != null){
							sql.ORDER_BY(key + orderBy);
						}
					}
					
					if(flag){
						Field field = checkColumn(clazz, key);
						Class<?> type = field.getType();
						// The field's declared type, not the value's class, picks the Oracle
						// format, so a String value on a Date field still goes through TO_DATE.
						sql.WHERE(key + getOracleValue(symbol, type, object[0]));
					}
					
					
				}
			}
			else{//非oracle
				for(String key: keySet){
					boolean flag = true ;
					Object[] object = map.get(key);
					//值判断
					if(object[0] == null || object[0].toString().length() == 0){
						flag = false;
					}
					int length = object.length;
					
					//符号默认是等号
					String symbol = DENG_HAO;
					
					if(length == 2 && object[1] != null && object[1].toString().length() != 0){
						int leiBie = SqlVo.getData(object[1].toString());
						if(leiBie == 2){//符号
							symbol = object[1].toString();
						}else if(leiBie == 3){//升序降序
							sql.ORDER_BY(key + object[1].toString());
						}
					}
					
					if(length ==3){
						String orderBy = null;
						if(object[1] != null && object[1].toString().length() != 0){
							int leiBie = SqlVo.getData(object[1].toString());
							if(leiBie == 2){
								symbol = object[1].toString();
							}else if(leiBie == 3){
								orderBy = object[1].toString();
							}
						}
						
						if(object[2] != null && object[2].toString().length() != 0){
							int leiBie = SqlVo.getData(object[2].toString());
							if(leiBie == 2){
								symbol = object[2].toString();
							}else if(leiBie == 3){
								orderBy = object[2].toString();
							}
						}
						
						if(orderBy != null){
							sql.ORDER_BY(key + orderBy);
						}
					}
					
					if(flag){
						// The key and the rendered operator-plus-literal are joined with no
						// separator, e.g. key age, symbol > and value 5 give age>5, and symbol
						// like with text ab gives age like'%ab%'.
						sql.WHERE(key + getMysqlValue(symbol, object[0]));
					}
					
				}
			}
			
		}
		return sql.toString();
	}

	/**
	 * 转义mysql字符串字面量中的反斜杠和单引号
	 */
	private String escapeMysql(String value){
		// Doubles every backslash and every single quote so the text stays inside the quoted
		// literal, e.g. it's becomes it''s and a\b becomes a\\b.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * 转义oracle字符串字面量中的单引号
	 */
	private String escapeOracle(String value){
		// Oracle string literals give backslash no special meaning, so only single quotes are
		// doubled.
		return value.replace("'", "''");
	}

	/**
	 * 校验字段名是否为实体类的属性名或列名,返回对应的属性
	 */
	private Field checkColumn(Class<?> clazz, String key){
		// Scans declared fields in order, static ones included, and returns the first whose name
		// or Lie name equals key ignoring case. A null or empty key, or no match, throws
		// IllegalArgumentException; an empty Lie name never matches since key is non-empty here.
		if(key != null && key.length() != 0){
			for(Field field: clazz.getDeclaredFields()){
				if(key.equalsIgnoreCase(field.getName())){
					return field;
				}
				if(field.isAnnotationPresent(Lie.class) && key.equalsIgnoreCase(field.getAnnotation(Lie.class).name())){
					return field;
				}
			}
		}
		throw new IllegalArgumentException("字段不存在:" + key);
	}

	/**
	 * Strings honour the like forms: like wraps the text in % on both sides, zuoLike only on the
	 * left, youLike only on the right; any other symbol precedes a quoted, escaped literal. Dates
	 * are quoted as yyyy-MM-dd HH:mm:ss, numbers and booleans go unquoted, other objects become
	 * their quoted, escaped toString.
	 */
	private String getMysqlValue(String symbol , Object obj ){
		String value ;
		if(obj instanceof String){
			String text = escapeMysql(obj.toString());
			if("like".equals(symbol)){//like
				value = " like'%" + text + "%'";
			}else if("zuoLike".equals(symbol)){
				value = " like'%" + text + "'";
			}else if("youLike".equals(symbol)){
				value = " like'" + text + "%'";
			}else{
				value = symbol + "'" + text + "'";
			}
			
		}else if(obj instanceof Date){
			// Falls back to a date-only format if formatting with time throws.
			try {
				value = symbol + "'" + new SimpleDateFormat(yyyyMMddHHmmss).format(obj) + "'" ;
			} catch (Exception e) {
				value = symbol + "'" + new SimpleDateFormat(yyyyMMdd).format(obj) + "'" ;
			}
		}else if(obj instanceof Number || obj instanceof Boolean){
			value = symbol + obj.toString();
		}else{
			value = symbol + "'" + escapeMysql(obj.toString()) + "'";
		}
		return value;
	}
	
	/**
	 * For Date-typed fields returns symbol plus TO_DATE('text', mask): Date values are formatted
	 * with time, strings of 19 or 10 characters get the matching mask, and any other length
	 * throws. Other fields mirror getMysqlValue, except only quotes are escaped and Date values
	 * fall to the quoted toString branch.
	 */
	private String getOracleValue(String symbol , Class<?> type,Object obj ){
		String value = null;
		if(type.equals(Date.class)){
			if(obj instanceof Date){
				try {
					String date = new SimpleDateFormat(yyyyMMddHHmmss).format(obj);
					value = symbol+toDate + date + yyyyMMddHHmmssOracle ;
				} catch (Exception e) {
					String date = new SimpleDateFormat(yyyyMMdd).format(obj);
					value = symbol+toDate + date + yyyyMMddOracle ;
				}
			}else{
				String date = obj.toString();
				if (date.length() == 19) {
					value = symbol+toDate + escapeOracle(date) + yyyyMMddHHmmssOracle ;
				} else if (date.length() == 10) {
					value = symbol+toDate + escapeOracle(date) + yyyyMMddOracle ;
				}else{
					throw new RuntimeException("不支持这种时间格式'" +date +"'");
				}
			}
		}else{
			if(obj instanceof String){
				String text = escapeOracle(obj.toString());
				if("like".equals(symbol)){//like
					value = " like'%" + text + "%'";
				}else if("zuoLike".equals(symbol)){
					value = " like'%" + text + "'";
				}else if("youLike".equals(symbol)){
					value = " like'" + text + "%'";
				}else{
					value = symbol + "'" + text + "'";
				}
				
			}else if(obj instanceof Number || obj instanceof Boolean){
				value = symbol + obj.toString();
			}else{
				value = symbol + "'" + escapeOracle(obj.toString()) + "'";
			}
		}
		return value;
	}
	
}
