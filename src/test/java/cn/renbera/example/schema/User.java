/*
 * Sample entity for table example_user, the single class that Example and DataBaseTest find by
 * package scan.
 */
package cn.renbera.example.schema;

import cn.renbera.annotation.Lie;
import cn.renbera.annotation.TableName;

@TableName(comment = "用户表", name = "example_user")
public class User {
	@Lie(comment = "主键", isPrimaryKey = true)
	private Long id;

	@Lie(comment = "昵称", name = "user_name", length = 20, flag = true)
	private String userName;
}
