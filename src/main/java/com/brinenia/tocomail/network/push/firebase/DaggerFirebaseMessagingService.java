/*
 * Base Firebase messaging service that runs Dagger member injection before the platform onCreate,
 * so subclasses have their fields set during creation.
 */
package com.brinenia.tocomail.network.push.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.android.AndroidInjection;

public abstract class DaggerFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }
}
