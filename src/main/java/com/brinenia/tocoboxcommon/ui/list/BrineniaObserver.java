package com.brinenia.tocoboxcommon.ui.list;

/**
 * Told when an adapter's data has changed.
 */
public interface BrineniaObserver {
    void onDataChange();
}
