/*
 * Hosts the editor for one admin contact, identified by the login string in the "contactLogin"
 * extra. The companion's show builds that intent and starts the activity for a result. onCreate
 * resolves the login and places an AdminEditContactFragment in the detail container. Back presses
 * and activity results are passed to that fragment, which does the editing work.
 */
package com.brinenia.tocomail.presentation.admin.contacts

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.brinenia.core.android.data.fields.Login
import com.brinenia.tocomail.ui.BackPressedHandler
import com.brinenia.tocomail.ui.BrineniaActivity
import com.brinenia.tocomailmain.R

class AdminContactEditActivity : BrineniaActivity(), BackPressedHandler {

    private lateinit var mFragment: AdminEditContactFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setContentView(R.layout.activity_admin_contact_edit)

        // On first creation the login comes from the launching intent. After recreation it comes
        // from the bundle written in onSaveInstanceState.
        val contactLogin = Login.createOrNull(
            if (savedInstanceState == null) {
                intent.getStringExtra("contactLogin")
            } else {
                savedInstanceState.getString("contactLogin")
            }
        )

        // With no login there is no contact to edit, so the activity closes before any fragment is
        // attached.
        if (contactLogin == null) {
            finish()
            return
        }

        mFragment = AdminEditContactFragment.getInstance(contactLogin)
        mFragment.setSplitScreenUI(false)

        // commitAllowingStateLoss lets the replace go through even if state has already been
        // saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_detail_container, mFragment)
            .commitAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the login so a recreated activity can open the same contact again.
        outState.putString("contactLogin", intent.getStringExtra("contactLogin"))
    }

    override fun onBackPressed() {
        // The fragment decides whether to offer saving before the screen closes.
        mFragment.askForSaveAndFinish(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the fragment sees every result delivered to this activity.
        mFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun OnBackPressed(): Boolean {
        // Closes with the exit transition and returns true to report that the back press was
        // handled.
        finishAfterTransition()
        return true
    }

    companion object {

        const val REQUEST_ID = 330

        @JvmStatic
        fun show(context: Activity, options: ActivityOptions?, contactLogin: Login?) {
            if (contactLogin != null) {
                val intent = Intent(context, AdminContactEditActivity::class.java).also {
                    it.putExtra("contactLogin", contactLogin.value)
                }
                if (options != null) {
                    context.startActivityForResult(
                        intent,
                        REQUEST_ID,
                        options.toBundle()
                    )
                } else {
                    context.startActivityForResult(intent, REQUEST_ID)
                }
            }
        }
    }
}
