@file:JvmName("StaticStringsKt")

package com.brinenia.core.tools

/** Set by the application at start. */
lateinit var StaticStrings: Strings
