package raldatix

import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData

/**
 * Holds the bonus list by reference; the list is not copied here.
 */
class ExtraBonusListHolder(val items: List<ExtraBonusData>)
