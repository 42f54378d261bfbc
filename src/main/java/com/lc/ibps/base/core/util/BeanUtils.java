/*
 * Reports whether a value is present, treating null and a zero-length array alike as empty.
 */
package com.lc.ibps.base.core.util;

import java.lang.reflect.Array;

/**
 * 对象工具类。
 */
public class BeanUtils {

	/**
	 * 对象不为空：不为 null，数组时长度不为 0。
	 */
	public static boolean isNotEmpty(Object obj) {
		return obj != null && !(obj.getClass().isArray() && Array.getLength(obj) == 0);
	}
}
