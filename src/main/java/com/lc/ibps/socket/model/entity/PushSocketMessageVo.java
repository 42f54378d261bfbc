/*
 * Pairs one message with the ids of the users it goes to. SocketPushService serializes the message
 * once and sends it to each listed id in turn.
 */
package com.lc.ibps.socket.model.entity;

import com.lc.ibps.socket.model.persistence.entity.SocketMessagePo;

import java.util.List;

/**
 * 需要推送的消息对象。
 */
public class PushSocketMessageVo {

	private List<String> toUserIds;
	private SocketMessagePo message;

	public List<String> getToUserIds() {
		return toUserIds;
	}

	public void setToUserIds(List<String> toUserIds) {
		this.toUserIds = toUserIds;
	}

	public SocketMessagePo getMessage() {
		return message;
	}

	public void setMessage(SocketMessagePo message) {
		this.message = message;
	}
}
