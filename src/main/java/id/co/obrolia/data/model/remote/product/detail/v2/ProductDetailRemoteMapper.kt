/*
 * Declares an empty interface with no members for implementers to provide.
 */
package id.co.obrolia.data.model.remote.product.detail.v2

interface ProductDetailRemoteMapper
