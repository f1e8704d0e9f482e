/*
 * One service's id and type, both nullable strings without defaults.
 */
package com.brinenia.data.entity

data class ServiceEntity(
    val srvId: String?,
    val srvType: String?
)
