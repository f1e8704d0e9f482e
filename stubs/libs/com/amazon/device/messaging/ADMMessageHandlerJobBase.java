// Stand-in for com.amazon.device.messaging.ADMMessageHandlerJobBase of the Amazon Device Messaging
// SDK (not served by Maven Central). Called members only: a job service whose job carries a message
// intent (as extras) that is handed to onMessage.
package com.amazon.device.messaging;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class ADMMessageHandlerJobBase extends JobService {
    public ADMMessageHandlerJobBase() {
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Intent intent = new Intent();
        intent.putExtras(new Bundle(params.getTransientExtras()));
        onMessage(this, intent);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onRegistrationError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);
}
