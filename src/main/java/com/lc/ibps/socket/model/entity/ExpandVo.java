/*
 * Holds the display settings for a message reminder: title, style, position, duration and offset.
 * It is a plain getter/setter bean, and the tests read title, duration and offset back as JSON
 * from a message's expand string.
 */
package com.lc.ibps.socket.model.entity;

/**
 * 消息体的附属对象：消息提醒的样式。
 */
public class ExpandVo {

	private String title;
	private String style;
	private String position;
	private long duration;
	private long offset;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getOffset() {
		return offset;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}
}
