package com.brinenia.tocomail.presentation.thread

import com.brinenia.tocomail.db.base.BaseMail

/**
 * Данные для строки отображения каждого отдельного емейла в цепочке.
 * @property date представление даты в виде строки
 * @property item объект, который может быть проассоциирован с входящим или исходящим
 */
sealed class MessageRow {
    /**
     * Every row kind must supply these. From and To are data classes, so two rows are equal only
     * when all their fields match, including item.
     */
    abstract val messageId: String
    abstract val userName: String
    abstract val userAvatarLink: String
    abstract val preview: String
    /**
     * This is already-formatted text, so sorting rows by it compares strings rather than times.
     */
    abstract val date: String
    /**
     * The row type (From or To), not this field, tells whether the mail was received or sent.
     */
    abstract val item: BaseMail
    abstract val hasAttachments: Boolean

    /** Строка с заголовком. */
    abstract val header: String

    /**
     * Сообщение, отосланое пользователю
     *
     * @param userName имя пользователя
     * @param date See [MessageRow.date]
     * @param header строка заголовка
     * @param isRead признак прочитанности сообщения
     */
    data class From(
        override val messageId: String,
        override val userName: String,
        override val userAvatarLink: String,
        override val preview: String,
        override val date: String,
        override val header: String,
        override val hasAttachments: Boolean,
        override val item: BaseMail,
        val isRead: Boolean
    ) : MessageRow()

    /**
     * Сообщение, отосланное нами самими
     *
     * @param userName имя пользователя
     * @param date See [MessageRow.date]
     * @param header строка заголовка
     */
    data class To(
        override val messageId: String,
        override val userName: String,
        override val userAvatarLink: String,
        override val preview: String,
        override val date: String,
        override val header: String,
        override val hasAttachments: Boolean,
        override val item: BaseMail
    ) : MessageRow()
}
