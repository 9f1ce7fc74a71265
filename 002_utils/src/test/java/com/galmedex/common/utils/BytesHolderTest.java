/*
 * Checks that BytesHolder appends, cuts bytes from either end, and refuses to cut more than it
 * holds.
 */
package com.galmedex.common.utils;

public class BytesHolderTest extends EnhancedTestCase {

	public void testAppendAndRemoveHeadAndTail() {
		// The holder now holds 1 to 6: offset 1, length 2 of { 0, 5, 6 } adds only 5, 6.
		BytesHolder holder = new BytesHolder(new byte[] { 1, 2 }).append(new byte[] { 3, 4 })
				.append(new byte[] { 0, 5, 6 }, 1, 2);

		assertArrayEquals(new byte[] { 1, 2 }, holder.removeHead(2));
		assertArrayEquals(new byte[] { 5, 6 }, holder.removeTail(2));
		assertArrayEquals(new byte[] { 3, 4 }, holder.get());
		holder.clear();
		assertEquals(0, holder.length());
	}

	public void testRemoveHeadBeyondLengthIsRefused() {
		BytesHolder holder = new BytesHolder(new byte[] { 1, 2 });
		try {
			holder.removeHead(3);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("length should be <=2: 3", e.getMessage());
		}
		// A refused removeHead leaves the content as it was.
		assertEquals(2, holder.length());
	}

}
