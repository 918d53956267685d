/*
 * Holds the fullName, profilePicture and userName that Gson reads from JSON, and any absent key
 * stays null.
 */
package id.co.obrolia.data.model.tournament.bracket

import com.google.gson.annotations.SerializedName

data class CreatedBy(
    @SerializedName("fullName")
    private var fullName: String? = null,
    @SerializedName("profilePicture")
    private var profilePicture: String? = null,
    @SerializedName("userName")
    private var userName: String? = null
)
