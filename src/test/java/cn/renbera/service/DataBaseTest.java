/*
 * Sets DataBase up as a user would, waits, then checks that it connected but wrote nothing.
 */
package cn.renbera.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.renbera.TestDB;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 像用户一样运行 DataBase: 类加载1.5秒后自动执行,有效期校验不通过,不生成任何文件
 */
public class DataBaseTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void zhiNengMoShiBuShengChengWenJian() throws Exception {
		DataBase.setDB(TestDB.DRIVER, TestDB.URL, TestDB.USER, TestDB.PASSWORD);
		DataBase.classList = DataBase.getClassList("cn.renbera.example.schema");
		DataBase.moShiFlag = true;
		File dir = new File(folder.getRoot(), "out");
		DataBase.filePath = dir.getPath();
		assertEquals(1, DataBase.classList.size());
		// Four seconds leaves the delayed run ample time to reach its stopping point before the
		// checks.
		Thread.sleep(4000);
		// 连上数据库并读出了版本,随后在有效期校验处停止
		Field dbVersion = DataBase.class.getDeclaredField("dbVersion");
		dbVersion.setAccessible(true);
		// A positive private dbVersion shows the database was reached; the absent output folder
		// shows no generation happened.
		assertTrue(dbVersion.getInt(null) > 0);
		assertFalse(dir.exists());
	}
}
