package com.brinenia.tocoboxcommon.ui;

/**
 * Called when a list reaches the end of its loaded items and wants more.
 */
public interface OnLoadMoreListener {
    void OnLoadMore();
}
