/*
 * Checks that StringBuilderWithSeparator puts its separator between appended values, replaces null
 * and empty ones, and reports the capacity it was given.
 */
package com.galmedex.common.utils;

public class StringBuilderWithSeparatorTest extends EnhancedTestCase {

	public void testSeparatorsAndEmptyReplacement() {
		StringBuilderWithSeparator sb = new StringBuilderWithSeparator(";", "N/A");
		// appendAsIs adds no separator, so none comes before a; null and empty both become N/A,
		// and numbers and booleans go in as text.
		sb.appendAsIs("[").append("a").append((String) null).append("").append(1).append(true);

		assertEquals("[a;N/A;N/A;1;true", sb.toString());
		assertEquals("x|y", new StringBuilderWithSeparator("|").appendAll(new String[] { "x", "y" }).toString());
	}

	public void testInitCapacityDoesNotGrowWithContent() {
		StringBuilderWithSeparator sb = new StringBuilderWithSeparator(4, ",");
		sb.append("hello").append("world");
		// getInitCapacity reports the given capacity, or 16 by default, however much is appended.
		assertEquals(4, sb.getInitCapacity());
		assertEquals(16, new StringBuilderWithSeparator().append("more than sixteen chars").getInitCapacity());
	}

}
