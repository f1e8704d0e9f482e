// Stand-in for florent37's inline-activity-result (not on Maven Central), written from this app's calls.
package com.github.florent37.inlineactivityresult.kotlin.coroutines

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.florent37.inlineactivityresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

private const val REQUEST_CODE = 24_000
private const val TAG = "inline_activity_result"

/** Starts [intent] from a headless fragment and suspends until its result comes back. */
suspend fun FragmentActivity.startForResult(intent: Intent): Result = withContext(Dispatchers.Main) {
    // This stub resumes with every result, canceled ones included; the library's coroutine version
    // throws InlineActivityResultException when the result is not RESULT_OK.
    suspendCancellableCoroutine { continuation ->
        val fragment = ResultFragment(intent) { result ->
            if (continuation.isActive) continuation.resume(result)
        }
        supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
    }
}

@Suppress("DEPRECATION")
internal class ResultFragment(
    private val intent: Intent? = null,
    private val onResult: ((Result) -> Unit)? = null
) : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        onResult?.invoke(Result(requestCode, resultCode, data))
    }
}
