/*
 * Holds the prefix that MsgId.random() puts before its counter.
 */
@file:JvmName("MsgIdKt")

package com.brinenia.core.android.data.fields

internal const val OUTGOING_PREFIX = "outgoing_"
