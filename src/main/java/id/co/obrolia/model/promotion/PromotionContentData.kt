/*
 * Holds the subTitle, subDesc, mobileImage and content strings of a promotion.
 */
package id.co.obrolia.model.promotion

class PromotionContentData: PromotionContentDataMapper {
    var subTitle: String? = null
    var subDesc: String? = null
    var mobileImage: String? = null
    var content: String? = null
}
