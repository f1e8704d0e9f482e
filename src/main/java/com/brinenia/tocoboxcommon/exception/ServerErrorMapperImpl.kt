/*
 * Turns a server error code or message into user text: known codes map to fixed strings, a null or
 * empty message means no connection, HTML becomes plain text, and other text is capitalized with
 * emails highlighted.
 */
package com.brinenia.tocoboxcommon.exception

import com.brinenia.core.android.exception.ServerErrorMapper
import com.brinenia.core.android.extensions.SizeSpan
import com.brinenia.core.android.extensions.highlightEmails
import com.brinenia.core.extensions.smartCapitalize
import com.brinenia.core.tools.StaticStrings
import com.brinenia.tocoboxcommon.model.RichText
import com.brinenia.tocoboxcommon.utils.DetectHtml
import javax.inject.Inject
import retrofit2.HttpException

class ServerErrorMapperImpl @Inject constructor() : ServerErrorMapper {

    override fun map(from: CharSequence?): CharSequence {
        return map(from, null)
    }

    override fun map(from: CharSequence?, throwable: Throwable?) = when {
        // A failed Google login means the account is unknown rather than a wrong password
        from == "CheckCredentialsError" ->
            if (throwable is HttpException && throwable.response()?.raw()?.request?.url?.encodedPath?.contains("users/login/ext/google") == true)
                StaticStrings.errorUserNotFound
            else
                StaticStrings.errorIncorrectUsernameOrPassword
        from == "UserNotFound" -> StaticStrings.errorUserNotFound
        from == "FamilyAlreadyExists" -> StaticStrings.errorUserAlreadyExists
        // Follows the exact-code checks, which are false for null, so from is non-null in the
        // branches below.
        from.isNullOrEmpty() -> StaticStrings.errorNoInternet
        DetectHtml.isHtml(from.toString()) ->
            RichText(from.toString()).plain

        else -> from.smartCapitalize(true).highlightEmails(size = SizeSpan.SMALL)
    }
}
