/*
 * Marks an entity getter or field as one stored column and carries, at runtime, the metadata a
 * generator reads by reflection: the column comment, an optional column name, a length, a
 * primary-key flag, a flag for generating lookup and delete SQL, and an exclusion flag.
 */
package cn.renbera.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表示计划存入数据库(一个实体字段转成数据库的一个字段)-一般标注在一个实体字段的get方法上
 *
 * 示例:
    @Lie(comment="用户昵称",name="user_name",length=10,flag=true)
    public String getUserName() {return userName;}
 * 
 */
@Documented//加入javadoc
@Target(value= {ElementType.METHOD, ElementType.FIELD})//(标注在方法、字段上有效)
@Retention(value= RetentionPolicy.RUNTIME)//运行时保留注解
public @interface Lie {
	@ZhuShi("备注")
	String comment();
	
	@ZhuShi("数据库字段名(如果和实体类的字段相同,可以不写)")
	String name() default "";
	
	// Only the attribute value is stored here; whether length is applied depends on the code that
	// reads the annotation.
	@ZhuShi("长度:默认60(数据库中只有字符串类型有长度,其它类型不涉及)")
	int length() default 60;
	
	@ZhuShi("主键")
	boolean isPrimaryKey() default false;
	
	@ZhuShi("生成mapper层代码时,是否生成-根据这个字段 查询和删除的sql")
	boolean flag() default false;
	
	@ZhuShi("建表sql、添加sql、更新sql-是否排除此字段")
	boolean isExclude() default false;
}
