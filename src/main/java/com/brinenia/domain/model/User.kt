/*
 * This is a plain class, not a data class, so it has no generated equals, hashCode or copy; every
 * field is nullable.
 */
package com.brinenia.domain.model

class User(
    val birthday: String?,
    val services: List<Service>?,
    val name: String?,
    val avatar: String?,
    val uiLevel: String?,
    val authType: String?,
    val id: String?,
    val pControl: Boolean?
)
