/*
 * Marker interface with no members, implemented by TransactionHistoryCollectionResponse.
 */
package id.co.obrolia.data.model.remote.transaction.history

interface TransactionHistoryCollectionResponseMapper
