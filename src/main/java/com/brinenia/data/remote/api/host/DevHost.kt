package com.brinenia.data.remote.api.host

class DevHost : ApiHost() {
    override val api: Api get() = Api.DEV
    override val domain: String get() = "dev.mail-service.example"
    override val host: String get() = "api.$domain"
    private val protocol get() = "https"
    override val origin: String get() = "$protocol://api.$domain"
    override val referer: String get() = "$origin/"

    override val baseUrl: String get() = "$protocol://api.$domain/v1.0/"

    override val privacyUrl get() = "https://mail-service.example/privacy"
    override val termsOfServiceUrl get() = "https://mail-service.example/terms"
    override val tocomailWebUrl get() = "https://mail-service.example"

    override val userEmailPostfix: String get() = "@$domain"

    override val readableName: String get() = domain

    /**
     * Switching from DEV goes to a ProdHost without a custom base URL.
     */
    override val nextHostForSwitch: ApiHost get() = ProdHost()
}
