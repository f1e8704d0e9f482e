/*
 * Builds a log line from subjects starting with a digit, sorted descending and comma-joined.
 */
@file:JvmName("BaseMailKt")

package com.brinenia.tocomail.db.base

fun getLogInfoAboutMailList(list: List<BaseMail>): String {
    return list
        .map { it.subject }
        .filter { it.firstOrNull()?.isDigit() == true }
        .sortedDescending()
        .joinToString()
}
