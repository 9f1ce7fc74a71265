/*
 * Holds one byte array that is replaced by a new, exactly sized array on every append, removal or
 * clear, so length() always equals the content size. Removals from either end return the removed
 * bytes as a fresh array, which lets callers consume the content piece by piece.
 */
package com.galmedex.common.utils;

import static com.galmedex.common.utils.ArgumentValidator.isTrue;
import static com.galmedex.common.utils.ArgumentValidator.notNull;

/**
 * BytesHolder对象用于对bytes进行封装。底层使用byte数组来进行保存
 */
public class BytesHolder {
	private byte[] bs = new byte[0];

	/**
	 * 实例化一个空的BytesHolder对象
	 */
	public BytesHolder() {
	}

	/**
	 * 实例化一个BytesHolder对象，并指定初始bytes数组
	 * 
	 * @param bytes 初始bytes数组
	 */
	public BytesHolder(byte[] bytes) {
		notNull(bytes, "bytes");
		// The caller's array is stored as is, not copied, so later writes to it change this
		// holder's content.
		bs = bytes;
	}

	/**
	 * 实例化一个BytesHolder对象，并指定拷贝的bytes、起始拷贝位置、长度
	 * 
	 * @param bytes  传入的bytes
	 * @param offset 起始拷贝位置
	 * @param length 拷贝长度
	 */
	public BytesHolder(byte[] bytes, int offset, int length) {
		// Unlike the constructor above, this one copies the range into a new array.
		checkBytes(bytes, offset, length);
		bs = new byte[length];
		System.arraycopy(bytes, offset, bs, 0, length);
	}

	/**
	 * 在当前的字节数组尾追加新的字节数组
	 * 
	 * @param bytes 追加的字节数组
	 */
	public BytesHolder append(byte[] bytes) {
		notNull(bytes, "bytes");
		byte[] newBytes = new byte[bs.length + bytes.length];
		System.arraycopy(bs, 0, newBytes, 0, bs.length);
		System.arraycopy(bytes, 0, newBytes, bs.length, bytes.length);
		bs = newBytes;
		return this;
	}

	/**
	 * 在当前的字节数组尾部追加指定的字节数组
	 * 
	 * @param bytes  追加的字节数组
	 * @param offset 起始拷贝位置
	 * @param length 拷贝长度
	 */
	public BytesHolder append(byte[] bytes, int offset, int length) {
		checkBytes(bytes, offset, length);
		byte[] newBytes = new byte[bs.length + length];
		System.arraycopy(bs, 0, newBytes, 0, bs.length);
		System.arraycopy(bytes, offset, newBytes, bs.length, length);
		bs = newBytes;
		return this;
	}

	/**
	 * 移除当前字节数组头部的指定长度的字节
	 * 
	 * @param length 要移除并返回的字节的长度
	 */
	public byte[] removeHead(int length) {
		isTrue(length > 0, "length should be >0: " + length);
		// Example: with 5 bytes held, removeHead(2) returns bytes 0 and 1 and keeps the 3 bytes
		// from 2 to 4, now starting at index 0; removeHead(6) fails here.
		isTrue(length <= length(), "length should be <=" + length() + ": " + length);

		byte[] removed = new byte[length];
		System.arraycopy(bs, 0, removed, 0, length);

		byte[] remained = new byte[length() - length];
		System.arraycopy(bs, length, remained, 0, remained.length);

		bs = remained; // bytes前移

		return removed;
	}

	/**
	 * 移除当前字节数组尾部的指定长度的字节
	 * 
	 * @param length 要移除并返回的字节的长度
	 */
	public byte[] removeTail(int length) {
		isTrue(length > 0, "length should be >0: " + length);
		isTrue(length <= length(), "length should be <=" + length() + ": " + length);

		byte[] removed = new byte[length];
		// The tail starts at length() - length; with 5 bytes and length 2 it copies indices 3 and
		// 4.
		System.arraycopy(bs, length() - length, removed, 0, length);

		byte[] remained = new byte[length() - length];
		System.arraycopy(bs, 0, remained, 0, remained.length);

		bs = remained;

		return removed;
	}

	/**
	 * 获取当前字节数组
	 * 
	 * @return
	 */
	public byte[] get() {
		// Returns the live array, not a copy; the next append or removal replaces it, so an
		// earlier returned reference keeps the old content.
		return bs;
	}

	/**
	 * 获取当前字节数组的大小
	 * 
	 * @return
	 */
	public int length() {
		return bs.length;
	}

	/**
	 * 清除当前保存的bytes
	 */
	public void clear() {
		bs = new byte[0];
	}

	/**
	 * A zero length is allowed and offset may equal bytes.length, so an empty range at the end
	 * passes.
	 */
	private void checkBytes(byte[] bytes, int offset, int length) {
		notNull(bytes, "bytes");
		isTrue(offset >= 0, "offset should be >=0: " + offset);
		isTrue(offset <= bytes.length, "offset should be <= bytes's length " + bytes.length + ": " + offset);
		isTrue(length >= 0, "length should be >=0: " + length);
		isTrue(offset + length <= bytes.length,
				"offset + length should <= bytes's length " + bytes.length + ": " + (offset + length));
	}

}
