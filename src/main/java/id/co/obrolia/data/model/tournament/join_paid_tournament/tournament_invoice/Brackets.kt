/*
 * Gson wrapper that puts the bracket list under the JSON key data.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice

import com.google.gson.annotations.SerializedName

data class Brackets(

    @field:SerializedName("data")
    val dataBrackets: List<DataBrackets?>? = null
)
