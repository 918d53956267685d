/*
 * Gson mapping of a video author, which toAuthorData turns into the domain AuthorData.
 */
package id.co.obrolia.data.model.remote.video

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.content.author.AuthorData

data class Author(
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("profilePicture") val profilePicture: String? = null,
    @SerializedName("userName") val userName: String? = null,
) : AuthorItemResponseMapper {
    /**
     * A null fullName falls back to a fixed default name, while a null userName or profilePicture
     * is passed through as null.
     */
    fun toAuthorData(): AuthorData = AuthorData(
        fullName ?: "Example Studio",
        userName,
        profilePicture
    )
}
