package com.peldavik.forum.data.mapper

import com.peldavik.forum.data.payload.api.post.CreatorResponse
import com.peldavik.forum.domain.entity.common.Creator
import format.StringUtils
import annotations.Generated

@Generated
class CreatorMapper {

    fun mapResponseToDomain(response: CreatorResponse?): Creator = Creator(
        userId = StringUtils.emptyIfNull(response?.userId),
        dgId = StringUtils.emptyIfNull(response?.dgId),
        peldavikId = StringUtils.emptyIfNull(response?.peldavikUserId),
        fullName = StringUtils.emptyIfNull(response?.fullname),
        userName = StringUtils.emptyIfNull(response?.username),
        avatar = StringUtils.emptyIfNull(response?.avatar)
    )

}
