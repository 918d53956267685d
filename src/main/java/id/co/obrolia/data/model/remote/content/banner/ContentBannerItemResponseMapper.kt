/*
 * Marker interface with no members, implemented by ContentBannerItemResponse.
 */
package id.co.obrolia.data.model.remote.content.banner

interface ContentBannerItemResponseMapper
