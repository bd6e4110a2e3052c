/*
 * Holds the product name and version of the connected database; DBTableUtilFun.getDatabase returns
 * one, and on MySQL the name reads "MySQL".
 */
package cn.renbera.schema;

/**
 * 数据库产品信息
 */
public class DbInfo {
	private String productName;// 数据库名称
	private String productVersion;// 数据库版本

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}
}
