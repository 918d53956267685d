/*
 * One FAQ entry, a question with its answer and id, parsed by Gson from JSON.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product

import com.google.gson.annotations.SerializedName

data class Faq(
    @SerializedName("answer")
    val answer: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("question")
    val question: String? = null
)
