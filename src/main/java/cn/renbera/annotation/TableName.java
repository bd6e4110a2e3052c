/*
 * Marks an entity class as one database table and keeps its table comment and an optional table
 * name at runtime, so a generator can read them by reflection to build a create-table statement.
 */
package cn.renbera.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表示计划存入数据库(一个实体类转成数据库的一个表)-一般标注在一个实体类上 
 * 
 *
    示例:
    @TableName(comment="用户表",name="user_info") =>
    create table user_info( .. .. .. .. ) ENGINE=InnoDB  COMMENT='用户表';
 *
 */
@Documented//加入javadoc
@Retention(value= RetentionPolicy.RUNTIME)//运行时保留注解(才能被反射)
@Target(value= {ElementType.TYPE})//标注在类、接口(包含注解类型)、枚举类型上有效
public @interface TableName {
	@ZhuShi("备注")
	String comment();
	
	@ZhuShi("数据库表名(如果和实体类的名字相同,可以不写)")
	String name() default "";
}
