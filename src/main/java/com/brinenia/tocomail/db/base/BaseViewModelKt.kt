/*
 * Declares retry settings and one shared semaphore that keeps outgoing-mail sending runs from
 * overlapping.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.core.android.coroutines.SemaphoreTimeouted

private const val SENDING_TRY_COUNT = 3
private const val SENDING_NEXT_TRY_TIMEOUT = 300000 //-- ms
internal val sendingSemaphore = SemaphoreTimeouted()
