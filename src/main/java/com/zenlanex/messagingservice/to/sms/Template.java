/*
 * An SMS template: its code and its text with ${key} placeholders, both required.
 */
package com.zenlanex.messagingservice.to.sms;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class Template {

    @NotBlank
    private String templateCode;

    @NotBlank
    private String templateContent;
}
