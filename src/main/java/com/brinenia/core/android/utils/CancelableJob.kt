/*
 * Runs callbacks after a delay, on a repeating timer, or after a suspending task, and lets the
 * caller cancel them through one CompletableJob per instance. Every scheduling method first
 * registers a completion handler through init, then launches a coroutine whose context includes
 * job, so cancelling job stops the delay or loop. When job completes normally, the handler runs
 * the callback on Dispatchers.Main; when it is cancelled, the handler only logs.
 */
package com.brinenia.core.android.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An object who handles a cancelable [CompletableJob].
 * This class is used to do a [block] in a coroutine on [Dispatchers.Default] after a [timeWait]ms delay.
 * @param tag: String for logging
 */
class CancelableJob(tag: String? = null) {
    /**
     * With tag "sync" this gives "CancelableJob(sync)"; with no tag it is just "CancelableJob".
     */
    private val jobTag = StringBuilder().apply {
        append(CancelableJob::class.java.simpleName)
        if (tag != null) append("($tag)")
    }.toString()

    /**
     * Completes only once, so an instance is single-use: after it finishes, a new completion
     * handler fires at once and a new launch in its context starts already cancelled.
     */
    internal var job: CompletableJob = Job()

    /** Init the work when it will be completed */
    private fun init(block: ((cj: CancelableJob) -> Unit)?) {
        job.invokeOnCompletion { e: Throwable? ->
            if (e == null) {
                // A fresh Main scope is used so block runs on the main thread whichever thread
                // completed job.
                CoroutineScope(Dispatchers.Main + DefaultExceptionHandler()).launch {
                    Logger.v(jobTag) { "${this@CancelableJob::class.java.simpleName}(${this@CancelableJob.hashCode()}) [V] completed" }
                    block?.invoke(this@CancelableJob)
                }
            } else {
                // Reached on both cancellation and failure; the callback is skipped.
                Logger.v(jobTag) { "${this::class.java.simpleName}(${this.hashCode()}) [X] canceled" }
            }
        }
    }

    /**
     * Wait for the job to be done after the given [timeWait] then
     * do the [block]
     */
    fun waitAndDo(timeWait: Long, block: (cj: CancelableJob) -> Unit): CancelableJob {
        Logger.v(jobTag) { "${this::class.java.simpleName}(${this.hashCode()}) [R] scheduled with delay $timeWait" }

        init(block)

        // Here job is the launched coroutine's parent. complete() lets job finish only once this
        // child ends, so the handler fires right after the delay.
        CoroutineScope(Dispatchers.Default + job + DefaultExceptionHandler()).launch {
            delay(timeWait)
            job.complete()
        }

        return this
    }

    /**
     * Does [block] then repeat it each [timeWait]ms
     */
    fun doNowAndEvery(timeWait: Long, block: (cj: CancelableJob) -> Unit): CancelableJob {
        Logger.v(jobTag) { "${this::class.java.simpleName}(${this.hashCode()}) [R] scheduled for doNowAndEvery($timeWait)" }

        // Runs synchronously on the calling thread before anything is scheduled.
        block(this@CancelableJob)

        // The loop below has no exit of its own; it stops when job is cancelled, which interrupts
        // delay.
        init(block)

        CoroutineScope(Dispatchers.Default + job + DefaultExceptionHandler()).launch {
            while (true) {
                // The delay restarts only after block returns on Main. With timeWait 1000 and a
                // 200 ms block, runs are about 1200 ms apart.
                delay(timeWait)
                withContext(Dispatchers.Main) {
                    Logger.v(jobTag) { "${this@CancelableJob::class.java.simpleName}(${this@CancelableJob.hashCode()}) [V] executed" }
                    block(this@CancelableJob)
                }
            }
        }
        return this
    }

    /**
     * Waits for [timeWait] then repeat [block] each [timeWait]ms
     */
    fun waitAndDoEvery(timeWait: Long, block: (cj: CancelableJob) -> Unit): CancelableJob {
        Logger.v(jobTag) { "${this::class.java.simpleName}(${this.hashCode()}) [R] scheduled for waitAndDoEvery($timeWait)" }
        init(block)
        // Unlike doNowAndEvery, the first run comes only after one full timeWait.
        CoroutineScope(Dispatchers.Default + job + DefaultExceptionHandler()).launch {
            while (true) {
                delay(timeWait)
                withContext(Dispatchers.Main) {
                    Logger.v(jobTag) { "${this@CancelableJob::class.java.simpleName}(${this@CancelableJob.hashCode()}) [V] executed" }
                    block(this@CancelableJob)
                }
            }
        }
        return this
    }

    /**
     * Does the [block] now
     */
    fun <T> doNow(
        lifecycleOwner: LifecycleOwner,
        dispatcher: CoroutineContext = Dispatchers.Default + DefaultExceptionHandler(),
        block: suspend () -> T,
        blockMain: ((res: T) -> Unit)?
    ) = doNow(
        lifecycleOwner.lifecycleScope, dispatcher, block, blockMain
    )

    /**
     * Does the [block] now
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> doNow(
        scope: CoroutineScope,
        dispatcher: CoroutineContext = Dispatchers.Default + DefaultExceptionHandler(),
        block: suspend () -> T,
        blockMain: ((res: T) -> Unit)?
    ): CancelableJob {
        // Shared by the coroutine, which writes it, and the completion handler, which reads it
        // after job completes.
        var res: T? = null
        Logger.v(jobTag) { "${this::class.java.simpleName}(${this.hashCode()}) [R] scheduled for doNow" }
        init {
            if (blockMain != null) {
                blockMain(res as T)
            }
        }
        // Adding job to the context makes it the parent in place of the scope's own Job, so
        // cancelling this instance stops block.
        scope.launch(dispatcher + job) {
            res = block()
            // Called after res is set, so the handler sees the result. If block throws, job is
            // cancelled and blockMain is not called.
            this@CancelableJob.job.complete()
        }
        return this
    }

    companion object {
        @JvmStatic
        fun tryCancel(job: CancelableJob?) {
            job.cancel()
        }
    }
}
