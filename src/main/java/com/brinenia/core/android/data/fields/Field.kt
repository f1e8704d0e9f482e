/*
 * Base wrapper that makes a typed value act like its string: length, indexing, ordering, hashing,
 * printing, equality and Parcel writing all defer to the wrapped value. Subclasses add their own
 * Parcel creators, and the companion gives Java callers null-tolerant emptiness checks.
 */
package com.brinenia.core.android.data.fields

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

open class Field(open val value: String) : Comparable<Field>, Parcelable, CharSequence {

    override val length: Int
        get() = value.length


    override fun get(index: Int): Char
            = value[index]


    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence
            = value.subSequence(startIndex, endIndex)


    fun toNamesLogins() = NamesLogins(value)


    /**
     * Case-sensitive lexicographic order of the raw strings, by UTF-16 code unit.
     */
    override fun compareTo(other: Field)
            = value.compareTo(other.value)


    open val isEmpty: Boolean
        get() = value.isEmpty()


    override fun toString()
            = value


    /**
     * Uses the string's hash, which keeps it in line with equals.
     */
    override fun hashCode()
            = value.hashCode()


    /**
     * Fields of different subclasses are equal when their text matches; a null other is never
     * equal, since value is non-null.
     */
    fun equals(other: Field?)
            = this.value == other?.value


    override fun equals(other: Any?): Boolean {
        // A Field also equals any CharSequence with the same text, e.g. Field("a") equals "a", but
        // String's own equals returns false for a Field, so the match holds only when asked from
        // the Field side.
        return when (other) {
            is Field -> equals(other)
            is CharSequence -> value == other.toString()
            else -> false
        }
    }


    override fun describeContents()
            = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }


    companion object {
        @JvmField
        val CREATOR = Creator()


        @JvmStatic
        fun isNullOrEmpty(value: Field?)
                = value == null || value.isEmpty


        @JvmStatic
        fun isNotNullOrEmpty(value: Field?)
                = !isNullOrEmpty(value)
    }


    class Creator : Parcelable.Creator<Field?> {
        /**
         * Always rebuilds a plain Field, never a subclass; subclasses need their own Creator.
         */
        override fun createFromParcel(source: Parcel): Field
                = Field(source.readString()!!)

        override fun newArray(size: Int): Array<Field?>
                = arrayOfNulls(size)
    }
}
