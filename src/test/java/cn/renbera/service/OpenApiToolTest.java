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

	@Controller
	@ZhuShi("用户管理")
	@RequestMapping("/user")
	public static class UserAction {
		@RequestMapping("/find")
		public String find(String name, int page) {
			return name + page;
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
		context.registerSingleton("userAction", UserAction.class);
		context.refresh();
		RequestMappingHandlerMapping handlerMapping = new RequestMappingHandlerMapping();
		handlerMapping.setApplicationContext(context);
		handlerMapping.afterPropertiesSet();
		assertEquals(2, handlerMapping.getHandlerMethods().size());
		MockHttpServletRequest request = new MockHttpServletRequest();
		// 有效期校验不通过,遍历完所有接口后清空结果
		for (String optional : new String[] { "/user/find", "保存", "" }) {
			assertTrue(OpenApiTool.findApi(optional, request, handlerMapping).isEmpty());
		}
	}
}
