/*
 * Adds an app id, a required recipient type and optional recipient names to the inherited title
 * and content.
 */
package com.zenlanex.messagingservice.to;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ApplicationMessage extends BaseMessage {

    private String appId;

    @NotNull
    private RecipientType recipientType;

    private List<String> recipients;
}
