/*
 * Shows the admin's contact list and opens a chosen contact in one of two ways: in an embedded
 * detail panel on tablets, or in a separate activity with a shared-element transition.
 * onCreateView connects the view model's LiveData to the adapter and the swipe-refresh spinner,
 * and both pull-to-refresh and startWebUpdate ask the view model to reload. In split view a child
 * AdminEditContactFragment is swapped into the detail container. The open detail fragment is first
 * asked to save and finish before it is replaced.
 */
package com.brinenia.tocomail.presentation.admin.contacts

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinenia.core.android.data.fields.Field
import com.brinenia.core.android.extensions.makeSceneTransitionAnimation
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.core.extensions.className
import com.brinenia.tocoboxcommon.localstore.Contact
import com.brinenia.tocoboxcommon.ui.help.HelpLayer
import com.brinenia.tocoboxcommon.ui.list.CategorizedListView
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocoboxcommon.utils.TextUtils
import com.brinenia.tocomail.IResourceManagerMain
import com.brinenia.tocomail.data.repository.NetworkState
import com.brinenia.tocomail.localstore.ContactCategorizedAdapter
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.presentation.admin.AdminFragment
import com.brinenia.tocomail.uiadmin.IAdminActivity
import com.brinenia.tocomailmain.R
import javax.inject.Inject

class AdminContactsFragment : AdminFragment() {

    private lateinit var mAdapter: ContactCategorizedAdapter

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @Inject
    lateinit var factory: AdminContactsViewModel.Factory

    private lateinit var viewModel: AdminContactsViewModel

    @Inject
    lateinit var dynamicDimensions: DynamicDimensions

    @Inject
    lateinit var soundManager: SoundManager

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var resourceManager: IResourceManagerMain

    private var detailPanel: View? = null // Not null for fragmented ui and null otherwise

    private var detailsFragment: AdminEditContactFragment? = null
    private var help: HelpLayer? = null

    override val navId = R.id.nav_contacts
    override val titleResId = R.string.adminpage_contacts

    override val isToolbarElevationZero: Boolean = true

    /**
     * True only after onCreateView has found a detail panel on a tablet; before that, and on
     * phones, it is false.
     */
    internal val isFragmented: Boolean
        get() = detailPanel != null


    /**
     * Only starts the reload. New contacts come back through the contactList observer, which must
     * already be set up because viewModel is assigned in onCreateView.
     */
    override fun startWebUpdate() {
        super.startWebUpdate()
        viewModel.updateContactList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_admin_contacts, container, false)
        this.setHasOptionsMenu(true)
        FontManager.fontToAllTextView(view)

        // Must run before the observers below and before any call to startWebUpdate, since
        // viewModel is a lateinit property.
        viewModel = ViewModelProvider(this, factory).get(AdminContactsViewModel::class.java)

        // Only tablets use the detail panel, so this step alone decides between split view and
        // separate activities.
        if (dynamicDimensions.isTablet) {
            detailPanel = view.findViewById(R.id.detail_panel)
            detailPanel?.visibility = View.VISIBLE
        }

        swipeRefreshLayout = view.findViewById(resourceManager._id_swipeRefreshLayout)
        val list = view.findViewById<CategorizedListView>(resourceManager._id_listContacts)
        val header = view.findViewById<View>(resourceManager._id_listHeader)
        // If the host activity is null or not an IAdminActivity, the toolbar argument is null.
        list.setCategorizedViews(header, (activity as IAdminActivity?)?.toolbarView)
        // The empty view is optional; without it the list shows no placeholder.
        var emptyView: TextView? = view.findViewById<View>(resourceManager._id_empty) as TextView?
        if (emptyView != null) {
            TextUtils.highlight(emptyView, "+")
            list.setEmptyView(emptyView)
        }

        // Recorded after detailPanel is set, so the crash key matches the layout actually in use.
        Logger.addCrashlyticsKey("${className()}_isFragmented", isFragmented.toString())
        mAdapter = ContactCategorizedAdapter(requireContext(), isFragmented) {
            // In split view, reopen the selected contact's details when they need reloading
            if (isFragmented) list.postDelayed({
                // The 500 ms delay and the empty check keep the detail from reopening when there
                // is no item. The contact is shown again only when the adapter says the opened
                // item's details need reloading.
                if (!mAdapter.isEmpty && mAdapter.isNeedToReloadDetails(openedInDetailsItemId)) {
                    showContact(mAdapter.getSelectedItem(), null)
                }
            }, 500)
        }

