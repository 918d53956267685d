/*
 * Empty marker interface; ProductDetailItemCollectionRemoteResponse implements it without adding
 * members.
 */
package id.co.obrolia.data.model.remote.product.detail

interface ProductDetailItemCollectionRemoteResponseMapper
