/*
 * Opens a JDBC connection from a driver class, URL and credentials, adding a driver-specific
 * property so that table and column remarks come back in metadata.
 */
package cn.renbera.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class DBUtilFunction {

	public static Connection getConnection(String driver,String url,String userName,String password) throws SQLException {
		try {
			// Load failures are only printed. Execution continues to DriverManager, which throws
			// SQLException if no registered driver accepts the URL.
			Class.forName(driver).newInstance();
		} catch (InstantiationException e) {
			System.out.println("实例异常");
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			System.out.println("访问异常");
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			System.out.println("驱动类找不到");
			e.printStackTrace();
		}
		Properties info = new Properties();
		String lowerCase = driver.toLowerCase();
		if(lowerCase.contains("oracle")) {
			 info.put("remarksReporting", "true");
		}else if(lowerCase.contains("mysql")) {
			 info.put("useInformationSchema", "true");
		}
		info.put("user", userName);
		info.put("password", password);
		return DriverManager.getConnection(url, info);
	}
	
}
