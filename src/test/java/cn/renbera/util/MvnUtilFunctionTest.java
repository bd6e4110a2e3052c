/*
 * Runs Maven through MvnUtilFunction against a test pom. A real phase succeeds, an unknown one
 * raises a RuntimeException, and a missing Maven or pom path makes the call do nothing.
 */
package cn.renbera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MvnUtilFunctionTest {

	@Test
	public void zhiXingMavenMingLing() throws Exception {
		// maven.home must name a Maven installation for the first two calls to run.
		String mvnPath = System.getProperty("maven.home");
		String pomPath = new File(getClass().getResource("/mvn/pom.xml").toURI()).getPath();
		MvnUtilFunction.mvnDaBao(mvnPath, Arrays.asList("validate"), pomPath);

		List<String> cuoWu = Arrays.asList("noSuchPhase");
		try {
			MvnUtilFunction.mvnDaBao(mvnPath, cuoWu, pomPath);
			fail();
		} catch (RuntimeException e) {
			assertEquals("maven命令执行失败", e.getMessage());
		}
		// 没有maven路径或pom路径时什么都不执行
		MvnUtilFunction.mvnDaBao("", cuoWu, pomPath);
		MvnUtilFunction.mvnDaBao(mvnPath, cuoWu, null);
	}
}
