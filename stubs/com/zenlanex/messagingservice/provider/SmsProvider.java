// Stand-in for the outside SMS carrier: it only logs each message.
package com.zenlanex.messagingservice.provider;

import org.springframework.stereotype.Component;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Component
public class SmsProvider {

    public void send(String phoneNumber, String text) {
        log.info("SMS to {}: {}", phoneNumber, text);
    }
}
