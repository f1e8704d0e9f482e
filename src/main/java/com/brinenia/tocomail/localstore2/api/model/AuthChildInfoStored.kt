/*
 * Holds a stored auth record and converts it to and from a JSON string. loadFromJson reads back
 * each key that saveToJson writes, under the same name, so the two must change together. Absent
 * keys become null, except infoVersion, which falls back to 3. The login is worked out on each
 * read from the auth type and the services list, not only from the stored field. The avatar
 * reference is built on demand from the stored web ref and that derived login.
 */
package com.brinenia.tocomail.localstore2.api.model

import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.core.android.data.fields.emptyLogin
import com.brinenia.core.android.extensions.getOrNull
import com.brinenia.core.android.extensions.putIfNotNull
import com.brinenia.core.android.extensions.toJSONArray
import com.brinenia.core.android.extensions.toList
import com.brinenia.data.storage.DataSerializer
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.data.StaticDrawables
import com.brinenia.tocoboxcommon.localstore.User
import com.brinenia.tocomail.localstore2.AuthInfo
import com.brinenia.tocomail.localstore2.AuthType
import org.json.JSONException
import org.json.JSONObject

/**
 * The var fields are the ones changed by the change and set methods and by createFromJsonObject;
 * makeCopy uses the data-class copy, which is shallow, so copies share the same services list.
 */
data class AuthChildInfoStored(
    private val bday: String?,
    private val services: List<AuthInfoServiceStored>?,
    private var name: Name?,
    private val uiLevel: User.uiLevel?,
    private val id: String?,
    private val pControl: Boolean?,
    private var authTypeEnum: AuthType,
    private var login: Login? = null,
    private var avatar: String? = null,
    private var infoVersion: Int?,

    ) : AuthInfoStored() {

    override fun makeCopy(): AuthInfo = copy()
    
    override fun getUserId(): ContactId? {
        return ContactId.createOrNull(id)
    }

    override fun getLogin(): Login {
        // For user and userDirectly types, services decide first: null services go straight to the
        // id-based login, and a "T" entry with a non-null srvId wins. Otherwise control falls
        // through to the stored login. For example, type user with services [(M,a),(T,abc)] gives
        // abc, while [(M,a)] alone uses the stored login or the id.
        if (
            (authTypeEnum == AuthType.user
                    || authTypeEnum == AuthType.userDirectly)
        ) {
            if (services == null) {
                return Login.createOrNull(userId) ?: emptyLogin
            }
            // a user's login is taken from the id of its "T" service, if there is one
            services.firstOrNull { it.srvType == "T" }?.srvId?.let { return Login.createOrNull(it) ?: emptyLogin }
        }
        // Other types, and users without a usable T entry, prefer the login set by changeLogin or
        // read from JSON, then the id, then emptyLogin, so the result is never null.
        return login ?: Login.createOrNull(userId) ?: emptyLogin
    }

    override fun changeLogin(newLogin: Login) {
        this.login = newLogin
    }


    override fun getUserName(): Name? {
        return name
    }

    override fun changeUserName(newName: Name) {
        name = newName
    }

    /**
     * Builds the avatar from the current getLogin result, so a change to the login or auth type
     * also changes the avatar made here; with no stored ref, the shared empty drawable is
     * returned.
     */
    override fun getUserAvatarRef(): Avatar {
        return avatar
            ?.let { TheApp.getInstance().storeFactory.createAvatar(it, getLogin()) }
            ?: StaticDrawables.avatarEmpty
    }

    override fun getUserAvatar(): String? {
        return avatar
    }

    /**
     * Only the web ref is kept, so any other state of newAvatar is dropped and rebuilt later by
     * getUserAvatarRef.
     */
    override fun changeUserAvatarRef(newAvatar: Avatar) {
        avatar = newAvatar.webRef
    }

    override fun isForwardQrtnToEmail(): Boolean {
        TODO()
    }

    override fun setForwardQrtnToEmail(forwardQrtnToEmail: Boolean) {
        TODO()
    }

    override fun isForwardQrtnToSecondEmail(): Boolean {
        TODO()
    }

    override fun setForwardQrtnToSecondEmail(forwardQrtnToSecondEmail: Boolean) {
        TODO()
    }

    override fun getForwardQrtnSecondEmail(): Login {
        TODO()
    }

    override fun setForwardQrtnSecondEmail(secondEmail: Login) {
        TODO()
    }

    override fun getAvatarWebRef(): String? {
        return avatar
    }

    override fun getUiLevel(): User.uiLevel? {
        return uiLevel
    }

    override fun isConfirmed(): Boolean {
        TODO()
    }

    override fun getAuthType(): AuthType {
        return authTypeEnum
    }

    /**
     * Null is ignored, so setDirect can pass in a null result without clearing the current type.
     */
    override fun setAuthType(authType: AuthType?) {
        if (authType != null) {
            authTypeEnum = authType
        }
    }

    /**
     * A missing version reads as 3, the same default that saveToJson writes and loadFromJson
     * applies.
     */
    override fun getInfoVersion(): Int {
        return infoVersion ?: 3
    }

    /**
     * Null fields are left out, so loadFromJson reads them back as null; infoVersion is always
     * written, as 3 when unset.
     */
    override fun saveToJson(): String {
        return JSONObject()
            .putIfNotNull("authTypeEnum", authTypeEnum.name)
            .putIfNotNull("avatar", avatar)
            .putIfNotNull("id", id)
            .put("infoVersion", infoVersion ?: 3)
            .putIfNotNull("login", login)
            .putIfNotNull("name", name)
            .putIfNotNull("pControl", pControl)
            .putIfNotNull("services", services?.map { it.saveToJson() }?.toJSONArray())
            .putIfNotNull("uiLevel", uiLevel?.name)
            .putIfNotNull("bday", bday)
            .toString()
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun loadFromJson(jsonStr: String?): AuthChildInfoStored? {
            // A null string gives null, but malformed JSON throws JSONException from the
            // JSONObject constructor.
            if (jsonStr == null) {
                return null
            }

            return JSONObject(jsonStr)
                .let { json ->
                    AuthChildInfoStored(
                        bday = json.getOrNull("bday"),
                        services = json
                            .optJSONArray("services")
                            ?.toList()
                            ?.map {
                                // Each services element becomes one entry, with null for a missing
                                // srvType or srvId.
                                AuthInfoServiceStored(
                                    it.getOrNull("srvType"),
                                    it.getOrNull("srvId"),
                                )
                            },
                        name = Name.createOrNull(json.getOrNull<String>("name")),
                        avatar = json.getOrNull("avatar"),
                        uiLevel = json.getOrNull<String>("uiLevel").let { User.uiLevel.parse(it) },
                        authTypeEnum = json.getOrNull<String>("authTypeEnum").let { AuthType.parse(it) },
                        id = json.getOrNull("id"),
                        pControl = json.getOrNull("pControl"),
                        login = Login.createOrNull(json.getOrNull<String>("login")),
                        infoVersion = json.getOrNull("infoVersion") ?: 3,
                    )
                }
        }

        @Throws(JSONException::class)
        fun createFromJsonObject(
            authType: AuthType,
            json: JSONObject,
            serializer: DataSerializer,
        ): AuthInfo? {
            // Goes through the string form into loadFromJson, then replaces the parsed auth type
            // with authType and sets infoVersion to 3, whatever the JSON held.
            return loadFromJson(json.toString())
                ?.also {
                    it.setAuthType(authType)
                    it.infoVersion = 3
                }
        }
    }
}
