/*
 * Push message kind that every PushNotification must set: Default or Customize.
 */
package com.zenlanex.messagingservice.to.pn;

public enum MessageType {
    Default,
    Customize
}
