/*
 * Mutable holder for one column of a database table. In the tests, DBTableUtilFun.getTableInfo
 * fills these from live metadata in the order the columns were created. Unset booleans read false,
 * an unset length reads 0 and unset strings read null.
 */
package cn.renbera.schema;

/**
 * 数据库表字段信息
 */
public class Column {
	private String name;// 字段名称
	private String type;// 字段类型
	/**
	 * The tests read 20 for a VARCHAR(20) column and 10 for an INT column on MySQL.
	 */
	private int length;// 字段长度
	private String comment;// 字段备注
	private boolean nullable;// 是否可以为空
	private String defaultValue;// 默认值
	private boolean autoIncrement;// 是否自增

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public boolean isAutoIncrement() {
		return autoIncrement;
	}

	public void setAutoIncrement(boolean autoIncrement) {
		this.autoIncrement = autoIncrement;
	}
}
