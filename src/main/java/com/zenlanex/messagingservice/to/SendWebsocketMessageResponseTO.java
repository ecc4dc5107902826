/*
 * Returned by the websocket send endpoint with a message id and sent flag.
 */
package com.zenlanex.messagingservice.to;

import lombok.Data;

@Data
public class SendWebsocketMessageResponseTO {

    private long messageId;
    private boolean sent;

}
