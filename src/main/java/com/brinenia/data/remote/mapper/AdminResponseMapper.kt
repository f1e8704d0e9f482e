/*
 * Converts an admin response into an AdminEntity by copying its six fields one to one under the
 * same names, with no renaming, defaults or checks.
 */
package com.brinenia.data.remote.mapper

import com.brinenia.core.mapper.BaseMapper
import com.brinenia.data.entity.AdminEntity
import com.brinenia.data.remote.response.AdminResponse
import javax.inject.Inject

class AdminResponseMapper @Inject constructor() :
  BaseMapper<AdminResponse, AdminEntity> {

  override fun map(from: AdminResponse): AdminEntity {
    return AdminEntity(
      name = from.name,
      avatar = from.avatar,
      forwardQrtnToEmail = from.forwardQrtnToEmail,
      confirmed = from.confirmed,
      id = from.id,
      familyId = from.familyId
    )
  }
}
