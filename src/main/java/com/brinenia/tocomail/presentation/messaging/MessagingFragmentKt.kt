/*
 * Hosts the messaging screen. getInstance builds the fragment with a user login in its arguments,
 * and the login is read lazily from them. The view model comes from the injected factory, which
 * must be set before the view model is first read. Once the activity is created, the recycler is
 * set up as a vertical list.
 */
package com.brinenia.tocomail.presentation.messaging

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinenia.core.android.base.BaseFragment
import com.brinenia.core.extensions.lazyUnsync
import com.brinenia.tocomailmain.R
import javax.inject.Inject

class MessagingFragmentKt : BaseFragment(R.layout.fragment_messaging_kt) {

    companion object {
        private const val EXTRA_USER_LOGIN = "user_login"

        @JvmStatic
        fun getInstance(userLogin: String): Fragment {
            return MessagingFragmentKt().apply {
                arguments = Bundle().apply { putString(EXTRA_USER_LOGIN, userLogin) }
            }
        }
    }

    @Inject
    lateinit var factory: MessagingViewModel.Factory
    private val viewModel by viewModels<MessagingViewModel> { factory }
    /**
     * Throws IllegalStateException on first read if the arguments hold no login string, for
     * example when the fragment was not made through getInstance.
     */
    private val userLogin by lazyUnsync { checkNotNull(arguments?.getString(EXTRA_USER_LOGIN)) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Lets the list skip re-measuring itself when item changes leave its bounds unchanged.
        recyclerView.setHasFixedSize(true)
    }
}
