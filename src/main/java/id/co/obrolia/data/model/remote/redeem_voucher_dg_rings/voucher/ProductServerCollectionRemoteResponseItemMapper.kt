/*
 * Declares no members; ProductServerCollectionRemoteResponseItem implements it, so it acts only as
 * a marker type.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher

interface ProductServerCollectionRemoteResponseItemMapper {
}
