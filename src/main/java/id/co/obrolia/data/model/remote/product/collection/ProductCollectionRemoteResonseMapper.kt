/*
 * Marker interface with no members, implemented by the product collection response.
 */
package id.co.obrolia.data.model.remote.product.collection

interface ProductCollectionRemoteResonseMapper
