/*
 * Sets DataBase's static configuration and returns. The configuration is the entity classes
 * scanned from one package, connection settings from system properties with local defaults, smart
 * mode, and an output folder.
 */
package cn.renbera.example;

import cn.renbera.service.DataBase;

/**
 * DataBase 的使用示例: 类加载1.5秒后自动执行,在此之前设置好参数
 * 
 * 运行: mvn -B -q test-compile exec:java -Dexec.mainClass=cn.renbera.example.Example -Dexec.classpathScope=test
 */
public class Example {

	public static void main(String[] args) {
		DataBase.classList = DataBase.getClassList("cn.renbera.example.schema");
		System.out.println("实体类:" + DataBase.classList);
		DataBase.setDB("com.mysql.cj.jdbc.Driver",
				System.getProperty("url", "jdbc:mysql://127.0.0.1:3306/test"),
				System.getProperty("user", "root"),
				System.getProperty("password", ""));
		DataBase.moShiFlag = true;// 智能模式
		// Relative to the working directory.
		DataBase.filePath = "target/dataBase";
	}
}
