/*
 * Dialog fragment base that gets Dagger injection from DaggerDialogFragment and can inflate a
 * layout given to its constructor.
 */
package com.brinenia.core.android.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import dagger.android.support.DaggerDialogFragment

abstract class BaseDialogFragment(@LayoutRes private val contentLayoutId: Int = 0) : DaggerDialogFragment() {

    /**
     * A zero id means no layout, so null is returned and the fragment has no view; inflation does
     * not attach, because the fragment manager adds the view itself.
     */
    @SuppressLint("ResourceType")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (contentLayoutId != 0) inflater.inflate(contentLayoutId, container, false) else null

}
