/*
 * Production backend settings. The optional customBaseUrl replaces only the scheme-and-host part
 * of baseUrl, while domain, origin and referer keep the production values.
 */
package com.brinenia.data.remote.api.host

class ProdHost(val customBaseUrl: String? = null) : ApiHost() {
    override val api: Api get() = Api.PROD
    override val domain: String get() = "mail-service.example"
    override val host: String get() = "api.$domain"
    private val protocol get() = "https"
    override val origin: String get() = "$protocol://api.$domain"
    override val referer: String get() = "$origin/"

    override val baseUrl: String get() = "${customBaseUrl ?: "$protocol://api.$domain"}/v1.0/"

    override val privacyUrl get() = "https://mail-service.example/privacy"
    override val termsOfServiceUrl get() = "https://mail-service.example/terms"
    override val tocomailWebUrl get() = "https://mail-service.example"

    override val userEmailPostfix: String get() = "@$domain"

    override val readableName: String get() = domain

    override val nextHostForSwitch: ApiHost get() = DevHost()
}
