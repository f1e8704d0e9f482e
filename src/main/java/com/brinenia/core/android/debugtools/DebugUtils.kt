/*
 * Holds a process-wide debug flag, set by init, and derives from it the feature switches and
 * minimum log priorities; some switches are fixed constants. A public release is simply the
 * inverse of debug, and the flag stays false, meaning release, until init runs. When init gets
 * debug on, it briefly flips the flag to capture a release-mode summary in logInfo. logDebugInfo
 * later logs that summary before the current one, and getLogDebugInfo builds both from a list of
 * named switches and the resolved priorities.
 */
package com.brinenia.core.android.debugtools

import android.util.Log

import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.min

import java.io.File

object DebugUtils {
    private var isDebug: Boolean = false
    /**
     * The flag is set before the check so that the switches read by isLoggingDebugInfoEnabled
     * already see the new mode.
     */
    fun init(isDebug: Boolean) {
        this.isDebug = isDebug
        // Since isSavingLogs returns true, this condition reduces to isDebug().
        if (isLoggingDebugInfoEnabled() && isDebug()) {
            this.isDebug = false // switch to prod to get correct prod status log
            logInfo = getLogDebugInfo("FOR RELEASE will be")
            // Restoring the argument is required, or the app would stay in release mode after
            // init.
            this.isDebug = isDebug
        }
    }

    @JvmStatic
    fun isPublicRelease() = !isDebug
    @JvmStatic
    fun isDebug() = isDebug

    // ##########################################
    // SECTION: switches
    // ##########################################

    // production related short switches:
    @JvmStatic
    fun isTestingCrashlytics() = true
    @JvmStatic
    fun isLoggingIntents() = true
    @JvmStatic
    fun isLoggingPush() = true // keep it on!
    @JvmStatic
    fun isSavingLogs() = true

    // ##########################################
    // SECTION: intelegent group switches
    // ##########################################

    @JvmStatic
    fun minAllLogPriority(): Int = min(
        if (isSavingLogs()) minSaveLogPriority() else Int.MAX_VALUE,
        if (isLogcatEnabled()) minLogcatPriority() else Int.MAX_VALUE,
        if (isCrashlyticsCollectionEnabled()) minCrashlyticsPriority() else Int.MAX_VALUE,
        Int.MAX_VALUE
    )

    /**
     * These three minimums are passed to min in minAllLogPriority, and a disabled sink contributes
     * Int.MAX_VALUE. In release the inputs are INFO, MAX (logcat off) and INFO; in debug they are
     * VERBOSE, VERBOSE and MAX (Crashlytics off).
     */
    @JvmStatic
    fun minLogcatPriority(): Int = if (isPublicRelease()) Log.DEBUG else Log.VERBOSE
    @JvmStatic
    fun minSaveLogPriority(): Int = if (isPublicRelease()) Log.INFO else Log.VERBOSE
    @JvmStatic
    fun minCrashlyticsPriority(): Int = if (isPublicRelease()) Log.INFO else Log.DEBUG


    /**
     * Long, so the limits are 1,048,576 bytes in release and 10,485,760 in debug.
     */
    private const val MB_SIZE = 1024 * 1024L
    @JvmStatic
    fun getLogFileSizeLimitInBytes() = if (isPublicRelease()) MB_SIZE else 10 * MB_SIZE

    @JvmStatic
    fun isLogcatEnabled() = !isPublicRelease()

    /**
     * Always true while isSavingLogs returns true.
     */
    @JvmStatic
    fun isLoggingDebugInfoEnabled() = isLogcatEnabled() || isSavingLogs() || isCrashlyticsCollectionEnabled()

    /**
     * Reduces to isDebug() for the same reason.
     */
    @JvmStatic
    fun isLoggingAndroidApiInTagEnabled() = isDebug() && (isLogcatEnabled() || isSavingLogs() || isCrashlyticsCollectionEnabled())

    /**
     * Crashlytics collection is on only in release and logcat only in debug, so the two are never
     * on together.
     */
    @JvmStatic
    fun isCrashlyticsCollectionEnabled() = !isDebug()

    /**
     * Follows isCrashByCatchedExceptions, which is false.
     */
    @JvmStatic
    fun isCrashByNotFatalExceptions() = isCrashByCatchedExceptions()

    @JvmStatic
    fun isTestingPush() = !isPublicRelease()

    @JvmStatic
    fun isServerSwitchingEnabled() = !isPublicRelease()

    @JvmStatic
    fun isLoggingDBContent() = isDebug()

    @JvmStatic
    fun isTestingSubscriptionType() = !isPublicRelease()

    @JvmStatic
    fun isTestingSplitScreen() = isDebug()

    @JvmStatic
    fun isTestingFamilyScreen() = isDebug()

    @JvmStatic
    fun isTestingOrientationChanging() = !isPublicRelease()

    @JvmStatic
    fun isLoggingRequestBody() = isDebug()

    @JvmStatic
    fun isTestingCookie() = !isPublicRelease()

    @JvmStatic
    fun debugFakeMIMEFile(): File? = null // to send example incoming mail
    /**
     * False in both modes while debugFakeMIMEFile returns null.
     */
    @JvmStatic
    fun isNeedToParseMailEverytime() = isDebug() && debugFakeMIMEFile() != null

