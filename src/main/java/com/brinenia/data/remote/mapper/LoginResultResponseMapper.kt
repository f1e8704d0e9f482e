/*
 * Builds a LoginResultEntity from a login response by handing each of its three optional parts
 * (admin, subscription and user) to the matching injected mapper.
 */
package com.brinenia.data.remote.mapper

import com.brinenia.core.mapper.BaseMapper
import com.brinenia.data.entity.LoginResultEntity
import com.brinenia.data.remote.response.LoginResultResponse
import javax.inject.Inject

class LoginResultResponseMapper @Inject constructor(
  private val adminMapper: AdminResponseMapper,
  private val subscriptionMapper: SubscriptionResponseMapper,
  private val userMapper: UserResponseMapper
) : BaseMapper<LoginResultResponse, LoginResultEntity> {

  public override fun map(from: LoginResultResponse): LoginResultEntity {
    // A part goes through its mapper's invoke only when present, and a missing part stays null.
    return LoginResultEntity(
      admin = from.admin?.let(adminMapper::invoke),
      subscription = from.subscription?.let(subscriptionMapper::invoke),
      user = from.user?.let(userMapper::invoke),
    )
  }
}
