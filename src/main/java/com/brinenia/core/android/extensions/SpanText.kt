/*
 * A SpannableString built from nullable text, with null treated as empty text.
 */
package com.brinenia.core.android.extensions

import android.text.SpannableString

class SpanText(text: CharSequence?) : SpannableString(text ?: "")
