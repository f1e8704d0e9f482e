/*
 * Groups the three optional parts of a login result, any of which may be null.
 */
package com.brinenia.domain.model

data class LoginResult(
    val admin: Admin?,
    val subscription: Subscription?,
    val user: User?
)
