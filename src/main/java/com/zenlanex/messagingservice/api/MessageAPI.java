/*
 * Spring MVC contract for messaging under /messaging-service/message: a token lookup by
 * application id, a validated websocket send that returns a message id and sent flag, and a topic
 * broadcast.
 */
package com.zenlanex.messagingservice.api;

import com.zenlanex.bee.common.to.RestResponse;
import com.zenlanex.messagingservice.to.SendWebsocketMessageResponseTO;
import com.zenlanex.messagingservice.to.WebsocketMessage;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 消息
 */
@RequestMapping("/messaging-service/message")
public interface MessageAPI {

    @GetMapping("/token")
    RestResponse<String> getToken(@RequestParam(required = true) String appId);

    /**
     * 发送websocket消息
     */
    @PostMapping("/ws/send")
    RestResponse<SendWebsocketMessageResponseTO> sendWebsocketMessage(@RequestBody @Validated WebsocketMessage to);

    /**
     * No HTTP method is given, so this mapping accepts any method. Both topic and payload are
     * required query parameters.
     */
    @RequestMapping("/websocketBroadcast")
    RestResponse send2Topic(@RequestParam(required = true) String topic, @RequestParam(required = true) String payload);
}
