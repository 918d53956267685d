/*
 * Gson model that maps the JSON keys fullName, profilePicture and userName to nullable strings,
 * which are left null when a key is absent.
 */
package id.co.obrolia.data.remote.response.bookmark.video_v3

import com.google.gson.annotations.SerializedName

data class Author(
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("profilePicture")
    val profilePicture: String? = null,
    @SerializedName("userName")
    val userName: String? = null
)
