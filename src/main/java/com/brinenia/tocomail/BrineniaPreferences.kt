package com.brinenia.tocomail

import android.content.Context
import com.brinenia.core.android.data.fields.Login
import com.brinenia.tocomail.localstore2.AuthInfo

/**
 * Signature, signature on/off and password protection are all keyed by Login, so each account
 * keeps its own values.
 */
interface BrineniaPreferences : LastLoginPreferences {

    companion object {
        const val QUALIFIER = "BrineniaPreferences"
    }

    /**
     * Sets the user signature.
     * @param login The login of the user whose signature should be saved.
     */
    fun setUserSignature(login: Login, userSignature: String)

    /**
     * Sets the user signature on/off value.
     * @param userSignatureOnOff True if available.
     */
    fun setUserSignatureOnOff(login: Login, userSignatureOnOff: Boolean)

    fun getUserSignatureOnOff(login: Login): Boolean

    /**
     * Gets the user signature.
     * @param login The login of the user for which the signature should be fetched.
     * @return The signature.
     */
    fun getUserSignature(context: Context, login: Login): String

    /**
     * Sets password protect on/off value.
     *
     * @param passwordProtectOnOff True if available.
     */
    fun setUserPasswordProtectOnOff(login: Login, passwordProtectOnOff: Boolean)

    /**
     * Clears the stored flag for this login rather than setting it to a value.
     */
    fun removeUserPasswordProtectOnOff(login: Login)

    /**
     * Gets password protect on/off value.
     *
     * @return True if available.
     */
    fun getUserPasswordProtectOnOff(login: Login): Boolean

    fun removeAll()

    fun setDefaultUserSignature(context: Context, login: Login): String

    fun getDefaultSignature(context: Context): String
}
