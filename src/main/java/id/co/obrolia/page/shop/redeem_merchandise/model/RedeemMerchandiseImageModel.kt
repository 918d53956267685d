/*
 * Wraps one image string with a selection flag, and the factory builds these models from a list of
 * images.
 */
package id.co.obrolia.page.shop.redeem_merchandise.model

data class RedeemMerchandiseImageModel(
    val image: String?,
    var isSelected: Boolean
) {
    companion object {
        fun createImageModels(productImages: List<String>?): List<RedeemMerchandiseImageModel> {
            val imageModels = arrayListOf<RedeemMerchandiseImageModel>()
            // Only index 0 starts selected, so three images give flags true, false, false; a null
            // list gives an empty result.
            productImages?.forEachIndexed { index, s ->
                imageModels.add(
                    RedeemMerchandiseImageModel(s, index == 0)
                )
            }
            return imageModels
        }
    }
}
