/*
 * Keeps key-value pairs in insertion order by pairing a HashMap for lookup with a LinkedList of
 * keys; each mutating method updates both, so they hold the same keys and each key appears once in
 * the list. Every method synchronizes on the instance, and inner calls such as values() into
 * getValueByIndex re-enter the same lock. Null keys are rejected; null values are allowed.
 */
package com.galmedex.common.utils;

import static com.galmedex.common.utils.ArgumentValidator.isTrue;
import static com.galmedex.common.utils.ArgumentValidator.notNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * 可顺序保存key和value的Map, 线程安全
 */
public class OrderedMap<K, V> {// This OrderedMap is a wrapper of HashMap and LinkedList.
	private static final long serialVersionUID = 7987175787135869740L;
	private LinkedList<K> list = new LinkedList<K>();
	private Map<K, V> map = new HashMap<K, V>();

	public synchronized V put(K key, V value) {
		notNull(key, "key");
		// Checked before put so that replacing a key's value keeps its original position:
		// put(a,1), put(b,2), put(a,3) leaves order a, b with a mapped to 3.
		boolean isNewKey = !map.containsKey(key);
		V v = map.put(key, value);
		if (isNewKey) {
			list.add(key);
		}
		return v;
	}

	public synchronized OrderedMap<K, V> batchPut(K[] keys, V[] values) {
		notNull(keys, "keys");
		notNull(values, "values");
		Validate.isTrue(keys.length == values.length,
				"the lengthes of keys and values are not equal: " + keys.length + " != " + values.length);
		// Puts happen in array order; if a later key is null, the pairs before it stay in the map.
		for (int i = 0; i < keys.length; i++) {
			put(keys[i], values[i]);
		}
		return this;
	}

	public synchronized K firstKey() {
		if (isEmpty()) {
			return null;
		}
		return list.get(0);
	}

	public synchronized V firstValue() {
		if (isEmpty()) {
			return null;
		}
		return map.get(firstKey());
	}

	public synchronized K lastKey() {
		if (isEmpty()) {
			return null;
		}
		return getKey(list.size() - 1);
	}

	public synchronized V lastValue() {
		if (isEmpty()) {
			return null;
		}
		return map.get(lastKey());
	}

	public synchronized boolean containsKey(K key) {
		notNull(key, "key");
		// Checks membership in the key list, which holds the same keys as the map.
		return list.contains(key);
	}

	public synchronized K getKey(int index) {
		isTrue(index >= 0 && index < list.size(), "index out of range(0<=index<" + list.size() + "): " + index);
		return list.get(index);
	}

	public synchronized List<K> keys() {
		return new LinkedList<K>(list);// 返回副本
	}

	public synchronized V getValue(K key) {
		notNull(key, "key");
		return map.get(key);
	}

	public synchronized V getValueByIndex(int index) {
		K key = getKey(index);
		return map.get(key);
	}

	public synchronized List<V> values() {
		List<V> values = new ArrayList<V>(size());
		for (int i = 0; i < size(); i++) {
			values.add(getValueByIndex(i));
		}
		return values;
	}

	public synchronized V remove(Object key) {
		notNull(key, "key");
		// Removing an absent key leaves both structures unchanged and returns null.
		list.remove(key);
		return map.remove(key);
	}

	public synchronized V removeFirst() {
		if (list.isEmpty()) {
			return null;
		}
		K key = list.removeFirst();
		return map.remove(key);
	}

	public synchronized boolean isEmpty() {
		return list.isEmpty();
	}

	public synchronized int size() {
		return list.size();
	}

	public synchronized void clear() {
		list.clear();
		map.clear();
	}

	@Override
	public synchronized OrderedMap<K, V> clone() {
		OrderedMap<K, V> clone = new OrderedMap<K, V>();
		clone.list.addAll(list);
		clone.map.putAll(map);
		return clone;
	}

}
