/*
 * Decodes one FAQ entry and converts it to the domain FaqData, keeping the question and answer and
 * dropping the id.
 */
package id.co.obrolia.data.model.remote.product.detail

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.content.faq.FaqData

data class ProductDetailFaqItemRemoteResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("answer") val answer: String? = null
) : ProductDetailFaqItemRemoteMapper{
    fun toFaqData() : FaqData {
        // Both question and answer must be non-null here, or a NullPointerException is thrown.
        return FaqData(question!!, answer!!)
    }
}
