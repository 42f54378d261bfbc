/*
 * Serializes objects to JSON through one shared Jackson mapper, rethrowing Jackson's checked
 * failure as an unchecked IllegalArgumentException so callers need no try block.
 */
package com.lc.ibps.base.core.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON 工具类。
 */
public class JacksonUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * 将对象转为 JSON 字符串。
	 */
	public static String toJsonString(Object obj) {
		try {
			return MAPPER.writeValueAsString(obj);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
