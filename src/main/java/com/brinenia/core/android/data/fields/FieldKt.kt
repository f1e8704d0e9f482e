/*
 * Null-tolerant top-level helpers for Field values plus shared constant instances, reachable from
 * Java through the FieldKt class.
 */
@file:JvmName("FieldKt")

package com.brinenia.core.android.data.fields

fun equals(string : String?, field : Field?) : Boolean
    = equals(field, string)


/**
 * A null field returns false at once, even when string is also null.
 */
fun equals(field : Field?, string : String?) : Boolean {
   return (field?.value ?: return false) == string
}


val Field?.isNullOrEmpty : Boolean
    get() = this == null || this.isEmpty


/**
 * Drops nulls and empty fields; with a predicate it keeps only items the predicate accepts, while
 * a null predicate keeps every non-empty one.
 */
inline fun <reified T : Field> Iterable<T?>.filterNotNullOrEmpty(noinline predicate: ((T) -> Boolean)? = null) : List<T>
    = this.filterNotNull().filterNot { it.isNullOrEmpty || predicate?.invoke(it) ==  false}


inline fun <reified T : Field > List<T>.toListOfStrings() : List<String>
    = map { it.value }


inline fun Field?.startsWith(prefix: String) : Boolean
    = this?.value?.startsWith(prefix) == true


inline fun Field?.getValue() : String?
    = this?.value


inline fun Field?.value() : String?
    = this?.value


@JvmField
val emptyLogin = Login("")


@JvmField
val emptyName = Name("")


@JvmField
val emptyNamesLogins = NamesLogins("")


/**
 * Placeholder ids hold words rather than empty text, so isNullOrEmpty is false for them.
 */
@JvmField
val emptyMsgId = MsgId("empty")


@JvmField
val sharingMsgId = MsgId("sharing")


@JvmField
val emptyContactId = ContactId("empty")
