/*
 * Callback type with one method, onComplete, taking no arguments and returning nothing.
 */
package com.brinenia.tocomail.localstore;

public interface OnComplete {
    void onComplete();
}
