/*
 * Serves the WebSocket side of the service over REST: issuing connection tokens, sending a message
 * to the connected users of one app, and broadcasting to a topic. sendWebsocketMessage matches the
 * "appId:user" principal names that WebSocketConfig assigns against the users in SimpUserRegistry.
 * Responses always use RestResponse.success, so the code stays 0 even when nobody was reached;
 * only the sent flag shows that.
 */
package com.zenlanex.messagingservice.controller;

import com.zenlanex.bee.common.to.RestResponse;
import com.zenlanex.messagingservice.api.MessageAPI;
import com.zenlanex.messagingservice.config.WebSocketConfig;
import com.zenlanex.messagingservice.to.RecipientType;
import com.zenlanex.messagingservice.to.SendWebsocketMessageResponseTO;
import com.zenlanex.messagingservice.to.WebsocketMessage;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.messaging.simp.SimpMessagingTemplate;
import org.springframework.messaging.simp.user.SimpUser;
import org.springframework.messaging.simp.user.SimpUserRegistry;
import org.springframework.web.bind.annotation.RestController;

import lombok.RequiredArgsConstructor;

@RestController
@RequiredArgsConstructor
public class MessageController implements MessageAPI {

    private final WebSocketConfig webSocketConfig;
    private final SimpMessagingTemplate messagingTemplate;
    private final SimpUserRegistry userRegistry;
    /**
     * Ids start at 1 for each instance and are used up even by messages that expire or reach
     * nobody.
     */
    private final AtomicLong messageIds = new AtomicLong();

    @Override
    public RestResponse<String> getToken(String appId) {
        return RestResponse.success(webSocketConfig.issueToken(appId));
    }

    @Override
    public RestResponse<SendWebsocketMessageResponseTO> sendWebsocketMessage(WebsocketMessage to) {
        SendWebsocketMessageResponseTO response = new SendWebsocketMessageResponseTO();
        response.setMessageId(messageIds.incrementAndGet());
        // A null expireAt means no expiry; a time already past skips delivery, and sent is then
        // never set to true.
        if (to.getExpireAt() == null || to.getExpireAt().after(new Date())) {
            // Example: appId "app" gives "app:", so "app:u1" matches while "app2:u1" does not,
            // because of the colon.
            String prefix = to.getAppId() + ":";
            for (SimpUser user : userRegistry.getUsers()) {
                String name = user.getName();
                // Any recipientType other than All means named users, checked by the name after
                // the prefix; a null recipients list then reaches nobody.
                if (name.startsWith(prefix) && (to.getRecipientType() == RecipientType.All
                        || to.getRecipients() != null && to.getRecipients().contains(name.substring(prefix.length())))) {
                    // The whole WebsocketMessage is the payload, so clients also receive fields
                    // such as queueName.
                    messagingTemplate.convertAndSendToUser(name, "/queue/" + to.getQueueName(), to);
                    // True once any user is targeted; it does not confirm receipt.
                    response.setSent(true);
                }
            }
        }
        return RestResponse.success(response);
    }

    @Override
    public RestResponse send2Topic(String topic, String payload) {
        // Goes to every /topic subscriber, with no app filtering.
        messagingTemplate.convertAndSend("/topic/" + topic, payload);
        return RestResponse.success(null);
    }
}
