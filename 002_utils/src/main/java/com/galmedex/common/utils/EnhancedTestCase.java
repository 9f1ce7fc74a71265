/*
 * Adds to JUnit's TestCase an assertion that compares two arrays of any component type, primitives
 * included, element by element.
 */
package com.galmedex.common.utils;

import static com.galmedex.common.utils.ArgumentValidator.isTrue;

import java.lang.reflect.Array;

import junit.framework.TestCase;

public class EnhancedTestCase extends TestCase {

	/**
	 * Arguments that are not arrays, or arrays of different classes such as int[] and long[], fail
	 * through ArgumentValidator rather than as a test assertion.
	 */
	public static void assertArrayEquals(Object array1, Object array2) {
		isTrue(array1 == null || array1.getClass().isArray(),
				"array1 should be an array: " + array1);
		isTrue(array2 == null || array2.getClass().isArray(),
				"array2 should be an array: " + array2);
		if (array1 != null && array2 != null) {
			isTrue(array1.getClass() == array2.getClass(),
					"The classes of array1 and array2 should be the same: " + array1.getClass() + ", " + array2.getClass());
		}

		if (array1 == array2) {
			return;
		}

		assertTrue((array1 == null && array2 == null) || (array1 != null && array2 != null));

		if (array1 != null) {
			assertEquals(Array.getLength(array1), Array.getLength(array2));
			for (int i = 0; i < Array.getLength(array1); i++) {
				assertEquals(Array.get(array1, i), Array.get(array2, i));
			}
		}
	}

}
