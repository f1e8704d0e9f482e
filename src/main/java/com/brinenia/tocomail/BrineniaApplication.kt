/*
 * Sets up the application process. Debug flags, logging and the shared error-popup handler are
 * configured before super.onCreate runs Dagger injection. After that it enables Crashlytics
 * collection, registers for push, initializes span sizing and creates notification channels.
 * Because the logger's Crashlytics key handler can fire before the injected fields exist,
 * addCrashlyticsKey checks initialization rather than reading the lateinit field directly.
 */
package com.brinenia.tocomail

import android.app.Activity
import android.os.Looper
import com.brinenia.core.android.App
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.debugtools.DebugValues
import com.brinenia.core.android.debugtools.NetworkMaxFrequencyExceededException
import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.extensions.SizeSpan
import com.brinenia.core.android.extensions.strcat
import com.brinenia.core.android.extensions.toDebugMessage
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.misc.toStringOrNull
import com.brinenia.domain.interactor.FirebaseInteractor
import com.brinenia.domain.interactor.PushInteractor
import com.brinenia.tocoboxcommon.exception.ServerErrorMapperImpl
import com.brinenia.tocoboxcommon.logging.LocalFileTree
import com.brinenia.tocoboxcommon.logging.LogcatTree
import com.brinenia.tocoboxcommon.network.HttpStatus
import com.brinenia.tocoboxcommon.notification.TocoNotificationManager
import com.brinenia.tocomail.di.AppComponent
import com.brinenia.tocomail.logging.CrashlyticsTreeDebugImpl
import com.brinenia.tocomail.logging.CrashlyticsTreeProdImpl
import com.brinenia.tocomail.ui.PopupMessage
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import javax.inject.Inject
import timber.log.Timber

class BrineniaApplication : MyBrineniaApp(), App {

    @Inject
    lateinit var firebaseInteractor: FirebaseInteractor

    @Inject
    lateinit var notificationManager: TocoNotificationManager

    @Inject
    lateinit var pushInteractor: PushInteractor

    /**
     * Logging is configured before super.onCreate so that trees are planted early, but the
     * injected fields are usable only after super.onCreate returns.
     */
    override fun onCreate() {
        DebugUtils.init(false)
        initLogger()
        super.onCreate()

        // init crashlytics
        firebaseInteractor.setCrashlyticsCollectionEnabled(DebugUtils.isCrashlyticsCollectionEnabled())

        pushInteractor.registration()

        SizeSpan.init(applicationContext)

        notificationManager.createNotificationChannels()
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        AppComponent.Initializer.init(this)

    /**
     * Reports whether the key reached Crashlytics; before injection it logs a warning and returns
     * false instead of throwing UninitializedPropertyAccessException.
     */
    private fun addCrashlyticsKey(key: String, value: String): Boolean = when {
        this::firebaseInteractor.isInitialized -> {
            firebaseInteractor.addCrashlyticsKey(key, value)
            true
        }
        else -> {
            Logger.w("FirebaseInteractor is not initialized!!!")
            false
        }
    }

    private fun initLogger() {
        DebugValues.setCrashlyticsKeyHandler(handler = ::addCrashlyticsKey)

        Logger.addPrinter(LoggerPrinter.TimberPrinter())

        // The checker reports true only when the calling thread's looper is the main looper.
        Logger.addThreadChecker { Looper.myLooper() == Looper.getMainLooper() }
        // Only ServerApiError and JustMessage yield a user-visible message, so any other throwable
        // gets a null message and falls through to the debug popup or the plain callback.
        Logger.addDefaultErrorPopupCall({ throwable, type, function ->
            Logger.d("throwable = $throwable")
            if (throwable is NetworkMaxFrequencyExceededException) {
                // NetworkMaxFrequencyExceededException can't be shown for users, For debugging purposes only!
                throw throwable
            }
            val message: CharSequence? = if (throwable is Failure.ServerApiError || throwable is Failure.JustMessage) {
                // A 401 with autoRelogin set triggers relogin and returns without showing anything
                // or invoking the callback.
                if (throwable is Failure.ServerApiError && throwable.status == HttpStatus.SC_UNAUTHORIZED && throwable.autoRelogin) {
                    Logger.d()
                    this.relogin()
                    return@addDefaultErrorPopupCall
                } else {
                    Logger.d()
                    if (throwable is Failure) throwable.richMessage else throwable.message
                }
            } else null
            // For example, a JustMessage with type Popup shows an error popup that receives the
            // callback as a Runnable. A null message with the debug flag off just invokes the
            // callback. The Toast branch passes no callback, and other dialog types do nothing.
            when {
                message != null -> when (type) {
                    Logger.DialogType.Popup -> PopupMessage.showErrorMessage(applicationContext, message, function?.let { Runnable(it) })
                    Logger.DialogType.Toast -> PopupMessage.showImageToast(MyBrineniaApp.getStorredContext() as Activity?, -1, null, message)
                    else -> {}
                }
                DebugUtils.isPopupForAnyHttpError() -> PopupMessage.showTitleErrorMessage(applicationContext, "Debug Error", strcat("HTTP:", throwable.toDebugMessage()), function?.let { Runnable(it) })
                else -> function?.invoke()
            }
        }, { it.toStringOrNull(applicationContext) }, { applicationContext })

        Failure.defaultServerErrorMapper = ServerErrorMapperImpl()

        // save logs to logcat
        if (DebugUtils.isLogcatEnabled()) {
            Timber.plant(LogcatTree())
        }
        if (DebugUtils.isSavingLogs()) {
            // save logs to file system
            Timber.plant(LocalFileTree())
        }

        // log to crashlytics
        if (DebugUtils.isCrashlyticsCollectionEnabled()) {
            // Exactly one Crashlytics tree is planted: the production tree when collection is
            // enabled, otherwise the debug tree.
            Timber.plant(CrashlyticsTreeProdImpl())
        } else {
            Timber.plant(CrashlyticsTreeDebugImpl())
        }

        // clear old logs
        LocalFileTree.cleanLogFiles(applicationContext)

        // log app start
        Logger.e("========== App started ==========")

        // log debug info
        if (DebugUtils.isLoggingDebugInfoEnabled()) {
            DebugUtils.logDebugInfo()
            LocalFileTree.logDebugInfo(applicationContext)
        }
    }
}
