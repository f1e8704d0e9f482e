/*
 * Wraps a display name string as a parcelable Field that is written to a Parcel as one string.
 */
package com.brinenia.core.android.data.fields

import android.os.Parcel
import android.os.Parcelable

class Name(override val value: String) : Field(value) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Name> = Creator()
        @JvmStatic
        fun createOrNull(str: String?) = str?.let { Name(it) }
    }

    class Creator : Parcelable.Creator<Name> {
        override fun createFromParcel(parcel: Parcel): Name {
            // The !! makes unparceling throw if the parcel holds a null string.
            return Name(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Name?> {
            return arrayOfNulls(size)
        }
    }
}
