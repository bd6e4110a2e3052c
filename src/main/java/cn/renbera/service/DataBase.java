/*
 * Brings database tables in line with entity classes marked @TableName and @Lie, and writes a SQL
 * script, a field document and Spring/MyBatis source files for those classes. A static initializer
 * starts a thread that waits 1.5 seconds and then calls execute, so setDB, setCustomDB, classList
 * and the flags must be set within that window after the class loads. execute picks the dialect
 * from the driver name. With moShiFlag set, it connects, compares each table with its entity
 * through getZhiNengSql and runs the resulting statements in one transaction; otherwise
 * getCreateSql only builds CREATE scripts. The static fields dbType, dbVersion, mybatisVersion and
 * connection are filled by execute and read by the generators that run after it.
 */
package cn.renbera.service;

import cn.renbera.annotation.Lie;
import cn.renbera.annotation.TableName;
import cn.renbera.annotation.ZhuShi;
import cn.renbera.schema.Column;
import cn.renbera.schema.Table;
import cn.renbera.util.ClassUtilFunction;
import cn.renbera.util.DBTableUtilFun;
import cn.renbera.util.DBUtilFunction;
import cn.renbera.util.DBVoFunction;
import cn.renbera.util.DateUtilFunction;
import cn.renbera.util.StringUtilFunction;
import cn.renbera.util.WordUtilFunction;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.ibatis.annotations.Select;

/**
 * Every member is static, so configuration and results are shared process-wide, and the delayed
 * run happens once per class load.
 */
@ZhuShi("<div>建表工具类</div>"
+ "<div>1.只检测有@Lie注解的字段 </div>"
+ "<div>2.mysql支持-数字类型主键id自增</div>"
+ "<div>3.sql导入PowerDesigner教程：https://docs.example/powerdesigner-sql-import</div>")
public class DataBase {
	/**
	 * Set by execute in live mode. The starter thread closes it in its finally block, and
	 * getZhiNengSql2 reads this field rather than its conn parameter.
	 */
	private static Connection connection;
	/**
	 * Derived in execute from the driver string. Every dialect branch compares it with exactly
	 * "oracle" or "mysql", so any other value makes those branches produce nothing.
	 */
	private static String dbType;// oracle,mysql
	private static String driver;// 数据库驱动
	private static String url;// 数据库地址
	private static String userName;// 数据库用户名
	private static String password;// 数据库密码
	
	/**
	 * Root directory for all output. createFile prefixes it to every generated path, and execute
	 * writes the script and the document directly under it.
	 */
	@ZhuShi("代码文件和sql脚本存放路径")
	public static String filePath = "E:/dataBase";
	
	@ZhuShi("<div>true -智能模式：1没表就建表. 2有表就检测是否新增字段、删除字段、修改字段长度、修改字段类型,并自动执行. 3生成代码文件和sql文件</div>"
	+ "<div>false-脚本模式：不连数据库,只生成代码文件和建表sql文件</div>")
	public static boolean moShiFlag = false;
	
	/**
	 * execute walks this list three times in the same order: first SQL, then the document, then
	 * the code files. It must be filled before the delayed thread wakes.
	 */
	@ZhuShi("存放实体类")
	public static List<Class<?>> classList = new ArrayList<Class<?>>();
	
	// 以下是可以设置的标识,默认值见名知义
	@ZhuShi("备注信息是否存库,待定")
	public static boolean dbCommentFlag = true;

	@ZhuShi("实体类中的字段备注,是否必填")
	public static boolean voCommentFlag = true;
	
	/**
	 * Decides both the service package that the generated action imports and whether serviceWei or
	 * the service/serviceImpl pair is written.
	 */
	@ZhuShi("是否为springCloud微服务,用于生成符合微服务书写习惯的action、service层代码")
	public static boolean weiFlag = false;
	
	// 字段类型对应关系
	// oracle字段类型对应关系
	@ZhuShi("oracle字段类型对应关系,可以设置")
	public static Map<String, String> oracleMap = new HashMap<String, String>();
	static {
		// Keys are Java simple type names, as returned by Field.getType().getSimpleName(). getType
		// reads this map when dbType is "oracle", and a field type not listed here has no mapping.
		oracleMap.put("Long", "NUMBER");
		oracleMap.put("long", "NUMBER");
		oracleMap.put("Integer", "NUMBER");
		oracleMap.put("int", "NUMBER");
		oracleMap.put("Double", "NUMBER");
		oracleMap.put("double", "NUMBER");
		oracleMap.put("Date", "TIMESTAMP");
		oracleMap.put("String", "VARCHAR2");
		// Short and short become character columns, so they take the VARCHAR length handling and
		// use column.length() like String fields.
		oracleMap.put("Short", "VARCHAR2");
		oracleMap.put("short", "VARCHAR2");
	}

	@ZhuShi("mysql字段类型对应关系,可以设置")
	public static Map<String, String> mysqlMap = new HashMap<String, String>();
	static {
		// The MySQL mapping is read by getType. Long and Double both become INT, and the compare
		// path checks this value against the database type with contains, not equals.
		mysqlMap.put("Long", "INT");
		mysqlMap.put("long", "INT");
		mysqlMap.put("Integer", "INT");
		mysqlMap.put("int", "INT");
		mysqlMap.put("Double", "INT");
		mysqlMap.put("double", "INT");
		mysqlMap.put("Date", "TIMESTAMP");
		mysqlMap.put("String", "VARCHAR");
		mysqlMap.put("Short", "VARCHAR");
		mysqlMap.put("short", "VARCHAR");
	}

