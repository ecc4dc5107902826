/*
 * One SMS request: target number, template code and placeholder values, which default to an empty
 * map.
 */
package com.zenlanex.messagingservice.to.sms;

import java.util.Map;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class ShortMessage {

    @NotBlank
    private String phoneNumber;

    @NotBlank
    private String templateCode;

    private Map<String, String> params = Map.of();
}
