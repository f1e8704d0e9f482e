/*
 * Converts a UserEntity into a User by passing its services value through ServiceEntityMapper and
 * copying every other field unchanged.
 */
package com.brinenia.domain.mapper

import com.brinenia.core.mapper.BaseMapper
import com.brinenia.data.entity.UserEntity
import com.brinenia.domain.model.User
import javax.inject.Inject

class UserEntityMapper @Inject constructor(
    private val serviceMapper: ServiceEntityMapper
) : BaseMapper<UserEntity, User> {

    /**
     * Named arguments keep each field matched whatever its order; null services stay null rather
     * than reaching the service mapper.
     */
    override fun map(from: UserEntity): User {
        return User(
            birthday = from.birthday,
            services = from.services?.let { serviceMapper(it) },
            name = from.name,
            avatar = from.avatar,
            uiLevel = from.uiLevel,
            authType = from.authType,
            id = from.id,
            pControl = from.pControl
        )
    }
}
