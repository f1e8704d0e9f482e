/*
 * Describes the stored signed-in account. Callers can read and change its login, name and avatar,
 * its ForwardQrtn settings and its auth type, and serialize it through saveToJson. The default
 * methods derive the direct-login flag from the auth type and report no password.
 */
package com.brinenia.tocomail.localstore2;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.data.remote.cookie.PersistentCookieStore;
import com.brinenia.tocoboxcommon.localstore.User;

/**
 * The signed-in account (parent, child or family) as stored between runs.
 */
public interface AuthInfo {
    AuthInfo makeCopy();

    ContactId getUserId();

    Login getLogin();

    void changeLogin(Login newLogin);

    Name getUserName();

    void changeUserName(Name newName);

    Avatar getUserAvatarRef();

    void changeUserAvatarRef(Avatar newAvatar);

    String getUserAvatar();

    String getAvatarWebRef();

    boolean isForwardQrtnToEmail();

    void setForwardQrtnToEmail(boolean forwardQrtnToEmail);

    boolean isForwardQrtnToSecondEmail();

    void setForwardQrtnToSecondEmail(boolean forwardQrtnToSecondEmail);

    Login getForwardQrtnSecondEmail();

    void setForwardQrtnSecondEmail(Login secondEmail);

    User.uiLevel getUiLevel();

    boolean isConfirmed();

    AuthType getAuthType();

    void setAuthType(AuthType authType);

    int getInfoVersion();

    String saveToJson();

    /**
     * Returns an AuthInfo so the call can be chained.
     */
    AuthInfo setDirect(boolean isDirectLogin);

    boolean isCookiesExists(PersistentCookieStore cookies);

    /** The stored account keeps no password. */
    default String getPassword() {
        return null;
    }

    /** Signed in directly as a child (not through the family account). */
    default boolean isDirect() {
        // True only for AuthType.userDirectly; any other type, or null, gives false.
        return getAuthType() == AuthType.userDirectly;
    }
}
