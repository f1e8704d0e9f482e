/*
 * Hands Amazon Device Messaging broadcasts to TocomailADMMessageHandler, and also registers a
 * job-service handler class when ADMHelper.IS_ADM_V2 is set.
 */
package com.brinenia.tocomail.network.push.amazon;

import com.amazon.device.messaging.ADMMessageReceiver;

public class TocomailADMMessageReceiver extends ADMMessageReceiver {

    public TocomailADMMessageReceiver() {
        super(TocomailADMMessageHandler.class);
        if (ADMHelper.IS_ADM_V2) {
            registerJobServiceClass(TocomailADMMessageHandlerJobBase.class, 7652375);
        }
    }
}
