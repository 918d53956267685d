package app.home.presenter2

import id.co.obrolia.model.promotion.PromotionCardData

/**
 * Pairs the clicked promotion card with the adapter position it was bound at.
 */
data class PromoSelectedEvent(val data: PromotionCardData, val index: Int)
