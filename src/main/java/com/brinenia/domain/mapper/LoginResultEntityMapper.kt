/*
 * Builds a LoginResult from a LoginResultEntity by handing each of its three parts to the admin,
 * subscription or user mapper.
 */
package com.brinenia.domain.mapper

import com.brinenia.core.mapper.BaseMapper
import com.brinenia.data.entity.LoginResultEntity
import com.brinenia.domain.model.LoginResult
import javax.inject.Inject

class LoginResultEntityMapper @Inject constructor(
    private val adminMapper: AdminEntityMapper,
    private val subscriptionMapper: SubscriptionEntityMapper,
    private val userMapper: UserEntityMapper
) : BaseMapper<LoginResultEntity, LoginResult> {

    /**
     * A part that is null in the entity stays null in the result and never reaches its mapper.
     */
    override fun map(from: LoginResultEntity) = LoginResult(
        from.admin?.let { adminMapper(it) },
        from.subscription?.let { subscriptionMapper(it) },
        from.user?.let { userMapper(it) }
    )
}
