/*
 * Anything with an Android View visibility integer, so that several views can be switched as one.
 */
package com.brinenia.core.android.extensions

interface Visibler {
    var visibility : Int
}
