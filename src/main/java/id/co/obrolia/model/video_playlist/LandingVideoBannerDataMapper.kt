/*
 * Combines BaseMapper's single-item and list mapper contracts for turning
 * LandingVideoBannerResponse into LandingVideoBannerData.
 */
package id.co.obrolia.model.video_playlist

import id.co.obrolia.data.remote.response.video_playlist.LandingVideoBannerResponse
import id.co.obrolia.model.mapper.BaseMapper

interface LandingVideoBannerDataMapper: BaseMapper.ResponseDataMapper<LandingVideoBannerData,LandingVideoBannerResponse>,
    BaseMapper.ResponseListDataMapper<LandingVideoBannerData,LandingVideoBannerResponse> {
}
