/*
 * Maps a ServiceEntity to a Service, with srvId becoming id and srvType becoming type.
 */
package com.brinenia.domain.mapper

import com.brinenia.core.mapper.BaseMapper
import com.brinenia.data.entity.ServiceEntity
import com.brinenia.domain.model.Service
import javax.inject.Inject

class ServiceEntityMapper @Inject constructor() : BaseMapper<ServiceEntity, Service> {

    override fun map(from: ServiceEntity) = Service(
        from.srvId,
        from.srvType
    )
}
