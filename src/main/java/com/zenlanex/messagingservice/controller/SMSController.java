/*
 * Sends templated SMS through SmsProvider and keeps the templates in an in-memory map keyed by
 * template code. A template must be created before sendSMS can use it. Each ${key} placeholder in
 * the text is replaced with its param value, and the result goes to the provider one number at a
 * time. The map belongs to this controller instance, so templates do not survive a restart and are
 * not shared between instances.
 */
package com.zenlanex.messagingservice.controller;

import com.zenlanex.bee.common.to.RestResponse;
import com.zenlanex.messagingservice.api.SMSAPI;
import com.zenlanex.messagingservice.provider.SmsProvider;
import com.zenlanex.messagingservice.to.sms.SendSMSPayload;
import com.zenlanex.messagingservice.to.sms.ShortMessage;
import com.zenlanex.messagingservice.to.sms.Template;
import com.zenlanex.messagingservice.to.sms.TemplateDetails;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.RestController;

import lombok.RequiredArgsConstructor;

@RestController
@RequiredArgsConstructor
public class SMSController implements SMSAPI {

    private final SmsProvider smsProvider;
    /**
     * Concurrent because several request threads may create, read and delete templates at once;
     * creating an existing code replaces the older template.
     */
    private final Map<String, TemplateDetails> templates = new ConcurrentHashMap<>();

    @Override
    public RestResponse sendSMS(SendSMSPayload payload) {
        // Messages go out in list order, and an unknown code ends the loop, so earlier messages
        // are already sent and later ones are not.
        for (ShortMessage sms : payload.getSms()) {
            TemplateDetails template = templates.get(sms.getTemplateCode());
            if (template == null) {
                // Built by hand with code 1, since RestResponse offers only a success factory.
                RestResponse response = new RestResponse();
                response.setCode(1);
                response.setMessage("Unknown templateCode: " + sms.getTemplateCode());
                return response;
            }
            String text = template.getTemplateContent();
            // Example: "Hi ${name}" with {name: Ann} gives "Hi Ann"; placeholders without a param
            // stay as written, and unused params are ignored.
            for (String key : sms.getParams().keySet()) {
                text = text.replace("${" + key + "}", sms.getParams().get(key));
            }
            smsProvider.send(sms.getPhoneNumber(), text);
        }
        return RestResponse.success(null);
    }

    @Override
    public RestResponse<List<TemplateDetails>> listTemplates() {
        // A copy that later map changes don't affect; its order follows the map, not creation
        // time.
        return RestResponse.success(List.copyOf(templates.values()));
    }

    @Override
    public RestResponse<TemplateDetails> getTemplate(String templateCode) {
        // An unknown code still gives success, with null data.
        return RestResponse.success(templates.get(templateCode));
    }

    @Override
    public RestResponse createTemplate(Template template) {
        TemplateDetails details = new TemplateDetails();
        // Copies templateCode and templateContent into the stored object; createTime is then set
        // to now.
        BeanUtils.copyProperties(template, details);
        details.setCreateTime(new Date());
        templates.put(details.getTemplateCode(), details);
        return RestResponse.success(null);
    }

    @Override
    public RestResponse deleteTemplate(String templateCode) {
        // Removing an unknown code is not an error.
        templates.remove(templateCode);
        return RestResponse.success(null);
    }
}
