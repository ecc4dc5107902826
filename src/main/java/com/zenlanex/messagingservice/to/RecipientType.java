/*
 * Distinguishes messages addressed to everyone from messages addressed to users.
 */
package com.zenlanex.messagingservice.to;

public enum RecipientType {
    All, User
}
