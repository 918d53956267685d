/*
 * Binds ContentListData to the single-item response-mapper contract over a whole ContentResponse.
 */
package id.co.obrolia.model.content_v3

import id.co.obrolia.data.remote.response.content.ContentResponse
import id.co.obrolia.model.mapper.BaseMapper

interface ContentListDataMapper : BaseMapper.ResponseDataMapper<ContentListData, ContentResponse>
