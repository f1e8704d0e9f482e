// Stand-in for com.amazon.device.messaging.ADMMessageReceiver of the Amazon Device Messaging SDK
// (not served by Maven Central). Called members only: a receiver that passes each ADM intent on to
// the app's handler service.
package com.amazon.device.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ADMMessageReceiver extends BroadcastReceiver {
    private final Class<?> handlerClass;
    private Class<?> jobServiceClass;
    private int jobId;

    public ADMMessageReceiver(Class<?> handlerClass) {
        this.handlerClass = handlerClass;
    }

    public void registerJobServiceClass(Class<?> jobServiceClass, int jobId) {
        this.jobServiceClass = jobServiceClass;
        this.jobId = jobId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(intent).setClass(context, handlerClass));
    }
}
