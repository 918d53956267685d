/*
 * Declares an empty interface, so implementers gain no members from it.
 */
package id.co.obrolia.data.model.remote.product.detail.v2

interface QuotaMapper
