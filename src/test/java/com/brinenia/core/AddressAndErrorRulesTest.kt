/*
 * Runs core address and error helpers under Robolectric. The tests check that recipient strings
 * become de-duplicated logins, that email checks accept and reject sample addresses, that HTTP
 * error responses map to Failure types, and that log text has passwords masked. Each test builds
 * its inputs inline and asserts only on the results.
 */
package com.brinenia.core

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.extensions.mapResponseError
import com.brinenia.core.android.extensions.sameWord
import com.brinenia.core.android.utils.maskPassword
import com.brinenia.core.android.utils.EmailUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class AddressAndErrorRulesTest {

    @Test
    fun recipientsAreParsedWithNamesDeduplicatedAndChecked() {
        // jane appears twice, once with a display name, yet only two logins are expected: display
        // names are dropped and duplicates merged. Sorting makes the check independent of the
        // set's order.
        val set = LoginSet("\"Jane Doe\" <jane@example.com>, bob@example.org; jane@example.com")
        assertEquals(listOf("bob@example.org", "jane@example.com"), set.asList().map { it.value }.sorted())
        assertEquals(Login("jane@example.com"), EmailUtils.parseEmail("Jane Doe <jane@example.com>"))

        assertTrue(EmailUtils.isEmail("kid+1@mail.example.com"))
        assertFalse(EmailUtils.isEmail("not an address"))
        // A space inside one entry makes splitNewEmails throw; runCatching captures the exception
        // so its type can be asserted.
        val error = runCatching { EmailUtils.splitNewEmails(com.brinenia.core.android.data.fields.NamesLogins("a@b.com x")) }
        assertTrue(error.exceptionOrNull() is EmailUtils.EmailValidationError)
    }

    @Test
    fun serverErrorsKeepTheServerMessageAndStatus() {
        val body = """{"msg": "Something broke"}""".toResponseBody("application/json".toMediaType())
        // A 403 whose JSON body has a msg field must become a ServerApiError that keeps both the
        // status and the server text.
        val failure = Response.error<Any>(403, body).mapResponseError()
        assertTrue(failure is Failure.ServerApiError)
        assertEquals(403, (failure as Failure.ServerApiError).status)
        assertTrue(failure.message.orEmpty().contains("Something broke"))

        // An error without a server message falls back to a debug message, not a server error.
        val empty = Response.error<Any>(500, "".toResponseBody(null)).mapResponseError()
        assertTrue(empty is Failure.JustDebugMessage)
    }

    @Test(timeout = 20000)
    fun logTextMasksPasswordsAndComparesWordsWithEmptyValues() {
        assertEquals("authUser(password = *****)", "authUser(password = s3cret)".maskPassword())
        // An empty password leaves the text as it is.
        assertEquals("authUser(password = )", "authUser(password = )".maskPassword())
        // An empty word compared with a non-empty one must score exactly 0.0, since the tolerance
        // is zero.
        assertEquals(0.0, sameWord("", "abc"), 0.0)
    }
}
