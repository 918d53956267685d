/*
 * Declares a class with no body, members or state.
 */
package id.co.obrolia.data.remote.response.limited_offer

class FlashSaleAvailableQuotaRequestMapper
