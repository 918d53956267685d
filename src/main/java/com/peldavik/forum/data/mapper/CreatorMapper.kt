package com.peldavik.forum.data.mapper

import com.peldavik.forum.data.payload.api.post.CreatorResponse
import com.peldavik.forum.domain.entity.common.Creator
import annotations.Generated

@Generated
class CreatorMapper {

    fun mapResponseToDomain(response: CreatorResponse?): Creator = Creator(
        userId = response?.userId.orEmpty(),
        dgId = response?.dgId.orEmpty(),
        peldavikUserId = response?.peldavikUserId.orEmpty(),
        fullname = response?.fullname.orEmpty(),
        username = response?.username.orEmpty(),
        avatar = response?.avatar.orEmpty()
    )

}
