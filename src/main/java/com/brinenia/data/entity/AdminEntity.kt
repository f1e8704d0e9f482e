/*
 * An admin account's fields, every one nullable and without defaults.
 */
package com.brinenia.data.entity

data class AdminEntity(
    val name: String?,
    val avatar: String?,
    val forwardQrtnToEmail: Boolean?,
    val confirmed: Boolean?,
    val id: String?,
    val familyId: String?
)
