/*
 * Describes the avatar storage server relative to ApiConstants.currentHost, so its values follow
 * the last getCurrentHost call. It reports PROD whatever the current host is.
 */
package com.brinenia.data.remote.api.host

import android.content.Context

class StorageHost : ApiHost() {
  override val api: Api get() = Api.PROD
  override val domain: String get() = "storage.${ApiConstants.currentHost.domain}"
  override val host: String get() = domain
  private val protocol get() = "https"
  override val origin: String get() = "$protocol://$domain"
  override val referer: String get() = "$origin/"

  override val baseUrl: String get() = "${(ApiConstants.currentHost as? ProdHost)?.customBaseUrl ?: "$protocol://$host"}/v1.0/avatars/"

  /**
   * Overridden so storage never reads preferences, and currentHost is not refreshed here.
   */
  override fun getBaseUrl(context: Context): String {
    return ApiConstants.storageHost.baseUrl
  }

  override val termsOfServiceUrl get() = ApiConstants.currentHost.termsOfServiceUrl
  override val privacyUrl get() = ApiConstants.currentHost.privacyUrl
  override val tocomailWebUrl get() = ApiConstants.currentHost.tocomailWebUrl

  override val userEmailPostfix: String get() = ApiConstants.currentHost.userEmailPostfix

  override val readableName: String get() = domain

  /**
   * Returns itself, so switching leaves storage unchanged.
   */
  override val nextHostForSwitch: ApiHost get() = this
}
