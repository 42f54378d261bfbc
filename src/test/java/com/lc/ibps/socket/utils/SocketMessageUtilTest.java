/*
 * Checks SocketMessageUtil's factories without a server: a message for one user built from an
 * ExpandVo, a message for several users built from loose reminder fields, and a file object.
 * assertMessage checks the fields the two messages share and parses expand as JSON to check title,
 * duration and offset.
 */
package com.lc.ibps.socket.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.socket.model.entity.PushSocketMessageVo;
import com.lc.ibps.socket.model.persistence.entity.SocketFilePo;
import com.lc.ibps.socket.model.persistence.entity.SocketMessagePo;

import org.junit.jupiter.api.Test;

import java.util.List;

/**
 * 消息、文件对象的创建。
 */
class SocketMessageUtilTest {

	private final ObjectMapper mapper = new ObjectMapper();

	@Test
	void createsMessageForOneUserWithExpandVo() throws Exception {
		// The single-user overload is expected to wrap the id in a one-element list.
		PushSocketMessageVo vo = SocketMessageUtil.createPushSocketMessageVo("alice", "admin", "notice", "你好",
				SocketMessageUtil.createExpandVo("标题", "success", "top-right", 3000, 10));
		assertEquals(List.of("alice"), vo.getToUserIds());
		assertMessage(vo.getMessage(), "标题", 3000, 10);
	}

	@Test
	void createsMessageForSeveralUsersFromExpandFields() throws Exception {
		PushSocketMessageVo vo = SocketMessageUtil.createPushSocketMessageVo(List.of("alice", "bob"), "admin", "notice", "你好",
				"提醒", "warning", "bottom", 5000, 20);
		assertEquals(List.of("alice", "bob"), vo.getToUserIds());
		assertMessage(vo.getMessage(), "提醒", 5000, 20);
	}

	/**
	 * Style and position are not checked; only the title and the two numbers are read back from
	 * expand.
	 */
	private void assertMessage(SocketMessagePo message, String title, long duration, long offset) throws Exception {
		assertEquals("notice", message.getType());
		assertEquals("你好", message.getBody());
		assertEquals("admin", message.getFromUserId());
		JsonNode expand = mapper.readTree(message.getExpand());
		assertEquals(title, expand.get("title").asText());
		assertEquals(duration, expand.get("duration").asLong());
		assertEquals(offset, expand.get("offset").asLong());
	}

	@Test
	void createsFile() {
		SocketFilePo po = SocketMessageUtil.createSocketFilePo("http://files/1", "a.txt", "bob", "/a.txt", "s1", "disk", "txt");
		// Comparing the getters as a list, in argument order, checks that each of the seven
		// arguments lands in its matching field.
		assertEquals(List.of("http://files/1", "a.txt", "bob", "/a.txt", "s1", "disk", "txt"), List.of(po.getLink(), po.getName(),
				po.getOwnerId(), po.getPath(), po.getStorageId(), po.getStorageMode(), po.getType()));
	}
}
