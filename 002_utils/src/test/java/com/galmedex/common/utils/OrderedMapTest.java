/*
 * Checks that OrderedMap keeps keys in the order they were first put, across put, batchPut and
 * overwriting, and refuses an index past its end.
 */
package com.galmedex.common.utils;

import java.util.Arrays;

public class OrderedMapTest extends EnhancedTestCase {

	public void testKeepsOrderOfInsertion() {
		OrderedMap<String, Integer> map = new OrderedMap<String, Integer>();
		map.put("c", 1);
		map.batchPut(new String[] { "a", "b", "d" }, new Integer[] { 2, 3, 4 });
		// Putting c again replaces its value but keeps its place, so the keys read c, a, b, d and
		// the values 5, 2, 3, 4.
		map.put("c", 5);

		assertEquals(Arrays.asList("c", "a", "b", "d"), map.keys());
		assertEquals(Arrays.asList(5, 2, 3, 4), map.values());
		assertEquals(Integer.valueOf(3), map.remove("b"));
		// After b and then the first entry are removed, only a and d remain.
		assertEquals(Integer.valueOf(5), map.removeFirst());
		assertEquals("a", map.firstKey());
		assertEquals(Integer.valueOf(4), map.lastValue());
		assertEquals(2, map.size());
	}

	public void testGetKeyOutOfRangeIsRefused() {
		OrderedMap<String, Integer> map = new OrderedMap<String, Integer>();
		map.put("a", 1);
		try {
			map.getKey(1);
			fail();
		} catch (IllegalArgumentException e) {
			// With one entry the only valid index is 0.
			assertEquals("index out of range(0<=index<1): 1", e.getMessage());
		}
	}

}
