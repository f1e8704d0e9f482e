/*
 * Pairs an optional display name with a login for conversion to NamesLogins. The result is "name
 * <email>" when a name is present, otherwise the login's own conversion.
 */
package com.brinenia.core.android.utils

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.core.android.data.fields.isNullOrEmpty

public data class EmailInfo(
    val name: Name?,
    val email: Login,
) {
    public constructor(email: Login) : this(null, email)

    public fun toNamesLogins(): NamesLogins =
        if (name.isNullOrEmpty()) email.toNamesLogins() else NamesLogins("$name <$email>")
}
