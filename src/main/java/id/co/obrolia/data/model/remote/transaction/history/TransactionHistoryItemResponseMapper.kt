/*
 * Marker interface with no members, implemented by TransactionHistoryItemResponse.
 */
package id.co.obrolia.data.model.remote.transaction.history

interface TransactionHistoryItemResponseMapper
