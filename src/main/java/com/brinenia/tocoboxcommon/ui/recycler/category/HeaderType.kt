package com.brinenia.tocoboxcommon.ui.recycler.category

/**
 * A two-state flag for whether a row is a header.
 */
enum class HeaderType {
    Header,
    NotHeader
}
