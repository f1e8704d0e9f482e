/*
 * Map key for a web reference string; a null reference hashes to zero.
 */
package com.brinenia.tocoboxcommon.data.model

class WebRefKey(webRef: String?) : KeyHash(webRef.hashCode()) {
}
