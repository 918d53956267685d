/*
 * Empty interface that TransactionSettlementV3RemoteResponse implements; it declares no members.
 */
package id.co.obrolia.data.model.remote.transaction.settlement.v3

interface TransactionSettlementRemoteResponseMapper
