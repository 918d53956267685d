package app.home.presenter2

import id.co.obrolia.model.promotion.PromotionCardData

/**
 * Pairs the bound promotion card with its adapter position.
 */
data class PromoVisibleEvent(val model: PromotionCardData, val adapterPosition: Int)
