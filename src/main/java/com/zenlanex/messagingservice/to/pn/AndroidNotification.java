/*
 * Android push request that inherits all fields from PushNotification and only fixes getPlatform
 * to Android.
 */
package com.zenlanex.messagingservice.to.pn;

import com.zenlanex.messagingservice.api.PlatformType;

import lombok.Data;

@Data
public class AndroidNotification extends PushNotification {

    @Override
    public PlatformType getPlatform() {
        return PlatformType.Android;
    }
}
