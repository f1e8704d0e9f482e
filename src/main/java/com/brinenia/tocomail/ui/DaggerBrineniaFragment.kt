package com.brinenia.tocomail.ui

import android.content.Context
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A TimeoutUpdatableFragment that injects itself when attached.
 */
abstract class DaggerBrineniaFragment : TimeoutUpdatableFragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * The key of the item this fragment shows, if any.
     */
    open val itemId: CharSequence? get() = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    fun isFragmentValid(context: Context?): Boolean = context != null && isAdded && !isDetached
}
