/*
 * Checks line splitting on any ending or on one chosen ending, and splitting that keeps empty
 * parts, trailing ones included.
 */
package com.galmedex.common.utils;

public class TextUtilsTest extends EnhancedTestCase {

	public void testSplitToLines() {
		assertArrayEquals(new String[] { "a", "b", "c", "" }, TextUtils.splitToLines("a\r\nb\rc\n"));
		assertArrayEquals(new String[] { "a", "b\nc" }, TextUtils.splitToLines("a\r\nb\nc", LineSeparator.windows));
		assertArrayEquals(new String[] { "a", "", "b", "" }, TextUtils.splitExactly("a,,b,", ","));
	}

}
