// Stand-in for Anko's intentFor (org.jetbrains.anko:anko-commons, not on Maven Central), written from this app's calls.
@file:JvmName("IntentsKt")
package org.jetbrains.anko

import android.content.Context
import android.content.Intent
import org.jetbrains.anko.internals.AnkoInternals

/** An intent for activity T with the pairs as extras. */
inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
        AnkoInternals.createIntent(this, T::class.java, params)
