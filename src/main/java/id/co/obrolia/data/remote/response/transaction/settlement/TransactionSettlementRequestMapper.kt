/*
 * Declares an open, memberless class that other classes may subclass.
 */
package id.co.obrolia.data.remote.response.transaction.settlement

open class TransactionSettlementRequestMapper {
}
