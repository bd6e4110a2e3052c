/*
 * Checks DataBase's private generation steps by calling them through reflection after setting
 * private static fields such as dbType and mybatisVersion. It covers DDL for MySQL and Oracle,
 * smart-mode change SQL against a live table, generated Java and XML sources, the FreeMarker field
 * document, and package scanning. NoKey, TwoKeys and Helper are edge-case entities. Static
 * settings written here persist for later tests in the same JVM, so each test sets the ones it
 * depends on.
 */
package cn.renbera.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.renbera.TestDB;
import cn.renbera.annotation.Lie;
import cn.renbera.annotation.TableName;
import cn.renbera.schema.Column;
import cn.renbera.schema.Table;
import cn.renbera.service.schema.Person;
import cn.renbera.util.DBTableUtilFun;
import cn.renbera.util.DBVoFunction;
import cn.renbera.util.WordUtilFunction;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.ibatis.annotations.Select;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 有效期校验之后的生成步骤: 按 execute() 的方式通过反射调用 DataBase 的私有步骤
 */
@SuppressWarnings("unchecked")
public class DataBaseGeneratorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@TableName(comment = "无主键")
	static class NoKey {
		@Lie(comment = "名称")
		String name;
	}

	@TableName(comment = "两个主键")
	static class TwoKeys {
		@Lie(comment = "主键", isPrimaryKey = true)
		Long id;
		@Lie(comment = "编号", isPrimaryKey = true)
		String code;
	}

	@TableName(comment = "主键后有非表字段")
	static class Helper {
		@Lie(comment = "主键", isPrimaryKey = true, name = "helper_id")
		Long id;
		String token;
	}

	/**
	 * Invokes the first static method of DataBase with that name, ignoring parameter types. It
	 * rethrows the exception the method itself threw instead of the reflection wrapper.
	 */
	private static Object call(String name, Object... args) throws Exception {
		for (Method method : DataBase.class.getDeclaredMethods()) {
			if (method.getName().equals(name)) {
				method.setAccessible(true);
				try {
					return method.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw (Exception) e.getCause();
				}
			}
		}
		throw new NoSuchMethodException(name);
	}

	private static void set(String name, Object value) throws Exception {
		Field field = DataBase.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	private static String read(File file) throws Exception {
		return FileUtils.readFileToString(file, "UTF-8");
	}

	@Test
	public void jiaoBenJianBiaoSql() throws Exception {
		set("dbType", "mysql");
		// A null first argument is enough for DDL. MySQL: the Long key becomes INT not null
		// auto_increment, String becomes VARCHAR of the @Lie length, Integer becomes INT, and the
		// table comment goes in a separate alter.
		assertEquals(Arrays.asList("create table db_person(\nid  INT  not null auto_increment comment '主键',"
				+ "\nname  VARCHAR(20) comment '姓名',\nremark  VARCHAR(50) comment '备注',\nage  INT comment '年龄',"
				+ "\nprimary key (id)\n);", "alter table db_person comment '人员表';"), call("getCreateSql", null, Person.class));

		set("dbType", "oracle");
		// Oracle: NUMBER and VARCHAR2, a key constraint named PK_ plus the table name, and a
		// separate comment statement for the table and for each column.
		assertEquals(Arrays.asList("create table db_person(\nid  NUMBER  not null,\nname  VARCHAR2(20),"
				+ "\nremark  VARCHAR2(50),\nage  NUMBER,\nconstraint PK_db_person primary key (id)\n);",
				"comment on table db_person is '人员表';", "comment on column db_person.id is '主键';",
				"comment on column db_person.name is '姓名';", "comment on column db_person.remark is '备注';",
				"comment on column db_person.age is '年龄';"), call("getCreateSql", null, Person.class));

		// Zero or two key fields both fail; the step wraps the cause, whose message mentions the
		// key.
		for (Class<?> clazz : new Class<?>[] { NoKey.class, TwoKeys.class }) {
			try {
				call("getCreateSql", null, clazz);
				fail(clazz.getSimpleName());
			} catch (RuntimeException e) {
				assertTrue(e.getCause().getMessage().contains("主键"));
			}
		}
	}

	@Test
	public void zhiNengMoShiJianBiaoHeXiuGaiBiao() throws Exception {
		Connection conn = TestDB.connection();
		try {
			TestDB.execute(conn, "drop table if exists db_person");
			set("dbType", "mysql");
			// With no table present, smart mode yields the same statements as a plain create.
			List<String> sqlList = (List<String>) call("getZhiNengSql", conn, Person.class);
			assertEquals(call("getCreateSql", null, Person.class), sqlList);
			call("executeUpdate", conn, sqlList);
			DBTableUtilFun tableUtil = DBTableUtilFun.getInstance(conn, conn.getCatalog(), "mysql");
			Table table = tableUtil.getTableInfo("db_person");
			assertEquals("人员表", table.getComment());
			// Metadata reads the Integer column back as INT with length 10.
			assertEquals("[id INT 10 主键, name VARCHAR 20 姓名, remark VARCHAR 50 备注, age INT 10 年龄]", columns(table));

			sqlList = (List<String>) call("getZhiNengSql", conn, cn.renbera.service.schema.v2.Person.class);
			// A -- label entry precedes each change. name appears twice, for length and for
			// comment; both statements carry the new length and comment, so running both is
			// harmless.
			assertEquals(Arrays.asList("--修改字段长度", "alter table db_person modify name VARCHAR(30) comment '名字';",
					"--修改字段长度", "alter table db_person modify remark VARCHAR(80) comment '备注';",
					"--添加字段", "alter table db_person add phone VARCHAR(11) comment '电话';",
					"--修改字段备注", "alter table db_person modify name VARCHAR(30) comment '名字';"), sqlList);
			// 实体中删除的字段立即删除
			assertEquals("[id INT 10 主键, name VARCHAR 20 姓名, remark VARCHAR 50 备注]", columns(tableUtil.getTableInfo("db_person")));
			// The list runs as returned, label entries included, and the columns below show every
			// change applied.
			call("executeUpdate", conn, sqlList);
			assertEquals("[id INT 10 主键, name VARCHAR 30 名字, remark VARCHAR 80 备注, phone VARCHAR 11 电话]",
					columns(tableUtil.getTableInfo("db_person")));
		} finally {
			conn.close();
		}
	}

	private static String columns(Table table) {
		List<String> list = new ArrayList<String>();
		for (Column column : table.getColumnList()) {
			list.add(column.getName() + " " + column.getType() + " " + column.getLength() + " " + column.getComment());
		}
		return list.toString();
	}

	@Test
	public void daiMaWenJian() throws Exception {
		set("dbType", "mysql");
		set("mybatisVersion", 3519);
		DataBase.filePath = folder.getRoot().getPath();
		String path = "cn.renbera.service";// execute() 取实体类上一级的包
		// Each step takes the parent package and the entity and writes under filePath, with
		// packages as folders, as dir below shows.
		for (String step : new String[] { "action", "service", "serviceImpl", "mapper", "mapperXml" }) {
			call(step, path, Person.class);
		}
		File dir = new File(folder.getRoot(), "cn/renbera/service");
		assertTrue(read(new File(dir, "action/PersonAction.java")).contains("import cn.renbera.service.service.base.PersonService;"));
		assertTrue(read(new File(dir, "service/base/PersonService.java")).contains("public interface PersonService {"));
		assertTrue(read(new File(dir, "service/impl/PersonServiceImpl.java")).contains("param.put(\"id\", request.getParameter(\"id\"));"));
		assertTrue(read(new File(dir, "mapper/xml/PersonMapper.xml")).contains("<mapper namespace=\"cn.renbera.service.mapper.PersonMapper\">"));
		String mapper = read(new File(dir, "mapper/PersonMapper.java"));
		// Key statements use #{param1}. The flag = true field name gets a list finder, while the
		// key id gets single-row methods and no list finder.
		assertTrue(mapper.contains("\"DELETE FROM db_person WHERE id=#{param1}\""));
		assertTrue(mapper.contains("int deleteById(Long id);"));
		assertTrue(mapper.contains("Person selectById(Long id);"));
		assertTrue(mapper.contains("List<Person> selectListByName(String name);"));
		assertFalse(mapper.contains("selectListById"));

		// With weiFlag set, serviceWei writes service/PersonService.java as a class instead of an
		// interface.
		DataBase.weiFlag = true;
		call("serviceWei", path, Person.class);
		assertTrue(read(new File(dir, "service/PersonService.java")).contains("public class PersonService{"));
		// 主键之后的非@Lie字段不影响查询参数
		call("serviceImpl", path, Helper.class);
		call("serviceWei", path, Helper.class);
		String param = "param.put(\"helper_id\", request.getParameter(\"helper_id\"));";
		assertTrue(read(new File(dir, "service/impl/HelperServiceImpl.java")).contains(param));
		assertTrue(read(new File(dir, "service/HelperService.java")).contains(param));

		// Custom DB mode with DBVoFunction as the user supplier. The mapper then binds dbUser
		// through an OGNL static call and prefixes the table with ${dbUser}.
		DataBase.setCustomDB("test", DBVoFunction.class.getName(), false);
		DBVoFunction.setDBUser("test");
		try {
			call("mapper", path, Person.class);
		} finally {
			DBVoFunction.removeDbUser();
		}
		mapper = read(new File(dir, "mapper/PersonMapper.java"));
		assertTrue(mapper.contains("\"<bind name='dbUser' value='@cn.renbera.util.DBVoFunction@getDBUser()' />\""));
		assertTrue(mapper.contains("\"DELETE FROM ${dbUser}.db_person WHERE id=#{param1}\""));
	}

	@Test
	public void ziDuanWenDang() throws Exception {
		set("dbType", "mysql");
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// getData builds one entity's table data, which db.ftl reads as a one-element tableList.
		dataMap.put("tableList", Arrays.asList(DataBase.getData(Person.class)));
		File doc = folder.newFile("数据结构文档.doc");
		new WordUtilFunction().createDoc(dataMap, "/cn/renbera/service", "db.ftl", doc.getPath());
		String text = read(doc);
		assertTrue(text.contains("db_person 人员表"));
		assertTrue(text.contains("<td>2</td><td>name</td><td>VARCHAR</td><td>20</td><td>姓名</td>"));
		// The INT column renders an empty length cell, while name shows 20.
		assertTrue(text.contains("<td>4</td><td>age</td><td>INT</td><td></td><td>年龄</td>"));
	}

	@Test
	public void getClassList() {
		// Compared as sets because file listing order is unspecified; the scan reaches subpackage
		// v2, and the second check loads classes from a jar.
		assertEquals(new HashSet<Class<?>>(Arrays.asList(Person.class, cn.renbera.service.schema.v2.Person.class)),
				new HashSet<Class<?>>(DataBase.getClassList("cn.renbera.service.schema")));
		// jar包中的类
		assertTrue(DataBase.getClassList("org.apache.ibatis.annotations").contains(Select.class));
	}
}
