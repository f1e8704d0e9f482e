/*
 * A fragment base that passes progress and finish requests on to its host activity, and does
 * nothing if the fragment has no activity.
 */
package com.brinenia.tocomail.ui;

import android.app.Activity;

import com.brinenia.core.android.extensions.JavaExtensionsKt;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonFragment;

public abstract class BrineniaFragment extends BrineniaCommonFragment {

    /**
     * Acts only when the fragment is attached to a BrineniaActivity. Otherwise the call does
     * nothing.
     */
    public void showProgress(final int welcome_loading) {
        JavaExtensionsKt.ifNotNull(6, getActivity(), activity ->
        {
            if (activity instanceof BrineniaActivity)
                ((BrineniaActivity) activity).showProgress(welcome_loading);
        });
    }

    /**
     * Like showProgress, this does nothing when the fragment is detached or the host is not a
     * BrineniaActivity.
     */
    public void hideProgress(final int loading) {
        JavaExtensionsKt.ifNotNull(6, getActivity(), activity ->
        {
            if (activity instanceof BrineniaActivity)
                ((BrineniaActivity) activity).hideProgress(loading);
        });
    }

    @Override
    public void finish() {
        // Finishes the host activity, so any BrineniaActivity close transition applies; it does
        // nothing when detached.
        JavaExtensionsKt.ifNotNull(6, getActivity(), Activity::finish);
    }

}
