/*
 * Chooses whether findAllTags matches opening or closing tags.
 */
package com.brinenia.tocoboxcommon.model

enum class TagType {
    OPEN,
    CLOSE
}
