package com.peldavik.forum.data.mapper

import com.peldavik.forum.data.payload.api.post.MediaDataResponse
import com.peldavik.forum.domain.entity.common.Media
import annotations.Generated
import java.util.UUID

@Generated
class MediaMapper {

    fun mapResponseToDomain(list: List<MediaDataResponse>?): List<Media> = buildList {
        list?.forEach { add(mapResponseToDomain(it)) }
    }

    fun mapDomainToRequest(media: List<Media>): List<String> = buildList {
        media.forEach { add(it.linkMedia) }
    }

    fun mapResponseToDomain(media: MediaDataResponse): Media = Media(
        id = UUID.randomUUID(),
        type = media.fileType,
        linkMedia = media.file
    )

}
