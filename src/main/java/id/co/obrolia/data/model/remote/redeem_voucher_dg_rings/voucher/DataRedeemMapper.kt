/*
 * Declares an empty marker interface that DataRedeem implements without adding members.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher

interface DataRedeemMapper
