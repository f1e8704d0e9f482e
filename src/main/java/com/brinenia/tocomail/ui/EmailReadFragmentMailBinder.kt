/*
 * Stateless singleton whose bind takes an EmailReadFragment and a BaseMail and returns nothing.
 */
package com.brinenia.tocomail.ui

import com.brinenia.tocomail.db.base.BaseMail

object EmailReadFragmentMailBinder {
    fun bind(fragment: EmailReadFragment, mail: BaseMail) {
    }
}
