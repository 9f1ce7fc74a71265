/*
 * Checks that BytesBuilder grows past a starting capacity of 2 and keeps every kind of append in
 * order.
 */
package com.galmedex.common.utils;

import com.galmedex.common.utils.interfaces.WithToBytes;

public class BytesBuilderTest extends EnhancedTestCase {

	public void testAppendsPastInitialCapacityInOrder() {
		WithToBytes tail = new WithToBytes() {
			public byte[] toBytes() {
				return new byte[] { 8, 9 };
			}
		};
		// The offset-length append takes 3 bytes from index 1 of { 0, 5, 6, 7, 0 }, that is 5, 6,
		// 7, so both zeros are left out.
		BytesBuilder builder = new BytesBuilder(2).append((byte) 1).append(new byte[] { 2, 3, 4 })
				.append(new byte[] { 0, 5, 6, 7, 0 }, 1, 3).append(tail);

		assertArrayEquals(new byte[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 }, builder.get());
		assertEquals(9, builder.size());
	}

}
