/*
 * The two platforms a PushNotification subclass reports through getPlatform.
 */
package com.zenlanex.messagingservice.api;

public enum PlatformType {

    iOS,
    Android
}
