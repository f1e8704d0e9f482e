/*
 * Converts a user response into a UserEntity by copying most fields directly, renaming bday to
 * birthday and passing services through the injected ServiceResponseMapper.
 */
package com.brinenia.data.remote.mapper

import com.brinenia.core.mapper.BaseMapper
import com.brinenia.data.entity.UserEntity
import com.brinenia.data.remote.response.UserResponse
import javax.inject.Inject

class UserResponseMapper @Inject constructor(
  private val serviceMapper: ServiceResponseMapper
) : BaseMapper<UserResponse, UserEntity> {

  override fun map(from: UserResponse): UserEntity {
    return UserEntity(
      birthday = from.bday,
      services = from.services?.let(serviceMapper::invoke),
      name = from.name,
      avatar = from.avatar,
      uiLevel = from.uiLevel,
      authType = from.authType,
      id = from.id,
      pControl = from.pControl
    )
  }
}
