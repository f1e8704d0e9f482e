package com.brinenia.tocomail.presentation.thread

import android.os.Parcel
import android.os.Parcelable

import com.brinenia.core.android.data.fields.LoginSet
import kotlinx.parcelize.Parcelize

/**
 * Аргументы для открытия треда.
 *
 * @property threadId ID треда
 * @property loginSet набор логинов
 * @property subject тема
 */
@Parcelize
data class ThreadArgsTDO(
    val threadId: String,
    val loginSet: LoginSet,
    val subject: String,
) : Parcelable
