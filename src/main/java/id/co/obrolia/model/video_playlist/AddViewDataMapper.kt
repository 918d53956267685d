/*
 * Binds AddViewData to AddViewResponse through the shared response-to-model mapper contract.
 */
package id.co.obrolia.model.video_playlist

import id.co.obrolia.data.remote.response.discover.AddViewResponse
import id.co.obrolia.model.mapper.BaseMapper

interface AddViewDataMapper: BaseMapper.ResponseDataMapper<AddViewData,AddViewResponse> {
}
