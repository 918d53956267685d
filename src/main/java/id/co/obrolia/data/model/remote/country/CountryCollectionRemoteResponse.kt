/*
 * Parses a country list from the JSON "data" field and maps each item to CountryData.
 */
package id.co.obrolia.data.model.remote.country

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.country.CountryData

data class CountryCollectionRemoteResponse(
    @SerializedName("data")
    val data: List<CountryItemRemoteResponse>? = null
) : CountryCollectionRemoteResponseMapper {

    /**
     * A null list gives an empty list, and any item lacking an id or name throws.
     */
    fun toCountryDataList(): List<CountryData> =
        data?.map {
            it.toCountryData()
        }?.toList() ?: listOf()
}
