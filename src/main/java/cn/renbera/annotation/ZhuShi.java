package cn.renbera.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 加在类、方法上 注释注解
 *
 * <pre>
 * @zhushi("测试类")
public class test {
	@zhushi("测试方法")
	public void test() {
	}
}
 * </pre>
 * 
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, // 类、接口(包括注释类型)或枚举的声明
		ElementType.METHOD, // 方法声明
		ElementType.FIELD // 字段声明
})
public @interface ZhuShi {
	// OpenApiTool treats an empty value as an empty URL name, and a method-level ZhuShi replaces
	// the class-level one even when empty.
	String value() default "";
}