	// 类加载后延时1.5秒自动执行
	static {
		// The one-shot runner started at class load. Exceptions are only printed, and the finally
		// block closes the shared connection even when execute throws.
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(1500);
					try {
						execute();
					} finally {// 出错时也关闭连接
						// The connection is null in script mode, or when connecting failed before
						// it was stored.
						if (connection != null) {
							connection.close();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Passed to DBVoFunction.setDBUser at the start of execute, and only when not empty. From then
	 * on, that user prefixes unqualified table names.
	 */
	private static String dbAccount;// 数据库-分库账号
	private static String dBContext;// 分库类
	/**
	 * When true, execute removes "user." from the lines written to the script file. The SQL that
	 * is executed keeps the prefix.
	 */
	private static boolean guoLvSql = false;// 是否过虑sql中的数据库账号

	@ZhuShi("<div>分库设计：如果项目没有用到分库,可以不用此方法</div>"
	+ "<div>dbAccount：数据库-分库账号</div>"
	+ "<div>dBContext：分库类,例如DBVo.class.getName()</div>"
	+ "<div>guoLvSql：是否过虑sql中的数据库账号</div>")
	public static void setCustomDB(String dbAccount, String dBContext, boolean guoLvSql) {
		// Only stores the values. They take effect when the delayed execute reads them, so this
		// call must happen before that.
		DataBase.dbAccount = dbAccount;
		DataBase.dBContext = dBContext;
		DataBase.guoLvSql = guoLvSql;
	}

	@ZhuShi("<div>driver：数据库驱动</div>"
	+ "<div>url：数据库地址</div>"
	+ "<div>userName：账号</div>"
	+ "<div>password：密码</div>")
	public static void setDB(String driver, String url, String userName, String password) {
		// Only stores the values. execute later chooses the dialect by checking whether the driver
		// string contains "oracle" or "mysql".
		DataBase.driver = driver;
		DataBase.url = url;
		DataBase.userName = userName;
		DataBase.password = password;
	}
	
	@ZhuShi("<div>获取包下的所有实体类</div> 参数packageName,例如传cn.mcp.loss.schema")
	public static List<Class<?>> getClassList(String packageName){
		// The returned classes can be added to classList before the delayed run begins.
		return ClassUtilFunction.getClassList(packageName);
	}
	
	/**
	 * 生成 智能sql
	 * 
	 * @param conn
	 * @param clazz
	 * @return
	 */
	private static List<String> getZhiNengSql2(Connection conn, Class<?> clazz) throws Exception {
		// Same result as getZhiNengSql, but the current table comment and columns come from
		// DBTableUtilFun instead of direct dictionary queries. execute calls getZhiNengSql.
		List<String> sqlList = new ArrayList<String>();// 基础sql
		List<String> comments = new ArrayList<String>();// 注释sql
		if (clazz.isAnnotationPresent(TableName.class)) {
			TableName table = clazz.getAnnotation(TableName.class);
			String tableComment = table.comment();
			String tableName = table.name();
			if (tableName == null || tableName.trim().length() == 0) {
				tableName = clazz.getSimpleName();
			}
			if (voCommentFlag) {
				if (tableComment == null || tableComment.trim().length() == 0) {
					throw new RuntimeException(clazz.getSimpleName() + "实体类,@TableName注解中的comment不能为空");
				}
			}
			// Schema resolution works the same way as in getZhiNengSql: a name such as "HR.ORDERS"
			// sets dbUser to "HR", and an unqualified name gets the DBVoFunction user as a prefix.
			String dbUser = DBVoFunction.getDBUser();
			String tableNameYuan = "";// 原表名,不带用户的
			int indexOf = tableName.indexOf(".");
			if (indexOf == -1) {
				tableNameYuan = tableName;
			} else {
				dbUser = tableName.substring(0, indexOf);
				tableNameYuan = tableName.substring(indexOf + 1, tableName.length());
			}
			if (dbUser != null && dbUser.length() != 0) {// 用户参数自动拼成表名，oracle中.前面写用户比较方便
				if (indexOf == -1) {// 不包含.
					tableName = DBVoFunction.getDBUser() + "." + tableName;
				}
			}

			String sql = null;
			if ("oracle".equals(dbType)) {
				if (dbUser != null && dbUser.length() != 0) {
					sql = "select count(*) COUNT from dba_tables where table_name = upper('" + tableNameYuan + "') ";
					sql += "and owner=upper('" + dbUser + "')";
				} else {
					sql = "select count(*) COUNT from user_tables where table_name = upper('" + tableNameYuan + "') ";
				}
			} else if ("mysql".equals(dbType)) {
				if (dbUser == null || dbUser.length() == 0) {
					String databaseSql = "select database() name";
					ResultSet rs = select(conn, databaseSql);
					while (rs.next()) {
						dbUser = rs.getString("name");
					}
					rs.close();
				}
				sql = "select count(*) COUNT from information_schema.tables  where table_name ='" + tableNameYuan	+ "' ";
				sql += "and table_schema='" + dbUser + "'";
			}

			ResultSet rs = select(conn, sql);
			String count = null;
			while (rs.next()) {
				count = rs.getString("COUNT");
			}
			rs.close();
			// Only a count of exactly "1" counts as existing. A null count, from no row or an
			// unrecognised dbType, leads to a full CREATE.
			if ("1".equals(count)) {// 有表
				System.out.println("\n" + tableName + "表存在,开始检测");
				long start = System.currentTimeMillis();
				
				
				// For Oracle without an explicit schema, the login userName is handed to
				// DBTableUtilFun as the owner to inspect.
				String db = dbUser;
				if ("oracle".equals(dbType) && StringUtilFunction.isEmpty(dbUser)) {
					db = userName;
				}
				// Uses the static connection field, which execute sets to the same object it
				// passes in as conn.
				DBTableUtilFun instance = DBTableUtilFun.getInstance(connection, db, dbType);
				Table dbTable = instance.getTableInfo(tableNameYuan);
				
				
				System.out.println("检测表名注释");
				
				if ("oracle".equals(dbType)) {
					String comment = dbTable.getComment();
					if (!tableComment.equals(comment)) {
						sqlList.add("comment on table " + tableName + " is '" + tableComment + "';");
					}
				} else if ("mysql".equals(dbType)) {
					String comment = dbTable.getComment();
					if (!tableComment.equals(comment)) {
						sqlList.add("alter table " + tableName + " comment '" + tableComment + "';");
					}
				}

				System.out.println("检测字段信息");
				List<String> list = new ArrayList<String>();// 数据库中的字段
				List<String> namelist = new ArrayList<String>();
				Map<String, String> typeMap = new HashMap<String, String>();// 数据库中的字段类型
				Map<String, Integer> lengthMap = new HashMap<String, Integer>();// 数据库长度
				Map<String, String> commentMap = new HashMap<String, String>();// 数据库注释

				// Names are upper-cased as map keys so entity names match case-insensitively. list
				// keeps the database's original case for the drop statements.
				List<Column> columnList = dbTable.getColumnList();
				for (Column column : columnList) {
					String name = column.getName();
					list.add(column.getName());
					name = name.toUpperCase();
					String type = column.getType().toUpperCase();
					namelist.add(name);
					typeMap.put(name, type);
					lengthMap.put(name, column.getLength());
					commentMap.put(name, column.getComment());
				}

				int primaryKeyCount = 0;// 主键字段只能有一个
				List<String> fieldList = new ArrayList<String>();// 实体字段,大写
				Field[] fields = clazz.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					Field field = fields[i];
					// Fields without @Lie are still recorded in fieldList, so a table column with
					// the same name is kept, not dropped.
					if (!field.isAnnotationPresent(Lie.class)) {// 只检测@Lie 注解
						fieldList.add(field.getName().toUpperCase());
						continue;
					}
					Lie column = field.getAnnotation(Lie.class);

					if (column.isExclude()) {//对象排除不做处理
						continue;
					}
					if (column.isPrimaryKey()) {// 检测主键
						primaryKeyCount++;
					}
					String name = column.name();
					if (name == null || name.length() == 0) {
						name = field.getName();
					}
					fieldList.add(name.toUpperCase());

					if (voCommentFlag)
						if (column.comment().trim().length() == 0) {// 字段备注
							throw new RuntimeException(clazz.getSimpleName() + "实体类," + name
									+ "字段,@Column注解中的comment不能为空");
						}
					String voFieldType = field.getType().getSimpleName();// vo类型
					String newDbFieldType = getType(voFieldType);// 数据库字段类型
					// 时间赋默认值
					String mysqlTimeSql = "";
					if (dbVersion > 5600) {// 版本大于5.6,时间字段可以赋默认值current_timestamp
						if ("TIMESTAMP".equals(newDbFieldType)) {
							mysqlTimeSql = " default current_timestamp";
						}
					}
					// mysql备注
					String mysqlComment = "";
					if (dbCommentFlag) {
						if ("mysql".equals(dbType)) {
							mysqlComment = " comment '" + column.comment() + "'";
						}
					}
					// 自增,主键数字类型才有自增
					String mysqlZiZeng = "";
					if ("mysql".equals(dbType)) {
						if (column.isPrimaryKey()) {
							mysqlZiZeng = " auto_increment";
						}
					}
					if (namelist.contains(name.toUpperCase())) {// 已有字段
						// 判断字段类型
						boolean isXiuGaiLength = true;// 是否修改字段长度
						String oldDbFieldType = typeMap.get(name.toUpperCase());
						if ("oracle".equals(dbType)) {
							// Oracle type change through a temporary column, in the same sequence
							// as getZhiNengSql.
							if (!oldDbFieldType.contains(newDbFieldType)) {// 修改字段类型
								sqlList.add("--修改字段类型");
								isXiuGaiLength = false;// 改变字段类型后,肯定会修改字段长度
								if ("VARCHAR2".equals(oldDbFieldType) || "VARCHAR".equals(oldDbFieldType)) {//varchar,varchar2
									int dbLength = lengthMap.get(name.toUpperCase());
									sqlList.add("alter table " + tableName + " add new_temp " + oldDbFieldType + "(" + dbLength + ");");
								} else {
									sqlList.add("alter table " + tableName + " add new_temp " + oldDbFieldType + ";");
								}
								sqlList.add("update " + tableName + " set new_temp = " + name + ";");
								sqlList.add("update " + tableName + " set " + name + " = '';");
								if ("VARCHAR2".equals(newDbFieldType) || "VARCHAR".equals(newDbFieldType)) {//varchar,varchar2
									sqlList.add("alter table " + tableName + " modify " + name + " " + newDbFieldType + "(" + column.length() + ");");
								} else {
									sqlList.add("alter table " + tableName + " modify " + name + " " + newDbFieldType + ";");
								}
								sqlList.add("update " + tableName + " set " + name + " = new_temp;");
								sqlList.add("alter table " + tableName + " drop column new_temp;");
							}
						} else if ("mysql".equals(dbType)) {
							if (!oldDbFieldType.contains(newDbFieldType)) {// 修改字段类型
								sqlList.add("--修改字段类型");
								isXiuGaiLength = false;// 改变字段类型后,肯定会修改字段长度
								if ("VARCHAR2".equals(newDbFieldType) || "VARCHAR".equals(newDbFieldType)) {
									sqlList.add("alter table " + tableName + " modify " + name + " " + newDbFieldType	+ "(" + column.length()	+ ")"+ " comment '" + column.comment() + "';");
								} else {
									sqlList.add("alter table " + tableName + " modify "
											+ name + " " + newDbFieldType + mysqlTimeSql + mysqlZiZeng + " comment '" + column.comment() + "';");
								}
							}
						}
						// 修改字段长度
						if (isXiuGaiLength) {// 变字符串型才修改长度
							if ("VARCHAR2".equals(newDbFieldType) || "VARCHAR".equals(newDbFieldType)) {
								int dbLength = lengthMap.get(name.toUpperCase());
								if (dbLength != column.length()) {
									sqlList.add("--修改字段长度");
									String modifySql = "alter table " + tableName
											+ " modify " + name + " " + newDbFieldType + "(" + column.length() + ");";
									sqlList.add(modifySql);
								}
							}
						}
						// 检测注释
						String comment = commentMap.get(name.toUpperCase());
						if (StringUtilFunction.isEmpty(comment)) {
							comment = "";
						}
						if (dbCommentFlag) {
							if (!column.comment().equals(comment)) {
								comments.add("--修改字段备注");
								if ("oracle".equals(dbType)) {
									comments.add("comment on column " + tableName + "." + name + " is '" + column.comment() + "';");
								} else if ("mysql".equals(dbType)) {
									if ("VARCHAR2".equals(newDbFieldType) || "VARCHAR".equals(newDbFieldType)) {
										comments.add("alter table " + tableName + " modify "
												+ name + " " + newDbFieldType + "(" + column.length() + ")"+ " comment '" + column.comment() + "';");
									} else {
										comments.add("alter table " + tableName + " modify "
												+ name + " " + newDbFieldType + mysqlTimeSql + mysqlZiZeng + " comment '" + column.comment() + "';");
									}
								}
							}
						}
					} else {// 新增字段
						boolean isPrimaryKey = column.isPrimaryKey();// 判断字段是否是主键
						if (isPrimaryKey) {// 主键
							throw new RuntimeException("不支持新增主键字段,请重新建表," + clazz.getSimpleName() + "实体类");
						}
						StringBuilder alterSql = new StringBuilder();
						alterSql.append("alter table " + tableName);
						if ("VARCHAR2".equals(newDbFieldType) || "VARCHAR".equals(newDbFieldType)) {
							alterSql.append(" add " + name + " " + newDbFieldType
									+ "(" + column.length() + ")" + mysqlComment + ";");
						} else {
							alterSql.append(" add " + name + " " + newDbFieldType + mysqlTimeSql + mysqlComment + ";");
						}
						sqlList.add("--添加字段");
						sqlList.add(alterSql.toString());
						// 备注
						if (dbCommentFlag) {
							if (StringUtilFunction.isNotEmpty(column.comment())) {
								if ("oracle".equals(dbType)) {
									comments.add("--添加字段备注");
									comments.add("comment on column " + tableName	+ "." + name + " is '" + column.comment() + "';");
								}
							}
						}
					}
				}
				// 追加注释sql
				sqlList.addAll(comments);

				long end = System.currentTimeMillis();
				System.out.println(tableName + "表检测完毕,耗时：" + (end - start) + "毫秒");

				// 检测实体类中主键只能有一个
				if (primaryKeyCount > 1) {
					throw new RuntimeException("只能有一个主键,请修改" + clazz.getSimpleName() + "实体类");
				}
				// 以数据库为参照，筛选实体类中是否包含
				for (String name : list) {
					// As in getZhiNengSql, each unmatched column is dropped at once through delete
					// and does not appear in the returned list.
					if (!fieldList.contains(name.toUpperCase())) {
						System.err.println("删除" + tableName + "表中的" + name + "字段");
						String dropSql = "alter table " + tableName + " drop column " + name;
						delete(conn, dropSql);
					}
				}
				if (!sqlList.isEmpty()) {
					System.err.println("开始执行修改sql");
				}
				return sqlList;
			} else {// 没有表,直接建表
				System.err.println("\n" + tableName + "表不存在,开始建表");
				List<String> createSql = getCreateSql(conn, clazz);// 建表sql
				sqlList.addAll(createSql);
				return sqlList;
			}
		} else {
			throw new RuntimeException(clazz.getSimpleName() + "实体类上,没有@TableName注解,无法执行");
		}
	}

	/**
	 * 生成 智能sql
	 * 
	 * @param conn
	 * @param clazz
	 * @return
	 */
	private static List<String> getZhiNengSql(Connection conn, Class<?> clazz) throws Exception {
		// Returns the statements that bring an existing table in line with the entity, or the
		// CREATE script when the table is missing. Extra columns are dropped right away through
		// delete during this call. All other changes are returned for executeUpdate to run in one
		// transaction, with comment changes kept in a separate list and appended last so they
		// follow the type and length changes.
		List<String> sqlList = new ArrayList<String>();// 基础sql
		List<String> comments = new ArrayList<String>();// 注释sql
		if (clazz.isAnnotationPresent(TableName.class)) {
			TableName table = clazz.getAnnotation(TableName.class);
			String tableComment = table.comment();
			String tableName = table.name();
			if (tableName == null || tableName.trim().length() == 0) {
				tableName = clazz.getSimpleName();
			}
			if (voCommentFlag) {
				if (tableComment == null || tableComment.trim().length() == 0) {
					throw new RuntimeException(clazz.getSimpleName() + "实体类,@TableName注解中的comment不能为空");
				}
			}
			// Example: @TableName name "HR.ORDERS" gives dbUser "HR", tableNameYuan "ORDERS", and
			// tableName stays "HR.ORDERS". The name "ORDERS" with DBVoFunction user "APP" gives
			// tableName "APP.ORDERS", while tableNameYuan stays "ORDERS" for the dictionary
			// lookups.
			String dbUser = DBVoFunction.getDBUser();
			String tableNameYuan = "";// 原表名,不带用户的
			int indexOf = tableName.indexOf(".");
			if (indexOf == -1) {
				tableNameYuan = tableName;
			} else {
				dbUser = tableName.substring(0, indexOf);
				tableNameYuan = tableName.substring(indexOf + 1, tableName.length());
			}
			if (dbUser != null && dbUser.length() != 0) {// 用户参数自动拼成表名，oracle中.前面写用户比较方便
				if (indexOf == -1) {// 不包含.
					tableName = DBVoFunction.getDBUser() + "." + tableName;
				}
			}

			String sql = null;
			// The existence check returns a COUNT column. For Oracle, a known schema uses
			// dba_tables filtered by owner; otherwise user_tables covers only the login user.
			if ("oracle".equals(dbType)) {
				if (dbUser != null && dbUser.length() != 0) {
					sql = "select count(*) COUNT from dba_tables where table_name = upper('" + tableNameYuan + "') ";
					sql += "and owner=upper('" + dbUser + "')";
				} else {
					sql = "select count(*) COUNT from user_tables where table_name = upper('" + tableNameYuan + "') ";
				}
			} else if ("mysql".equals(dbType)) {
				// Without a configured schema, MySQL asks database() for the current one, so the
				// information_schema filter that follows has a value.
				if (dbUser == null || dbUser.length() == 0) {
					String databaseSql = "select database() name";
					ResultSet rs = select(conn, databaseSql);
					while (rs.next()) {
						dbUser = rs.getString("name");
					}
					rs.close();
				}
				sql = "select count(*) COUNT from information_schema.tables  where table_name ='" + tableNameYuan	+ "' ";
				sql += "and table_schema='" + dbUser + "'";
			}

			ResultSet rs = select(conn, sql);
			String count = null;
			while (rs.next()) {
				count = rs.getString("COUNT");
			}
			rs.close();
			// Only a count of exactly "1" takes the compare path. Zero, or null from no row or an
			// unrecognised dbType, goes to the create path.
			if ("1".equals(count)) {// 有表
				System.out.println("\n" + tableName + "表存在,开始检测");
				long start = System.currentTimeMillis();
				// The queries read the table comment and the columns. Oracle uses the all_* views
				// filtered by owner when a schema is known, and user_* views otherwise. MySQL uses
				// information_schema. select strips the trailing ';' before execution.
				String sql1 = null;// 检测表名称注释
				String sql2 = null;// 检测字段
				if ("oracle".equals(dbType)) {
					if (dbUser != null && dbUser.length() != 0) {
						sql1 = "select * from all_tab_comments  where table_name = upper('" + tableNameYuan + "')";
						sql1 += " and owner=upper('" + dbUser + "')";
						sql2 = "select t.COLUMN_NAME,t.DATA_TYPE,t.DATA_LENGTH,C.COMMENTS  from all_tab_columns t,all_col_comments c  where t.table_name = upper('"
								+ tableNameYuan	+ "')";
						sql2 += " and t.owner=upper('" + dbUser + "')";
						sql2 += " and t.table_name=c.table_name and t.column_name=c.column_name;";
					} else {
						sql1 = "select * from user_tab_comments  where table_name = upper('"+ tableNameYuan + "')";
						sql2 = "select t.COLUMN_NAME,t.DATA_TYPE,t.DATA_LENGTH,C.COMMENTS  from user_tab_columns t,user_col_comments c  where t.table_name = upper('"
								+ tableNameYuan	+ "') and t.table_name=c.table_name and t.column_name=c.column_name;";
					}
				} else if ("mysql".equals(dbType)) {
					sql1 = "select * from information_schema.tables  where table_name = '" + tableNameYuan+ "'" + "and table_schema='"+ dbUser + "'";
					sql2 = "select * from information_schema.columns where table_name = '" + tableNameYuan	+ "'" + "and table_schema='"+ dbUser + "'";
				}
				System.out.println("检测表名注释");
				// A null or empty table comment is treated as "" before comparison, and any
				// difference adds one statement that sets the annotation's comment.
				ResultSet rs1 = select(conn, sql1);
				while (rs1.next()) {
					if ("oracle".equals(dbType)) {
						String comment = rs1.getString("COMMENTS");
						if (StringUtilFunction.isEmpty(comment)) {
							comment = "";
						}
						if (!tableComment.equals(comment)) {
							sqlList.add("comment on table " + tableName + " is '"
									+ tableComment + "';");
						}
					} else if ("mysql".equals(dbType)) {
						String comment = rs1.getString("TABLE_COMMENT");
						if (StringUtilFunction.isEmpty(comment)) {
							comment = "";
						}
						if (!tableComment.equals(comment)) {
							sqlList.add("alter table " + tableName + " comment '" + tableComment + "';");
						}
					}
				}
				rs1.close();

				System.out.println("检测字段信息");
				ResultSet rs2 = select(conn, sql2);
				List<String> list = new ArrayList<String>();// 数据库中的字段
				List<String> namelist = new ArrayList<String>();
				Map<String, String> typeMap = new HashMap<String, String>();// 数据库中的字段类型
				Map<String, Integer> lengthMap = new HashMap<String, Integer>();// 数据库长度
				Map<String, String> commentMap = new HashMap<String, String>();// 数据库注释
				// Each existing column is recorded under its upper-cased name: its type, length
				// and comment.
				while (rs2.next()) {
					String name = rs2.getString("COLUMN_NAME");
					list.add(name);
					name = name.toUpperCase();
					String type = rs2.getString("DATA_TYPE").toUpperCase();
					int length = 0;
					String comment = null;
					if ("oracle".equals(dbType)) {
						length = rs2.getInt("DATA_LENGTH");
						comment = rs2.getString("COMMENTS");
					} else if ("mysql".equals(dbType)) {
						// CHARACTER_MAXIMUM_LENGTH is SQL NULL for non-character columns. JDBC
						// getInt returns 0 for NULL, so those columns get length 0.
						length = rs2.getInt("CHARACTER_MAXIMUM_LENGTH");
						comment = rs2.getString("COLUMN_COMMENT");
					}
					namelist.add(name);
					typeMap.put(name, type);
					lengthMap.put(name, length);
					commentMap.put(name, comment);
				}
				rs2.close();

				int primaryKeyCount = 0;// 主键字段只能有一个
				List<String> fieldList = new ArrayList<String>();// 实体字段,大写
				Field[] fields = clazz.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					Field field = fields[i];
					// Fields without @Lie are still added to fieldList, so the drop loop keeps a
					// table column of the same name.
					if (!field.isAnnotationPresent(Lie.class)) {// 只检测@Lie 注解
						fieldList.add(field.getName().toUpperCase());
						continue;
					}
					Lie column = field.getAnnotation(Lie.class);

					// Excluded fields never reach fieldList, so a table column with their name
					// counts as extra and is dropped by the loop at the end.
					if (column.isExclude()) {//对象排除不做处理
						continue;
					}
					// Counted here but only checked after all fields are processed, and still
					// before any drop runs.
					if (column.isPrimaryKey()) {// 检测主键
						primaryKeyCount++;
					}
					String name = column.name();
					if (name == null || name.length() == 0) {
						name = field.getName();
					}
					fieldList.add(name.toUpperCase());

					if (voCommentFlag)
						if (column.comment().trim().length() == 0) {// 字段备注
							throw new RuntimeException(clazz.getSimpleName() + "实体类," + name
									+ "字段,@Column注解中的comment不能为空");
						}
					String voFieldType = field.getType().getSimpleName();// vo类型
					String newDbFieldType = getType(voFieldType);// 数据库字段类型
					// 时间赋默认值
					String mysqlTimeSql = "";
					// dbVersion stays 0 except for live MySQL runs, so Oracle and script mode
					// never get the default. Example: version 5726 is greater than 5600, so
					// TIMESTAMP columns get "default current_timestamp".
					if (dbVersion > 5600) {// 版本大于5.6,时间字段可以赋默认值current_timestamp
						if ("TIMESTAMP".equals(newDbFieldType)) {
							mysqlTimeSql = " default current_timestamp";
						}
					}
					// mysql备注
					String mysqlComment = "";
					if (dbCommentFlag) {
						if ("mysql".equals(dbType)) {
							mysqlComment = " comment '" + column.comment() + "'";
						}
					}
					// 自增,主键数字类型才有自增
					String mysqlZiZeng = "";
					// On MySQL, any primary key column carries auto_increment in the modify
					// statements below, because MySQL modify restates the whole column definition.
					if ("mysql".equals(dbType)) {
						if (column.isPrimaryKey()) {
							mysqlZiZeng = " auto_increment";
						}
					}
					// Existing column: type, length and comment are checked in that order. A type
					// change sets isXiuGaiLength to false, so no second length statement is added.
					if (namelist.contains(name.toUpperCase())) {// 已有字段
						// 判断字段类型
						boolean isXiuGaiLength = true;// 是否修改字段长度
						String oldDbFieldType = typeMap.get(name.toUpperCase());// 数据库字段类型
						if ("oracle".equals(dbType)) {
							// Matching uses contains: NUMBER against NUMBER keeps the column,
							// while NUMBER against VARCHAR2 triggers the copy sequence. Oracle
							// changes a column's datatype only when the column is empty, so the
							// values are parked in new_temp (typed like the old column), the
							// column is blanked and retyped, and then the values are copied back.
							// new_temp must not already exist in the table.
							if (!oldDbFieldType.contains(newDbFieldType)) {// 修改字段类型
								sqlList.add("--修改字段类型");
								isXiuGaiLength = false;// 改变字段类型后,肯定会修改字段长度
								if ("VARCHAR2".equals(oldDbFieldType) || "VARCHAR".equals(oldDbFieldType)) {//varchar,varchar2
									int dbLength = lengthMap.get(name.toUpperCase());
									sqlList.add("alter table " + tableName + " add new_temp " + oldDbFieldType + "(" + dbLength + ");");
								} else {
									sqlList.add("alter table " + tableName + " add new_temp " + oldDbFieldType + ";");
								}
								sqlList.add("update " + tableName + " set new_temp = " + name + ";");
								sqlList.add("update " + tableName + " set " + name + " = '';");
								if ("VARCHAR2".equals(newDbFieldType) || "VARCHAR".equals(newDbFieldType)) {//varchar,varchar2
									sqlList.add("alter table " + tableName + " modify " + name + " " + newDbFieldType + "(" + column.length() + ");");
								} else {
									sqlList.add("alter table " + tableName + " modify " + name + " " + newDbFieldType + ";");
								}
								sqlList.add("update " + tableName + " set " + name + " = new_temp;");
								sqlList.add("alter table " + tableName + " drop column new_temp;");
							}
						} else if ("mysql".equals(dbType)) {
							// MySQL retypes in one modify that restates the comment. Because of
							// contains, a BIGINT column with a Long field (mapped to INT) is left
							// alone, since "INT" is contained in "BIGINT".
							if (!oldDbFieldType.contains(newDbFieldType)) {// 修改字段类型
								sqlList.add("--修改字段类型");
								isXiuGaiLength = false;// 改变字段类型后,肯定会修改字段长度
								if ("VARCHAR2".equals(newDbFieldType) || "VARCHAR".equals(newDbFieldType)) {
									sqlList.add("alter table " + tableName + " modify " + name + " " + newDbFieldType	+ "(" + column.length()	+ ")"+ " comment '" + column.comment() + "';");
								} else {
									sqlList.add("alter table " + tableName + " modify "
											+ name + " " + newDbFieldType + mysqlTimeSql + mysqlZiZeng + " comment '" + column.comment() + "';");
								}
							}
						}
						// 修改字段长度
						if (isXiuGaiLength) {// 变字符串型才修改长度
							// Only character columns whose type was kept are checked. Example:
							// database length 50 and @Lie length 100 produce a modify to 100, and
							// equal lengths produce nothing.
							if ("VARCHAR2".equals(newDbFieldType) || "VARCHAR".equals(newDbFieldType)) {
								int dbLength = lengthMap.get(name.toUpperCase());
								if (dbLength != column.length()) {
									sqlList.add("--修改字段长度");
									// mysql的modify会清空没写的备注,所以带上备注
									String modifySql = "alter table " + tableName
											+ " modify " + name + " " + newDbFieldType + "(" + column.length() + ")" + mysqlComment + ";";
									sqlList.add(modifySql);
								}
							}
						}
						// 检测注释
						String comment = commentMap.get(name.toUpperCase());
						// A null database comment becomes "", so an entity comment that is also
						// empty produces no statement.
						if (StringUtilFunction.isEmpty(comment)) {
							comment = "";
						}
						if (dbCommentFlag) {
							if (!column.comment().equals(comment)) {
								comments.add("--修改字段备注");
								if ("oracle".equals(dbType)) {
									comments.add("comment on column " + tableName + "." + name + " is '" + column.comment() + "';");
								} else if ("mysql".equals(dbType)) {
									if ("VARCHAR2".equals(newDbFieldType) || "VARCHAR".equals(newDbFieldType)) {
										comments.add("alter table " + tableName + " modify "
												+ name + " " + newDbFieldType + "(" + column.length() + ")"+ " comment '" + column.comment() + "';");
									} else {
										comments.add("alter table " + tableName + " modify "
												+ name + " " + newDbFieldType + mysqlTimeSql + mysqlZiZeng + " comment '" + column.comment() + "';");
									}
								}
							}
						}
					} else {// 新增字段
						// The exception stops this table before the drop loop runs and before
						// anything is returned, so nothing for this table has been executed yet.
						boolean isPrimaryKey = column.isPrimaryKey();// 判断字段是否是主键
						if (isPrimaryKey) {// 主键
							throw new RuntimeException("不支持新增主键字段,请重新建表," + clazz.getSimpleName() + "实体类");
						}
						StringBuilder alterSql = new StringBuilder();
						alterSql.append("alter table " + tableName);
						if ("VARCHAR2".equals(newDbFieldType) || "VARCHAR".equals(newDbFieldType)) {
							alterSql.append(" add " + name + " " + newDbFieldType
									+ "(" + column.length() + ")" + mysqlComment + ";");
						} else {
							alterSql.append(" add " + name + " " + newDbFieldType + mysqlTimeSql + mysqlComment + ";");
						}
						sqlList.add("--添加字段");
						sqlList.add(alterSql.toString());
						// 备注
						if (dbCommentFlag) {
							// Oracle needs a separate comment on column statement. MySQL already
							// put the comment inline through mysqlComment in the add statement.
							if (StringUtilFunction.isNotEmpty(column.comment())) {
								if ("oracle".equals(dbType)) {
									comments.add("--添加字段备注");
									comments.add("comment on column " + tableName	+ "." + name + " is '" + column.comment() + "';");
								}
							}
						}
					}
				}
				// 追加注释sql
				sqlList.addAll(comments);

				long end = System.currentTimeMillis();
				System.out.println(tableName + "表检测完毕,耗时：" + (end - start) + "毫秒");

				// 检测实体类中主键只能有一个
				if (primaryKeyCount > 1) {
					// Reached after the returned list is fully built but before the drops, so an
					// entity with two keys changes nothing in the table.
					throw new RuntimeException("只能有一个主键,请修改" + clazz.getSimpleName() + "实体类");
				}
				// 以数据库为参照，筛选实体类中是否包含
				for (String name : list) {
					// Each table column whose upper-cased name is absent from fieldList is dropped
					// immediately. These drops are not in the returned list, so they do not appear
					// in the script file.
					if (!fieldList.contains(name.toUpperCase())) {
						System.err.println("删除" + tableName + "表中的" + name + "字段");
						String dropSql = "alter table " + tableName + " drop column " + name;
						delete(conn, dropSql);
					}
				}
				if (!sqlList.isEmpty()) {
					System.err.println("开始执行修改sql");
				}
				return sqlList;
			} else {// 没有表,直接建表
				System.err.println("\n" + tableName + "表不存在,开始建表");
				// A missing table gets the same statements as script mode.
				List<String> createSql = getCreateSql(conn, clazz);// 建表sql
				sqlList.addAll(createSql);
				return sqlList;
			}
		} else {
			throw new RuntimeException(clazz.getSimpleName() + "实体类上,没有@TableName注解,无法执行");
		}
	}

	/**
	 * query select方式
	 * 
	 * @param conn
	 * @param sql
	 * @return
	 * @throws Exception
	 */
	private static ResultSet select(Connection conn, String sql) throws Exception {
		// Removes ';' because the statements are built as script lines ending in ';' and are sent
		// through JDBC without it.
		sql = sql.replace(";", "");
		PreparedStatement pstmt = conn.prepareStatement(sql);
		pstmt.closeOnCompletion();// 调用方关闭结果集时一并关闭语句
		ResultSet rs = pstmt.executeQuery();
		return rs;
	}

	/**
	 * update 方式
	 * 
	 * @param conn
	 * @param sql
	 * @throws Exception
	 */
	private static void delete(Connection conn, String sql) throws Exception {
		// Runs one statement on its own Statement outside executeUpdate. A line starting with "--"
		// is printed and skipped, and the finally block closes the statement on that early return
		// as well.
		Statement stmt = conn.createStatement();
		try {
			System.out.println(sql);
			int indexOf = sql.indexOf("--");
			if (indexOf == 0) {// 以--开头,为注释
				return;
			}
			long start = System.currentTimeMillis();

			sql = sql.replace(";", "");
			stmt.executeUpdate(sql);

			long end = System.currentTimeMillis();
			System.out.println("执行成功,耗时：" + (end - start) + "毫秒");
		} finally {
			stmt.close();
		}
	}

	/**
	 * 批量执行
	 * 
	 * @param conn
	 * @param sqlList
	 * @throws Exception
	 */
	private static void executeUpdate(Connection conn, List<String> sqlList) throws Exception {
		// Runs the whole list in one transaction: the first failure rolls back and is rethrown
		// wrapped, which also stops execute's loop over the remaining classes. autoCommit is
		// switched off and not turned back on.
		try {
			conn.setAutoCommit(false);

			long start = System.currentTimeMillis();
			for (String sql : sqlList) {
				System.out.println(sql);
				// Only lines that start with "--" are treated as markers. A "--" later in a line
				// is sent as part of the statement.
				int indexOf = sql.indexOf("--");
				if (indexOf == 0) {// 以--开头,为注释
					continue;
				}
				sql = sql.replace(";", "");
				PreparedStatement prepareStatement = conn.prepareStatement(sql);
				prepareStatement.executeUpdate();
				prepareStatement.close();
			}
			conn.commit();
			long end = System.currentTimeMillis();
			System.out.println("执行成功,耗时：" + (end - start) + "毫秒");
		} catch (Exception e) {
			conn.rollback();
			throw new RuntimeException("sql执行失败", e);
		}
	}

	/**
	 * 创建表
	 * 
	 * @param conn
	 * @param clazz
	 * @return
	 */
	private static List<String> getCreateSql(Connection conn, Class<?> clazz) {
		// Builds one CREATE TABLE followed by its comment statements, with columns in
		// getDeclaredFields order. Every failure is wrapped in a single RuntimeException that
		// keeps the cause.
		List<String> sqlList = new ArrayList<String>();// 基础sql
		List<String> comments = new ArrayList<String>();// 注释sql
		List<String> primaryKeylist = new ArrayList<String>();// 数据库主键名称
		String tableNameYuan = null;
		String tableComment = null;
		StringBuilder sql = new StringBuilder();
		try {
			if (clazz.isAnnotationPresent(TableName.class)) {
				TableName table = clazz.getAnnotation(TableName.class);
				tableComment = table.comment();
				String tableName = table.name();
				if (tableName == null || tableName.length() == 0) {
					tableName = clazz.getSimpleName();
				}
				// tableNameYuan is the annotation name before the schema prefix is added, and it
				// is used to name the Oracle primary key constraint.
				tableNameYuan = tableName;

				String dbUser = DBVoFunction.getDBUser();
				if (dbUser != null && dbUser.length() != 0) {
					if (tableName.indexOf(".") == -1) {// 不包含.
						tableName = DBVoFunction.getDBUser() + "." + tableName;
					}
				}

				// An empty table comment throws only when voCommentFlag is set. Otherwise no table
				// comment statement is produced.
				if (tableComment.trim().length() == 0) {
					if (voCommentFlag) {
						throw new RuntimeException(clazz.getSimpleName() + "实体类,@TableName注解中的comment不能为空");
					}
				} else {
					if ("oracle".equals(dbType)) {
						comments.add("comment on table " + tableName + " is '" + tableComment + "';");
					} else if ("mysql".equals(dbType)) {
						comments.add("alter table " + tableName + " comment '" + tableComment + "';");
					}
				}

				// Each column line ends with ",", and the primary key clause is appended last, so
				// the list closes without a trailing comma.
				sql.append("create table " + tableName + "(");
				Field[] fields = clazz.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					Field field = fields[i];
					if (!field.isAnnotationPresent(Lie.class)) {
						continue;
					}
					Lie column = field.getAnnotation(Lie.class);
					if (column.isExclude()) {//对象排除不做处理
						continue;
					}
					String name = column.name();
					if (name == null || name.trim().length() == 0) {
						name = field.getName();
					}
					sql.append("\n" + name);
					String simpleName = field.getType().getSimpleName();
					String type = getType(simpleName);
					// Only character types get a length. Example: a String field with length 64
					// becomes "VARCHAR2(64)" on Oracle.
					if ("VARCHAR2".equals(type) || "VARCHAR".equals(type)) {
						sql.append("  " + type + "(" + column.length() + ")");
					} else {
						sql.append("  " + type);
					}
					// The key is recorded for the primary key clause and declared not null inline.
					if (column.isPrimaryKey()) {// 主键
						primaryKeylist.add(name);
						sql.append("  not null");
					}

					if (voCommentFlag)
						if (column.comment().trim().length() == 0) {// 字段备注
							throw new RuntimeException(clazz.getSimpleName() + "实体类," + name
									+ "字段,@Column注解中的comment不能为空");
						}
					if ("mysql".equals(dbType)) {
						// A MySQL numeric key must be named "id" because it is made
						// auto_increment. Example: a Long key field named userId throws, while a
						// String key gets no auto_increment.
						if (column.isPrimaryKey()) {// 主键自增
							if (!"VARCHAR".equals(type)) {
								if (!"id".equals(name)) {
									throw new RuntimeException("mysql数据库："+ clazz.getSimpleName() + "实体类中,数字类型主键字段必须叫id,因为会设置成自增id");
								}
								sql.append(" auto_increment");
							}
						}
						// The check here is 5600 or above, and the compare path uses strictly
						// above. With dbVersion 0 (script mode) no default is added.
						if (dbVersion >= 5600) {// 版本大于5.6,时间字段可以赋默认值current_timestamp
							if ("TIMESTAMP".equals(type)) {
								sql.append(" default current_timestamp");
							}
						}
						// MySQL comments go inline. Oracle comments are collected below as
						// separate statements.
						if (dbCommentFlag) {
							if (StringUtilFunction.isNotEmpty(column.comment())) {
								sql.append(" comment '" + column.comment() + "'");
							}
						}
					}
					// Oracle comments are added to the comments list below, which getCreateSql
					// appends after the create statement.
					sql.append(",");

					if ("oracle".equals(dbType)) {
						if (StringUtilFunction.isNotEmpty(column.comment())) {
							comments.add("comment on column " + tableName + "." + name + " is '" + column.comment() + "';");
						}
					}
				}
				// Exactly one key is required: none or more than one throws, and the catch below
				// wraps it.
				if (primaryKeylist.isEmpty()) {
					throw new RuntimeException(clazz.getSimpleName() + "实体类中,没有检测到主键,请先设置主键字段.");
				}
				if (primaryKeylist.size() > 1) {
					throw new RuntimeException(clazz.getSimpleName() + "实体类中,只能有一个主键,请重新修改.");
				}
				// The list's toString is "[id]", and removing the brackets leaves the single key
				// name "id".
				String primaryKeyField = primaryKeylist.toString().replace("[", "").replace("]", "");
				if ("oracle".equals(dbType)) {
					sql.append("\n" + "constraint PK_" + tableNameYuan + " primary key (" + primaryKeyField + ")");
				} else if ("mysql".equals(dbType)) {
					sql.append("\n" + "primary key (" + primaryKeyField + ")");
				}

				sql.append("\n" + ")");
				sql.append(";");
				sqlList.add(sql.toString());
				// The create statement goes first, because the comment statements refer to the
				// table it makes.
				sqlList.addAll(comments);
				return sqlList;
			} else {
				throw new RuntimeException(clazz.getSimpleName() + "实体类上,没有@TableName注解,无法执行");
			}
		} catch (Exception e) {
			throw new RuntimeException("createTable创建SQL-拼装失败", e);
		}
	}

