/*
 * Shares the simple name and table of the base Person, so a scan of cn.renbera.service.schema
 * returns both and smart mode diffs one against the other.
 */
package cn.renbera.service.schema.v2;

import cn.renbera.annotation.Lie;
import cn.renbera.annotation.TableName;

/**
 * 同一张表的新版本: name改长度和备注, remark只改长度, 新增phone, 删除age
 */
@TableName(comment = "人员表", name = "db_person")
public class Person {
	@Lie(comment = "主键", isPrimaryKey = true)
	private Long id;

	@Lie(comment = "名字", length = 30, flag = true)
	private String name;

	@Lie(comment = "备注", length = 80)
	private String remark;

	@Lie(comment = "电话", length = 11)
	private String phone;
}
