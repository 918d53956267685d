package id.co.obrolia.data.model.remote.dg_verse

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.dg_verse.DgVerseData

data class DgVerseResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("isActive")
    val isActive: String? = null,
    @SerializedName("url")
    val url: String? = null
) : DgVerseMapper {

    fun toDgVerseData() = DgVerseData(
        id = id,
        name = name,
        image = image,
        isActive = isActive == "1",
        url = url
    )
}
