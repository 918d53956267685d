package id.co.obrolia.model.dg_point

/**
 * Marker interface with no members, implemented by DgPointRedeemData.
 */
interface DgPointRedeemDataMapper {

}
