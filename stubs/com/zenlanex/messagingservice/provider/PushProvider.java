// Stand-in for the outside push server that reaches phones: it only logs each push and binding.
package com.zenlanex.messagingservice.provider;

import com.zenlanex.messagingservice.to.pn.PushNotification;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.stereotype.Component;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Component
public class PushProvider {

    private final AtomicLong pushIds = new AtomicLong();

    public Map push(PushNotification notification) {
        long pushId = pushIds.incrementAndGet();
        log.info("Push {} to {} ({}), audience {}: {}", pushId, notification.getPlatform(),
                notification.getEnvironmentType().value(), notification.getAudienceType(), notification.getContent());
        return Map.of("pushId", pushId, "platform", notification.getPlatform());
    }

    public void bind(String token, List<String> accounts) {
        log.info("Bind token {} to accounts {}", token, accounts);
    }
}
