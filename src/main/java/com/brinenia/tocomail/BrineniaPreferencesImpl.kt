/*
 * Keeps the last signed-in account, the last parent account and per-login settings in one injected
 * PreferenceStore. Auth info is stored as JSON: each read prefers the v3 key and otherwise
 * converts the old v2 JSON in memory through migrateAuthInfoFromV2ToV3, while each setter writes
 * only the v3 key. Signature text, the signature toggle and the password-protect toggle use keys
 * made of a fixed prefix plus login.toString(). Auth read and write errors are logged and
 * swallowed, so callers get null or no write instead of an exception.
 */
package com.brinenia.tocomail

import android.content.Context

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.storage.PreferenceStore
import com.brinenia.core.android.extensions.toList
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocomail.localstore2.AuthInfo
import com.brinenia.tocomail.localstore2.api.model.AuthChildInfoStored
import com.brinenia.tocomail.localstore2.api.model.AuthParentInfoStored
import com.brinenia.tocomailmain.R

import javax.inject.Inject
import javax.inject.Named

import org.json.JSONException
import org.json.JSONObject

class BrineniaPreferencesImpl @Inject constructor(
    @Named("BrineniaPreferences") private val store: PreferenceStore,
    private val dynamicDimensions: DynamicDimensions,
    private val subscribeStoreTypeProvider: SubscribeStoreTypeProvider
) : BrineniaPreferences {

    companion object {
        const val fileName = "brinenia_prefs.cfg"
        private const val PREFS_FILENAME = fileName
        /**
         * The unsuffixed keys hold v2 JSON and are only read here; every write goes to the "_v3"
         * keys.
         */
        private const val PREFKEY_LAST_AUTHINFO_V2 = "last_account"
        private const val PREFKEY_LAST_AUTHINFO = "last_account_v3"
        private const val PREFKEY_LAST_PARENTAUTHINFO_V2 = "last_parent_account"
        private const val PREFKEY_LAST_PARENTAUTHINFO = "last_parent_account_v3"
        private const val PREFKEY_LAST_LOGINTYPE_legacy = "last_logintype"
        private const val PREFKEY_USER_LOGIN = "last_user_login"
        /**
         * The three per-login prefixes end in an underscore and are joined directly to
         * login.toString(), so "a" gives "user_signature_a".
         */
        private const val PREFKEY_USER_SIGNATURE = "user_signature_"
        private const val PREFKEY_USER_SIGNATURE_ON_OFF = "user_signature_onoff_"
        private const val PREFKEY_USER_PASSWORD_PROTECT_ON_OFF = "user_password_protect_onoff_"

        /**
         * A null default means a missing v2 key skips migration entirely.
         */
        private val DEFAULT_LAST_AUTHINFO: String? = null
        private val DEFAULT_LAST_PARENTAUTHINFO: String? = null
        private const val DEFAULT_USER_SIGNATURE_ON_OFF = true
        private const val DEFAULT_USER_PASSWORD_PROTECT_ON_OFF = false

        const val CURRENT_AUTHINFO_VERSION = 3
    }

    override fun getLastAuthInfo(): AuthInfo? {
        return try {
            val parentAuthInfoV2 = store.getString(PREFKEY_LAST_AUTHINFO_V2, DEFAULT_LAST_AUTHINFO)
            // The migrated v2 value is only a fallback and is never written back, so while the v3
            // key is absent the migration reruns on every read. It is computed only when the v3 key
            // is absent, so a v2 parse error there lands in the catch and yields null.
            val parentAuthInfoV3 = store.getString(
                PREFKEY_LAST_AUTHINFO,
                null
            ) ?: parentAuthInfoV2?.let(::migrateAuthInfoFromV2ToV3)
            // The test is a plain substring check on the raw JSON, so "services" anywhere in the
            // text selects the child loader; a null string, when neither key exists, goes to the
            // parent loader.
            if (parentAuthInfoV3?.contains("services") == true) {
                AuthChildInfoStored.loadFromJson(parentAuthInfoV3)
            } else {
                AuthParentInfoStored.loadFromJson(parentAuthInfoV3)
            }
        } catch (e: Exception) {
            Logger.w(e)
            return null
        }
    }

    override fun setLastAuthInfo(value: AuthInfo?) {
        try {
            if (value != null) {
                // Only the two stored types can be serialized; any other AuthInfo throws and is
                // logged, so nothing is written.
                val save = when (value) {
                    is AuthParentInfoStored -> value.saveToJson()
                    is AuthChildInfoStored -> value.saveToJson()
                    else -> throw UnsupportedOperationException("unknown info: $value")
                }
                // A null value writes nothing, so the previously stored account stays in place.
                store.putValue(PREFKEY_LAST_AUTHINFO, save, false)
            }
        } catch (e: Throwable) {
            Logger.w(e)
        }
    }

    override fun getLastParentAuthInfo(): AuthInfo? {
        return try {
            val parentAuthInfoV2 =
                store.getString(PREFKEY_LAST_PARENTAUTHINFO_V2, DEFAULT_LAST_PARENTAUTHINFO)
            val parentAuthInfoV3 = store.getString(
                PREFKEY_LAST_PARENTAUTHINFO,
                null
            ) ?: parentAuthInfoV2?.let(::migrateAuthInfoFromV2ToV3)
            // Unlike getLastAuthInfo, there is no "services" check: the stored string is always
            // parsed as parent info.
            AuthParentInfoStored.loadFromJson(parentAuthInfoV3)
        } catch (e: Exception) {
            Logger.w(e)
            return null
        }
    }

    override fun setLastParentAuthInfo(value: AuthInfo?) {
        try {
            if (value != null) {
                // Child info is accepted too and is stored under the parent key.
                val save = when(value) {
                    is AuthParentInfoStored -> value.saveToJson()
                    is AuthChildInfoStored -> value.saveToJson()
                    else -> throw UnsupportedOperationException("unknown info: $value")
                }
                store.putValue(PREFKEY_LAST_PARENTAUTHINFO, save, false)
            }
        } catch (e: Throwable) {
            Logger.w(e)
        }
    }

    /**
     * Example: {"AuthType":"X","id":"a"} becomes the same object plus "authTypeEnum":"X" and
     * "login":"a". A missing AuthType, or a missing id when there are no services, throws
     * JSONException.
     */
    @Throws(JSONException::class)
    private fun migrateAuthInfoFromV2ToV3(json: String): String {
        val jsonObject = JSONObject(json)
        jsonObject.put("authTypeEnum", jsonObject.getString("AuthType"))
        if (jsonObject.has("services")) {
            val serviceInfos = jsonObject.getJSONArray("services")?.toList()
            serviceInfos?.let {
                // The first service whose srvType is "T" supplies its srvId as login; if none
                // matches, no login field is added.
                serviceInfos.find {
                    it.getString("srvType") == "T"
                }
            }?.getString("srvId")?.let { login ->
                jsonObject.put("login", login)
            }

        } else {
            val login = jsonObject.getString("id")
            jsonObject.put("login", login)
        }
        return jsonObject.toString()


    }

    override fun getLegacyLastLoginType(): String? {
        return store.getString(PREFKEY_LAST_LOGINTYPE_legacy, null)
    }

    override fun removeAll() {
        // This clears every key in the store, including per-login signature and toggle values and
        // the legacy keys.
        store.clear(false)
    }

    override fun getLegacyLastUserLogin(): Login? {
        return store.getString(PREFKEY_USER_LOGIN, null)?.let { Login(it) }
    }

    override fun getUserSignature(context: Context, login: Login): String {
        val id = login.toString()
        val key = PREFKEY_USER_SIGNATURE + id
        // The generated default is returned but not stored, so it follows later device or store
        // changes.
        return store.getString(key, null) ?: getDefaultSignature(context)
    }

    override fun setDefaultUserSignature(context: Context, login: Login): String {
        val defaultValue = getDefaultSignature(context)
        // Unlike getUserSignature, this saves the default, fixing it for this login.
        setUserSignature(login, defaultValue)
        return defaultValue
    }

    override fun getDefaultSignature(context: Context): String {
        // The Amazon store type is checked before the tablet flag and takes precedence over it.
        val deviceType = if (subscribeStoreTypeProvider.getStoreType() == SubscribeStoreType.Amazon) {
            context.getString(R.string.device_type_amazon)
        } else if (dynamicDimensions.isTablet) {
            context.getString(R.string.device_type_tablet)
        } else {
            context.getString(R.string.device_type_phone)
        }
        // The device type string is passed as the format argument of signature_default.
        return context.getString(R.string.signature_default, deviceType)
    }

    override fun setUserSignature(login: Login, userSignature: String) {
        store.putValue(PREFKEY_USER_SIGNATURE + login.toString(), userSignature, false)
    }

    override fun getUserSignatureOnOff(login: Login): Boolean {
        // An unset toggle reads as true, so signatures are on by default.
        return store.getBoolean(PREFKEY_USER_SIGNATURE_ON_OFF + login.toString(),
                DEFAULT_USER_SIGNATURE_ON_OFF)
    }

    override fun setUserSignatureOnOff(login: Login, userSignatureOnOff: Boolean) {
        store.putValue(PREFKEY_USER_SIGNATURE_ON_OFF + login.toString(),
                userSignatureOnOff, false)
    }

    override fun getUserPasswordProtectOnOff(login: Login): Boolean {
        // An unset toggle reads as false.
        return store.getBoolean(PREFKEY_USER_PASSWORD_PROTECT_ON_OFF + login.toString(),
                DEFAULT_USER_PASSWORD_PROTECT_ON_OFF)
    }

    override fun setUserPasswordProtectOnOff(login: Login, passwordProtectOnOff: Boolean) {
        store.putValue(PREFKEY_USER_PASSWORD_PROTECT_ON_OFF + login.toString(),
                passwordProtectOnOff, false)
    }

    override fun removeUserPasswordProtectOnOff(login: Login) {
        // After removal the getter again returns the false default.
        store.remove(PREFKEY_USER_PASSWORD_PROTECT_ON_OFF + login.toString(), false)
    }
}
