package id.co.obrolia.model.dg_point

/**
 * Declares no members. LorviZoEarningData implements it without overriding anything.
 */
interface LorviZoEarningDataMapper
