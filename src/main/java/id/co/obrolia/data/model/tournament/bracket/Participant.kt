/*
 * Describes one bracket participant read from JSON: name, icon string and seeding number.
 */
package id.co.obrolia.data.model.tournament.bracket

import com.google.gson.annotations.SerializedName

/**
 * Each field stays null when its JSON key is absent.
 */
data class Participant(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("seeding")
    val seeding: Int?
)
