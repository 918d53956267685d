/*
 * Holds the result of a merchandise redemption as a tree of plain data classes: one redemption
 * owns a list of detail lines, each detail points to a catalogue item, and each item carries its
 * category and a list of stock entries. No logic runs here, every property is nullable so readers
 * must null-check at each level, and properties typed Any? leave their shape open.
 */
package id.co.obrolia.data.remote.response.redeem

/**
 * pointStart, point and pointEnd are separate nullable Ints, and no relation between them is
 * enforced here. receiverEmail is the only var, so it alone can be reassigned after construction,
 * and because data-class equals and hashCode include it, reassigning it changes equality.
 */
data class RedeemMerchandiseResponse(
    val applicationId: String?,
    val canceledCatalogueId: Any?,
    val channel: String?,
    val channelId: Any?,
    val code: String?,
    val createdBy: String?,
    val createdDate: String?,
    val date: String?,
    val deliveredDate: Any?,
    val description: Any?,
    val device: Any?,
    val expiryDate: String?,
    val id: String?,
    val ip: String?,
    val isCheckout: Boolean?,
    val memberID: String?,
    val memberTierID: Any?,
    val point: Int?,
    val pointEnd: Int?,
    val pointStart: Int?,
    val reasonReturn: Any?,
    val reasonVoid: Any?,
    val receiverAddress: String?,
    val receiverCity: String?,
    val receiverName: String?,
    val receiverPhone: String?,
    val receiverPostalCode: String?,
    var receiverEmail: String?,
    val redemptionDetails: List<RedemptionDetail?>?,
    val shippingTrackingCode: Any?,
    val status: Int?,
    val updatedBy: String?,
    val updatedDate: String?
) {
    /**
     * Both the redemptionDetails list and its elements may be null. catalogueID sits beside the
     * nested catalogue object, and nothing here checks that the two agree.
     */
    data class RedemptionDetail(
        val carelineDate: Any?,
        val carelineHour: Any?,
        val carelineMedia: Any?,
        val catalogue: Catalogue?,
        val catalogueID: Int?,
        val cataloguePromoID: Any?,
        val createdBy: String?,
        val createdDate: String?,
        val id: String?,
        val isDeleted: Boolean?,
        val point: Int?,
        val preferredPhone: Any?,
        val quantity: Int?,
        val redemptionID: String?,
        val updatedBy: String?,
        val updatedDate: String?
    ) {
        data class Catalogue(
            val catalogueCategory: CatalogueCategory?,
            val catalogueGallery: Any?,
            val catalogueMaxRedemption: Any?,
            val catalogueStock: List<CatalogueStock?>?,
            val categoryID: Int?,
            val code: String?,
            val createdBy: String?,
            val createdDate: String?,
            val description: String?,
            val expiryDate: Any?,
            val id: Int?,
            val isActive: Boolean?,
            val isDeleted: Boolean?,
            val isDigital: Boolean?,
            val minimumStockAlert: Int?,
            val name: String?,
            val points: Int?,
            val sort: Int?,
            val startDate: Any?,
            val updatedBy: String?,
            val updatedDate: String?
        ) {
            /**
             * catalogues is a List<Any?>, so its elements carry no type information.
             */
            data class CatalogueCategory(
                val application: Any?,
                val applicationId: String?,
                val catalogues: List<Any?>?,
                val code: String?,
                val createdBy: String?,
                val createdDate: String?,
                val description: String?,
                val id: Int?,
                val isActive: Boolean?,
                val isDeleted: Boolean?,
                val name: String?,
                val updatedBy: String?,
                val updatedDate: String?
            )

            /**
             * stock and stockUsed are stored apart, so any remaining count is left to callers: for
             * example, stock 10 and stockUsed 3 leave 7.
             */
            data class CatalogueStock(
                val catalogueID: Int?,
                val createdBy: String?,
                val createdDate: String?,
                val id: Int?,
                val isDeleted: Boolean?,
                val reference: Any?,
                val stock: Int?,
                val stockUsed: Int?,
                val updatedBy: String?,
                val updatedDate: String?
            )
        }
    }
}
