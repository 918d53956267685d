/*
 * Marker interface with no members, implemented by VideoItemResponse.
 */
package id.co.obrolia.data.model.remote.video

interface VideoItemResponseMapper
