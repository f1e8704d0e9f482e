/*
 * Base for the user screens' fragments, giving them an optional help overlay that the back button
 * can dismiss. onAttach registers a disabled back callback tied to the fragment's lifecycle.
 * tryShowHelp runs when the activity is created and on every onShow; it shows the layer from
 * getHelpOfScreen and turns the callback on. The next back press then hides the layer and turns
 * the callback off again.
 */
package com.brinenia.tocomail.uiuser

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.ui.help.HelpLayer
import com.brinenia.tocomail.ui.DaggerBrineniaFragment
import java.util.Objects

abstract class UserFragment : DaggerBrineniaFragment() {

    private var helpLayer: HelpLayer? = null
    private lateinit var helpCanceledCallback: OnBackPressedCallback

    /**
     * Returns the host activity cast to UserActivity, or null when the fragment is detached or the
     * host is another type; the detached case is logged, and it is rethrown only when DebugUtils
     * enables crashing on non-fatal exceptions.
     */
    val userActivity: UserActivity? get() {
        return try {
            val a = activity
            Objects.requireNonNull(a)
            a
        }catch (e : NullPointerException){
            Logger.w(null, e)
            if (DebugUtils.isCrashByNotFatalExceptions()){
                Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                throw e;
            }
            null
        }
        as? UserActivity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        helpCanceledCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            helpLayer?.hide()
            isEnabled = false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tryShowHelp()
    }

    open fun onShow(isNeedUpdateIcons: Boolean) {
        tryShowHelp()
    }

    private fun tryShowHelp() {
        val helpLayer = getHelpOfScreen()
        if (helpLayer != null) {
            this.helpLayer = helpLayer
            helpLayer.show()
            helpCanceledCallback.isEnabled = true
        }
    }

    /**
     * Subclasses return a layer here to show help; the default null means no help is shown.
     */
    open fun getHelpOfScreen(): HelpLayer? = null

    abstract fun onPostInit()

    abstract fun onHide(isNeedUpdateIcons: Boolean)
}
