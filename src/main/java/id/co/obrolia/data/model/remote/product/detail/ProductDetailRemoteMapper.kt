/*
 * Empty interface with no members, and no type here implements it.
 */
package id.co.obrolia.data.model.remote.product.detail

interface ProductDetailRemoteMapper {
}
