/*
 * Builds the screen's display state once, at construction: the epoch-millisecond date is formatted
 * with the device locale, while from, to and subject are copied unchanged into UiState through
 * updateState.
 */
package com.brinenia.tocomail.emailinfo

import com.brinenia.core.android.base.SingleViewModelFactory
import com.brinenia.core.android.base.StateViewModel
import com.brinenia.core.android.base.ViewUiState
import com.brinenia.core.android.misc.Event
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class EmailInfoViewModel @Inject constructor(
    private val args: EmailInfoArgs
) : StateViewModel<EmailInfoViewModel.UiState>(UiState()) {

    init {
        val recipients = args.to.split(",")
        val formattedRecipients = arrayListOf<String>()
        recipients.forEach {
            val builder = StringBuilder()
            if (!it.startsWith("<")) { builder.append("<") }
            builder.append(it)
            if (!it.endsWith(">")) { builder.append(">") }
            formattedRecipients.add(builder.toString())
        }
        formattedRecipients.joinToString(";")
        // hh gives a 12-hour clock that relies on the a marker for AM or PM, and the default
        // locale decides the month names and marker text.
        val formatter = SimpleDateFormat("MMM dd, yyyy, hh:mm:ss a", Locale.getDefault())
        // args.date is read as milliseconds since the epoch and is shown in the formatter's
        // default time zone.
        val date = formatter.format(Date(args.date))

        updateState {
            copy(
                from = args.from,
                to = args.to,
                date = date,
                subject = args.subject
            )
        }
    }

    /**
     * Empty defaults let the initial state render blank fields, and a null message means no toast.
     */
    data class UiState(
        val from: CharSequence = "",
        val to: CharSequence = "",
        val date: String = "",
        val subject: String = "",
        override val message: Event<String>? = null
    ) : ViewUiState

    /**
     * Wraps the single injected EmailInfoViewModel so that viewModels in the fragment receives
     * that instance.
     */
    class Factory @Inject constructor(viewModel: EmailInfoViewModel) : SingleViewModelFactory<EmailInfoViewModel>(viewModel)
}
