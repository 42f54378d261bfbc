package com.lc.ibps.socket.api;

import com.lc.ibps.socket.model.entity.PushSocketMessageVo;
import com.lc.ibps.socket.model.persistence.entity.SocketFilePo;

import java.util.List;

/**
 * 消息推送服务。
 */
public interface ISocketPushService {

	/**
	 * 向某些用户推送消息。
	 */
	void pushSomebodiesMessage(PushSocketMessageVo pushSocketMessageVo);

	/**
	 * 将文件推送给某个人。
	 */
	void pushSomebodyFiles(String toUserId, List<SocketFilePo> socketFiles);
}
