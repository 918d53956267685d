/*
 * Parses one country entry from JSON and converts it into the CountryData domain object.
 */
package id.co.obrolia.data.model.remote.country

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.country.CountryData

data class CountryItemRemoteResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("isActive")
    val isActive: Int? = null
) : CountryItemRemoteResponseMapper {

    /**
     * Throws NullPointerException when id or name is null.
     */
    fun toCountryData() = CountryData(
        id = id!!,
        name = name!!
    )
}
