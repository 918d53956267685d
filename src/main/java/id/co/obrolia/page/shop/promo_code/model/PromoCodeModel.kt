/*
 * Wraps promo code response items as list rows that each carry a view type, so a list can tell a
 * real promo code row from an empty placeholder row. toModelList turns a response list into rows,
 * one per item.
 */
package id.co.obrolia.page.shop.promo_code.model

import id.co.obrolia.data.remote.response.promo.PromoCodeResponse

class PromoCodeModel {

    var promoCode: PromoCodeResponse.PromoCode?
        private set
    var itemViewType: Int
        private set

    /**
     * Constructor untuk 'null' data
     */
    constructor() {
        promoCode = null
        itemViewType = ITEM_VIEW_TYPE_EMPTY
    }

    constructor(promoCode: PromoCodeResponse.PromoCode?) {
        this.promoCode = promoCode
        this.itemViewType = ITEM_VIEW_TYPE_DATA
    }

    companion object {

        val ITEM_VIEW_TYPE_DATA = 100
        val ITEM_VIEW_TYPE_EMPTY = 404

        /**
         * Mengurai data response server ke bentuk object model
         */
        fun toModelList(promoCodes: List<PromoCodeResponse.PromoCode>?): List<PromoCodeModel> {
            val modelList: MutableList<PromoCodeModel> = java.util.ArrayList()

            // Only a null list yields the single empty placeholder row; an empty but non-null list
            // gives an empty result, unlike the product variant, which also treats an empty list
            // as empty.
            if (promoCodes != null) {
                for (promoCodesResponse in promoCodes) {
                    val model = PromoCodeModel(promoCodesResponse)
                    modelList.add(model)
                }
            } else {
                // Jika data adalah 'null', masukkan item kosong
                modelList.add(PromoCodeModel())
            }

            return modelList
        }
    }
}
