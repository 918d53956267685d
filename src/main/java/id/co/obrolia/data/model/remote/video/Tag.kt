/*
 * Gson mapping of a video tag, which toTagData converts to the domain TagData.
 */
package id.co.obrolia.data.model.remote.video

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.content.tag.TagData

data class Tag(
    @SerializedName("id") val id: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
) : TagItemResponseMapper {
    /**
     * slug must be present, because a null slug throws NullPointerException here; a null name
     * falls back to the slug.
     */
    fun toTagData(): TagData = TagData(
        slug!!,
        name ?: slug
    )
}
