/*
 * Holds one column's place in a table's primary key, as Table.getPrimaryKeyList lists it.
 */
package cn.renbera.schema;

/**
 * 数据库表主键信息
 */
public class PrimaryKey {
	private String columnName;// 字段名称
	/**
	 * Position of this column within the key; a single-column key reads 1.
	 */
	private int keySeq;// 主键字段序号
	private String pkName;// 主键名称

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public int getKeySeq() {
		return keySeq;
	}

	public void setKeySeq(int keySeq) {
		this.keySeq = keySeq;
	}

	public String getPkName() {
		return pkName;
	}

	public void setPkName(String pkName) {
		this.pkName = pkName;
	}
}