	private static void mapper(String path, Class<?> clazz) {
		String mybatisParam = "";
		// mybatisVersion is the digit string of the jar name read as a number. Example:
		// "mybatis-3.4.6.jar" gives 346, which is greater than 341, so the parameter is written as
		// "=#{param1}"; a lower number gets "=#{0}".
		if (mybatisVersion > 341) {
			mybatisParam = "=#{param1}";
		} else {
			mybatisParam = "=#{0}";
		}
		// The annotation name is used as written, including any "owner." part.
		String tableName = clazz.getSimpleName();// 表名
		if (clazz.isAnnotationPresent(TableName.class)) {
			TableName annotation = clazz.getAnnotation(TableName.class);
			if (annotation.name() != null && annotation.name().length() != 0) {
				tableName = annotation.name();
			}
		}
		String voName = clazz.getSimpleName();
		String mapperName = voName + "Mapper";
		String mapperPath = path + ".mapper." + mapperName;
		String dBContextSql = null;// 上下文写死
		String dbUser = DBVoFunction.getDBUser();// 用户
		// A name that already has an owner gets no dynamic prefix. Otherwise, when a DB user is
		// set, the SQL starts with "${dbUser}." and a bind element fills dbUser at run time by
		// calling getDBUser on the dBContext class.
		if (tableName.indexOf(".") != -1) {// 包含.
			dbUser = null;
		}
		if (dbUser != null && dbUser.length() != 0) {
			dbUser = "${dbUser}.";
			dBContextSql = ", \"<bind name='dbUser' value='@" + dBContext + "@getDBUser()' />\"";
		} else {
			dbUser = null;
		}

		String sqlMapper = "SqlMapper";// 查询方式
		String sqlFactory = "SqlFactory";

		List<String> list = new ArrayList<String>();
		list.add("package " + path + ".mapper;");
		list.add("");
		list.add("import java.util.List;");
		list.add("import java.util.Map;");
		list.add("import org.apache.ibatis.annotations.Delete;");
		list.add("import org.apache.ibatis.annotations.Select;");
		list.add("import org.apache.ibatis.annotations.SelectProvider;");
		list.add("import cn.renbera.mapper." + sqlMapper + ";");
		list.add("import cn.renbera.service." + sqlFactory + ";");
		list.add("import " + clazz.getName() + ";");
		list.add("");
		list.add("public interface " + mapperName + " extends " + sqlMapper + "<" + voName + "> {");
		list.add("");
		list.add("\t/**");
		list.add("\t * 自定义条件查询");
		list.add("\t *");
		list.add("\t * @param class1");
		list.add("\t *            实体类");
		list.add("\t * @param param");
		list.add("\t *            参数");
		list.add("\t */");
		list.add("\t@SelectProvider(method = \"selectByParam\", type = " + sqlFactory + ".class)");
		list.add("\t" + voName + " selectByParam(Class<" + voName + "> class1, Map<String, Object> param);");
		list.add("");
		
		list.add("\t/**");
		list.add("\t * 自定义条件查询-返回List");
		list.add("\t *");
		list.add("\t * @param class1");
		list.add("\t *            实体类");
		list.add("\t * @param param");
		list.add("\t *            参数：调用样例,根据时间排序,并且大于参数时间");
		list.add("\t *@since Map<String, Object[]> param1 = new HashMap<String, Object[]>();");
		list.add("\t *@since param1.put(\"updateDate\",new Object[]{\"2019-01-21\",SqlVo.daYuDengYu,SqlVo.desc});");
		list.add("\t */");
		list.add("\t@SelectProvider(method = \"selectListByParamExt\", type = " + sqlFactory + ".class)");
		list.add("\tList<" + voName + "> selectListByParamExt(Class<" + voName + "> class1, Map<String, Object[]> param);");
		list.add("");
		
		Field[] fields = clazz.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			if (!field.isAnnotationPresent(Lie.class)) {
				continue;
			}
			Lie column = field.getAnnotation(Lie.class);
			// Only key or flag fields get lookup and delete methods, with the column name as both
			// the SQL column and the Java parameter name.
			if (!(column.isPrimaryKey() || column.flag())) {
				continue;
			}
			String fieldName = column.name();
			if (fieldName == null || fieldName.trim().length() == 0) {
				fieldName = field.getName();
			}
			String fieldType = field.getType().getSimpleName();
			String param = fieldType + " " + fieldName;
			list.add("\t/**");
			list.add("\t * 根据" + column.comment() + "删除");
			list.add("\t */");
			if (dbUser == null) {
				list.add("\t@Delete(value = { \"<script>\", \"DELETE FROM "	+ tableName + " WHERE " + fieldName + mybatisParam + "\", \"</script>\" })");
			} else {
				list.add("\t@Delete(value = { \"<script>\"" + dBContextSql + ",");
				list.add("\t\t\t\"DELETE FROM " + dbUser	+ tableName + " WHERE " + fieldName + mybatisParam+ "\", \"</script>\" })");
			}
			list.add("\tint deleteBy" + StringUtilFunction.upperCase(fieldName) + "(" + param + ");");
			list.add("");
			list.add("\t/**");
			list.add("\t * 根据" + column.comment() + "查询-返回单个");
			list.add("\t */");
			if (dbUser == null) {
				list.add("\t@Select(value = { \"<script>\", \"SELECT * FROM " + tableName+ " WHERE " + fieldName + mybatisParam	+ "\", \"</script>\" })");
			} else {
				list.add("\t@Select(value = { \"<script>\"" + dBContextSql + ",");
				list.add("\t\t\t\"SELECT * FROM " + dbUser + tableName + " WHERE " + fieldName + mybatisParam+ "\", \"</script>\" })");
			}
			list.add("\t" + voName + " selectBy" + StringUtilFunction.upperCase(fieldName) + "(" + param + ");");
			list.add("");
			
			// A key matches at most one row, so only non-key flag fields get a List variant.
			if (!column.isPrimaryKey()) {
				list.add("\t/**");
				list.add("\t * 根据" + column.comment() + "查询-返回List");
				list.add("\t */");
				if (dbUser == null) {
					list.add("\t@Select(value = { \"<script>\", \"SELECT * FROM "	+ tableName + " WHERE " + fieldName + mybatisParam+ "\", \"</script>\" })");
				} else {
					list.add("\t@Select(value = { \"<script>\"" + dBContextSql + ",");
					list.add("\t\t\t\"SELECT * FROM "	+ dbUser + tableName + " WHERE " + fieldName + mybatisParam+ "\", \"</script>\" })");
				}
				list.add("\tList<" + voName + "> selectListBy" + StringUtilFunction.upperCase(fieldName)	+ "(" + param	+ ");");
				list.add("");
			}
		}

