/*
 * Wraps a contact identifier string as a Field that can travel through a Parcel.
 */
package com.brinenia.core.android.data.fields

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class ContactId(value: String) : Field(value) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

        @JvmStatic
        fun createOrNull(value: String?): ContactId? {
            // Null input gives null instead of reaching the non-null constructor.
            return value?.let { ContactId(it) }
        }
    }


    class Creator : Parcelable.Creator<ContactId?> {
        override fun createFromParcel(source: Parcel): ContactId? {
            // Reading depends on writeToParcel having written a non-null string; a null read
            // throws at the !! operator.
            return ContactId(source.readString()!!)
        }

        override fun newArray(size: Int): Array<ContactId?> {
            return arrayOfNulls(size)
        }
    }
}
