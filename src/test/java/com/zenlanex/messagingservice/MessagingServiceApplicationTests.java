/*
 * Starts the whole service on a random port and drives it over real HTTP and WebSocket, with one
 * test each for messaging, push and SMS. Results are checked in the raw JSON text of responses, in
 * the frames a STOMP client receives, and in the log lines printed by the provider stubs and
 * collected by OutputCaptureExtension. The post and get helpers put /messaging-service/ in front
 * of every path.
 */
package com.zenlanex.messagingservice;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.assertj.core.api.Assertions.assertThat;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.messaging.simp.stomp.StompHeaders;
import org.springframework.messaging.simp.stomp.StompSessionHandlerAdapter;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.messaging.WebSocketStompClient;

@ExtendWith(OutputCaptureExtension.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class MessagingServiceApplicationTests {

    @Autowired
    TestRestTemplate rest;

    @Test
    void websocketJobs() throws Exception {
        // The token must exist before connecting, since the handshake uses it to name the session
        // "app:u1".
        Object token = rest.getForObject("/messaging-service/message/token?appId=app", Map.class).get("data");
        var received = new LinkedBlockingQueue<String>();
        StompSessionHandlerAdapter handler = new StompSessionHandlerAdapter() {
            // Raw bytes are read as strings, so JSON and plain payloads are both compared as text.
            public Type getPayloadType(StompHeaders headers) {
                return byte[].class;
            }

            public void handleFrame(StompHeaders headers, Object payload) {
                received.add(new String((byte[]) payload));
            }
        };
        var session = new WebSocketStompClient(new StandardWebSocketClient())
                .connect("ws" + rest.getRootUri().substring(4) + "/messaging-service/ws?token=" + token + "&user=u1", handler).get(5, SECONDS);
        session.subscribe("/user/queue/inbox", handler);
        session.subscribe("/topic/news", handler);
        // Gives the subscriptions time to reach the broker; a message sent before then could be
        // missed.
        Thread.sleep(500);
        // User with recipients [u1] selects the connected "app:u1" session.
        var message = Map.of("appId", "app", "recipientType", "User", "recipients", List.of("u1"), "queueName", "inbox");
        assertThat(post("message/ws/send", message)).contains("\"sent\":true");
        assertThat(received.poll(5, SECONDS)).contains("\"queueName\":\"inbox\"");
        get("message/websocketBroadcast?topic=news&payload=p1");
        // Both subscriptions feed the same queue, so after the inbox frame has been taken, the
        // next frame is the topic payload.
        assertThat(received.poll(5, SECONDS)).isEqualTo("p1");
        // An empty body is expected to be rejected with status 400.
        assertThat(post("message/ws/send", Map.of())).contains("\"status\":400");
    }

    @Test
    void pushJobs(CapturedOutput output) throws Exception {
        post("notification/bindToken2Accounts", Map.of("token", "t1", "accounts", List.of("a1")));
        var notification = Map.of("audienceType", "All", "messageType", "Default", "environmentType", "Dev");
        assertThat(post("notification/sendAndroid", notification)).contains("Android");
        post("notification/sendAndroidAsync", Map.of("notifications", List.of(notification, notification)));
        // The async pushes run after the response has returned, so the log is checked only after a
        // wait.
        Thread.sleep(500);
        // "Push 3" holds because the provider's counter gives 1 to the synchronous push and 2 and
        // 3 to the two async ones.
        assertThat(output).contains("Bind token t1 to accounts [a1]", "Push 3 to Android");
        assertThat(post("notification/sendAndroidAsync", Map.of())).contains("\"status\":400");
    }

    @Test
    void smsJobs(CapturedOutput output) {
        post("sms/template", Map.of("templateCode", "c1", "templateContent", "Hi ${name}"));
        assertThat(get("sms/template/c1")).contains("Hi ${name}");
        assertThat(get("sms/template")).contains("\"c1\"");
        post("sms/send", Map.of("sms", List.of(Map.of("phoneNumber", "555", "templateCode", "c1", "params", Map.of("name", "Ann")))));
        // Sending is synchronous, so the log line is already there without waiting.
        assertThat(output).contains("SMS to 555: Hi Ann");
        // c2 was never created, so the hand-built failure with its message comes back.
        assertThat(post("sms/send", Map.of("sms", List.of(Map.of("phoneNumber", "555", "templateCode", "c2"))))).contains("Unknown templateCode: c2");
        rest.delete("/messaging-service/sms/template/c1");
        // After deletion the lookup still succeeds, but with null data.
        assertThat(get("sms/template/c1")).contains("\"data\":null");
    }

    String post(String path, Object body) {
        return rest.postForObject("/messaging-service/" + path, body, String.class);
    }

    String get(String path) {
        return rest.getForObject("/messaging-service/" + path, String.class);
    }
}
