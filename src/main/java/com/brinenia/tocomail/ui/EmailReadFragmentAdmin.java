/*
 * Variant of EmailReadFragment that overrides the layout and contact-store hooks to use the admin
 * layout and a family contact store for the current login.
 */
package com.brinenia.tocomail.ui;

import com.brinenia.core.android.extensions.JavaExtensionsKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.localstore.ContactStore;
import com.brinenia.tocomail.localstore.MyStoreFactory;

public class EmailReadFragmentAdmin extends EmailReadFragment {

    @Override
    protected int getLayoutResId() {
        return com.brinenia.tocomailmain.R.layout.fragment_email_read_admin;
    }

    @Override
    protected ContactStore getContactStore() {
        Logger.d("account = " + getLogin());
        // The lambda receives the context and looks up the family store by getLogin(); the login
        // is logged on every call.
        return JavaExtensionsKt.takeIfNotNull(5, getContext(), context -> MyStoreFactory.getContactFamilyStoreInstance(context, getLogin()));
    }
}
