/*
 * Marker interface with no members, and FintechInfo implements it.
 */
package id.co.obrolia.data.model.redeem_voucher.settlement.v2

interface FintechInfoRemoteResponseMapper {}
