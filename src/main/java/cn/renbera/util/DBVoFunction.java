/*
 * Holds a schema user per thread; call removeDbUser when a pooled thread finishes so its value
 * does not carry over.
 */
package cn.renbera.util;

public class DBVoFunction {

	private static final ThreadLocal<String> DBUSER_CONTEXT = new ThreadLocal<String>();

	public static String getDBUser() {
		return DBVoFunction.DBUSER_CONTEXT.get();
	}

	public static void setDBUser(String dBUser) {
		DBVoFunction.DBUSER_CONTEXT.set(dBUser);
	}

	public static void removeDbUser() {
		DBVoFunction.DBUSER_CONTEXT.remove();
	}
	
}
