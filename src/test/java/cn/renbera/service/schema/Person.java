/*
 * Baseline entity for table db_person, from which the generator tests build DDL, sources and the
 * field document; v2.Person is its changed form.
 */
package cn.renbera.service.schema;

import cn.renbera.annotation.Lie;
import cn.renbera.annotation.TableName;

@TableName(comment = "人员表", name = "db_person")
public class Person {
	@Lie(comment = "主键", isPrimaryKey = true)
	private Long id;

	@Lie(comment = "姓名", length = 20, flag = true)
	private String name;

	@Lie(comment = "备注", length = 50)
	private String remark;

	@Lie(comment = "年龄")
	private Integer age;
}
