/*
 * Renders a classpath FreeMarker template with the given data into a file, reading and writing
 * UTF-8; a new Configuration is built on every call.
 */
package cn.renbera.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;

import freemarker.template.Configuration;
import freemarker.template.Template;

/**
 * 根据freemarker模板生成word文档
 */
public class WordUtilFunction {

	/**
	 * @param dataMap 模板数据
	 * @param templateDir 模板在类路径中的目录,例如/cn/renbera/service
	 * @param templateName 模板名称,例如db.ftl
	 * @param outFile 输出文件
	 */
	public void createDoc(Map<String, Object> dataMap, String templateDir, String templateName, String outFile) throws Exception {
		Configuration configuration = new Configuration(Configuration.VERSION_2_3_33);
		configuration.setDefaultEncoding("UTF-8");
		configuration.setClassForTemplateLoading(this.getClass(), templateDir);
		Template template = configuration.getTemplate(templateName);
		// Opening the stream truncates an existing file and needs its parent directory to exist.
		// The close in finally runs even when rendering fails, leaving partial output.
		Writer out = new OutputStreamWriter(new FileOutputStream(new File(outFile)), "UTF-8");
		try {
			template.process(dataMap, out);
		} finally {
			out.close();
		}
	}
}
