/*
 * Wraps a message identifier string as a parcelable Field, and mints outgoing identifiers from a
 * millisecond counter shared across the process.
 */
package com.brinenia.core.android.data.fields

import android.os.Parcel
import android.os.Parcelable

class MsgId(override val value: String) : Field(value) {

    constructor(charSequence: CharSequence) : this(charSequence.toString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MsgId> = Creator()
        private var lastMillis = 0L

        @Synchronized
        private fun nextMillis(): Long {
            // The result is strictly increasing even when the clock stalls or goes back: with
            // lastMillis 1000 and a clock reading 995, it returns 1001.
            lastMillis = maxOf(lastMillis + 1, System.currentTimeMillis())
            return lastMillis
        }

        @JvmStatic
        fun random() = MsgId("$OUTGOING_PREFIX${nextMillis()}")

        @JvmStatic
        fun createOrNull(str: String?) = str?.let { MsgId(it) }
    }

    class Creator : Parcelable.Creator<MsgId> {
        override fun createFromParcel(parcel: Parcel): MsgId {
            return MsgId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MsgId?> {
            return arrayOfNulls(size)
        }
    }
}
