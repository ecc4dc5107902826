/*
 * Spring MVC contract for push notifications under /messaging-service/notification: a synchronous
 * Android send, an asynchronous batch Android send, and binding a device token to accounts, each
 * taking a validated request body.
 */
package com.zenlanex.messagingservice.api;

import com.zenlanex.bee.common.to.RestResponse;
import com.zenlanex.messagingservice.to.TokenAccountsTO;
import com.zenlanex.messagingservice.to.pn.AndroidNotification;
import com.zenlanex.messagingservice.to.pn.AsyncAndroidNotificationPayload;

import java.util.Map;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 推送通知接口，支持绑定用户和设备令牌，以及 PN 消息推送
 */
@RequestMapping("/messaging-service/notification")
public interface NotificationAPI {

    /**
     * Shares its name with the async variant. The two overloads differ by body type and path, and
     * only this one puts a Map in the response.
     */
    @PostMapping("/sendAndroid")
    RestResponse<Map> pushAndroidNotification(@RequestBody @Validated AndroidNotification to);

    /**
     * 异步
     */
    @PostMapping("/sendAndroidAsync")
    RestResponse pushAndroidNotification(@RequestBody @Validated AsyncAndroidNotificationPayload to);

    /**
     * 设置用户id对应令牌
     */
    @PostMapping("/bindToken2Accounts")
    RestResponse bindToken2Accounts(@RequestBody @Validated TokenAccountsTO to);
}
