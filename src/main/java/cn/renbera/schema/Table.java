/*
 * Groups a table's name, comment, columns and primary-key columns. For a table that does not
 * exist, the tests get an empty comment and empty lists rather than null.
 */
package cn.renbera.schema;

import java.util.List;

/**
 * 数据库表信息
 */
public class Table {
	private String tableName;// 表名称
	private String comment;// 表备注
	private List<Column> columnList;// 字段
	private List<PrimaryKey> primaryKeyList;// 主键

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public List<Column> getColumnList() {
		return columnList;
	}

	/**
	 * Stores the given list itself, so later changes to that list show through getColumnList.
	 */
	public void setColumnList(List<Column> columnList) {
		this.columnList = columnList;
	}

	public List<PrimaryKey> getPrimaryKeyList() {
		return primaryKeyList;
	}

	public void setPrimaryKeyList(List<PrimaryKey> primaryKeyList) {
		this.primaryKeyList = primaryKeyList;
	}
}
