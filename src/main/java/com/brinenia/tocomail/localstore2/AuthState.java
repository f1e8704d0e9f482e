package com.brinenia.tocomail.localstore2;

import com.brinenia.core.android.data.fields.Login;
import com.brinenia.tocomail.localstore2.pendingdata.PendingData;

/**
 * The signed-in state AuthManager reports: each value is null while nobody is signed in (or no
 * data is pending).
 */
public interface AuthState {
    boolean isAuthenticated();

    AuthInfo getAuthInfo();

    AuthInfo getParentAuthInfo();

    Login getUserLogin();

    Login getParentLogin();

    PendingData getPendingData();
}
