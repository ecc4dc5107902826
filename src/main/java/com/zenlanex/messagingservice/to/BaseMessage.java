/*
 * Title and content shared by the message types that extend it.
 */
package com.zenlanex.messagingservice.to;

import lombok.Data;

@Data
public class BaseMessage {

    private String title;
    private String content;
}
