/*
 * Holds a group of logins as one NamesLogins text and parses it into email entries on first use.
 * Every constructor ends in the one that stores a NamesLogins; the Iterable path first merges
 * entries by email through cleanEmails. Size, contains, asList and except all work on the parsed,
 * email-sorted entries, not on the raw text. Parcelling writes only the text, so parsing is redone
 * after reading.
 */
package com.brinenia.core.android.data.fields

import android.os.Parcel
import android.os.Parcelable
import com.brinenia.core.android.utils.EmailInfo
import com.brinenia.core.extensions.joinAsList
import com.brinenia.core.extensions.toMapWithConflicts
import kotlin.jvm.JvmField

/**
 * Represent set of logins ("Name Name <user@mail.example>, other@mail.example")
 */
class LoginSet : Parcelable {

    /**
     * Computed once: splits the text, drops parts toEmailInfo cannot parse, sorts by email value,
     * and toSet keeps that sorted order.
     */
    val emailInfoSet by lazy {
        logins.split()
                .mapNotNull { it.toEmailInfo() }
                .sortedBy{ it.email.value }
                .toSet()
    }


    /**
     * Builds a new list on each access.
     */
    val emailInfoList : List<EmailInfo>
        get() = emailInfoSet.toList()


    private val logins: NamesLogins


    /**
     * Stores the text as given, without merging or sorting.
     */
    constructor(logins: NamesLogins) {
        this.logins = logins
    }


    constructor(logins: Iterable<Field>) : this(join(logins))


    constructor(vararg logins: Field) : this(logins.toSet())


    constructor(logins: String?) : this(split(NamesLogins.createOrNull(logins)))


    constructor(list: List<Login>?, login: Login?) : this(joinAsList(list, login))


    constructor(list: List<EmailInfo>?, login: EmailInfo?) : this(joinAsList(list, login).map { it.toNamesLogins() })


    /**
     * Emails only, names dropped, in email order.
     */
    fun asList()
            = emailInfoList.map { it.email }.toList()


    fun toNamesLogins()
            = logins


    /**
     * Rebuilds text from bare emails, unlike toNamesLogins, which returns the stored text with
     * names.
     */
    fun toLogins()
            = NamesLogins.join(asList())


    override fun toString()
            = logins.value


    override fun describeContents()
            = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the text is written; the Creator reads it back through NamesLogins.CREATOR.
        logins.writeToParcel(dest, 0)
    }


    /**
     * Counts parsed emails, so parts that cannot be parsed are not counted.
     */
    fun size()
            = asList().size


    fun isNotEmpty()
            = size() > 0


    fun isEmpty()
            = !isNotEmpty()


    private fun filter(filter: (Login) -> Boolean)
            = asList().filter(filter).run(::LoginSet)


    fun <T> map(transform: (Login) -> T?) : List<T>
            = asList().mapNotNull (transform)


    /**
     * Names are lost in the result. A null thisLogin removes nothing, since no login equals null.
     */
    fun except(thisLogin : Login?)
            = asList().filter { login -> login != thisLogin }.run(::LoginSet)


    /**
     * The given object is compared with each parsed email Login, so a Login with the same text
     * matches.
     */
    operator fun contains(element: Any?) : Boolean
            = asList().contains(element)


    companion object {
        @JvmField
        val CREATOR = Creator()


        // A null input gives an empty set.
        private fun split(logins: NamesLogins?) : Set<NamesLogins>
                = logins?.split()?.toSet() ?: emptySet()


        private fun join(logins: Iterable<Field>?, separator: String? = null) : NamesLogins {
           if (logins == null)
               return emptyNamesLogins

            // When two entries share an email, the later one wins unless only the earlier has a
            // name: "a@x" then "Ann <a@x>" keeps the second, while "Ann <a@x>" then "a@x" keeps
            // the first, provided parsing gives the name.
            return NamesLogins.join(cleanEmails(logins), separator)
        }


        // Keeps one entry per email; on conflict the entry that has a name wins
        private fun cleanEmails(logins: Iterable<Field>)
            = NamesLogins.join(logins)
                .split()
                .mapNotNull { it.toEmailInfo() }
                .toMapWithConflicts({ it.email }, { e1, e2 -> if (e1.name == null || e2.name != null) e2 else e1 })
                .values
                .map { it.toNamesLogins() }
                .sorted()
                .toSet()


    }


    class Creator : Parcelable.Creator<LoginSet> {
        override fun createFromParcel(parcel: Parcel): LoginSet
                = LoginSet(NamesLogins.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<LoginSet?>
                = arrayOfNulls(size)
    }
}