		list.add("}");
		try {
			// Dots in the package path become directories. Example: "cn.app.mapper.UserMapper"
			// becomes filePath/cn/app/mapper/UserMapper.java. An IOException is only printed, so
			// the later files are still attempted.
			File mapperFile = createFile(mapperPath.replace(".", "/") + ".java");
			FileUtils.writeLines(mapperFile, "UTF-8", list);
			System.out.println(mapperFile + " 文件创建成功");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static File createFile(String path) throws IOException {
		// Every generated path is relative to filePath.
		path = filePath + "/" + path;
		File file = new File(path);
		if (!file.getParentFile().exists()) {
			// 循环添加文件夹,例如a/b/a.java,判断a/b不存在,会新建a/b
			file.mkdirs();
		}
		// Any existing file is deleted and recreated, so each run replaces the previous output
		// with no merge.
		file.delete();// 先删除,在创建
		file.createNewFile();
		return file;
	}

	/**
	 * Writes an empty mapper XML. Its namespace must equal the interface name built in mapper,
	 * because MyBatis binds the XML to the interface through that name.
	 */
	private static void mapperXml(String path, Class<?> clazz) {
		String voName = clazz.getSimpleName();
		String mapperName = voName + "Mapper";
		String mapperPath = path + ".mapper." + mapperName;
		String mapperXMLPath = path + ".mapper.xml." + mapperName;

		List<String> list = new ArrayList<String>();
		list.add("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
		list.add("<!DOCTYPE mapper PUBLIC \"-//mybatis.org//DTD Mapper 3.0//EN\"");
		list.add("\"http://mybatis.org/dtd/mybatis-3-mapper.dtd\">");
		// Uses the same mapperPath expression as mapper, so the namespace and the interface name
		// stay identical.
		list.add("<mapper namespace=\"" + mapperPath + "\">");
		list.add("");
		list.add("");
		list.add("</mapper>");
		list.add("");
		try {
			File mapperFile = createFile(mapperXMLPath.replace(".", "/") + ".xml");
			FileUtils.writeLines(mapperFile, "UTF-8", list);
			System.out.println(mapperFile + " 文件创建成功");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void action(String path, Class<?> clazz) {
		String voName = clazz.getSimpleName();
		String actionName = voName + "Action";
		String actionPath = path + ".action." + actionName;

		String serviceName = voName + "Service";
		String servicePath = null;
		// This import must match where the service is written: serviceWei writes to ".service.",
		// and service/serviceImpl write to ".service.base.".
		if (weiFlag) {// spring cloud微服务方式
			servicePath = path + ".service." + serviceName;
		} else {// 单体风格
			servicePath = path + ".service.base." + serviceName;
		}

		List<String> list = new ArrayList<String>();
		list.add("package " + path + ".action;");
		list.add("");
		list.add("import org.springframework.beans.factory.annotation.Autowired;");
		list.add("import org.springframework.web.bind.annotation.RestController;");
		list.add("import org.springframework.web.bind.annotation.RequestMapping;");
		list.add("import java.util.Map;");
		list.add("import javax.servlet.http.HttpServletRequest;");
		list.add("");
		list.add("import " + servicePath + ";");
		list.add("");
		list.add("@RestController");
		// The URL path is the action name passed through StringUtilFunction.lowerCase, and find is
		// mapped to its empty sub-path.
		list.add("@RequestMapping(\"/" + StringUtilFunction.lowerCase(actionName) + "\")");
		list.add("public class " + actionName + " {");
		list.add("");
		list.add("\t@Autowired");
		list.add("\tprivate " + serviceName + " " + StringUtilFunction.lowerCase(serviceName) + ";");
		list.add("");
		list.add("\t/**");
		list.add("\t * 查询接口");
		list.add("\t */");
		list.add("\t@RequestMapping(\"\")");
		list.add("\tpublic Map<String, Object> find(HttpServletRequest request) {");
		list.add("\t\treturn " + StringUtilFunction.lowerCase(serviceName) + ".select(request);");
		list.add("\t}");
		list.add("");
		list.add("}");
		try {
			File actionFile = createFile(actionPath.replace(".", "/") + ".java");
			FileUtils.writeLines(actionFile, "UTF-8", list);
			System.out.println(actionFile + " 文件创建成功");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the interface that serviceImpl's class implements and the action injects. It is
	 * produced only in single-application mode.
	 */
	private static void service(String path, Class<?> clazz) {
		String voName = clazz.getSimpleName();
		String serviceName = voName + "Service";
		String servicePath = path + ".service.base." + serviceName;

		List<String> list = new ArrayList<String>();
		list.add("package " + path + ".service.base;");
		list.add("");
		list.add("import java.util.Map;");
		list.add("import javax.servlet.http.HttpServletRequest;");
		list.add("");
		list.add("public interface " + serviceName + " {");
		list.add("");
		list.add("\tMap<String, Object> select(HttpServletRequest request);");
		list.add("");
		list.add("}");
		try {
			File serviceFile = createFile(servicePath.replace(".", "/") + ".java");
			FileUtils.writeLines(serviceFile, "UTF-8", list);
			System.out.println(serviceFile + " 文件创建成功");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the single-application implementation. It injects the mapper from mapper and answers
	 * select by calling selectByParam with one request parameter.
	 */
	private static void serviceImpl(String path, Class<?> clazz) {
		String voName = clazz.getSimpleName();
		
		String actionName = voName + "Action";
		String actionPath = path + ".action." + actionName;
		
		String serviceName = voName + "Service";
		String servicePath = path + ".service.base." + serviceName;
		
		String serviceImplName = voName + "ServiceImpl";
		String serviceImplPath = path + ".service.impl." + serviceImplName;
		
		String mapperName = voName + "Mapper";
		String mapperPath = path + ".mapper." + mapperName;
		// 找到主键,方便后面拼参数
		String primaryKeyName = null;
		Field[] fields = clazz.getDeclaredFields();
		// primaryKeyName is the key column's name. Without a key it is the last non-@Lie field's name in
		// getDeclaredFields order, which the JDK does not guarantee. With neither, primaryKeyName stays null
		// and "null" is written into the code.
		for (Field field : fields) {
			// A field without @Lie sets the name provisionally, and the first @Lie key found
			// replaces it and ends the search.
			if (!field.isAnnotationPresent(Lie.class)) {
				primaryKeyName = field.getName();
				continue;
			}
			Lie column = field.getAnnotation(Lie.class);
			if (column.isPrimaryKey()) {
				primaryKeyName = column.name();
				if (primaryKeyName == null || primaryKeyName.trim().length() == 0) {
					primaryKeyName = field.getName();
				}
				break;// 找到主键,后面的字段不再覆盖
			}
		}
		
		List<String> list = new ArrayList<String>();
		list.add("package " + path + ".service.impl;");
		list.add("");
		list.add("import cn.picc.mcp.loss.common.Constant;");
		list.add("import java.util.Map;");
		list.add("import java.util.HashMap;");
		list.add("import javax.servlet.http.HttpServletRequest;");
		list.add("import org.slf4j.Logger;");
		list.add("import org.slf4j.LoggerFactory;");
		list.add("import cn.mcp.util.JsonUtil;");
		list.add("import org.springframework.beans.factory.annotation.Autowired;");
		list.add("import org.springframework.stereotype.Service;");
		list.add("import ins.framework.exception.BusinessException;");
		list.add("import " + clazz.getName() + ";");
		list.add("import " + actionPath + ";");
		list.add("import " + servicePath + ";");
		list.add("import " + mapperPath + ";");
		
		list.add("");
		list.add("@Service");
		list.add("public class " + serviceImplName + " implements "+serviceName+"{");
		list.add("");
		list.add("\tprivate Logger logger = LoggerFactory.getLogger("+actionName+".class);");
		list.add("");
		list.add("\t@Autowired");
		list.add("\tprivate " + mapperName + " "+StringUtilFunction.lowerCase(mapperName)+";");
		list.add("");
		list.add("\t/**");
		list.add("\t * 查询接口");
		list.add("\t */");
		list.add("\tpublic Map<String, Object> select(HttpServletRequest request) {");
		list.add("\t\ttry {");
		list.add("\t\t\tMap<String, Object> param = new HashMap<String, Object>();");
		// The request parameter name and the map key are both the found column name, which
		// selectByParam then uses as its filter.
		list.add("\t\t\tparam.put(\""+primaryKeyName+"\", request.getParameter(\""+primaryKeyName+"\"));");
		list.add("\t\t\t"+voName+" select = "+StringUtilFunction.lowerCase(mapperName)+".selectByParam("+voName+".class, param);");
		list.add("\t\t\treturn JsonUtil.returnMsg(\"成功\", select, 200, logger);");
		list.add("\t\t} catch (Exception e) {");
		list.add("\t\t\tthrow new BusinessException(null, Constant.getSystemRuntimeException(\"查询失败\",e));");
		list.add("\t\t}");
		list.add("\t}");
		list.add("}");
		try {
			File serviceImplFile = createFile(serviceImplPath.replace(".", "/") + ".java");
			FileUtils.writeLines(serviceImplFile, "UTF-8", list);
			System.out.println(serviceImplFile + " 文件创建成功");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes a concrete transactional service class under ".service.", which is the path the
	 * action imports when weiFlag is set. This class takes the place of the interface and
	 * implementation pair.
	 */
	private static void serviceWei(String path, Class<?> clazz) {
		String voName = clazz.getSimpleName();
		
		String actionName = voName + "Action";
		String actionPath = path + ".action." + actionName;
		
		String serviceName = voName + "Service";
		String servicePath = path + ".service." + serviceName;
		
		String mapperName = voName + "Mapper";
		String mapperPath = path + ".mapper." + mapperName;
		// 找到主键,方便后面拼参数
		String primaryKeyName = null;
		Field[] fields = clazz.getDeclaredFields();
		// Same key search as serviceImpl: fields without @Lie set the name provisionally, and the
		// first @Lie key wins.
		for (Field field : fields) {
			if (!field.isAnnotationPresent(Lie.class)) {
				primaryKeyName = field.getName();
				continue;
			}
			Lie column = field.getAnnotation(Lie.class);
			if (column.isPrimaryKey()) {
				primaryKeyName = column.name();
				if (primaryKeyName == null || primaryKeyName.trim().length() == 0) {
					primaryKeyName = field.getName();
				}
				break;// 找到主键,后面的字段不再覆盖
			}
		}
		
		List<String> list = new ArrayList<String>();
		list.add("package " + path + ".service;");
		list.add("");
		list.add("import java.util.Map;");
		list.add("import java.util.HashMap;");
		list.add("import javax.servlet.http.HttpServletRequest;");
		list.add("import org.slf4j.Logger;");
		list.add("import org.slf4j.LoggerFactory;");
		list.add("import cn.ms.util.JsonUtil;");
		list.add("import org.springframework.beans.factory.annotation.Autowired;");
		list.add("import org.springframework.stereotype.Service;");
		list.add("import org.springframework.transaction.annotation.Transactional;");
		list.add("import cn.ms.sys.exception.BusinessException;");
		list.add("import " + clazz.getName() + ";");
		list.add("import " + actionPath + ";");
		list.add("import " + mapperPath + ";");
		
		list.add("");
		list.add("@Service");
		list.add("@Transactional");
		// The class name equals the name the action injects, so no separate interface is written
		// in this mode.
		list.add("public class " + serviceName + "{");
		list.add("");
		list.add("\tprivate Logger logger = LoggerFactory.getLogger("+actionName+".class);");
		list.add("");
		list.add("\t@Autowired");
		list.add("\tprivate " + mapperName + " "+StringUtilFunction.lowerCase(mapperName)+";");
		list.add("");
		list.add("\t/**");
		list.add("\t * 查询接口");
		list.add("\t */");
		list.add("\tpublic Map<String, Object> select(HttpServletRequest request) {");
		list.add("\t\ttry {");
		list.add("\t\t\tMap<String, Object> param = new HashMap<String, Object>();");
		list.add("\t\t\tparam.put(\""+primaryKeyName+"\", request.getParameter(\""+primaryKeyName+"\"));");
		list.add("\t\t\t"+voName+" select = "+StringUtilFunction.lowerCase(mapperName)+".selectByParam("+voName+".class, param);");
		list.add("\t\t\treturn JsonUtil.returnMsg(\"成功\", select, 200, logger);");
		list.add("\t\t} catch (Exception e) {");
		list.add("\t\t\tthrow new BusinessException(\"查询失败\", e);");
		list.add("\t\t}");
		list.add("\t}");
		list.add("}");
		try {
			File serviceFile = createFile(servicePath.replace(".", "/") + ".java");
			FileUtils.writeLines(serviceFile, "UTF-8", list);
			System.out.println(serviceFile + " 文件创建成功");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取字段类型
	 * 
	 * @param key
	 * @return
	 */
	public static String getType(String key) {
		// Looks up the Java simple type name in the map for the current dialect.
		String value = null;
		if ("oracle".equals(dbType)) {
			value = oracleMap.get(key);
		} else if ("mysql".equals(dbType)) {
			value = mysqlMap.get(key);
		}
		// When the type is absent from the map, or dbType is neither dialect, value is still null
		// here and the call ends in a NullPointerException, which stops the run.
		return value.toUpperCase();
	}

	/**
	 * Set only for live MySQL runs. Otherwise it stays 0, so no TIMESTAMP defaults are generated.
	 */
	private static int dbVersion = 0;// 数据库版本,版本大于5.6时,时间字段可以赋默认值current_timestamp
	/**
	 * Filled in execute before any mapper file is written, and then read by mapper.
	 */
	private static int mybatisVersion = 0;// mybatis版本

	/**
	 * 执行程序
	 * 
	 * @throws Exception
	 */
	private static void execute() throws Exception {
		// Requires setDB to have run, since driver is read here. Example: a driver class
		// containing "mysql" sets dbType to "mysql"; an unknown driver returns with no output at
		// all.
		String lowerCase = driver.toLowerCase();
		if (lowerCase.contains("oracle")) {
			dbType = "oracle";
			System.err.println("oracle数据库");
		} else if (lowerCase.contains("mysql")) {
			dbType = "mysql";
			System.err.println("mysql数据库");
		} else {
			System.err.println("不支持这种数据库" + driver);
			return;
		}
		// Must happen before any SQL is built, because every table name prefix comes from
		// DBVoFunction.getDBUser.
		if (StringUtilFunction.isNotEmpty(dbAccount)) {
			DBVoFunction.setDBUser(dbAccount);
		}
		List<String> writeLines = new ArrayList<String>();// sql输出到本地
		Connection conn = null;
		// 连接数据库
		if (moShiFlag) {
			System.out.println("开始尝试连接数据库!");
			// Live mode only. In script mode conn stays null, and getCreateSql does not use it.
			conn = DBUtilFunction.getConnection(driver, url, userName, password);
			System.out.println("数据库连接成功!");
			// The open connection is kept here as well, and execute closes it after all tables are
			// done. The thread that runs execute closes it too, when execute fails or stops early.
			connection = conn;
			// 获取数据库版本,用于兼容不同版本的mysql
			DatabaseMetaData metaData = conn.getMetaData();
			// The product version is printed for both dialects but parsed only for MySQL.
			System.out.println(metaData.getDatabaseProductName() + "版本=" + metaData.getDatabaseProductVersion());
			if ("mysql".equals(dbType)) {
				String version = metaData.getDatabaseProductVersion();
				// Only the part before the first "-" is read, its dots removed, as one number.
				// "5.7.26" becomes 5726, "8.0.33-0ubuntu0.22.04.2" becomes 8033 and MariaDB's
				// "5.5.5-10.11.19-MariaDB" becomes 555, which are then compared with 5600.
				version = version.split("-")[0].replace(".", "");
				dbVersion = Integer.valueOf(version);
			}
		} else {
			System.err.println("moShiFlag已设置为false,不连数据库");
		}
		// Everything below, including SQL, execution, the script, the document and the code files,
		// runs only when DateUtilFunction.getDateVerify returns true. Otherwise an open connection
		// is left for the starter thread to close.
		boolean dateVerify = DateUtilFunction.getDateVerify(new Date());
		if (dateVerify) {
			// mybatis版本
			String mybatisPath = Select.class.getProtectionDomain().getCodeSource().getLocation().getFile();
			// The version comes from the jar that holds MyBatis's @Select. Example:
			// ".../mybatis-3.4.6.jar" is cut at the last "mybatis", and "-", ".", "jar" are
			// removed, leaving "346".
			int lastIndexOf = mybatisPath.lastIndexOf("mybatis");// mybatis-3.4.6.jar
			String versionDigits = mybatisPath.substring(lastIndexOf).replace("mybatis", "").replace("-", "").replace(".", "").replace("jar", "");
			mybatisVersion = Integer.valueOf(versionDigits);

			// In live mode each class is compared and its changes are run before the next class
			// starts. In script mode only CREATE statements are collected.
			for (Class<?> clazz : classList) {
				List<String> sqlList = null;
				if (moShiFlag) {
					sqlList = getZhiNengSql(conn, clazz);// 智能模式
				} else {
					sqlList = getCreateSql(conn, clazz);// 脚本模式-只建表脚本
				}
				// An empty list means the table already matched, so no transaction is opened.
				if (moShiFlag) {
					if (!sqlList.isEmpty()) {
						executeUpdate(conn, sqlList);
					}
				}
				
				// Example: with DB user "APP", "alter table APP.ORDERS add X INT;" is written as
				// "alter table ORDERS add X INT;". The executed SQL was not changed.
				if (guoLvSql) {
					for (String sql : sqlList) {
						sql = sql.replace(DBVoFunction.getDBUser() + ".", "");
						writeLines.add(sql);
					}
				} else {
					writeLines.addAll(sqlList);
				}
				// A blank entry separates each table's statements in the script file, which is
				// written next in classList order under filePath.
				writeLines.add("\n");
			}

			// The connection is closed as soon as all SQL has run. The starter thread closes the
			// connection field again later, which JDBC defines as a no-op on an already closed
			// connection.
			if (conn != null) {
				conn.close();// 关闭连接，不在使用
			}

			// 生成sql文件
			FileUtils.writeLines(new File(filePath + "/数据结构脚本.sql"), "UTF-8", writeLines);
			System.out.println("\n");
			System.out.println(filePath + "/数据结构脚本.sql 文件创建成功");
			
			//文件生成字段文档
			try {
				// The template data is one map holding tableList, with one getData map per class
				// in classList order.
				Map<String, Object> dataMap = new HashMap<String, Object>();
				List<Map<String, Object>> tableList = new ArrayList<Map<String,Object>>();
				for (Class<?> clazz : classList) {
					tableList.add(getData(clazz));
				}
				dataMap.put("tableList", tableList);
				WordUtilFunction wordUtil = new WordUtilFunction();
				// db.ftl is loaded from /cn/renbera/service. A failure here is only printed, so
				// the code files below are still generated.
				wordUtil.createDoc(dataMap, "/cn/renbera/service", "db.ftl", filePath + "/数据结构文档.doc");
				System.out.println(filePath + "/数据结构文档.doc 文件创建成功");
			} catch (Exception e) {
				System.err.println(filePath + "/数据结构文档.doc 文件生成失败");
				e.printStackTrace();
			}

			// 生成代码文件
			for (Class<?> clazz : classList) {
				// Takes the class name up to its second-to-last dot. Example: "cn.app.schema.User"
				// gives "cn.app", so the files go to cn.app.action, cn.app.mapper and the other
				// sibling packages.
				String name = clazz.getName();
				int lastDot = name.lastIndexOf(".");
				int packageDot = name.lastIndexOf(".", lastDot - 1);
				String path = name.substring(0, packageDot);
				action(path, clazz);
				if(weiFlag){// springCloud微服务方式
					serviceWei(path, clazz);
				}else{// 单体风格
					service(path, clazz);
					serviceImpl(path, clazz);
				}
				mapper(path, clazz);
				mapperXml(path, clazz);
			}
		}
	}
	
	/**
	 * Builds one table's template data: tableName, tableComment (present only when the class is
	 * annotated) and fieldList, with each entry holding id, name, comment, type and length.
	 */
	public static Map<String, Object> getData(Class<?> clazz) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		String tableName = "";// 表名
		if (clazz.isAnnotationPresent(TableName.class)) {
			TableName table = clazz.getAnnotation(TableName.class);
			tableName = table.name();
			map.put("tableComment", table.comment());
		}
		// A class without @TableName keeps "" here, so it falls back to the simple class name.
		if (tableName.length() == 0) {
			tableName = clazz.getSimpleName();// 实体类名称作为表名
		}
		map.put("tableName", tableName);
		
		List<Map<String, Object>> fieldList = new ArrayList<Map<String, Object>>();
		Field[] fields = clazz.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			if (!field.isAnnotationPresent(Lie.class)) {// 只获取@Lie 注解
				continue;
			}
			Lie column = field.getAnnotation(Lie.class);
			if (column.isExclude()) {//排除
				continue;
			}
			Map<String, Object> mapParam = new HashMap<String, Object>();
			// id is the field's position among all declared fields, counting from 1, so skipped
			// fields leave gaps. Example: if the first field has no @Lie, the next two get ids 2
			// and 3.
			mapParam.put("id", i + 1);
			String name = column.name();
			if (name == null || name.trim().length() == 0) {
				name = field.getName();
			}
			mapParam.put("name", name);//字段名称
			mapParam.put("comment", column.comment());//字段备注
			String simpleName = field.getType().getSimpleName();//字段类型-java版
			String type = getType(simpleName);
			mapParam.put("type", type);
			
			// Only character columns show a length. Other types get "", so the template always
			// finds a length key.
			if ("VARCHAR2".equals(type)||"VARCHAR".equals(type)) {//varchar,varchar2
				mapParam.put("length", column.length());
			} else {
				mapParam.put("length", "");
			}
			fieldList.add(mapParam);
		}
		map.put("fieldList", fieldList);
		
		return map;
	}
}
