package com.brinenia.core.extensions

/** A lazy value for one thread: no synchronisation. */
fun <T> lazyUnsync(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
