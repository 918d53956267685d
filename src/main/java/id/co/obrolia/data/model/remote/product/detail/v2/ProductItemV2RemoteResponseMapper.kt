/*
 * Declares an empty interface, so implementing it adds no members.
 */
package id.co.obrolia.data.model.remote.product.detail.v2

interface ProductItemV2RemoteResponseMapper
