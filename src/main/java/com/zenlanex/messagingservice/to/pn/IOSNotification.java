/*
 * iOS push request adding badge, contentAvailable, category and threadId to the common fields.
 * getPlatform always returns iOS.
 */
package com.zenlanex.messagingservice.to.pn;

import com.zenlanex.messagingservice.api.PlatformType;

import lombok.Data;

@Data
public class IOSNotification extends PushNotification {

    private int badge;

    private int contentAvailable;

    /* 通知类型 */
    private String category;

    /* 通知组 */
    private String threadId;

    @Override
    public PlatformType getPlatform() {
        return PlatformType.iOS;
    }
}
