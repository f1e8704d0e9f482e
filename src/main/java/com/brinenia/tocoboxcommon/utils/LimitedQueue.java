package com.brinenia.tocoboxcommon.utils;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Limited queue... When an object is removed from the queue, it takes the reference to it through conveyor method - #recycle(Obj).
 * This is needed since queue does not know how to handle recovered instance from outside. For example if it is object pool, call object.recycle().
 * This limited queue is not thread safe.
 */
public abstract class LimitedQueue<Obj> implements Iterable<Obj> {

	private final ArrayDeque<Obj> mQueue;
	private final int mLimit;

	public LimitedQueue(int limit) {
		mQueue = new ArrayDeque<>();
		mLimit = limit;
	}

	public void put(Obj item) {
		// When full, the oldest item is evicted and passed to recycle before the new one is added;
		// with limit 3, a fourth put recycles the first.
		if (mQueue.size() >= mLimit) {
			Obj removedObj = mQueue.poll();
			if (removedObj != null) {
				recycle(removedObj);
			}
		}
		mQueue.offer(item);

	}

	public Iterator<Obj> iterator() {
		return mQueue.iterator();

	}

	public void clear() {
		// Items are recycled in queue order before the queue is emptied.
		for (Obj takenFromQueue : mQueue) {
			recycle(takenFromQueue);
		}
		mQueue.clear();
	}

	public abstract void recycle(Obj item);

}
