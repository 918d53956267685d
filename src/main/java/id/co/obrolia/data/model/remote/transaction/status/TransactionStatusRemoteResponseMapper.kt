/*
 * Empty interface that TransactionStatusRemoteResponse implements; it declares no members.
 */
package id.co.obrolia.data.model.remote.transaction.status

interface TransactionStatusRemoteResponseMapper
