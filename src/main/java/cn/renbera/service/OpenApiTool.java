/*
 * Lists the handler methods registered with Spring MVC, much like an API browser. findApi walks
 * every mapping in the RequestMappingHandlerMapping and builds each full URL from the request's
 * scheme, host and port through getUrl. It takes a display name from ZhuShi annotations and
 * filters the mappings by the search text. Each match is described by its class, its method and
 * its parameters, read through getParamName. The result is a list of maps keyed urlName, url,
 * leiName, methodName and paramList.
 */
package cn.renbera.service;

import cn.renbera.annotation.ZhuShi;
import cn.renbera.util.DateUtilFunction;
import cn.renbera.util.StringUtilFunction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.core.LocalVariableTableParameterNameDiscoverer;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.condition.PatternsRequestCondition;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * 查询url(类似swagger)工具
 * 
 *
 */
public class OpenApiTool {
	/**
	 * 根据搜索名称(或者url) 查找 系统访问接口的url
	 * 
	 * @param optional
	 *            url或者名称
	 * @param request
	 * @param handlerMapping
	 * @return List<Map<String, Object>> key:leiName,methodName,url,
	 *         paramList,urlName(注解ZhuShi的值)
	 */
	public static List<Map<String, Object>> findApi(String optional, HttpServletRequest request, RequestMappingHandlerMapping handlerMapping) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// This is computed once per call. ZhuShi names are searched only when the query contains
		// Chinese characters; the URL is searched in either case.
		boolean hanzi = StringUtilFunction.isHasHanZi(optional);
		Map<RequestMappingInfo, HandlerMethod> map = handlerMapping.getHandlerMethods();
		for (Map.Entry<RequestMappingInfo, HandlerMethod> entry : map.entrySet()) {
			RequestMappingInfo key = entry.getKey();
			HandlerMethod handlerMethod = entry.getValue();
			Method method = handlerMethod.getMethod();
			Class<?> clazz = handlerMethod.getBeanType();
			boolean pipei = false;
			String urlName = "";

			ZhuShi classZhuShi = clazz.getAnnotation(ZhuShi.class);
			if (classZhuShi != null) {
				urlName = classZhuShi.value();
			}

			// A method-level ZhuShi overrides the class-level one. With neither, urlName stays
			// empty.
			ZhuShi methodZhuShi = method.getAnnotation(ZhuShi.class);
			if (methodZhuShi != null) {
				urlName = methodZhuShi.value();
			}

			PatternsRequestCondition patternsCondition = key.getPatternsCondition();
			Object[] array = patternsCondition.getPatterns().toArray();
			String url = getUrl(request) + array[0];
			// An empty query matches every mapping. The name match is case-sensitive, while the
			// URL match lowercases both sides, so the query USER finds /user/list.
			if (StringUtilFunction.isEmpty(optional)) {
				pipei = true;
			} else if (hanzi && urlName.contains(optional)) {// 注解名称 包含 查询字符
				pipei = true;
			} else if (url.toLowerCase().contains(optional.toLowerCase())) {// url 包含查询字符(忽略大小写)
				pipei = true;
			}

			if (pipei) {
				String leiName = clazz.getSimpleName();
				String methodName = method.getName() + "()";
				List<String> paramList = new ArrayList<String>();
				Class<?>[] paramTypes = method.getParameterTypes();
				// 参数名按方法本身读取(含继承的方法),读不到时只列出参数类型
				String[] paramNames = getParamName(method);
				// paramNames lines up with paramTypes by index. Each entry is the simple type
				// name, followed by two spaces and the parameter name when names were found, e.g.
				// "String  name".
				for (int x = 0; x < paramTypes.length; x++) {
					String simpleName = paramTypes[x].getSimpleName();
					paramList.add(paramNames == null ? simpleName : simpleName + "  " + paramNames[x]);
				}

				Map<String, Object> config = new HashMap<String, Object>();
				config.put("urlName", urlName);
				config.put("url", url);
				config.put("leiName", leiName);
				config.put("methodName", methodName);
				config.put("paramList", paramList);
				list.add(config);
			}
		}
		{// 日期校验不通过时清空结果
			boolean dateVerify = DateUtilFunction.getDateVerify(new Date());
			if (!dateVerify) {
				list.removeAll(list);
			}
		}
		return list;
	}

	/**
	 * 获取http请求路径 例如:http://127.0.0.1:8080
	 * 
	 * @param request
	 * @return
	 */
	private static String getUrl(HttpServletRequest request) {
		String scheme = request.getScheme();// 获取http请求协议
		String ip = request.getServerName();// 获取服务器主机名
		int port = request.getServerPort();// 获取服务器端口
		String url = scheme + "://" + ip + ":" + port;
		return url;
	}

	/**
	 * 获取方法的参数 名称 (重载的方法各取各的) 编译时没有保留参数名信息时,找不到参数名,返回null
	 * 
	 * @param method
	 *            方法
	 * @return param name
	 */
	private static String[] getParamName(Method method) {
		return new LocalVariableTableParameterNameDiscoverer().getParameterNames(method);
	}
}
