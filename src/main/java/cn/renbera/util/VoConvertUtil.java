/*
 * Builds, by reflection, a map from an entity's declared field names to description strings that
 * join the class's TableName comment with each field's Lie comment.
 */
package cn.renbera.util;

import cn.renbera.annotation.Lie;
import cn.renbera.annotation.TableName;
import cn.renbera.annotation.ZhuShi;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ZhuShi("生成带注释的json报文,供前端人员使用")
public class VoConvertUtil {
	
	@ZhuShi("<div>实体转list-Json报文</div><div>vo:实体类</div>")
	public static List<Map<String,Object>> voToList(Object vo) throws Exception {
		List<Map<String,Object>> list = new ArrayList<>();
		list.add(VoConvertUtil.voToMap(vo));
		return list;
	}
	
	@ZhuShi("<div>实体转map-Json报文</div><div>vo:实体类</div>")
	public static Map<String,Object> voToMap(Object vo) throws Exception{
		Map<String,Object> map = new HashMap<>();
		Class<? extends Object> clazz = vo.getClass();
		TableName annotation = clazz.getAnnotation(TableName.class);
		if(annotation == null) {
			throw new RuntimeException("实体类上没有TableName注解，无法转换");
		}
		String tableComment = annotation.comment();
		// getDeclaredFields covers only fields declared in this class, not inherited ones, and the
		// HashMap keeps no field order.
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			String lieComment = null;
			boolean hasLie = field.isAnnotationPresent(Lie.class);
			if(hasLie) {
				Lie column = field.getAnnotation(Lie.class);
				if(column.isExclude()) {
					continue;
				}
				lieComment = column.comment();
			}
			// Example: table comment "user" with field comment "name" gives "user-name"; a field
			// without Lie gives "user-null".
			map.put(field.getName(),tableComment+"-"+lieComment);
		}
		
		return map;
	}
	
}
