/*
 * Common fields of a push request. Audience, message and environment types must be non-null.
 * Validation leaves appId, tags, tokens, accounts and customJSON optional.
 */
package com.zenlanex.messagingservice.to.pn;

import com.zenlanex.messagingservice.api.PlatformType;
import com.zenlanex.messagingservice.to.BaseMessage;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public abstract class PushNotification extends BaseMessage {

    private String appId;

    @NotNull
    private AudienceType audienceType;

    @NotNull
    private MessageType messageType;

    @NotNull
    private EnvironmentType environmentType;

    private Tags tags;

    private List<String> tokens;

    private List<String> accounts;

    private String customJSON;

    /**
     * Each concrete subclass returns its own platform constant.
     */
    public abstract PlatformType getPlatform();
}
