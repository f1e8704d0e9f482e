// Stand-in for florent37's inline-activity-result (not on Maven Central), written from this app's calls.
package com.github.florent37.inlineactivityresult

import android.content.Intent

/** The answer of an activity started for a result. */
class Result(val requestCode: Int, val resultCode: Int, val data: Intent?, val cause: Throwable? = null)
