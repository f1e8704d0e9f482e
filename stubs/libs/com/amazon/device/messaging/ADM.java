// Stand-in for com.amazon.device.messaging.ADM of the Amazon Device Messaging SDK (not served by
// Maven Central; the SDK ships with Amazon devices). Called members only. ADM is a service of Amazon
// devices: outside one there is no ADM, so isSupported() is false and nothing registers.
package com.amazon.device.messaging;

import android.content.Context;

public class ADM {
    private final Context context;

    public ADM(Context context) {
        this.context = context;
    }

    /** True only on a device that has the ADM service; none is present here. */
    public boolean isSupported() {
        return false;
    }

    /** The registration id of this app; there is none without the ADM service. */
    public String getRegistrationId() {
        return null;
    }

    public void startRegister() {
        throw new UnsupportedOperationException("ADM is not supported on this device");
    }

    public void startUnregister() {
        throw new UnsupportedOperationException("ADM is not supported on this device");
    }
}
