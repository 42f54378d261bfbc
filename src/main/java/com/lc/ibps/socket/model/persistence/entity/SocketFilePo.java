/*
 * Describes one file to share: link, name, owner, path, storage id, storage mode and type, all as
 * strings. SocketPushService sends a whole list of these as a single JSON text frame, so each
 * getter becomes a JSON property of the same name.
 */
package com.lc.ibps.socket.model.persistence.entity;

/**
 * 需要推送的文件对象。
 */
public class SocketFilePo {

	private String link;
	private String name;
	private String ownerId;
	private String path;
	private String storageId;
	private String storageMode;
	/**
	 * Free-form string; the tests put a file extension here.
	 */
	private String type;

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	public String getStorageMode() {
		return storageMode;
	}

	public void setStorageMode(String storageMode) {
		this.storageMode = storageMode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
