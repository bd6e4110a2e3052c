/*
 * Creates a MySQL table with an auto-increment key, a not-null column, a nullable column and
 * comments. It then checks how DBTableUtilFun reads the table back and what it returns for a table
 * that does not exist.
 */
package cn.renbera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.renbera.TestDB;
import cn.renbera.schema.Column;
import cn.renbera.schema.PrimaryKey;
import cn.renbera.schema.Table;

import java.sql.Connection;
import java.util.List;

import org.junit.Test;

public class DBTableUtilFunTest {

	@Test
	public void duQuBiaoJieGou() throws Exception {
		Connection conn = TestDB.connection();
		try {
			TestDB.execute(conn, "drop table if exists dbt_info", "create table dbt_info(id int auto_increment primary key comment '主键',"
					+ " name varchar(20) not null comment '名称', memo varchar(100) null) comment '表信息'");
			// Reads metadata for the connection's current catalog, the database named in the URL.
			DBTableUtilFun instance = DBTableUtilFun.getInstance(conn, conn.getCatalog(), "mysql");
			assertEquals("MySQL", instance.getDatabase().getProductName());

			Table table = instance.getTableInfo("dbt_info");
			assertEquals("dbt_info", table.getTableName());
			assertEquals("表信息", table.getComment());
			List<Column> columns = table.getColumnList();
			assertEquals(3, columns.size());
			Column id = columns.get(0);
			// The INT length is not checked here, only name, type and comment.
			assertEquals("id INT 主键", id.getName() + " " + id.getType() + " " + id.getComment());
			assertTrue(id.isAutoIncrement());
			assertFalse(id.isNullable());
			Column name = columns.get(1);
			assertEquals("name VARCHAR 20 名称", name.getName() + " " + name.getType() + " " + name.getLength() + " " + name.getComment());
			assertFalse(name.isAutoIncrement());
			assertFalse(name.isNullable());
			Column memo = columns.get(2);
			// A column without a comment reads as an empty string, not null.
			assertEquals("", memo.getComment());
			assertTrue(memo.isNullable());
			PrimaryKey primaryKey = table.getPrimaryKeyList().get(0);
			assertEquals("id 1", primaryKey.getColumnName() + " " + primaryKey.getKeySeq());

			// An unknown table gives an empty Table rather than null or an exception.
			Table none = instance.getTableInfo("dbt_no_such_table");
			assertEquals("", none.getComment());
			assertTrue(none.getColumnList().isEmpty());
			assertTrue(none.getPrimaryKeyList().isEmpty());
		} finally {
			conn.close();
		}
	}
}
