/*
 * Carries the short messages that one request asks to send.
 */
package com.zenlanex.messagingservice.to.sms;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

@Data
public class SendSMSPayload {
	@Valid
	@Size(min = 1)
	@NotNull
	List<ShortMessage> sms;
}
