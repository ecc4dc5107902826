/*
 * A stored template, with the time it was created added.
 */
package com.zenlanex.messagingservice.to.sms;

import java.util.Date;

import lombok.Data;

@Data
public class TemplateDetails extends Template {

    private Date createTime;
}
