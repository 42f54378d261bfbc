/*
 * Starts the application on a random port and checks delivery end to end with the JDK WebSocket
 * client. connect opens a connection for a user id and collects every text frame into a queue. It
 * blocks until a ping round-trip confirms the session is registered, so pushes made afterward are
 * not missed. The tests then push through SocketMessageUtil and poll the queues with timeouts.
 */
package com.lc.ibps.socket.server;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.socket.utils.SocketMessageUtil;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.server.LocalServerPort;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 通过 WebSocket 客户端接收推送。
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
class SocketPushServiceTest {

	@LocalServerPort
	private int port;

	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * 以用户身份连接；服务端登记连接后才处理 ping，收到 pong 即已登记。
	 */
	private BlockingQueue<String> connect(String userId) throws Exception {
		BlockingQueue<String> received = new LinkedBlockingQueue<>();
		CompletableFuture<Void> pong = new CompletableFuture<>();
		// The client delivers one frame per request, and each callback asks for the next one;
		// without that, later frames would never arrive.
		WebSocket webSocket = HttpClient.newHttpClient().newWebSocketBuilder()
				.buildAsync(URI.create("ws://localhost:" + port + "/socket/" + userId), new WebSocket.Listener() {
					public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
						received.add(data.toString());
						webSocket.request(1);
						return null;
					}

					public CompletionStage<?> onPong(WebSocket webSocket, ByteBuffer message) {
						pong.complete(null);
						webSocket.request(1);
						return null;
					}
				}).get(5, SECONDS);
		webSocket.sendPing(ByteBuffer.allocate(0));
		pong.get(5, SECONDS);
		return received;
	}

	@Test
	void pushesMessageToChosenUsersOnly() throws Exception {
		// alice connects twice to check that every session of one user gets its own copy. dave is
		// addressed but has no connection, so he must be skipped without error.
		List<BlockingQueue<String>> receivers = List.of(connect("alice"), connect("alice"), connect("bob"));
		BlockingQueue<String> carol = connect("carol");
		// The arguments are the recipients, sender, type and body, followed by the reminder title,
		// style, position, duration and offset.
		SocketMessageUtil.pushSomebodiesMessage(List.of("alice", "bob", "dave"), "admin", "notice", "你好", "标题", "success", "top-right", 3000, 10);
		for (BlockingQueue<String> received : receivers) {
			JsonNode message = mapper.readTree(received.poll(5, SECONDS));
			assertEquals("notice", message.get("type").asText());
			assertEquals("你好", message.get("body").asText());
			assertEquals("admin", message.get("fromUserId").asText());
			// expand is itself a JSON string, so it is parsed a second time to reach the title.
			assertEquals("标题", mapper.readTree(message.get("expand").asText()).get("title").asText());
		}
		// carol was not addressed, so a short wait that receives nothing counts as no delivery.
		assertNull(carol.poll(300, MILLISECONDS));
	}

	@Test
	void sharesFilesWithOneUser() throws Exception {
		BlockingQueue<String> erin = connect("erin");
		// The first frame erin receives must be the one-file list, so this empty call is expected
		// to send nothing.
		SocketMessageUtil.pushSomebodyFiles("erin");
		SocketMessageUtil.pushSomebodyFiles("erin", "http://files/1", "a.txt", "bob", "/a.txt", "s1", "disk", "txt");
		JsonNode files = mapper.readTree(erin.poll(5, SECONDS));
		assertEquals(1, files.size());
		assertEquals("a.txt", files.get(0).get("name").asText());
		assertEquals("http://files/1", files.get(0).get("link").asText());
		assertEquals("disk", files.get(0).get("storageMode").asText());
	}
}
