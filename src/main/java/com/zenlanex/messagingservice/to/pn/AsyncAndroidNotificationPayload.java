/*
 * Batch body for the async Android endpoint. The list must be non-null and non-empty, and @Valid
 * validates every element too.
 */
package com.zenlanex.messagingservice.to.pn;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

@Data
public class AsyncAndroidNotificationPayload {

    @Valid
    @Size(min = 1)
    @NotNull
    private List<AndroidNotification> notifications;
}
