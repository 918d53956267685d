/*
 * Models a promo-code payload as a nullable list of PromoCode entries plus meta, with nested
 * classes for promotion terms, eligible product items and content entries. Every class uses
 * @Parcelize, so the Parcel read and write code is generated and instances can travel in Bundles
 * or Intents. The nested classes also implement java.io.Serializable, while the outer response is
 * Parcelable only.
 */
package id.co.obrolia.data.remote.response.promo

import android.os.Parcelable
import id.co.obrolia.data.remote.response.BaseMetaResponse
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoCodeResponse (

    val data: List<PromoCode?>?,

    val meta: BaseMetaResponse?
): Parcelable{

    /**
     * The isEligible and isEligibleChannel flags are strings and isMustLogin is an Int, so callers
     * compare raw values rather than booleans.
     */
    @Parcelize
    data class PromoCode(

        val promotionCode: String?,

        val isEligible: String?,

        val detailPromotion: DetailPromotion?,

        val detailProductItemEligible: DetailProductItemEligible?,

        val detailContentPromotion: DetailContentPromotion?,

        val id: String?,

        val isEligibleChannel: String?,

        val isMustLogin: Int?
    ) : Serializable, Parcelable{

        @Parcelize
        data class DetailPromotion (

            val startDate: String?,

            val endDate: String?,

            val typeDiscount: String?,

            val maxCashBack: String?,

            val minTransaction: String?,

            val promotionCodeId: Int?
        ): Serializable, Parcelable

        /**
         * Unlike most fields here, data is a non-null list.
         */
        @Parcelize
        data class DetailProductItemEligible (

            val `data`: List<Data>,

            ): Serializable, Parcelable{

            @Parcelize
            data class Data (

                val productId: Int?,

                val itemId: Int?,

                val productSlug: String?,

                val image: String?,

                val productName: String?
            ): Serializable, Parcelable
        }

        @Parcelize
        data class DetailContentPromotion (

            val `data`: List<Data>

        ): Serializable, Parcelable{

            /**
             * Each entry pairs a key and value with a locale, and all three may be null.
             */
            @Parcelize
            data class Data (

                val key: String?,

                val value: String?,

                val locale: String?
            ): Serializable, Parcelable
        }
    }
}
