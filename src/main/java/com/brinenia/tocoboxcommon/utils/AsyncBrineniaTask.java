/*
 * Extends AsyncTask with one execute method per kind of work, and each method sends the task to
 * its own static thread pool. File, network and background tasks therefore queue separately. On
 * releases where isHoneycomb11OrLater is false, every method falls back to the plain execute. The
 * pools are static and shared by all subclasses. BrineniaExecutor sets their sizing, and
 * ProcessPriorityThreadFactory lowers thread priority for the two background pools.
 */
package com.brinenia.tocoboxcommon.utils;

import android.os.AsyncTask;

import com.brinenia.core.android.debugtools.AndroidInfoKt;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Deprecated
public abstract class AsyncBrineniaTask<P, R, S> extends AsyncTask<P, R, S> {

	private final static BrineniaExecutor NETWORK_DOWNLOAD_EXECUTOR = new BrineniaExecutor();
	/**
	 * Has a single core thread, so network queries run one at a time until its 100-slot queue
	 * fills.
	 */
	private final static BrineniaExecutor NETWORK_QUERY_EXECUTOR = new BrineniaExecutor(1);
	public final static BrineniaExecutor FILEWORK_EXECUTOR = new BrineniaExecutor();

	private final static BrineniaExecutor FILEWORK_LONG_EXECUTOR = new BrineniaExecutor();
	/**
	 * Priority 10 is android.os.Process.THREAD_PRIORITY_BACKGROUND, a Linux nice value.
	 */
	private final static BrineniaExecutor BACKGROUND_LONG_EXECUTOR = new BrineniaExecutor(2, 10);
	private final static BrineniaExecutor BACKGROUND_QUICK_EXECUTOR = new BrineniaExecutor(2, 10);

	@SafeVarargs
	public final AsyncTask<P, R, S> FileworkLongExecute(P... params) {
		if (AndroidInfoKt.isHoneycomb11OrLater()) {
			return super.executeOnExecutor(FILEWORK_LONG_EXECUTOR, params);
		}
		else {
			return super.execute(params);
		}
	}

	@SafeVarargs
	public final AsyncTask<P, R, S> FileworkExecute(P... params) {
		if (AndroidInfoKt.isHoneycomb11OrLater()) {
			return super.executeOnExecutor(FILEWORK_EXECUTOR, params);
		}
		else {
			return super.execute(params);
		}
	}

	@SafeVarargs
	public final AsyncTask<P, R, S> NetworkQueryExecute(P... params) {
		if (AndroidInfoKt.isHoneycomb11OrLater()) {
			return super.executeOnExecutor(NETWORK_QUERY_EXECUTOR, params);
		}
		else {
			return super.execute(params);
		}
	}

	@SafeVarargs
	public final AsyncTask<P, R, S> NetworkDownloadExecute(P... params) {
		if (AndroidInfoKt.isHoneycomb11OrLater()) {
			return super.executeOnExecutor(NETWORK_DOWNLOAD_EXECUTOR, params);
		}
		else {
			return super.execute(params);
		}
	}

	@SafeVarargs
	public final AsyncTask<P, R, S> BackgroundLongExecute(P... params) {
		if (AndroidInfoKt.isHoneycomb11OrLater()) {
			return super.executeOnExecutor(BACKGROUND_LONG_EXECUTOR, params);
		}
		else {
			return super.execute(params);
		}
	}

	@SafeVarargs
	public final AsyncTask<P, R, S> BackgroundQuickExecute(P... params) {
		if (AndroidInfoKt.isHoneycomb11OrLater()) {
			return super.executeOnExecutor(BACKGROUND_QUICK_EXECUTOR, params);
		}
		else {
			return super.execute(params);
		}
	}

	protected static class BrineniaExecutor extends ThreadPoolExecutor {
		protected BrineniaExecutor() {
			this(2);
		}

		protected BrineniaExecutor(int maxThreads) {
			// The core size is maxThreads and the queue holds 100 tasks. ThreadPoolExecutor starts
			// threads beyond the core only when the queue is full, and those extra threads exit
			// after 3 idle minutes.
			super(maxThreads, Integer.MAX_VALUE, 3, TimeUnit.MINUTES, new ArrayBlockingQueue<Runnable>(100));
		}

		protected BrineniaExecutor(int maxThreads, int threadsPriority) {
			this(maxThreads);
			// The default thread factory is replaced before any worker exists, so every thread of
			// this pool gets the given priority.
			setThreadFactory(new ProcessPriorityThreadFactory(threadsPriority));
		}
	}

	private static final class ProcessPriorityThreadFactory implements ThreadFactory {
		private final int threadPriority;

		public ProcessPriorityThreadFactory(int threadPriority) {
			this.threadPriority = threadPriority;
		}

		@Override
		public Thread newThread(final Runnable runnable) {
			// The priority is set inside the new thread's run because
			// Process.setThreadPriority(int) applies to the calling thread.
			Thread result = new Thread(new Runnable() {
				@Override
				public void run() {
					android.os.Process.setThreadPriority(threadPriority);
					runnable.run();
				}
			});
			return result;
		}
	}
}
