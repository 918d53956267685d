/*
 * Marker interface with no members, implemented by the bulk collection response.
 */
package id.co.obrolia.data.model.remote.product.bulk

interface ProductItemBulkCollectionRemoteResponseMapper
