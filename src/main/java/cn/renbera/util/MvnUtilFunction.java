/*
 * Runs Maven builds in two ways. mvnDaBao drives Maven Invoker with a given Maven home, pom file
 * and goal list. mingLingDaBao starts a Windows cmd shell that changes directory and runs mvn
 * package. Both echo the build output to the console.
 */
package cn.renbera.util;

import cn.renbera.annotation.ZhuShi;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.maven.shared.invoker.DefaultInvocationRequest;
import org.apache.maven.shared.invoker.DefaultInvoker;
import org.apache.maven.shared.invoker.InvocationOutputHandler;
import org.apache.maven.shared.invoker.InvocationRequest;
import org.apache.maven.shared.invoker.InvocationResult;
import org.apache.maven.shared.invoker.Invoker;
import org.apache.maven.shared.invoker.InvokerLogger;
import org.apache.maven.shared.invoker.PrintStreamLogger;

public class MvnUtilFunction {
	
	@ZhuShi("<div>mvnPath:maven安装路径</div><div>mingLingList:maven命令</div><div>pomPath:pom.xml文件的路径</div>")
	public static void mvnDaBao(String mvnPath,List<String> mingLingList,String pomPath) throws Exception {
		// An empty Maven home or pom path returns silently, with no build and no error.
		if(StringUtilFunction.isEmpty(mvnPath)) {
			return;
		}
		if(StringUtilFunction.isEmpty(pomPath)) {
			return;
		}
	    Invoker invoker = new DefaultInvoker();
	    invoker.setMavenHome(new File(mvnPath)); // maven安装路径
	    InvocationRequest request = new DefaultInvocationRequest();
	    request.setPomFile(new File(pomPath)); // pom.xml文件的路径
	    request.setGoals(mingLingList);
	    // The Invoker's own log goes to stderr at DEBUG level, while each build output line goes
	    // to stdout through the handler below.
	    invoker.setLogger(new PrintStreamLogger(System.err,InvokerLogger.DEBUG));
	    invoker.setOutputHandler(new InvocationOutputHandler() { // 输出
	    	@Override public void consumeLine(String line) throws IOException {
	           System.out.println(line);
	       }
	   });
	    InvocationResult result = invoker.execute(request);
	    // Only exit code 0 counts as success; any other code prints to stderr and then throws
	    // RuntimeException.
	    if(result.getExitCode()==0) {
	    	System.out.println("maven命令执行成功");
	    }else {
	    	System.err.println("maven命令执行失败");
	    	throw new RuntimeException("maven命令执行失败");
	    }
	}
	
	public static void main(String[] args) throws Exception{
		mingLingDaBao();
	}
	
	public static void mingLingDaBao() throws Exception{
		Runtime runtime = Runtime.getRuntime();
		Process process = runtime.exec("cmd /c   cd E:/EclipseWorkspace/workspace1/custom/ms-provider && mvn package");
	    // 读完输出,否则管道写满后子进程阻塞,waitFor不返回
	    IOUtils.copy(process.getInputStream(), System.out);
	    IOUtils.copy(process.getErrorStream(), System.err);
	    // The exit code from waitFor is discarded, so the build's result shows only in the copied
	    // output.
	    process.waitFor();
	    process.destroy();
	}
	
}
