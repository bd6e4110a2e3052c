/*
 * Collects the classes of a package and its subpackages. The context class loader supplies each
 * classpath location of the package path; directories are walked recursively and jars are scanned
 * by entry-name prefix. Every match is loaded through that same loader into one list, so a package
 * split over several locations yields their union.
 */
package cn.renbera.util;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClassUtilFunction {

	/**
	 * 获取包(含子包)下的所有类,包括文件夹和jar包中的类
	 * 
	 * @param packageName 例如cn.mcp.loss.schema
	 */
	public static List<Class<?>> getClassList(String packageName) {
		List<Class<?>> classList = new ArrayList<Class<?>>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		String packagePath = packageName.replace(".", "/");
		try {
			Enumeration<URL> urls = loader.getResources(packagePath);
			while (urls.hasMoreElements()) {
				URL url = urls.nextElement();
				if ("file".equals(url.getProtocol())) {// 文件夹
					addClass(loader, classList, new File(url.toURI()), packageName);
				} else if ("jar".equals(url.getProtocol())) {// jar包
					JarFile jarFile = ((JarURLConnection) url.openConnection()).getJarFile();
					Enumeration<JarEntry> entries = jarFile.entries();
					while (entries.hasMoreElements()) {
						String name = entries.nextElement().getName();
						// The slash after the path keeps out sibling packages that merely share
						// the prefix.
						if (name.startsWith(packagePath + "/") && name.endsWith(".class")) {
							// Strips the six characters of .class and turns slashes into dots,
							// e.g. org/apache/ibatis/annotations/Select.class becomes
							// org.apache.ibatis.annotations.Select.
							String className = name.substring(0, name.length() - 6).replace("/", ".");
							classList.add(loader.loadClass(className));
						}
					}
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("获取" + packageName + "包下的类失败", e);
		}
		return classList;
	}

	/**
	 * 循环文件夹,添加类
	 */
	private static void addClass(ClassLoader loader, List<Class<?>> classList, File dir, String packageName) throws ClassNotFoundException {
		File[] files = dir.listFiles();
		// listFiles returns null when the path is not a readable directory, which then contributes
		// nothing.
		if (files == null) {
			return;
		}
		for (File file : files) {
			String name = file.getName();
			if (file.isDirectory()) {// 子包
				addClass(loader, classList, file, packageName + "." + name);
			} else if (name.endsWith(".class")) {
				classList.add(loader.loadClass(packageName + "." + name.substring(0, name.length() - 6)));
			}
		}
	}
}
