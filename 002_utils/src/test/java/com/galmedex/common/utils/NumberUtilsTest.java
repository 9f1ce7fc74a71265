/*
 * Pins the text that NumberUtils.formatDouble gives for grouping, fixed decimals and rounding.
 */
package com.galmedex.common.utils;

public class NumberUtilsTest extends EnhancedTestCase {

	public void testFormatDouble() {
		assertEquals("1,234,567.5", NumberUtils.formatDouble(1234567.5, true, 2, false, false));
		assertEquals("1234567.50", NumberUtils.formatDouble(1234567.5, false, 2, true, false));
		// 1.005 gives 1.00 with these flags but 1.01 from the two-argument form, and -1.005 gives
		// -1.01, so the two forms round differently.
		assertEquals("1.00", NumberUtils.formatDouble(1.005, false, 2, true, false));
		assertEquals("1.01", NumberUtils.formatDouble(1.005, 2));
		assertEquals("-1.01", NumberUtils.formatDouble(-1.005, 2));
	}

}
