/*
 * Marker interface with no members, implemented by the v4 inquiry response.
 */
package id.co.obrolia.data.model.remote.transaction.inquiry.v4

interface TransactionInquiryRemoteResponseMapper
