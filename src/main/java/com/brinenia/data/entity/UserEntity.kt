/*
 * Plain user record in which every field is nullable, including the services list and pControl.
 */
package com.brinenia.data.entity

data class UserEntity(
    val birthday: String?,
    val services: List<ServiceEntity>?,
    val name: String?,
    val avatar: String?,
    val uiLevel: String?,
    val authType: String?,
    val id: String?,
    val pControl: Boolean?
)
