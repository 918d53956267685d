/*
 * Declares an empty package-private interface that TransactionHistoryResponse implements.
 */
package id.co.obrolia.data.remote.response.transaction.history;

interface TransactionHistoryResponseMapper {
}
