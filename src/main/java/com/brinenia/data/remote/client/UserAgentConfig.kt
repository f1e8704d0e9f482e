/*
 * Holds client identity values and formats them into one header value.
 */
package com.brinenia.data.remote.client

data class UserAgentConfig(
    val applicationName: String,
    val platform: String,
    val device: String,
    val branch: String,
    val version: String? = null,

    val instId: String,
) {
    /**
     * Values are appended raw, without escaping, for example
     * app=Mail&platform=android&ver=1.2&device=phone&branch=main&instId=abc. A null version is
     * written as the literal text NameNotFoundException.
     */
    fun buildHeader(): String {
        return StringBuilder(12)
            .append("app=")
            .append(applicationName)
            .append("&platform=")
            .append(platform)
            .append("&ver=")
            .append(version ?: "NameNotFoundException")
            .append("&device=")
            .append(device)
            .append("&branch=")
            .append(branch)
            .append("&instId=")
            .append(instId)
            .toString()
    }
}
