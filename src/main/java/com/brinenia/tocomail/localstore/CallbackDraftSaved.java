package com.brinenia.tocomail.localstore;

import com.brinenia.core.android.data.fields.MsgId;

/**
 * Result of saving a draft: the id the server gave it, or the error.
 */
public interface CallbackDraftSaved {
    void onDraftSaved(MsgId msgId, Throwable error);
}
