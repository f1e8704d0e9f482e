/*
 * Shows the about screen: the version text, and social and web links that each play a click sound
 * before opening a browser intent. Ten taps on the logo open a hidden debug menu whose entries
 * depend on DebugUtils flags; from it the user can switch the API host and then relog and restart,
 * send logs, or browse the DebugValues history. Every choice in the history dialogs except
 * copy-all leads back to the key list.
 */
package com.brinenia.tocomail.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.brinenia.core.android.App
import com.brinenia.core.android.debugtools.AndroidInfo
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.debugtools.DebugValues
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.data.remote.api.host.Api
import com.brinenia.data.remote.api.host.ApiConstants
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocomail.R
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.ui.popup.showSelectableDialog
import javax.inject.Inject

class AboutActivity : BrineniaActivity() {
    /**
     * Counts logo taps toward the debug menu; it is only reset when the menu opens, so the taps
     * need not be quick, and each new activity instance starts again at 0.
     */
    private var mSendLogCount = 0

    @Inject
    lateinit var app: App

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var soundManager: SoundManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        // Must run after setContentView, because it walks the inflated tree from rootview.
        FontManager.fontToAllTextView(findViewById(R.id.rootview))

        findViewById<View>(R.id.back).setOnClickListener { onBack() }
        findViewById<View>(R.id.twitter).setOnClickListener { onTwitter() }
        findViewById<View>(R.id.facebook).setOnClickListener { onFacebook() }
        findViewById<View>(R.id.web).setOnClickListener { onWeb() }
        // Ten taps on the logo open the debug menu
        findViewById<View>(R.id.logo).setOnClickListener {
            mSendLogCount++
            if (mSendLogCount >= 10) {
                debugMenu()
                mSendLogCount = 0
            }
        }

        val androidInfo = AndroidInfo(this)
        val versionTxt = findViewById<TextView>(R.id.version)
        var versionTxtText = getString(R.string.version, androidInfo.appVersionName)
        // Non-production hosts get a second line that names the host.
        if (ApiConstants.currentHost.api !== Api.PROD) {
            versionTxtText += "\n" + ApiConstants.currentHost.readableName
        }
        versionTxt.text = versionTxtText
        versionTxt.setOnLongClickListener {
            Toast.makeText(
                this@AboutActivity,
                androidInfo.appVersionName + "(" + androidInfo.appVersionCode + ")",
                Toast.LENGTH_LONG
            ).show()
            // Returning false leaves the long press unconsumed after the toast is shown.
            false
        }

    }

    private fun debugMenu() {
        val menuItems = DebugMenu.asList()
        // With no DebugUtils flag on, the list is empty and the taps do nothing.
        if (menuItems.isEmpty()) return
        showSelectableDialog(this,
            "Debug Menu",
            menuItems.map { it.getTitle() }) { index ->
            val item = menuItems[index]
            when (item) {
                DebugMenu.SendLog -> BrineniaApp.getInstance().SendLog(this@AboutActivity, null)
                DebugMenu.ShowCrashlyticsKeys -> showCrashlyticsKeys()
                DebugMenu.SwitchServer -> {
                    // nextHostForSwitch is read before the switch, and the relogin and restart run
                    // only after the host has changed.
                    ApiConstants.switchToHost(this, ApiConstants.currentHost.nextHostForSwitch)
                    authManager.reloginAndRestart(this, lifecycleScope, true)
                }
            }
        }
    }

    private fun showCrashlyticsKeys() {
        val labels = listOf("[Refresh...]", "[Send...]", "[Copy to clipboard...]")
        // The history is read once per dialog, and the index mapping below uses this snapshot;
        // Refresh falls to the else branch, which reopens the dialog and reads it again.
        val keyValues = DebugValues.getHistory()
        showSelectableDialog(
            this,
            "Debug Values (click to reset or copy)",
            labels.toMutableList().apply { addAll(keyValues.map { it.toReadableString() }) }
        ) { index ->
            when {
                // Entries after the three labels are history values, so index 3 maps to
                // keyValues[0] and index 5 to keyValues[2].
                index >= labels.size -> {
                    val value = keyValues[index - labels.size]
                    debugMenuResetOrCopy(value)
                }
                index == 1 -> {
                    // The list is reopened first, then the send starts with one "key = value" line
                    // per entry as its text.
                    showCrashlyticsKeys()
                    BrineniaApp.getInstance().SendLog(
                        this,
                        keyValues.map { "${it.key} = ${it.value}" }.joinToString("\n")
                    )
                }
                index == 2 -> {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            "Debug Values",
                            keyValues.map { it.toReadableString() }.joinToString("\n")
                        )
                    )
                    // Unlike the other branches, copying all values does not reopen the list.
                    Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
                }
                else -> showCrashlyticsKeys()
            }
        }
    }

    /**
     * Offers copy, reset or back for one history value; every choice reopens the key list, so a
     * reset shows up at once.
     */
    private fun debugMenuResetOrCopy(clicked: DebugValues.DebugValue) {
        val labels = listOf("[Copy to clipboard]", "[Reset this value]", "[Back]")
        showSelectableDialog(this, clicked.toReadableString(), labels) { index ->
            when (index) {
                0 -> {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            clicked.key,
                            clicked.toReadableString()
                        )
                    )
                    Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
                    showCrashlyticsKeys()
                }
                1 -> {
                    // Resets the history kept under this key only.
                    DebugValues.resetHistory(clicked.key)
                    showCrashlyticsKeys()
                }
                2 -> {
                    showCrashlyticsKeys()
                }
            }
        }
    }

    /**
     * getTitle is evaluated each time the dialog is built, so the SwitchServer label names
     * whichever host follows the current one.
     */
    enum class DebugMenu {
        SwitchServer {
            override fun getTitle(): String =
                "Switch to ${ApiConstants.currentHost.nextHostForSwitch.readableName}"
        },
        SendLog {
            override fun getTitle(): String = "Send logs to email"
        },
        ShowCrashlyticsKeys {
            override fun getTitle(): String = "Show Crashlytics keys"
        };

        abstract fun getTitle(): String

        companion object {
            /**
             * Keeps the declaration order and adds each entry only when its DebugUtils flag is on,
             * so the list can be empty.
             */
            fun asList(): List<DebugMenu> {
                return mutableListOf<DebugMenu>().apply {
                    if (DebugUtils.isServerSwitchingEnabled()) add(SwitchServer)
                    if (DebugUtils.isSavingLogs()) add(SendLog)
                    if (DebugUtils.isTestingPush()) add(ShowCrashlyticsKeys)
                }
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    private fun onBack() {
        soundManager.playSound()
        finish()
    }

    private fun onTwitter() {
        soundManager.playSound()
        val browseIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile.social.example/Example_App"))
        startActivity(browseIntent)
    }

    private fun onFacebook() {
        soundManager.playSound()
        val browseIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://m.social.example/exampleapp?refsrc=https%3A%2F%2Fwww.social.example%2Fexampleapp&_rdr"))
        startActivity(browseIntent)
    }


    private fun onWeb() {
        soundManager.playSound()
        // The web link follows the current host, so it changes after a server switch.
        val browseIntent = Intent(Intent.ACTION_VIEW, Uri.parse(ApiConstants.currentHost.tocomailWebUrl))
        startActivity(browseIntent)
    }

    companion object {
        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            context.startActivity(intent)
        }

    }
}
