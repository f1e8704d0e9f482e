package com.brinenia.tocoboxcommon.localstore

import com.brinenia.core.extensions.substringSafe
import java.util.Locale

data class MessageListType(private var code:String) {

    val name: String
        get() = toString()

    fun name(): String {
        return this.name
    }

    /**
     * name, name() and toString all return the normalized code, so it can be stored and fed back
     * to parse.
     */
    override fun toString(): String {
        return code
    }

    override fun equals(other: Any?): Boolean {
        return other is MessageListType && code == other.code
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    /**
     * Runs after the constructor has stored code, so every instance holds the normalized form:
     * MessageListType("cmm") holds "CMM" and equals ChildMessaging.
     */
    init {
        code = to3Chars(code)
    }

    /**
     * Counts letters other than '*': "PI*" has two and is not full, "PIQ" has three.
     */
    val isFull: Boolean
        get() = code.trim().replace("*", "").length == 3

    /**
     * Fills an open first position from isParent and an open third position with F, keeping the
     * middle letter; "*M*" with isParent true gives "PMF".
     */
    fun toFull(isParent: Boolean): MessageListType {
        if (this.isFull)
            return this
        return MessageListType(
            (if (code[0] != '*') code[0] else if (isParent) 'P' else 'C')
                .toString() + code[1] + if (code[2] != '*') code[2] else 'F'
        )
    }

    val isParent: Boolean
        get() = code[0] == 'P'
    val isChild: Boolean
        get() = code[0] == 'C'
    val isInbox: Boolean
        get() = code[1] == 'I'
    val isMessaging: Boolean
        get() = code[1] == 'M'
    val isQuarantine: Boolean
        get() = code[2] == 'Q'
    val isRejected: Boolean
        get() = code[2] == 'R'
    val isDeleted: Boolean
        get() = code[2] == 'D'
    val isSpam: Boolean
        get() = code[2] == 'S'
    val isMultiChat: Boolean
        get() = code[2] == 'F'
    val isSingleChat: Boolean
        get() = code[2] == 'M'
    fun toChild(): MessageListType {
        return if (code[0] == '*') MessageListType("C" + code[1] + code[2]) else this
    }

    fun toParent(): MessageListType =
        if (code[0] == '*') MessageListType("P" + code[1] + code[2]) else this

    /**
     * A child type with an open middle becomes code[0] + "II" whatever its third letter, so "C*Q"
     * gives "CII"; other types keep the third letter, so "P*S" gives "PIS".
     */
    fun toMailbox(): MessageListType =
        if (code[1] == '*')
            if (isChild)
                MessageListType(code[0].toString() + "II")
            else
                MessageListType(code[0].toString() + "I" + code[2])
        else
            this

    fun toMessaging(): MessageListType =
        if (code[1] == '*')
            MessageListType(code[0].toString() + "M" + code[2])
        else
            this

    /**
     * Any type whose first letter is not P, including an open '*', maps to ChildMultiChat.
     */
    fun toMultiChat(): MessageListType =
        if (isParent) MessageListType.ParentMultiChat else MessageListType.ChildMultiChat

    /**
     * Tests the same middle position as isMessaging, read through name.
     */
    val isPreviewingList: Boolean
        get() = name[1] == 'M'

    /**
     * True only for a code equal to "CMM"; since equals compares codes, a parsed "cmm" counts too.
     */
    val isListWithUnseenCountersFromServer: Boolean
        get() = setOf(ChildMessaging).contains(this)

    companion object {
        const val AnyConst = "***"
        const val ChildMessagingConst = "CMM"
        const val ChildMultiChatConst = "CMF"
        const val DeletedConst = "PID"
        const val ParentMessagingConst = "PMM"
        const val ParentMultiChatConst = "PMF"
        const val ParentSomeInboxConst = "PI*"
        const val QuarantineConst = "PIQ"
        const val RejectedConst = "PIR"
        const val SomeMessagingConst = "*MM"
        const val SomeMultiChatConst = "*MF"
        const val SpamConst = "PIS"
        const val UNKNOWNConst = "XXX"
        const val UserMessageListConst = "CII"

        // Spaces become '*'. A code not three long is padded with '*' or cut to three, and every
        // code is then uppercased. Example: "pi" becomes "PI*".
        private fun to3Chars(code: String) : String {
            var code: String = code
            code = code.replace(' ', '*')
            if (code.length != 3) code =
                (if (code.length < 3) code + "*".repeat(3 - code.length) else code.substringSafe(0, 3))
            code = code.uppercase(
                    Locale.ROOT
                )
            return code
        }

        // Null and "XXX" give UNKNOWN at once; otherwise known names and recognized codes return
        // shared instances, and anything else returns a new instance of the normalized code.
        @JvmStatic
        fun parse(string: String?): MessageListType {
            if (string == null || string == UNKNOWNConst)
                return UNKNOWN
            val string3Chars = to3Chars(string)
            // The legacy map is keyed by the raw string, so "Spam" matches there before its cut
            // form "SPA" is tested.
            val type = legacyParser[string] ?: when (string3Chars[0]) {
                'C' -> when (string3Chars[1]) {
                    'I' -> UserMessageList
                    'M' -> when (string3Chars[2]) {
                        'F' -> ChildMultiChat
                        'M' -> ChildMessaging
                        else -> null
                    }
                    else -> null
                }
                'P' -> when (string3Chars[1]) {
                    'I' -> when (string3Chars[2]) {
                        'D' -> Deleted
                        'Q' -> Quarantine
                        'R' -> Rejected
                        'S' -> Spam
                        else -> null
                    }
                    'M' -> when (string3Chars[2]) {
                        'F' -> ParentMultiChat
                        'M' -> ParentMessaging
                        else -> null
                    }
                    else -> null
                }
                else -> null
            }
            // Unrecognized codes still compare equal to matching instances: "pi" becomes a new
            // "PI*" equal to ParentSomeInbox.
            return type ?: MessageListType(string3Chars)
        }

        // These instances must stay declared above legacyParser, which reads them while the
        // companion is initialized.
        @JvmField
        val UNKNOWN = MessageListType("XXX")
        @JvmField
        val Any = MessageListType("***")
        @JvmField
        val UserMessageList = MessageListType("CII")
        @JvmField
        val Quarantine = MessageListType("PIQ")
        @JvmField
        val Deleted = MessageListType("PID")
        @JvmField
        val Rejected = MessageListType("PIR")
        @JvmField
        val Spam = MessageListType("PIS")
        @JvmField
        val ChildMessaging = MessageListType("CMM")
        @JvmField
        val ParentMessaging = MessageListType("PMM")
        @JvmField
        val ChildMultiChat = MessageListType("CMF")
        @JvmField
        val ParentMultiChat = MessageListType("PMF")
        @JvmField
        val ParentSomeInbox = MessageListType("PI*")
        @JvmField
        val SomeMessaging = MessageListType("*MM")
        @JvmField
        val SomeMultiChat = MessageListType("*MF")

        // Older full-name list types mapped to their current values
        private val legacyParser = mapOf(
            "UserMessageList" to UserMessageList,
            "Quarantine" to Quarantine,
            "Deleted" to Deleted,
            "Rejected" to Rejected,
            "Spam" to Spam,
            "ChildMessaging" to ChildMessaging,
            "ParentMessaging" to ParentMessaging,
            "ChildMultiChat" to ChildMultiChat,
            "ParentMultiChat" to ParentMultiChat,
            "UNKNOWN" to UNKNOWN
        )
    }
}
