/*
 * Holds a parent account's stored authentication details as a mutable data class and converts them
 * to and from JSON strings. saveToJson and loadFromJson use the same key names, so a key renamed
 * on only one side stops stored data from loading back. Getters replace missing values with
 * defaults: false for flags, 3 for the info version and emptyLogin for logins.
 * createFromJsonObject builds an instance through loadFromJson, then forces the auth type and
 * version.
 */
package com.brinenia.tocomail.localstore2.api.model

import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.core.android.data.fields.emptyLogin
import com.brinenia.core.android.extensions.getOrNull
import com.brinenia.core.android.extensions.putIfNotNull
import com.brinenia.data.storage.DataSerializer
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.data.StaticDrawables
import com.brinenia.tocoboxcommon.localstore.User
import com.brinenia.tocomail.localstore2.AuthInfo
import com.brinenia.tocomail.localstore2.AuthType
import org.json.JSONException
import org.json.JSONObject

data class AuthParentInfoStored(
  private var name: Name?,
  private var forwardQrtnToEmail: Boolean?,
  private var forwardQrtnToSecondEmail: Boolean = false,
  private var forwardQrtnSecondEmail: Login? = null,
  private val confirmed: Boolean?,
  private val id: String?,
  private val familyId: String?,
  private var authTypeEnum: AuthType,
  private var infoVersion: Int?,
  private var login: Login? = null,
  private var avatar: String? = null,
) : AuthInfoStored() {

  override fun makeCopy(): AuthInfo = copy()

  override fun getUserId(): ContactId? =
    ContactId.createOrNull(id)

  // Falls back to the user id when no explicit login is stored
  override fun getLogin(): Login = login ?: Login.createOrNull(userId) ?: emptyLogin

  override fun changeLogin(newLogin: Login) {
    login = newLogin
  }

  override fun getUserName(): Name? = name

  override fun changeUserName(newName: Name) {
    name = newName
  }

  /**
   * A stored avatar string becomes an Avatar built by the store factory for the current login. If
   * no string is stored, or the factory gives null, the static empty avatar is returned instead,
   * so callers never see null from here.
   */
  override fun getUserAvatarRef(): Avatar? =
    avatar?.let {
      TheApp.getInstance().storeFactory.createAvatar(it, getLogin())
    } ?: StaticDrawables.avatarEmpty

  /**
   * Only the web reference is kept, and both getUserAvatar and getAvatarWebRef return that same
   * string.
   */
  override fun changeUserAvatarRef(newAvatar: Avatar) {
    avatar = newAvatar.webRef
  }

  override fun getUserAvatar(): String? =
    avatar

  override fun getAvatarWebRef(): String? =
    avatar

  override fun isForwardQrtnToEmail(): Boolean = forwardQrtnToEmail ?: false

  override fun setForwardQrtnToEmail(forwardQrtnToEmail: Boolean) {
    this.forwardQrtnToEmail = forwardQrtnToEmail
  }

  override fun getUiLevel(): User.uiLevel = User.uiLevel.standard

  override fun isForwardQrtnToSecondEmail(): Boolean = forwardQrtnToSecondEmail

  override fun setForwardQrtnToSecondEmail(forwardQrtnToSecondEmail: Boolean) {
    this.forwardQrtnToSecondEmail = forwardQrtnToSecondEmail
  }

  override fun getForwardQrtnSecondEmail(): Login = forwardQrtnSecondEmail ?: emptyLogin

  override fun setForwardQrtnSecondEmail(secondEmail: Login) {
    forwardQrtnSecondEmail = secondEmail
  }

  override fun isConfirmed(): Boolean =
    confirmed ?: false

  override fun getAuthType(): AuthType = authTypeEnum

  /**
   * A null argument is ignored, so the previous auth type stays in place.
   */
  override fun setAuthType(authType: AuthType?) {
    if (authType != null) authTypeEnum = authType
  }

  /**
   * A missing version reads as 3, the same default that saveToJson and loadFromJson apply.
   */
  override fun getInfoVersion(): Int = infoVersion ?: 3

  override fun saveToJson(): String {
    val saveObj = JSONObject()
    saveObj.putIfNotNull("authTypeEnum", authTypeEnum.name)
    saveObj.putIfNotNull("avatar", avatar)
    saveObj.putIfNotNull("confirmed", confirmed)
    saveObj.putIfNotNull("familyId", familyId)
    saveObj.putIfNotNull("forwardQrtnToEmail", forwardQrtnToEmail)
    saveObj.putIfNotNull("forwardQrtnToSecondEmail", forwardQrtnToSecondEmail)
    saveObj.putIfNotNull("forwardQrtnSecondEmail", forwardQrtnSecondEmail)
    saveObj.putIfNotNull("id", id)
    // Unlike the other keys, infoVersion is always written, with 3 when the field is null, so a
    // reload never finds it missing.
    saveObj.put("infoVersion", infoVersion ?: 3)
    saveObj.putIfNotNull("name", name)
    saveObj.putIfNotNull("login", login)
    return saveObj.toString()
  }

  companion object {

    @JvmStatic
    @Throws(JSONException::class)
    fun loadFromJson(jsonStr: String?): AuthParentInfoStored? {
      // A null input gives null, but a malformed string makes the JSONObject constructor throw
      // JSONException.
      if (jsonStr == null) return null
      val json = JSONObject(jsonStr)
      // The arguments follow the constructor's order, so a reordered constructor must be matched
      // here. A missing forwardQrtnToSecondEmail becomes false and a missing infoVersion becomes
      // 3.
      return AuthParentInfoStored(
        Name.createOrNull(json.getOrNull("name")),
        json.getOrNull("forwardQrtnToEmail"),
        json.getOrNull("forwardQrtnToSecondEmail") ?: false,
        Login.createOrNull(json.getOrNull("forwardQrtnSecondEmail")),
        json.getOrNull("confirmed"),
        json.getOrNull("id"),
        json.getOrNull("familyId"),
        AuthType.parse(json.getOrNull("authTypeEnum")),
        json.getOrNull("infoVersion") ?: 3,
        Login.createOrNull(json.getOrNull("login")),
        json.getOrNull("avatar"),
      )
    }

    /**
     * The object is turned into a string and parsed again through loadFromJson. The given authType
     * then replaces any stored type, and infoVersion is set to 3 whatever the JSON held.
     */
    @Throws(JSONException::class)
    fun createFromJsonObject(
      authType: AuthType,
      json: JSONObject,
      serializer: DataSerializer,
    ): AuthInfo? = loadFromJson(json.toString())?.also {
      it.authTypeEnum = authType
      it.infoVersion = 3
    }
  }
}
