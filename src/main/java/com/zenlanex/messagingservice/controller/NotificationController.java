/*
 * Passes Android push requests and token-to-account bindings on to PushProvider over REST. The
 * synchronous endpoint returns the provider's map for one notification. The async endpoint hands
 * the whole list to a background task and replies at once, so results and failures of those pushes
 * never reach the caller.
 */
package com.zenlanex.messagingservice.controller;

import com.zenlanex.bee.common.to.RestResponse;
import com.zenlanex.messagingservice.api.NotificationAPI;
import com.zenlanex.messagingservice.provider.PushProvider;
import com.zenlanex.messagingservice.to.TokenAccountsTO;
import com.zenlanex.messagingservice.to.pn.AndroidNotification;
import com.zenlanex.messagingservice.to.pn.AsyncAndroidNotificationPayload;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.springframework.web.bind.annotation.RestController;

import lombok.RequiredArgsConstructor;

@RestController
@RequiredArgsConstructor
public class NotificationController implements NotificationAPI {

    private final PushProvider pushProvider;

    @Override
    public RestResponse<Map> pushAndroidNotification(AndroidNotification to) {
        return RestResponse.success(pushProvider.push(to));
    }

    @Override
    public RestResponse pushAndroidNotification(AsyncAndroidNotificationPayload to) {
        // Runs on the common pool; an exception from one push ends the forEach, so the later
        // notifications in the list are not pushed.
        CompletableFuture.runAsync(() -> to.getNotifications().forEach(pushProvider::push));
        return RestResponse.success(null);
    }

    @Override
    public RestResponse bindToken2Accounts(TokenAccountsTO to) {
        pushProvider.bind(to.getToken(), to.getAccounts());
        return RestResponse.success(null);
    }
}
