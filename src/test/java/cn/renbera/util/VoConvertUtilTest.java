/*
 * Checks that VoConvertUtil maps an entity marked with TableName to field-name keys, each value
 * joining the table comment with the field's Lie comment, skipping excluded fields, and rejects
 * objects lacking TableName.
 */
package cn.renbera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cn.renbera.annotation.Lie;
import cn.renbera.annotation.TableName;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class VoConvertUtilTest {

	@TableName(comment = "用户")
	static class User {
		@Lie(comment = "昵称", name = "user_name")
		String userName;
		@Lie(comment = "密码", isExclude = true)
		String password;
		String remark;
	}

	@Test
	public void shengChengJsonBaoWen() throws Exception {
		Map<String, Object> expected = new HashMap<String, Object>();
		expected.put("userName", "用户-昵称");
		// remark carries no Lie annotation, so its expected value ends in "null" after the table
		// comment.
		expected.put("remark", "用户-null");
		assertEquals(expected, VoConvertUtil.voToMap(new User()));
		assertEquals(1, VoConvertUtil.voToList(new User()).size());
		assertEquals(expected, VoConvertUtil.voToList(new User()).get(0));
		try {
			VoConvertUtil.voToMap("没有TableName注解");
			fail();
		} catch (RuntimeException e) {
			assertEquals("实体类上没有TableName注解，无法转换", e.getMessage());
		}
	}
}
