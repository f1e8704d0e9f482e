package com.brinenia.core.android.extensions

import android.app.Activity
import android.app.ActivityOptions
import android.util.Pair
import android.view.View
import android.view.animation.Animation
import com.brinenia.core.android.utils.CancelableJob
import com.brinenia.core.android.utils.UniqueJobs

/**
 * Converts each Runnable to a function reference so both overloads share one path; null stays
 * null.
 */
fun View.startAnimationWithListener(animation: Animation, startCallback: Runnable?, endCallback: Runnable?) {
    startAnimationWithListener(animation, startCallback?.let { it::run }, endCallback?.let { it::run })
}

fun View.startAnimationWithListener(animation: Animation, startCallback: (() -> Unit)?, endCallback: (() -> Unit)?) {
    // Without a start callback, any listener already set on the animation is left in place.
    if (startCallback != null) {
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation) {
                startCallback()
            }

            override fun onAnimationEnd(p0: Animation) {
            }

            override fun onAnimationRepeat(p0: Animation) {
            }
        })
    }

    if (endCallback != null) {
        // the end callback runs after the animation's duration instead of through the listener
        val job = CancelableJob().waitAndDo(animation.duration) {
            endCallback()
        }
        UniqueJobs.setJob(hashCode(), job)
    } else {
        // clears any pending end job registered for this view
        UniqueJobs.setJob(hashCode(), null)
    }
    startAnimation(animation)
}

/**
 * Builds scene transition options from the visible views only; returns null if there are none
 */
fun makeSceneTransitionAnimation(activity: Activity?, vararg viewsAndNames: Pair<View, String>): ActivityOptions? {
    activity ?: return null
    // Drops pairs whose view is null, INVISIBLE or GONE.
    val filteredViews = viewsAndNames.filter { it.first?.visibility == View.VISIBLE }
    if (filteredViews.isNotEmpty()) return ActivityOptions.makeSceneTransitionAnimation(activity, * filteredViews.toTypedArray())
    return null
}
