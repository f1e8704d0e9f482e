/*
 * Variant of EmailReadFragment that uses the user layout and a user contact store for the current
 * login. It also wires reply and forward buttons on top of the base view.
 */
package com.brinenia.tocomail.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinenia.core.android.extensions.JavaExtensionsKt;
import com.brinenia.tocoboxcommon.localstore.ContactStore;
import com.brinenia.tocomail.localstore.MyStoreFactory;

public class EmailReadFragmentUser extends EmailReadFragment {

    private View btnForward;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // The buttons are looked up in the view the base class returns, so both ids must exist
        // there or setOnClickListener throws NullPointerException.
        View lv = super.onCreateView(inflater, root, savedInstanceState);

        // btnReply is a field declared outside this class, so assigning it here replaces whatever
        // it held. btnForward belongs to this class only.
        btnReply = lv.findViewById(com.brinenia.tocomailmain.R.id.btnReply);
        btnForward = lv.findViewById(com.brinenia.tocomailmain.R.id.btnForward);


        btnReply.setOnClickListener(view->onReply());
        btnForward.setOnClickListener(view-> onForward());

        return lv;
    }

    @Override
    protected int getLayoutResId() {
        return com.brinenia.tocomailmain.R.layout.fragment_email_read_user;
    }

    @Override
    protected ContactStore getContactStore() {
        // Same lookup shape as the admin variant, but it asks for the user contact store for
        // getLogin().
        return JavaExtensionsKt.takeIfNotNull(5, getContext(), context -> MyStoreFactory.getContactUserStoreInstance(context, getLogin()));
    }

}
