package com.galmedex.common.utils;

import static com.galmedex.common.utils.ArgumentValidator.notNull;

public class ByteUtils {

	private ByteUtils() {
	}

	/**
	 * Returns a new array twice as long, with the bytes of bs at its start.
	 */
	public static byte[] doubleLength(byte[] bs) {
		notNull(bs, "bs");
		byte[] doubled = new byte[bs.length * 2];
		System.arraycopy(bs, 0, doubled, 0, bs.length);
		return doubled;
	}

}
