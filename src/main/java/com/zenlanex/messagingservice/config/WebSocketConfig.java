/*
 * Sets up STOMP over WebSocket with an in-memory simple broker and ties each connection to an
 * application through tokens. issueToken stores a random token against an app id. The handshake
 * handler later looks up the connection's token query parameter and names the session
 * "appId:user", so a token must be issued before a client connects.
 */
package com.zenlanex.messagingservice.config;

import java.security.Principal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.context.annotation.Configuration;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.messaging.simp.config.MessageBrokerRegistry;
import org.springframework.web.socket.WebSocketHandler;
import org.springframework.web.socket.config.annotation.EnableWebSocketMessageBroker;
import org.springframework.web.socket.config.annotation.StompEndpointRegistry;
import org.springframework.web.socket.config.annotation.WebSocketMessageBrokerConfigurer;
import org.springframework.web.socket.server.support.DefaultHandshakeHandler;
import org.springframework.web.util.UriComponentsBuilder;

@Configuration
@EnableWebSocketMessageBroker
public class WebSocketConfig implements WebSocketMessageBrokerConfigurer {

    /**
     * Written by REST request threads through issueToken and read during handshakes, hence the
     * synchronized wrapper; entries are only added, so one token can open many connections.
     */
    private final Map<String, String> appIdsByToken = Collections.synchronizedMap(new HashMap<>());

    public String issueToken(String appId) {
        String token = UUID.randomUUID().toString();
        appIdsByToken.put(token, appId);
        return token;
    }

    @Override
    public void registerStompEndpoints(StompEndpointRegistry registry) {
        registry.addEndpoint("/messaging-service/ws").setHandshakeHandler(new DefaultHandshakeHandler() {
            @Override
            protected Principal determineUser(ServerHttpRequest request, WebSocketHandler handler, Map<String, Object> attributes) {
                var query = UriComponentsBuilder.fromUri(request.getURI()).build().getQueryParams();
                // A missing or unknown token gives a null app id and so no principal, which keeps
                // the session out of any app's user matching.
                String appId = appIdsByToken.get(query.getFirst("token"));
                // Example: a token issued for "app" plus user=u1 gives the name "app:u1"; with no
                // user parameter it becomes "app:null".
                return appId == null ? null : () -> appId + ":" + query.getFirst("user");
            }
        });
    }

    @Override
    public void configureMessageBroker(MessageBrokerRegistry registry) {
        // /topic carries send2Topic broadcasts and /queue carries per-user messages, which clients
        // subscribe to as /user/queue/....
        registry.enableSimpleBroker("/topic", "/queue");
    }
}
