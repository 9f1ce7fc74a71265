/*
 * Collects bytes appended one at a time, as arrays or ranges, or from WithToBytes objects, into a
 * growable buffer, and get returns a trimmed copy of what was written. The buffer may be longer
 * than the content; position marks how many leading bytes are valid, and each append writes at
 * position and then advances it.
 */
package com.galmedex.common.utils;

import static com.galmedex.common.utils.ArgumentValidator.isTrue;
import static com.galmedex.common.utils.ArgumentValidator.notNull;

import com.galmedex.common.utils.interfaces.WithToBytes;

/**
 * 基于bytes顺序构造新的bytes，主要通过append来进行顺序拼接
 */
public class BytesBuilder {
	private int initCapacity;
	private byte[] buffer;
	/**
	 * Count of valid bytes in buffer and the index where the next append writes; buffer.length is
	 * the capacity.
	 */
	private int position = 0;

	/**
	 * 使用初始容量16来实例化
	 */
	public BytesBuilder() {
		this(16);
	}

	/**
	 * 实例化一个新的BytesBuilder对象，并指定初始容量(大于0)
	 * 
	 * @param initCapacity
	 */
	public BytesBuilder(int initCapacity) {
		isTrue(initCapacity > 0, "initCapacity should be >0: " + initCapacity);
		this.initCapacity = initCapacity;
		buffer = new byte[initCapacity];
	}

	/**
	 * 向构造器添加一个新byte
	 * 
	 * @param b 新的byte
	 * @return
	 */
	public BytesBuilder append(byte b) {
		// Growth happens only when the buffer is full, so with capacity 16 the seventeenth
		// single-byte append calls ByteUtils.doubleLength before writing.
		if (position == buffer.length) { // 构造器中的字节数组不够，需要进行扩容
			buffer = ByteUtils.doubleLength(buffer);
		}
		buffer[position++] = b;
		return this;
	}

	/**
	 * 向构造器添加一组新的bytes
	 * 
	 * @param bs 新的bytes
	 * @return
	 */
	public BytesBuilder append(byte[] bs) {
		notNull(bs, "bs");
		return append(bs, 0, bs.length);
	}

	/**
	 * 向构造器添加一组新的bytes，并指定起始拷贝位置和长度
	 * 
	 * @param bs     新的bytes
	 * @param offset 起始拷贝位置
	 * @param length 拷贝长度
	 * @return
	 */
	public BytesBuilder append(byte[] bs, int offset, int length) {
		notNull(bs, "bs");
		// Loops because one growth step may not be enough for a large range.
		while (position + length > buffer.length) {
			buffer = ByteUtils.doubleLength(buffer);
		}
		System.arraycopy(bs, offset, buffer, position, length);
		position += length;
		return this;
	}

	/**
	 * 向构造器添加一组实现了WithToBytes接口的bytes
	 * 
	 * @param bs 新的bytes
	 * @return
	 */
	public BytesBuilder append(WithToBytes bs) {
		notNull(bs, "bs");
		append(bs.toBytes());
		return this;
	}

	/**
	 * 获取构造好的新bytes数组
	 * 
	 * @return
	 */
	public byte[] get() {
		// Copies only the first position bytes, so later appends do not change an array already
		// returned.
		byte[] data = new byte[position];
		System.arraycopy(buffer, 0, data, 0, position);
		return data;
	}

	/**
	 * 获取当前字节数组的长度
	 * 
	 * @return
	 */
	public int size() {
		return position;
	}

	int getInitCapacity() {
		return initCapacity;
	}

	int getCapacity() {
		return buffer.length;
	}

}
