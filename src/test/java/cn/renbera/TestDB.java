/*
 * Supplies the suite's JDBC settings, with -Durl, -Duser and -Dpassword overriding local defaults,
 * plus helpers to connect and to run DDL.
 */
package cn.renbera;

import cn.renbera.util.DBUtilFunction;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * 测试用数据库: 系统属性 url、user、password,默认本机的 MariaDB
 */
public class TestDB {
	public static final String DRIVER = "com.mysql.cj.jdbc.Driver";
	/**
	 * Read once at class initialization; later System.setProperty calls have no effect.
	 */
	public static final String URL = System.getProperty("url", "jdbc:mysql://127.0.0.1:3306/test");
	public static final String USER = System.getProperty("user", "root");
	public static final String PASSWORD = System.getProperty("password", "");

	public static Connection connection() throws SQLException {
		return DBUtilFunction.getConnection(DRIVER, URL, USER, PASSWORD);
	}

	/**
	 * 依次执行建表、删表等语句
	 */
	public static void execute(Connection conn, String... sqls) throws SQLException {
		// One statement runs the SQL in order; the first failure stops the rest, and earlier ones
		// stay applied.
		Statement statement = conn.createStatement();
		try {
			for (String sql : sqls) {
				statement.executeUpdate(sql);
			}
		} finally {
			statement.close();
		}
	}
}
