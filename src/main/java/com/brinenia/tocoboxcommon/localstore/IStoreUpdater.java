/*
 * Base contract for an updater bound to one store, which refreshes that store from the network.
 */
package com.brinenia.tocoboxcommon.localstore;

import com.markupartist.android.widget.IOnRefreshCompleteListener;

public interface IStoreUpdater {
    @Deprecated
    void UpdateFromNetwork(IOnRefreshCompleteListener RefreshThis);
    void setStore(LocalStore store);
    void close();
}
