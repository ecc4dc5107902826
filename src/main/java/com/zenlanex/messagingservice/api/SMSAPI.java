/*
 * Spring MVC contract for SMS under /messaging-service/sms: sending a validated payload, and
 * listing, fetching, creating and deleting templates identified by template code.
 */
package com.zenlanex.messagingservice.api;

import com.zenlanex.bee.common.to.RestResponse;
import com.zenlanex.messagingservice.to.sms.SendSMSPayload;
import com.zenlanex.messagingservice.to.sms.Template;
import com.zenlanex.messagingservice.to.sms.TemplateDetails;

import java.util.List;

import javax.validation.constraints.NotNull;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/messaging-service/sms")
public interface SMSAPI {

    @PostMapping("/send")
    RestResponse sendSMS(@RequestBody @NotNull @Validated SendSMSPayload payload);

    /**
     * Returns template details, while createTemplate takes the separate Template type as its body.
     */
    @GetMapping("/template")
    RestResponse<List<TemplateDetails>> listTemplates();

    /**
     * The code is read from the path, so this GET and the DELETE below share the URL
     * /template/{templateCode} and differ only by HTTP method.
     */
    @GetMapping("/template/{templateCode}")
    RestResponse<TemplateDetails> getTemplate(@PathVariable @NotNull String templateCode);

    @PostMapping("/template")
    RestResponse createTemplate(@RequestBody @Validated Template template);

    @DeleteMapping("/template/{templateCode}")
    RestResponse deleteTemplate(@PathVariable @NotNull String templateCode);
}
