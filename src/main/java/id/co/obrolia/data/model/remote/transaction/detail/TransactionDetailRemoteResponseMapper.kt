/*
 * Marker interface with no members, implemented by TransactionDetailRemoteResponse.
 */
package id.co.obrolia.data.model.remote.transaction.detail

interface TransactionDetailRemoteResponseMapper
