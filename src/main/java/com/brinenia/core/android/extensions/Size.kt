package com.brinenia.core.android.extensions

/**
 * Tag described size (visual!) of some content.
 * Available values are SMALL, NORMAL & BIG.
 */
enum class Size { SMALL, NORMAL, BIG }
