/*
 * Holds creator name and picture fields from JSON; all three are private, so outside code cannot
 * read them.
 */
package id.co.obrolia.data.model.tournament.detail

import com.google.gson.annotations.SerializedName

data class CreatedBy(
    @SerializedName("fullName")
    private val fullName: String?,
    @SerializedName("profilePicture")
    private val profilePicture: String?,
    @SerializedName("userName")
    private val userName: String?
)
