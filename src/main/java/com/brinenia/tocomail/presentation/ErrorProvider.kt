/*
 * Exposes the text shown when the server reports an error.
 */
package com.brinenia.tocomail.presentation

interface ErrorProvider {
    val serverError: String
}
