/*
 * Carries the email fields through an intent as a hand-written Parcelable: writeToParcel writes
 * from, to, date and subject in that order, and Creator reads them back in the same order, so the
 * two must always change together.
 */
package com.brinenia.tocomail.emailinfo

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class EmailInfoArgs(
    val from: CharSequence,
    val to: CharSequence,
    val date: Long,
    val subject: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // TextUtils keeps the styling spans of a Spanned value, which writeString would drop.
        TextUtils.writeToParcel(from, this, 0)
        TextUtils.writeToParcel(to, this, 0)
        writeLong(date)
        writeString(subject)
    }

    class Creator : Parcelable.Creator<EmailInfoArgs> {
        /**
         * The read order must match writeToParcel exactly; subject is non-null here because
         * writeToParcel only writes a non-null String.
         */
        override fun createFromParcel(source: Parcel): EmailInfoArgs = EmailInfoArgs(
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
            source.readLong(),
            source.readString()!!
        )

        override fun newArray(size: Int): Array<EmailInfoArgs?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<EmailInfoArgs> = Creator()
    }
}
