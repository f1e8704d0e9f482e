/*
 * Turns a service response into a ServiceEntity by copying its id and type unchanged;
 * UserResponseMapper uses it for a user's services.
 */
package com.brinenia.data.remote.mapper

import com.brinenia.core.mapper.BaseMapper
import com.brinenia.data.entity.ServiceEntity
import com.brinenia.data.remote.response.ServiceResponse
import javax.inject.Inject

class ServiceResponseMapper @Inject constructor() :
  BaseMapper<ServiceResponse, ServiceEntity> {

  override fun map(from: ServiceResponse): ServiceEntity {
    return ServiceEntity(
      srvId = from.srvId,
      srvType = from.srvType
    )
  }
}
