/*
 * Holds a raw list of names and logins as one string and converts it: splitting on commas or
 * semicolons, joining fields with a separator, turning it into logins, and extracting a
 * name-and-address pair with a regular expression. It is parcelled as its single string.
 */
package com.brinenia.core.android.data.fields

import android.os.Parcel
import android.os.Parcelable
import com.brinenia.core.android.utils.EmailInfo
import com.brinenia.core.extensions.indexAllByRegexForRange

class NamesLogins(override val value: String) : Field(value) {

    fun toLogins(): List<Login> = LoginSet(value).asList()

    fun split() = value.split("[,;]+\\s*".toRegex()).map { NamesLogins(it) }

    fun toEmailInfo(): EmailInfo? {
        val regexp = "(?>(?>\\'|\\\")?(\\w[\\w\\ .]*\\w)(?>\\'|\\\")?\\s?)?<?(\\+?\\b[a-zA-Z0-9\\.\\_\\%\\-]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(?>\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+\\b)>?"

        return value.indexAllByRegexForRange(regexp, withGroups = true).map {
            value.substring(it.start, it.endInclusive)
            val groups = it.groups
            if (groups.size >= 3) {
                val login = groups[2]
                if (login != null) {
                    //is it a "name <email>" pattern?
                    val name = if (groups[0] != login) groups[1] else null
                    EmailInfo(name = Name.createOrNull(name), email = Login(login))
                } else null
            } else null
        }.firstOrNull()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NamesLogins> = Creator()

        @JvmStatic
        fun createOrNull(str: String?) = str?.let { NamesLogins(it) }

        @JvmStatic
        fun createOrNull(emailInfos: List<EmailInfo?>?) = emailInfos?.mapNotNull { it?.toNamesLogins() }?.let { joinSpaced(it) }

        @JvmStatic
        fun joinSpaced(names: Iterable<Field?>?): NamesLogins = join(names, ", ")

        @JvmStatic
        @JvmOverloads
        fun join(names: Iterable<Field?>?, separator: String? = null) : NamesLogins {
            // A null iterable gives emptyNamesLogins and null elements are dropped, while a null
            // separator falls back to a bare comma.
            return if (names == null) emptyNamesLogins
            else NamesLogins(names.filterNotNull().joinToString(separator ?: ",") { it.value })
        }
    }

    class Creator : Parcelable.Creator<NamesLogins> {
        override fun createFromParcel(parcel: Parcel): NamesLogins {
            return NamesLogins(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NamesLogins?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }
}
