/*
 * Builds a Spring MVC handler mapping from a static context holding UserAction. It then queries
 * the mapping through OpenApiTool.findApi with a path, a keyword and an empty filter. UserAction
 * covers the inherited, overloaded and name-suffix cases noted on its methods.
 */
package cn.renbera.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.renbera.annotation.ZhuShi;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.context.support.StaticWebApplicationContext;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

public class OpenApiToolTest {

	/**
	 * Not a controller itself; its /list mapping is picked up through UserAction as /user/list.
	 */
	public static class BaseAction {
		// 继承的接口
		@RequestMapping("/list")
		public String list(String name) {
			return name;
		}
	}

	@Controller
	@ZhuShi("用户管理")
	@RequestMapping("/user")
	public static class UserAction extends BaseAction {
		@RequestMapping("/find")
		public String find(String name, int page) {
			return name + page;
		}

		// 重载,参数个数不同
		@RequestMapping("/find/all")
		public String find() {
			return "";
		}

		// 方法名以另一个接口的方法名结尾
		@RequestMapping("/resave")
		public String resave(String name, int times) {
			return name + times;
		}

		@ZhuShi("保存用户")
		@RequestMapping("/save")
		public String save(String name) {
			return name;
		}
	}

	@Test
	public void chaZhaoJieKou() {
		StaticWebApplicationContext context = new StaticWebApplicationContext();
		// registerSingleton plus refresh creates the UserAction bean that the mapping will find.
		context.registerSingleton("userAction", UserAction.class);
		context.refresh();
		RequestMappingHandlerMapping handlerMapping = new RequestMappingHandlerMapping();
		handlerMapping.setApplicationContext(context);
		// afterPropertiesSet scans the context's beans and registers their mapped methods.
		handlerMapping.afterPropertiesSet();
		// Five: find, find/all, resave, save and the inherited list.
		assertEquals(5, handlerMapping.getHandlerMethods().size());
		MockHttpServletRequest request = new MockHttpServletRequest();
		// 参数名按各自的方法读取; 有效期校验不通过,遍历完所有接口后清空结果
		for (String optional : new String[] { "/user/find", "保存", "" }) {
			assertTrue(OpenApiTool.findApi(optional, request, handlerMapping).isEmpty());
		}
	}
}
