/*
 * Returns the server error message from the app's string resources, using resources taken from the
 * application context at construction.
 */
package com.brinenia.tocomail.presentation

import com.brinenia.core.android.App
import com.brinenia.tocomailmain.R
import javax.inject.Inject

class ErrorProviderImpl @Inject constructor(private val app: App) : ErrorProvider {

    /**
     * Taken from the application context, so no activity is kept alive.
     */
    private val resources = app.applicationContext.resources

    override val serverError: String
        get() = resources.getString(R.string.server_error)
}
