/*
 * Marker interface with no members, implemented by the v3 inquiry response.
 */
package id.co.obrolia.data.model.remote.transaction.inquiry.v3

interface TransactionInquiryRemoteResponseMapper