        list.adapter = mAdapter
        // The clicked row view is passed on so openContactActivity can animate its avatar and text
        // into the next screen.
        list.setOnItemClickListener { _, listItemView, i, _ ->

            soundManager.playSound()
            showContact(mAdapter.getItem(i), listItemView)
        }

        swipeRefreshLayout.setOnRefreshListener { startWebUpdate() }

        viewModel.contactList.observe(viewLifecycleOwner, { _list ->
            Logger.i("AdminContactsViewModel mAdapter.takeData(${_list.size})")
            // Drops the entry whose login matches the parent login, so that account never appears
            // in the list. The adapter receives the fragment's lifecycleScope.
            mAdapter.takeData(this.lifecycleScope, _list.filter { it.login != authManager.parentLogin })
        })

        // The spinner is shown only while the state is LOADING; any other state hides it.
        viewModel.refreshState.observe(viewLifecycleOwner, { refreshState ->
            swipeRefreshLayout.isRefreshing = refreshState == NetworkState.LOADING
        })

        viewModel.networkState.observe(viewLifecycleOwner, { networkState ->
            Logger.e("AdminContactsViewModel networkState = $networkState")
            // Only states that convert to a throwable are reported as errors; all states are
            // logged.
            networkState.toThrowable()?.let { Logger.notifyError(it) }
        })
        return view
    }

    /**
     * Passes results on to the detail fragment in the container, if one is present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (childFragmentManager.findFragmentById(R.id.fragment_detail_container))?.onActivityResult(requestCode, resultCode, data)
    }

    internal fun showContact(contact: Contact?, listItemView: View?) {
        // A null contact, for example from an empty position, is ignored.
        if(contact == null) return
        Logger.d(contact.toString())
        if (isFragmented) askForSaveAndFinish { showContactDetail(contact) }
        else openContactActivity(listItemView, contact)
    }

    internal val openedInDetailsItemId: Field? get() = detailsFragment?.itemId

    /**
     * When no details fragment is open, onAsked runs straight away; otherwise the open fragment
     * handles the save prompt first.
     */
    private fun askForSaveAndFinish(onAsked: (() -> Unit)?) = detailsFragment?.askForSaveAndFinish(onAsked) ?: onAsked?.invoke()

    override fun tryShowHelp() {
    }

    override fun onResume() {
        super.onResume()
        tryShowHelp()
    }

    override fun onConfigurationChanged() {
        help?.hide()
    }

    /**
     * Marks the contact as selected before the swap, so the list highlight matches the detail
     * shown.
     */
    private fun showContactDetail(contact: Contact) {
        mAdapter.setSelected(contact)
        val fragment = AdminEditContactFragment.getInstance(contact.login).apply {
            setSplitScreenUI(true)
        }
        // commitAllowingStateLoss lets the swap go ahead even after state is saved. If the
        // fragment is not added, no swap happens, but detailsFragment is still set to the new
        // instance.
        if (isAdded) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.fragment_detail_container, fragment)
                    .commitAllowingStateLoss()
        }
        detailsFragment = fragment
    }


    companion object {
        fun create(): AdminFragment {
            return AdminContactsFragment()
        }
    }

    private fun openContactActivity(listItemView: View?, contact: Contact) {
        // setup the shared element transition
        var options: ActivityOptions? = null
        // Without a row view, or below Lollipop, options stays null and the activity opens without
        // a shared transition.
        if (listItemView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val imgView = listItemView.findViewById<View>(R.id.img)
            val nameView = listItemView.findViewById<View>(R.id.txtName)
            val loginView = listItemView.findViewById<View>(R.id.txtLogin)
            options = makeSceneTransitionAnimation(
                    activity,
                    Pair.create(imgView, "avatarAnim"),
                    Pair.create(nameView, "nameAnim"),
                    Pair.create(loginView, "loginAnim"))
        }

        // If the fragment is detached and activity is null, nothing opens.
        activity?.also { AdminContactEditActivity.show(it, options, contact.login) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.admin_tab_contacts, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The add item opens contact creation and consumes the event; other items go to the base
        // class.
        if (item.itemId == R.id.add) {
            this.activity?.let { AdminContactCreateActivity.Show(it) }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
