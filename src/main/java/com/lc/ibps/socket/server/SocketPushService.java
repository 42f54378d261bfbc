/*
 * Tracks each user's open WebSocket connections and writes JSON text frames to them. Opening a
 * connection registers the session under the user id taken from the last path segment, and closing
 * it removes the session. The push methods serialize their payload once and pass it to send, which
 * writes to every open session of a user.
 */
package com.lc.ibps.socket.server;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.socket.api.ISocketPushService;
import com.lc.ibps.socket.model.entity.PushSocketMessageVo;
import com.lc.ibps.socket.model.persistence.entity.SocketFilePo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.handler.TextWebSocketHandler;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息推送服务：保存各用户的 WebSocket 连接，并向其推送消息和文件。
 */
@Component
public class SocketPushService extends TextWebSocketHandler implements ISocketPushService {

	private static final Logger LOGGER = LoggerFactory.getLogger(SocketPushService.class);

	/** 用户id -> 该用户打开的连接 */
	private final Map<String, Set<WebSocketSession>> userSessions = new ConcurrentHashMap<>();

	@Override
	public void afterConnectionEstablished(WebSocketSession session) {
		// compute runs atomically per key, so two connections of one user opening at the same
		// moment cannot each create a set and lose one of them.
		userSessions.compute(getUserId(session), (userId, sessions) -> {
			Set<WebSocketSession> opened = sessions == null ? ConcurrentHashMap.newKeySet() : sessions;
			opened.add(session);
			return opened;
		});
	}

	@Override
	public void afterConnectionClosed(WebSocketSession session, CloseStatus status) {
		// 用户最后一个连接关闭时移除该用户
		userSessions.computeIfPresent(getUserId(session), (userId, sessions) -> {
			sessions.remove(session);
			// Returning null from computeIfPresent is what deletes the entry.
			return sessions.isEmpty() ? null : sessions;
		});
	}

	@Override
	public void pushSomebodiesMessage(PushSocketMessageVo pushSocketMessageVo) {
		TextMessage message = new TextMessage(JacksonUtil.toJsonString(pushSocketMessageVo.getMessage()));
		// Each occurrence of an id sends again, so a duplicated id gets the message twice.
		for (String toUserId : pushSocketMessageVo.getToUserIds()) {
			send(toUserId, message);
		}
	}

	@Override
	public void pushSomebodyFiles(String toUserId, List<SocketFilePo> socketFiles) {
		send(toUserId, new TextMessage(JacksonUtil.toJsonString(socketFiles)));
	}

	/**
	 * 发送给用户打开的每个连接，用户不在线时跳过。
	 */
	private void send(String toUserId, TextMessage message) {
		// An offline user maps to an empty set, so nothing is sent. Iterating the concurrent set
		// does not throw if sessions open or close in the meantime.
		for (WebSocketSession session : userSessions.getOrDefault(toUserId, Set.of())) {
			// 同一连接不能并发发送
			synchronized (session) {
				try {
					// A session can close between lookup and write, so closed sessions are skipped
					// rather than written to.
					if (session.isOpen()) {
						session.sendMessage(message);
					}
				} catch (IOException e) {
					// A failed write is only logged, so the remaining sessions and users still get
					// the message.
					LOGGER.warn("推送给用户 {} 失败", toUserId, e);
				}
			}
		}
	}

	/**
	 * 连接地址的最后一段为用户id。
	 */
	private String getUserId(WebSocketSession session) {
		String path = session.getUri().getPath();
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
