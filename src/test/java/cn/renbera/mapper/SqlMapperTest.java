/*
 * Runs SqlMapper's generic write methods and SqlFactory's provider queries through a real MyBatis
 * session on the test database. setUp builds a Configuration with underscore-to-camel mapping and
 * UserMapper, opens an auto-commit session and recreates sql_user. tearDown clears the DB user set
 * through DBVoFunction and closes the session. oracleChaXunSql checks SQL text under the static
 * DB_TYPE switch and restores it afterwards.
 */
package cn.renbera.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.renbera.TestDB;
import cn.renbera.annotation.Lie;
import cn.renbera.annotation.TableName;
import cn.renbera.schema.SqlVo;
import cn.renbera.service.SqlFactory;
import cn.renbera.util.DBVoFunction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.exceptions.PersistenceException;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * 通过真实的 MyBatis 会话调用 SqlMapper 与 SqlFactory
 */
public class SqlMapperTest {

	@TableName(comment = "用户表", name = "sql_user")
	public static class User implements Serializable {
		private static final long serialVersionUID = 1L;// 静态字段不是列
		@Lie(comment = "主键", isPrimaryKey = true)
		public Long id;
		@Lie(comment = "昵称", name = "user_name")
		public String userName;
		@Lie(comment = "年龄")
		public Integer age;

		public User() {
		}

		/**
		 * Used by the tests to build rows; the public no-argument constructor is what MyBatis uses
		 * for result objects.
		 */
		User(String userName, Integer age) {
			this.userName = userName;
			this.age = age;
		}
	}

	/**
	 * 与 DataBase 生成的 mapper 同样的写法
	 */
	public interface UserMapper extends SqlMapper<User> {
		/**
		 * MyBatis hands the provider a map holding the class as param1 and the conditions as
		 * param2, the same map oracleChaXunSql builds by hand.
		 */
		@SelectProvider(method = "selectByParam", type = SqlFactory.class)
		User selectByParam(Class<User> class1, Map<String, Object> param);

		@SelectProvider(method = "selectListByParamExt", type = SqlFactory.class)
		List<User> selectListByParamExt(Class<User> class1, Map<String, Object[]> param);
	}

	private SqlSession session;
	private UserMapper mapper;

	@Before
	public void setUp() throws Exception {
		UnpooledDataSource dataSource = new UnpooledDataSource(TestDB.DRIVER, TestDB.URL, TestDB.USER, TestDB.PASSWORD);
		Configuration configuration = new Configuration(new Environment("test", new JdbcTransactionFactory(), dataSource));
		configuration.setMapUnderscoreToCamelCase(true);
		configuration.addMapper(UserMapper.class);
		// Auto-commit makes each mapper call visible to the next select without an explicit
		// commit.
		session = new SqlSessionFactoryBuilder().build(configuration).openSession(true);
		TestDB.execute(session.getConnection(), "drop table if exists sql_user",
				"create table sql_user(id int auto_increment primary key, user_name varchar(20), age int)");
		mapper = session.getMapper(UserMapper.class);
	}

	@After
	public void tearDown() {
		// Clears the DB user so the schema name xieRu sets does not reach later tests.
		DBVoFunction.removeDbUser();
		session.close();
	}

