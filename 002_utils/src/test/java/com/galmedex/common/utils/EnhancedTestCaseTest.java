/*
 * Checks that assertArrayEquals passes on equal int arrays and, on a mismatch, fails naming the
 * differing elements.
 */
package com.galmedex.common.utils;

import junit.framework.AssertionFailedError;

public class EnhancedTestCaseTest extends EnhancedTestCase {

	public void testAssertArrayEquals() {
		assertArrayEquals(new int[] { 1, 2 }, new int[] { 1, 2 });
		try {
			assertArrayEquals(new int[] { 1, 2 }, new int[] { 1, 3 });
			fail();
		} catch (AssertionFailedError e) {
			// Only the element comparison part of the message is checked, not its whole text.
			assertTrue(e.getMessage().contains("expected:<2> but was:<3>"));
		}
	}

}