    @JvmStatic
    fun debugSendFakeMIMEFile(): File? = null // to send example incoming mail

    @JvmStatic
    fun isTestingBitmaps() = isDebug()

    @JvmStatic
    fun isEasyLogin() = isDebug()

    @JvmStatic
    fun isTestingPagedList() = isDebug()

    /**
     * Holds the release-mode summary from init until logDebugInfo consumes it; it stays null if
     * init ran with debug off.
     */
    private var logInfo: String? = null
    /** Prints the pending release info saved by [init], then the current debug info. */
    fun logDebugInfo(){
        logInfo?.let(Logger::w)
        // Cleared so that a later call prints only the current summary.
        logInfo = null
        Logger.e(getLogDebugInfo())
    }

    // ##########################################
    // SECTION: user editable:
    // ##########################################
    @JvmStatic
    fun isCrashByCatchedExceptions() = false
    @JvmStatic
    fun isPopupForAnyHttpError() = false
    @JvmStatic
    fun isTestingSounds() = false
    @JvmStatic
    fun isTestingAvatarDownload() = false
    @JvmStatic
    fun isTestingMacMenu() = false
    @JvmStatic
    fun isTestingDrawer() = false
    @JvmStatic
    fun isTestingImageParsing() = false

    // ##########################################
    // SECTION: debug info
    // ##########################################
    private fun getLogDebugInfo(prefix: String? = null) : String {

        // Each switch name is paired with its state, then mapped to a triple whose third element
        // is ERROR when on and WARN when off. Only that level decides the ON/OFF split below.
        val debugFields = listOf(
            "isPublicRelease()" to isPublicRelease(),
            "isDebug()" to isDebug(),
            "isSavingLogs(${getLogFileSizeLimitInBytes()} bytes)" to isSavingLogs(),
            "isLogcatEnabled()" to isLogcatEnabled(),
            "isLoggingDebugInfoEnabled()" to isLoggingDebugInfoEnabled(),
            "isLoggingAndroidApiInTagEnabled()" to isLoggingAndroidApiInTagEnabled(),
            "isCrashlyticsCollectionEnabled()" to isCrashlyticsCollectionEnabled(),
            "isTestingCrashlytics()" to isTestingCrashlytics(),
            "isCrashByCatchedExceptions()" to isCrashByCatchedExceptions(),
            "isCrashByNotFatalExceptions()" to isCrashByNotFatalExceptions(),
            "isTestingPush()" to isTestingPush(),
            "isLoggingPush()" to isLoggingPush(),
            "isServerSwitchingEnabled()" to isServerSwitchingEnabled(),
            "isLoggingDBContent()" to isLoggingDBContent(),
            "isTestingSubscriptionType()" to isTestingSubscriptionType(),
            "isTestingSplitScreen()" to isTestingSplitScreen(),
            "isTestingFamilyScreen()" to isTestingFamilyScreen(),
            "isTestingOrientationChanging()" to isTestingOrientationChanging(),
            "isTestingSounds()" to isTestingSounds(),
            "isTestingAvatarDownload()" to isTestingAvatarDownload(),
            "isPopupForAnyHttpError()" to isPopupForAnyHttpError(),
            "isLoggingRequestBody()" to isLoggingRequestBody(),
            "isTestingCookie()" to isTestingCookie(),
            "isNeedToParseMailEverytime()" to isNeedToParseMailEverytime(),
            "isTestingDrawer()" to isTestingDrawer(),
            "isTestingMacMenu()" to isTestingMacMenu(),
            "isTestingBitmaps()" to isTestingBitmaps(),
            "isTestingImageParsing()" to isTestingImageParsing(),
            "isEasyLogin()" to isEasyLogin(),
            "isLoggingIntents()" to isLoggingIntents(),
            "isTestingPagedList()" to isTestingPagedList(),
        ).map{Triple(it.first, if(it.second)"[V] ON" else "off", if(it.second)Log.ERROR else Log.WARN)}
        // ERROR passes this filter, and WARN goes to the OFF list.
        val activeDebugFieldNames = debugFields.filter{it.third >= Log.ERROR}.map{it.first}
        val profugatedDebugFieldNames = debugFields.filter{it.third < Log.ERROR}.map{it.first}
        // Starts with "DebugUtils:" or, with a prefix, "DebugUtils(FOR RELEASE will be):", then
        // one line per priority and the ON and OFF name lists.
        return buildString {
            append("DebugUtils").apply{
                prefix?.let{append("($prefix)")}
            }.append(":\n")
            // Each numeric priority is shown by its name from Logger.priorityNames.
            append("minAllLogPriority = ${Logger.priorityNames[minAllLogPriority()]}\n")
            append("minLogcatPriority = ${Logger.priorityNames[minLogcatPriority()]}\n")
            append("minSaveLogPriority = ${Logger.priorityNames[minSaveLogPriority()]}\n")
            append("minCrashlyticsPriority = ${Logger.priorityNames[minCrashlyticsPriority()]}\n")
            append("ON: ").append(activeDebugFieldNames.joinToString(", ")).append("\n")
            append("OFF: ").append(profugatedDebugFieldNames.joinToString(", "))
        }
    }
}
