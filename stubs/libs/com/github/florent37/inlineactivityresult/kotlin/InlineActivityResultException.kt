// Stand-in for florent37's inline-activity-result (not on Maven Central), written from this app's calls.
package com.github.florent37.inlineactivityresult.kotlin

import com.github.florent37.inlineactivityresult.Result

/** An activity result that was not the one asked for. */
class InlineActivityResultException(val result: Result) : Exception("resultCode=${result.resultCode}", result.cause)
