package id.co.obrolia.page.shop.promo_code.model

import id.co.obrolia.data.remote.response.promo.PromoCodeResponse

/**
 * One list row holding an eligible product: itemViewType marks a data row (ITEM_VIEW_TYPE_DATA) or
 * the empty placeholder (ITEM_VIEW_TYPE_EMPTY).
 */
class PromoCodeProductModel {

    var promoCodeProduct: PromoCodeResponse.PromoCode.DetailProductItemEligible.Data?
        private set
    var itemViewType: Int
        private set

    /**
     * Constructor untuk 'null' data
     */
    constructor() {
        promoCodeProduct = null
        itemViewType = ITEM_VIEW_TYPE_EMPTY
    }

    constructor(promoCodeProduct: PromoCodeResponse.PromoCode.DetailProductItemEligible.Data?) {
        this.promoCodeProduct = promoCodeProduct
        // The row counts as data even when promoCodeProduct is null; only the no-arg constructor
        // gives the empty type.
        this.itemViewType = ITEM_VIEW_TYPE_DATA
    }

    companion object {

        val ITEM_VIEW_TYPE_DATA = 100
        val ITEM_VIEW_TYPE_EMPTY = 404

        /**
         * Mengurai data response server ke bentuk object model
         */
        fun toModelList(promoCodeProducts: List<PromoCodeResponse.PromoCode.DetailProductItemEligible.Data>?): List<PromoCodeProductModel> {
            val modelList: MutableList<PromoCodeProductModel> = java.util.ArrayList()

            // A null or empty list gives exactly one empty placeholder row.
            if (promoCodeProducts != null && promoCodeProducts.isNotEmpty()) {
                for (promoCodeProductsResponse in promoCodeProducts) {
                    val model = PromoCodeProductModel(promoCodeProductsResponse)
                    modelList.add(model)
                }
            } else {
                // Jika data adalah 'null', masukkan item kosong
                modelList.add(PromoCodeProductModel())
            }

            return modelList
        }
    }
}
