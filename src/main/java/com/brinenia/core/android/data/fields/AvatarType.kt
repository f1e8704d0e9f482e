/*
 * Kinds of avatar a caller can pass to showAvatar, None included.
 */
package com.brinenia.core.android.data.fields

enum class AvatarType {
    None,
    From,
    To,
    Admin,
    Green
}
