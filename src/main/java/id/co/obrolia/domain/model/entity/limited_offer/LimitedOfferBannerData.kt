package id.co.obrolia.domain.model.entity.limited_offer

import app.datetime2.DateFormatterImpl

data class LimitedOfferBannerData(
    val limitedOffers: List<LimitedOfferData> = emptyList()
) {
    /**
     * Returns null on an empty list. On equal startTime the first offer in list order wins.
     */
    private fun findEarliestStartOffer(): LimitedOfferData? {
        return limitedOffers.minByOrNull { it.startTime }
    }

    /**
     * With no offers the start time falls back to -1.
     */
    fun getDisplayEndTime(): Long {
        val startTime = findEarliestStartOffer()?.startTime ?: -1L
        return if (startTime > DateFormatterImpl.create().parse2().time) {
            DateFormatterImpl.create().getEndOfDay().time
        } else {
            findEarliestStartOffer()?.startTime ?: -1L
        }
    }

    /**
     * Gives -1 when there are no offers. This is the earliest-starting offer's endTime, not the
     * minimum endTime.
     */
    fun getEarliestEndTime(): Long {
        return findEarliestStartOffer()?.endTime ?: -1L
    }
}
