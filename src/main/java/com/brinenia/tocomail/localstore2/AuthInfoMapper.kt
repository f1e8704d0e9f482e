/*
 * Converts admin and child records, from both data-layer entities and domain models, into the
 * stored auth-info objects, stamping each with the given auth type and info version. Names go
 * through Name.createOrNull, and service lists are mapped item by item with a null list kept null.
 * Only the domain-model mappers fill the login field; the entity mappers leave it to the stored
 * class's default.
 */
package com.brinenia.tocomail.localstore2

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.data.entity.AdminEntity
import com.brinenia.data.entity.ServiceEntity
import com.brinenia.data.entity.UserEntity
import com.brinenia.domain.model.Admin
import com.brinenia.tocoboxcommon.localstore.User
import com.brinenia.tocomail.localstore2.api.model.AuthChildInfoStored
import com.brinenia.tocomail.localstore2.api.model.AuthInfoServiceStored
import com.brinenia.tocomail.localstore2.api.model.AuthParentInfoStored

/**
 * No login is set here, unlike Admin.toAuthInfo, which derives it from the id.
 */
fun AdminEntity.toAuthInfo(authType: AuthType, infoVersion: Int): AuthParentInfoStored =
    AuthParentInfoStored(
        name = Name.createOrNull(name),
        avatar = avatar,
        forwardQrtnToEmail = forwardQrtnToEmail,
        confirmed = confirmed,
        id = id,
        familyId = familyId,
        authTypeEnum = authType,
        infoVersion = infoVersion,
    )


fun UserEntity.toAuthInfo(authType: AuthType, infoVersion: Int): AuthChildInfoStored =
    AuthChildInfoStored(
        bday = birthday,
        services = services?.map {
            it.toAuthInfo()
        },
        name = Name.createOrNull(name),
        uiLevel = uiLevel?.let {
            User.uiLevel.valueOf(it)
        },

        id = id,
        pControl = pControl,
        infoVersion = infoVersion,
        avatar = avatar,
        authTypeEnum = authType,
    )

/**
 * Only the service id and type are carried over.
 */
fun ServiceEntity.toAuthInfo(): AuthInfoServiceStored =
    AuthInfoServiceStored(
        srvId = srvId,
        srvType = srvType,
    )

/**
 * The login is built from the admin id itself.
 */
fun Admin.toAuthInfo(authType: AuthType, infoVersion: Int): AuthParentInfoStored =
    AuthParentInfoStored(
        name = Name.createOrNull(name),
        avatar = avatar,
        forwardQrtnToEmail = forwardQuarantineToEmail,
        confirmed = confirmed,
        id = id,
        familyId = familyId,
        authTypeEnum = authType,
        infoVersion = infoVersion,
        login = Login.createOrNull(id),
    )

fun com.brinenia.domain.model.User.toAuthInfo(authType: AuthType, infoVersion: Int): AuthChildInfoStored =
    AuthChildInfoStored(
        bday = birthday,
        services = services?.map {
            AuthInfoServiceStored(
                srvId = it.id,
                srvType = it.type,
            )
        },
        name = Name.createOrNull(name),
        uiLevel = User.uiLevel.parse(uiLevel),

        id = id,
        pControl = pControl,
        avatar = avatar,
        infoVersion = infoVersion,

        login = Login.createOrNull(
            services
                ?.firstOrNull { it.type == "T" }
                ?.id
        ),
        authTypeEnum = authType,
    )
