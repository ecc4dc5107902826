/*
 * Validated body for websocket sends: queueName must be non-null, dedupKey at most 256 characters,
 * and a null dedupKey passes.
 */
package com.zenlanex.messagingservice.to;

import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

@Data
public class WebsocketMessage extends ApplicationMessage {

    private Date expireAt;

    /* 兜底内容 */
    private String fallbackContent;
    private boolean onlineRetry;

    @Size(max = 256)
    private String dedupKey;

    @NotNull
    private String queueName;

}
