/*
 * Boots the Spring application and registers the push handler for WebSocket connections. Component
 * scanning covers everything under com.lc.ibps, which picks up EnvUtil and SocketPushService.
 */
package com.lc.ibps.socket;

import com.lc.ibps.socket.server.SocketPushService;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.socket.config.annotation.EnableWebSocket;
import org.springframework.web.socket.config.annotation.WebSocketConfigurer;
import org.springframework.web.socket.config.annotation.WebSocketHandlerRegistry;

/**
 * 消息推送应用启动类：在 /socket/{userId} 上接受用户连接。
 */
@SpringBootApplication(scanBasePackages = "com.lc.ibps")
@EnableWebSocket
public class SocketApplication implements WebSocketConfigurer {

	private final SocketPushService socketPushService;

	/**
	 * The push handler bean is injected here so that the sessions it registers are the ones its
	 * push methods write to.
	 */
	public SocketApplication(SocketPushService socketPushService) {
		this.socketPushService = socketPushService;
	}

	@Override
	public void registerWebSocketHandlers(WebSocketHandlerRegistry registry) {
		// The single-segment wildcard accepts paths like /socket/alice, and the handler takes the
		// user id from that last segment. Connections are accepted from any origin.
		registry.addHandler(socketPushService, "/socket/*").setAllowedOrigins("*");
	}

	public static void main(String[] args) {
		SpringApplication.run(SocketApplication.class, args);
	}
}
