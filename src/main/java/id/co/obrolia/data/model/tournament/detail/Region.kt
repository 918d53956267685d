/*
 * Holds one region record that Gson fills from JSON keys named in each SerializedName; every field
 * is nullable and defaults to null.
 */
package id.co.obrolia.data.model.tournament.detail

import com.google.gson.annotations.SerializedName

/**
 * All properties are private, so other code cannot read them directly.
 */
data class Region(

    @SerializedName("countryId")
    private  var countryId: Int? = null,

    @SerializedName("countryName")
    private  var countryName: String? = null,

    @SerializedName("id")
    private  var id: Int? = null,

    @SerializedName("isActive")
    private var isActive: Int? = null,

    @SerializedName("name")
    private var name: String? = null,
)
