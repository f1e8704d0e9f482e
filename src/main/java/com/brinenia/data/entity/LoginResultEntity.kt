/*
 * Bundles a login's admin, subscription and user, each one nullable.
 */
package com.brinenia.data.entity

data class LoginResultEntity(
    val admin: AdminEntity?,
    val subscription: SubscriptionEntity?,
    val user: UserEntity?
)
