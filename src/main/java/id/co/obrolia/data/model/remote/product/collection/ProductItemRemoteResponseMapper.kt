/*
 * Declares a member-less marker interface, implemented by ProductItemRemoteResponse.
 */
package id.co.obrolia.data.model.remote.product.collection

interface ProductItemRemoteResponseMapper
