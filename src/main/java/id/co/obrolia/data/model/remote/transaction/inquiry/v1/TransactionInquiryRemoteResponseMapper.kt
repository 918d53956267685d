/*
 * Declares a marker interface with no members, implemented by the inquiry response.
 */
package id.co.obrolia.data.model.remote.transaction.inquiry.v1

interface TransactionInquiryRemoteResponseMapper
