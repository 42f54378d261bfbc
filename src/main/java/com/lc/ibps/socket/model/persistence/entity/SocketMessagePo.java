/*
 * Carries a pushed message's type, body, sender id and expand. Expand holds the reminder style as
 * a JSON string, so clients receive it as a nested string that they must parse a second time.
 */
package com.lc.ibps.socket.model.persistence.entity;

/**
 * 消息体。
 */
public class SocketMessagePo {

	private String type;
	private String body;
	private String expand;
	private String fromUserId;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getExpand() {
		return expand;
	}

	public void setExpand(String expand) {
		this.expand = expand;
	}

	public String getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(String fromUserId) {
		this.fromUserId = fromUserId;
	}
}
