/*
 * Marker interface with no members, implemented by TransactionHistoryDetailRemoteResponse.
 */
package id.co.obrolia.data.model.remote.transaction.history

interface TransactionHistoryDetailRemoteResponseMapper
