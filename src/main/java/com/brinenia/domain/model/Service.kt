/*
 * Holds the identifier and type of a service; both may be null.
 */
package com.brinenia.domain.model

data class Service(
    val id: String?,
    val type: String?
)
