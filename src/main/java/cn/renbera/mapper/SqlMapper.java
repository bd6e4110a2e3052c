/*
 * Declares a generic MyBatis mapper whose methods hold no SQL; each one names a SqlFactory method
 * through its provider annotation, and MyBatis calls that method to build the statement. Insert,
 * two update variants and a field-based delete are offered, each returning the int count MyBatis
 * reports for the executed statement.
 */
package cn.renbera.mapper;

import cn.renbera.annotation.ZhuShi;
import cn.renbera.service.SqlFactory;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.UpdateProvider;

public interface SqlMapper<T> {
	/**
	 * mapper接口方法上的多参数顺序 (@Param("t") T t, @Param("name") String
	 * name)==>非注解写法-用法:(t,name)
	 */
	@ZhuShi(value = "<div>添加语句: null、空字符串不入库。</div>" + "<div>paramT：实体类</div>")
	@InsertProvider(type = SqlFactory.class, method = "insert")
	public int insert(@Param("t") T t);

	/**
	 * This uses the same provider as insert. The key options make MyBatis write the generated key
	 * into the id property of the parameter bound as t.
	 */
	@ZhuShi(value = "<div>添加语句: null、空字符串不入库。支持自增主键,返回到实体类的id字段中</div>" + "<div>paramT：实体类</div>")
	@InsertProvider(type = SqlFactory.class, method = "insert") // 需要加上 useGeneratedKeys属性 才有用
	@Options(useGeneratedKeys = true, keyProperty = "t.id")
	public int insertExt(@Param("t") T t);

	@ZhuShi(value = "<div>更新语句: null不入库</div>" + "<div>paramT：实体类</div>" + "<div>paramString：根据某个字段更新,例如name字段</div>")
	@UpdateProvider(type = SqlFactory.class, method = "update")
	public int update(T t, String name);

	@ZhuShi(value = "<div>更新语句: null、空字符串不入库</div>" + "<div>paramT：实体类</div>" + "<div>paramString：根据某个字段更新,例如name字段</div>")
	@UpdateProvider(type = SqlFactory.class, method = "updateExt")
	public int updateExt(T t, String name);

	@ZhuShi(value = "<div>自定义删除</div>" + "<div>paramClass：实体类class</div>" + "<div>paramString：字段名称</div>" + "<div>paramObject：值</div>")
	@DeleteProvider(type = SqlFactory.class, method = "deleteBy")
	public int deleteBy(Class<T> clazz, String name, Object value);
}
