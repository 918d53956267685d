package id.co.obrolia.model.dg_point.expired

/**
 * Marker interface with no members, implemented by DgPointExpiredData.
 */
interface DgPointExpiredDataMapper {

}
