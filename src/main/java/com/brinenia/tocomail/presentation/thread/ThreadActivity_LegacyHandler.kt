package com.brinenia.tocomail.presentation.thread

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.brinenia.tocoboxcommon.localstore.Contact
import com.brinenia.tocoboxcommon.localstore.ContactStore
import com.brinenia.tocoboxcommon.localstore.User
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocomail.db.ChildViewModel

/**
 * Обработчик для экрана треда.
 *
 * @param factory фабрика для создания view model
 */
class ThreadActivity_LegacyHandler(
    val dynamicDimensions: DynamicDimensions,
    val factory: ViewModelProvider.Factory
) {
    /** Корневая вью. */
    private var mRootView: View? = null

    /** Компонент списка на UI */
    private var mContactList: ListView? = null

    /** Сюда будем помещать наших собеседников (не логины их, а контакты) */
    private var mToContact: List<Contact>? = null

    /** Объекты для работы с контактами */
    private var mContacts: ContactStore? = null

    /** Вью-контейнер списка контактов */
    private var mContactListLayout: View? = null

    /** Кнопка редактирования контакта */
    private var mEditContact: ImageView? = null

    /** Лейаут с картинкой в заголовке. */
    private var ImageTitleLayout: LinearLayout? = null

    /** Вью с картинкой нашей беседы. */
    private var mImageTitle: View? = null

    /** Текст заголовка беседы */
    private var mTextTitle: TextView? = null

    /** Ссылка на аватар */
    private var mAvatarWebRef: String? = null

    /** Уровень интерфейса пользователя */
    private var mUiLevel: User.uiLevel? = null

    /** Логин пользователя */
    private var login: String? = null

    /** Имя пользователя */
    private var userName: String? = null

    /** Наш ID */
    private var userId: String? = null

    /** Логин получателя */
    private var toUserLogin: String? = null

    /** Логины всех получателей */
    private var toLogins: List<String>? = null

    /** ID нашей переписки */
    private var mThreadId: String? = null

    /** Набор логинов в виде строки */
    private var mLoginSet: String? = null

    /** Тема нашей переписки */
    private var mThreadSubject: String? = null

    /**
     * Because this is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException. Unlike the nullable fields above, it has no null state
     * that callers can test.
     */
    private lateinit var threadFragment: ThreadFragment_Legacy

    /**
     * This is also lateinit. Where a read may happen before assignment, check
     * ::viewModel.isInitialized first, or the read throws.
     */
    private lateinit var viewModel: ChildViewModel
}
