package com.brinenia.tocomail.presentation.thread

import com.brinenia.core.android.base.ViewUiState
import com.brinenia.core.android.misc.Event

/**
 * Состояние ui треда.
 *
 * @property isLoading идёт ли загрузка данных
 * @property emailInfo информация об email
 * @property messages сообщения цепочки
 */
data class UiState(
    val isLoading: Boolean = false,
    val emailInfo: EmailInfo? = null,
    val messages: List<MessageRow> = emptyList(),
    override val message: Event<String>? = null
) : ViewUiState
