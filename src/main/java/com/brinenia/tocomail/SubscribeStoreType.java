/*
 * Store kinds; ResourceManager treats Auto like Amazon when choosing SKU lists.
 */
package com.brinenia.tocomail;

public enum SubscribeStoreType {
    Auto,
    Google,
    Amazon
}