	private User select(Long id) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("id", id);
		return mapper.selectByParam(User.class, param);
	}

	@Test
	public void xieRu() {
		User user = new User("alice", 30);
		// insertExt reports one row and writes the generated key back into user.id.
		assertEquals(1, mapper.insertExt(user));
		assertNotNull(user.id);
		assertEquals("alice", select(user.id).userName);

		// null、空字符串不入库
		User empty = new User("", 5);
		mapper.insertExt(empty);
		assertNull(select(empty.id).userName);
		// bob takes the next key, empty.id + 1, which the check after the user_name update relies
		// on.
		assertEquals(1, mapper.insert(new User("bob", 20)));

		// updateExt: null、空字符串不更新
		User change = new User("", 31);
		change.id = user.id;
		// Trace: the empty name is skipped and age 31 is written, so the row holds alice, 31.
		mapper.updateExt(change, "id");
		assertEquals("alice", select(user.id).userName);
		// update: null不更新,空字符串更新
		change.age = null;
		// Now the null age is skipped and the empty name is written, giving "", 31.
		mapper.update(change, "id");
		assertEquals("", select(user.id).userName);
		assertEquals(Integer.valueOf(31), select(user.id).age);
		// 根据列名或字段名更新,主键不更新,其他行不变
		User bob = new User("bob", 21);
		bob.id = 999L;
		// Matches on the user_name column; id 999 is not written, so bob keeps key empty.id + 1
		// and only age becomes 21.
		mapper.update(bob, "user_name");
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("user_name", "bob");
		User after = mapper.selectByParam(User.class, param);
		assertEquals(Integer.valueOf(21), after.age);
		assertEquals(Long.valueOf(empty.id + 1), after.id);
		bob.age = 22;
		mapper.updateExt(bob, "userName");
		assertEquals(Integer.valueOf(22), mapper.selectByParam(User.class, param).age);
		assertEquals(Integer.valueOf(31), select(user.id).age);
		try {
			// A key that is neither a column nor a field fails and leaves alice's row unchanged.
			mapper.update(bob, "nick");
			fail();
		} catch (PersistenceException e) {
			assertEquals(Integer.valueOf(31), select(user.id).age);
		}

		assertEquals(1, mapper.deleteBy(User.class, "user_name", "bob"));
		assertNull(mapper.selectByParam(User.class, param));

		// 分库: 语句带上用户名
		DBVoFunction.setDBUser("test");
		assertEquals(1, mapper.insert(new User("dave", 40)));
		DBVoFunction.setDBUser("no_such_schema");
		try {
			mapper.insert(new User("eve", 50));
			fail();
		} catch (PersistenceException e) {
			assertTrue(e.getMessage().contains("no_such_schema.sql_user"));
		}
	}

	@Test
	public void chaXun() {
		String[][] rows = { { "alice", "30" }, { "alina", "25" }, { "bob", "40" }, { "malia", "50" }, { "ali", "10" } };
		for (String[] row : rows) {
			mapper.insert(new User(row[0], Integer.valueOf(row[1])));
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("user_name", "bob");
		assertEquals(Integer.valueOf(40), mapper.selectByParam(User.class, param).age);

		// Trace for li: alice, alina, malia and ali contain it; age >= 20 drops ali; descending
		// age gives malia 50, alice 30, alina 25.
		assertEquals("[malia, alice, alina]", names("li", SqlVo.like));
		// youLike anchors the start (al%): alice, alina and ali, minus ali. zuoLike anchors the
		// end (%a): alina and malia.
		assertEquals("[alice, alina]", names("al", SqlVo.youLike));
		assertEquals("[malia, alina]", names("a", SqlVo.zuoLike));

		// An unknown key makes SqlFactory throw IllegalArgumentException, which arrives wrapped in
		// PersistenceException; the loop walks the cause chain to it.
		param.put("nick", "bob");
		try {
			mapper.selectByParam(User.class, param);
			fail();
		} catch (PersistenceException e) {
			Throwable cause = e;
			while (!(cause instanceof IllegalArgumentException)) {
				cause = cause.getCause();
			}
			assertEquals("字段不存在:nick", cause.getMessage());
		}
	}

	/**
	 * oracle: 条件可以写列名,大小写不限
	 */
	@Test
	public void oracleChaXunSql() throws Exception {
		SqlFactory.DB_TYPE = "oracle";
		try {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("user_name", "bob");
			param.put("AGE", 20);
			// Mimics the map MyBatis passes, so the provider runs without a database.
			Map<String, Object> para = new HashMap<String, Object>();
			para.put("param1", User.class);
			para.put("param2", param);
			String sql = new SqlFactory().selectByParam(para);
			// Keys keep their case in column and placeholder, e.g. AGE=#{param2.AGE}. The SQL
			// itself is the failure message.
			assertTrue(sql, sql.contains("user_name=#{param2.user_name}") && sql.contains("AGE=#{param2.AGE}"));
			Map<String, Object[]> paramExt = new HashMap<String, Object[]>();
			paramExt.put("user_name", new Object[] { "bo", SqlVo.youLike });
			para.put("param2", paramExt);
			// With a LIKE form, the value is written into the SQL text instead of a placeholder.
			assertTrue(new SqlFactory().selectListByParamExt(para).contains("user_name like'bo%'"));
		} finally {
			SqlFactory.DB_TYPE = "mysql";
		}
	}

	/**
	 * 名字按 like 类查询, 年龄 >= 20, 按年龄倒序
	 */
	private String names(String value, String like) {
		Map<String, Object[]> param = new HashMap<String, Object[]>();
		param.put("user_name", new Object[] { value, like });
		param.put("age", new Object[] { 20, SqlVo.daYuDengYu, SqlVo.desc });
		List<String> list = new ArrayList<String>();
		for (User user : mapper.selectListByParamExt(User.class, param)) {
			list.add(user.userName);
		}
		return list.toString();
	}
}
