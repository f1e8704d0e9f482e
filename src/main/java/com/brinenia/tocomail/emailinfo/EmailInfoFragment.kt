/*
 * Shows the email details: the injected factory supplies EmailInfoViewModel through viewModels,
 * onViewCreated wires the back button to play a sound and go back, and onActivityCreated observes
 * the state and hands each UiState to render, which fills four text views and shows any pending
 * message as a toast.
 */
package com.brinenia.tocomail.emailinfo

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import com.brinenia.core.android.base.BaseFragment
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.tocomailmain.R
import javax.inject.Inject

class EmailInfoFragment : BaseFragment(R.layout.fragment_email_info) {

    @Inject lateinit var factory: EmailInfoViewModel.Factory

    @Inject lateinit var soundManager: SoundManager
    /**
     * The viewModels delegate resolves lazily, so factory must be injected before viewModel is
     * first read in onActivityCreated.
     */
    private val viewModel: EmailInfoViewModel by viewModels { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.button_back).setOnClickListener {
            soundManager.playSound()
            requireActivity().onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // does not gain a second observer.
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
    }

    private fun render(state: EmailInfoViewModel.UiState) {
        // Comma-separated addresses are shown with semicolons, e.g. "a@x,b@y" becomes "a@x; b@y";
        // spaces after commas stay, so "a, b" becomes "a;  b", and split returns plain strings, so
        // spans are lost.
        requireView().findViewById<TextView>(R.id.from).text = state.from
            .split(",")
            .joinToString("; ")

        requireView().findViewById<TextView>(R.id.to).text = state.to
            .split(",")
            .joinToString("; ")

        requireView().findViewById<TextView>(R.id.date).text = state.date
        requireView().findViewById<TextView>(R.id.subject).text = state.subject

        // Messages whose hasBeenHandled is set are skipped; otherwise the result of consume() is
        // shown in a short toast.
        state.message?.takeIf { !it.hasBeenHandled }?.let {
            Toast.makeText(requireActivity(), it.consume()!!, Toast.LENGTH_SHORT).show()
        }
    }
}
