/*
 * Declares an open class with no members, which subclasses may extend.
 */
package id.co.obrolia.data.remote.response.transaction.inquiry

open class TransactionInquiryRequestMapper {
}
