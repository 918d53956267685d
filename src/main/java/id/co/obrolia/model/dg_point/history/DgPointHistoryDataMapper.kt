package id.co.obrolia.model.dg_point.history

/**
 * Marker interface with no members, implemented by DgPointHistoryData.
 */
interface DgPointHistoryDataMapper {

}
