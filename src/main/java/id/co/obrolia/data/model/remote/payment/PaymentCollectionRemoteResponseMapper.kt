/*
 * Marker interface with no members, implemented by PaymentCollectionRemoteResponse.
 */
package id.co.obrolia.data.model.remote.payment

interface PaymentCollectionRemoteResponseMapper
