/*
 * Holds admin account data; every field is nullable, and serverAuthCode defaults to null.
 */
package com.brinenia.domain.model

data class Admin(
    val name: String?,
    val avatar: String?,
    val forwardQuarantineToEmail: Boolean?,
    val confirmed: Boolean?,
    val id: String?,
    val familyId: String?,
    val serverAuthCode: String? = null
)
