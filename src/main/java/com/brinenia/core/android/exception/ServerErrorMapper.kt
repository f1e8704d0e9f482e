/*
 * Turns server error text, optionally using the causing throwable, into display text.
 */
package com.brinenia.core.android.exception

import com.brinenia.core.mapper.BaseMapper

interface ServerErrorMapper : BaseMapper<CharSequence, CharSequence> {
    fun map(from: CharSequence?, throwable: Throwable?): CharSequence?
}
