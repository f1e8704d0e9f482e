package com.brinenia.tocomail;

import com.brinenia.core.android.data.fields.Login;
import com.brinenia.tocomail.localstore2.AuthInfo;

/**
 * The stored account of the last sign-in (and of the last parent sign-in), and the legacy values
 * it was once kept in; each is null when nothing is stored.
 */
public interface LastLoginPreferences {
    /** One time legacy login type restoring. */
    String getLegacyLastLoginType();

    /** One time legacy last user's login restoring: the last login which was used. */
    Login getLegacyLastUserLogin();

    /** The last auth info that was used. */
    AuthInfo getLastAuthInfo();

    void setLastAuthInfo(AuthInfo value);

    /** A second slot separate from lastAuthInfo; neither auth info slot is keyed by Login. */
    AuthInfo getLastParentAuthInfo();

    void setLastParentAuthInfo(AuthInfo value);
}
