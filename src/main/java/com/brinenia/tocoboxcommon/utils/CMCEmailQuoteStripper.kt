/*
 * Collects the messaging_subject string for each entry in LOCALES; repeated values collapse in the
 * set.
 */
package com.brinenia.tocoboxcommon.utils

import android.content.Context

import com.brinenia.tocoboxcommon.R

fun getMessagingSubjects(context: Context): Set<String> =
    CMCEmailQuoteStripper.LOCALES.map { CMCEmailQuoteStripper.getString(context, R.string.messaging_subject, it) }.toSet()
