/*
 * Enum with a single constant, T, carrying no data.
 */
package com.brinenia.tocoboxcommon.localstore

enum class SrvType(){
    T
}
