/*
 * Fixes the mapper contract's types for banner collections: LandingVideoBannerCollectionResponse
 * in, LandingVideoBannerCollectionData out.
 */
package id.co.obrolia.model.video_playlist

import id.co.obrolia.data.remote.response.video_playlist.LandingVideoBannerCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

interface LandingVideoBannerCollectionDataMapper: BaseMapper.ResponseDataMapper<LandingVideoBannerCollectionData,LandingVideoBannerCollectionResponse> {
}
