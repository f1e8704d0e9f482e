/*
 * Masks password values in text. Each match of a password key followed by ':' or '=' has its
 * captured value replaced with "*****", so password=abc123 becomes password=*****.
 */
@file:JvmName("EmailUtilsKt")

package com.brinenia.core.android.utils

import com.brinenia.core.android.extensions.replaceByRangesWithGroups
import com.brinenia.core.android.extensions.replaceCharSequence
import com.brinenia.core.extensions.indexAllByRegexForRange

public fun String.maskPassword(): String =
    replaceByRangesWithGroups(
        indexAllByRegexForRange(
            "['\"]?password['\"]?\\s?[:=]\\s?['\"]?([A-Za-z0-9*]*)['\"]?",
            true
        )
    ) { rg ->
        rg[0]?.replaceCharSequence(rg[1], "*****") ?: ""
    }.toString()
