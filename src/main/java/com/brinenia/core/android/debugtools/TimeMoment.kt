/*
 * Holds one key's event timestamps. inc appends a timestamp, and calcFrequency rewrites the list
 * to keep only the trailing window. A calcFrequency call therefore also shrinks what getEvents
 * returns, because getEvents exposes the live list.
 */
package com.brinenia.core.android.debugtools

import com.brinenia.core.extensions.classNameQ

class TimeMoment private constructor(events: List<Long>) {
    constructor(time: Long) : this(mutableListOf()) {
        inc(time)
    }

    private var events: MutableList<Long> = events.toMutableList()

    fun getEvents() = events as List<Long>

    fun inc(now: Long): TimeMoment = apply { events.add(now) }

    // Drops events outside (currentMs - perTimeUnit, currentMs] and returns how many remain
    fun calcFrequency(currentMs: Long, perTimeUnit: Long) =
        events
            .filter { element ->
                currentMs - perTimeUnit < element && element <= currentMs
            }
            .toMutableList()
            .also { events = it }
            .size

    /**
     * The private constructor copies the list with toMutableList, so the clone and this object do
     * not share later inc calls.
     */
    fun clone() = TimeMoment(events)

    override fun toString() = "${this.classNameQ()}($events)"
}
