/*
 * Field subclass for a single login, written to a Parcel as its plain string.
 */
package com.brinenia.core.android.data.fields

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 Represent email address
 */
class Login(value: String) : Field(value) {

    /**
     * Copies the text of any Field, such as a NamesLogins entry, without checking its format.
     */
    constructor(namesLogins: Field) : this(namesLogins.value)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }


    companion object {
        @JvmField
        val CREATOR = Creator()


        @JvmStatic
        fun createOrNull(value: CharSequence?)
                = value?.let { Login(it.toString()) }
    }


    class Creator : Parcelable.Creator<Login> {
        override fun createFromParcel(parcel: Parcel)
                = Login(parcel.readString()!!)

        override fun newArray(size: Int)
                = arrayOfNulls<Login>(size)
    }
}
