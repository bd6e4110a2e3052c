/*
 * Reads a table's metadata through JDBC DatabaseMetaData and builds a Table with its name,
 * remarks, columns and primary keys. getInstance binds a connection, a schema user and a database
 * type, and records the product name and version. getTableInfo then makes three metadata queries
 * on that connection: the table row, then the columns, then the primary keys. Each query catches
 * and logs its SQLException and keeps whatever it had gathered. For oracle, getTableInfo
 * upper-cases the table name and the stored schema user before any query, so the column and key
 * lookups use the same case. main connects from system properties, then prints the result as
 * pretty JSON and the elapsed milliseconds.
 */
package cn.renbera.util;

import cn.renbera.schema.Column;
import cn.renbera.schema.DbInfo;
import cn.renbera.schema.PrimaryKey;
import cn.renbera.schema.Table;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DBTableUtilFun {

	private static final Logger log = LoggerFactory.getLogger(DBTableUtilFun.class);

	/**
	 * Shared by every metadata query; nothing in this class closes it, so the caller keeps
	 * ownership.
	 */
	private Connection conn;
	
	private DbInfo database;
	
	/**
	 * Passed as the schema argument of every metadata call. getTableInfo may overwrite it
	 * (upper-cased, or null for oracle), and that change persists for later calls on the same
	 * instance.
	 */
	private String dbUser;
	
	/**
	 * Only the literal "oracle" changes behaviour (case handling and auto-increment detection);
	 * any other value takes the non-oracle path.
	 */
	private String dbType;
	
	private DBTableUtilFun() {}
	
	// 测试方法
	public static void main(String[] args) throws SQLException {
		// 各参数可用同名的系统属性设置,例如 -Durl=jdbc:mysql://127.0.0.1:3306/test
		String dbUser = System.getProperty("dbUser", "MS");
		String dbType = "mysql";
		String driver = System.getProperty("driver", "oracle.jdbc.OracleDriver"); String url = System.getProperty("url", "jdbc:oracle:thin:@10.10.68.91:1521:orcl"); String userName = System.getProperty("userName", "ms");  String password = System.getProperty("password", "<db-password>");
		String tableName = System.getProperty("tableName", "JC_TOALBUM");
		// A driver class name containing "oracle" switches the type and upper-cases the table
		// name, since Oracle stores unquoted identifiers in upper case.
		String lowerCase = driver.toLowerCase();
		if(lowerCase.contains("oracle")) {
			dbType = "oracle";
			tableName = tableName.toUpperCase();
		}
		Connection conn = DBUtilFunction.getConnection(driver, url, userName, password);
		long start = System.currentTimeMillis();
		DBTableUtilFun instance = DBTableUtilFun.getInstance(conn,dbUser,dbType);
		Table tableInfo = instance.getTableInfo(tableName);
		System.out.println(JSON.toJSONString(tableInfo,SerializerFeature.PrettyFormat));
		long end = System.currentTimeMillis();
		System.out.println(tableName+"表检测完毕,耗时："+(end-start)+"毫秒");
	}
	
	/**
	 * 数据库表格获取类
	 * @param conn 数据库链接对象
	 * @param dbUser 数据库用户
	 * @param dbType 数据库类型
	 * @return DBTableUtilFun DBTableUtilFun对象 
	 */
	public static DBTableUtilFun getInstance(Connection conn,String dbUser,String dbType) {
		// If getMetaData throws, the instance is still returned, with only the database info unset.
		DBTableUtilFun tableUtil = new DBTableUtilFun();
		tableUtil.conn = conn;
		tableUtil.dbUser = dbUser;
		tableUtil.dbType = dbType;
		try {
			DatabaseMetaData metaData = conn.getMetaData();
            // 创建DatabaseInfo对象
            DbInfo database = new DbInfo();
            database.setProductName(metaData.getDatabaseProductName());
            database.setProductVersion(metaData.getDatabaseProductVersion());
            tableUtil.database = database;
		} catch (SQLException e) {
			log.warn("{}", e);
		}
		return tableUtil;
	}

	/**
	 * 获取表基本信息
	 * @param tableName 表名
	 * @return Table 表基本信息
	 */
	public Table getTableInfo(String tableName) {
		List<PrimaryKey> primaryKeyList;
		List<Column> columnList;
		Table table = new Table();
		// oracle与mysql的大小写问题
		if("oracle".equals(dbType)) {
			tableName = tableName.toUpperCase();
			if(StringUtilFunction.isNotEmpty(dbUser)) {
				dbUser = dbUser.toUpperCase();
			}else {
				// An empty user becomes null, which JDBC treats as "do not narrow by schema"; an
				// empty string would match only tables without a schema.
				dbUser = null;
			}
		}
		ResultSet rs = null;
		try {
			DatabaseMetaData metaData = conn.getMetaData();
            // The table name is a pattern, so "_" and "%" are escaped to match only themselves, and
            // only the first row is used. With no match the name stays null, but columns and keys
            // are still read.
            rs = metaData.getTables(null, dbUser, namePattern(metaData, tableName) , new String[] { "TABLE" });
            if(rs.next()){
            	table.setTableName(rs.getString("TABLE_NAME"));// 设置表名称
            	table.setComment(rs.getString("REMARKS"));// 设置表备注
			}
            rs.close();
		} catch (SQLException e) {
			log.error("{}",e);
		}
		if(table.getComment() == null) {// oracle连接不加remarksReporting=true 默认为null
			table.setComment("");
		}
		// Uses the argument name (already upper-cased for oracle) rather than the TABLE_NAME read
		// above.
		columnList = getTableColumns(tableName);
		table.setColumnList(columnList);
		primaryKeyList = getTablePrimaryKeys(tableName);
		table.setPrimaryKeyList(primaryKeyList);
		return table;
	}
	
	/**
	 * 表名转为只匹配自身的模式: 转义其中的 _ 和 %
	 */
	private static String namePattern(DatabaseMetaData metaData, String tableName) throws SQLException {
		String esc = metaData.getSearchStringEscape();
		return tableName.replace("_", esc + "_").replace("%", esc + "%");
	}

	/**
	 * 获取表字段信息
	 * @param tableName
	 * @return
	 */
	private List<Column> getTableColumns(String tableName) {
		List<Column> columns = new ArrayList<>();
		ResultSet rs = null;
		try {
			DatabaseMetaData metaData = conn.getMetaData();
            // "%" as the column pattern returns every column of the matched table.
            rs = metaData.getColumns(null, dbUser, namePattern(metaData, tableName), "%");
            // 定义参数名称并赋值
            while (rs.next()) {
 			 	// 字段名称
            	Column column = new Column();
            	column.setName(rs.getString("COLUMN_NAME"));
            	// 字段类型
            	column.setType(rs.getString("TYPE_NAME"));
            	// 字段长度
            	column.setLength(rs.getInt("COLUMN_SIZE"));
            	// 字段备注
            	column.setComment(rs.getString("REMARKS"));
            	// 字段是否可以为空
            	column.setNullable(rs.getBoolean("NULLABLE"));
            	// 设置列的默认值
            	column.setDefaultValue(rs.getString("COLUMN_DEF"));
            	// 判断是否为自动递增
            	if(column.getType().toLowerCase().contains("serial")) {
            		column.setAutoIncrement(true);
            	}else if(!"oracle".equals(dbType)) {
            		column.setAutoIncrement(isAutoIncrement(rs));
            	}
            	if(column.getComment() == null) {// oracle连接不加remarksReporting=true 默认为null
            		column.setComment("");
            	}
            	columns.add(column);
			}
            rs.close();
		} catch (SQLException e) {
			log.warn("{}",e);
		}
		return columns;
	}
	
	/**
	 * 判断字段是否是自动自增
	 * @param rs 字段结果集
	 * @return
	 */
	private boolean isAutoIncrement(ResultSet rs){
		boolean result = false;
		try {
			// A driver whose result set lacks this column throws here. Both branches below then
			// give false; only the logging differs.
			result = rs.getBoolean("IS_AUTOINCREMENT");
		} catch (SQLException e) {
			// 结果集中没有该列时不记录日志
			if(e.getMessage().contains("No such column name") || e.getMessage().contains("列名无效")) {
				result = false;
			}else {
				log.warn("{}",e.getMessage(),e);
				result = false;
			}
		}
		return result;
	}
	
	/**
	 * 获取表主键信息
	 * @param tableName
	 * @return
	 */
	private List<PrimaryKey> getTablePrimaryKeys(String tableName){
		List<PrimaryKey> primaryKeys = new ArrayList<>();
		ResultSet rs = null;
		try {
			DatabaseMetaData metaData = conn.getMetaData();
			// getPrimaryKeys takes an exact table name rather than a pattern, so no escaping is
			// applied. Each row is one key column, and KEY_SEQ is its 1-based position within a
			// composite key.
			rs = metaData.getPrimaryKeys(null, dbUser, tableName);
			while (rs.next()) {
				PrimaryKey primaryKey = new PrimaryKey();
            	// 字段名称
            	primaryKey.setColumnName(rs.getString("COLUMN_NAME"));
            	// 主键字段序号
            	primaryKey.setKeySeq(rs.getInt("KEY_SEQ"));
            	// 主键名称
            	primaryKey.setPkName(rs.getString("PK_NAME"));
            	// 设置PrimaryKey
            	primaryKeys.add(primaryKey);
			}
			rs.close();
		} catch (SQLException e) {
			log.warn("{}",e);
		}
		return primaryKeys;
	}
	
	/**
	 * Product name and version captured by getInstance.
	 */
	public DbInfo getDatabase() {
		return database;
	}
	
}
