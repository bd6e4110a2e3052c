/*
 * Checks both sides of the cut-off. One second before is valid; the exact midnight and later dates
 * are not, since before() is strict.
 */
package cn.renbera.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class DateUtilFunctionTest {

	@Test
	public void youXiaoQiDao20260801() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		assertTrue(DateUtilFunction.getDateVerify(format.parse("2026-07-31 23:59:59")));
		assertFalse(DateUtilFunction.getDateVerify(format.parse("2026-08-01 00:00:00")));
		assertFalse(DateUtilFunction.getDateVerify(format.parse("2027-01-01 00:00:00")));
	}
}
