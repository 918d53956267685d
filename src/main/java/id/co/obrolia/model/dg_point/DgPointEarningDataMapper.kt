package id.co.obrolia.model.dg_point

/**
 * Declares no members. DgPointEarningData implements it without overriding anything.
 */
interface DgPointEarningDataMapper
