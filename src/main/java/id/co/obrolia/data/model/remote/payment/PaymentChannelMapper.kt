/*
 * Marker interface with no members, implemented by PaymentChannel.
 */
package id.co.obrolia.data.model.remote.payment

interface PaymentChannelMapper
