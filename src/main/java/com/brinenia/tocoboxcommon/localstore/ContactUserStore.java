/*
 * Plain contact store with no extra data; its network refresh is passed unchanged to the updater
 * supplied at construction.
 */
package com.brinenia.tocoboxcommon.localstore;

import com.markupartist.android.widget.IOnRefreshCompleteListener;
import com.brinenia.core.android.data.fields.Login;

public class ContactUserStore extends ContactStore {

    public ContactUserStore(Login defaultAccount, IContactStoreUpdater updater) {
        super(defaultAccount, updater);
    }

    @Override
    public void UpdateFromNetwork(IOnRefreshCompleteListener RefreshThis) {
        mUpdater.UpdateFromNetwork(RefreshThis);
    }

}
