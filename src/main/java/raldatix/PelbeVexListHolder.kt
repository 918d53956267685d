package raldatix

import id.co.obrolia.domain.model.entity.extra_bonus.PelbeVexData

/**
 * Holds the bonus list by reference; the list is not copied here.
 */
class PelbeVexListHolder(val items: List<PelbeVexData>)
