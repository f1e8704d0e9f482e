/*
 * Copies an AdminEntity's fields one to one into an Admin domain model.
 */
package com.brinenia.domain.mapper

import com.brinenia.core.mapper.BaseMapper
import com.brinenia.data.entity.AdminEntity
import com.brinenia.domain.model.Admin
import javax.inject.Inject

class AdminEntityMapper @Inject constructor() : BaseMapper<AdminEntity, Admin> {

    /**
     * The arguments are positional, so their order must follow Admin's constructor; serverAuthCode
     * is not passed and keeps its null default.
     */
    override fun map(from: AdminEntity) = Admin(
        from.name,
        from.avatar,
        from.forwardQrtnToEmail,
        from.confirmed,
        from.id,
        from.familyId
    )
}
