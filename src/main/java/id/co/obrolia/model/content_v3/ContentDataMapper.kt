/*
 * Binds ContentData to the shared single-item and list response-mapper contracts, both typed over
 * ContentResponse.Content.
 */
package id.co.obrolia.model.content_v3

import id.co.obrolia.data.remote.response.content.ContentResponse
import id.co.obrolia.model.mapper.BaseMapper

interface ContentDataMapper : BaseMapper.ResponseDataMapper<ContentData, ContentResponse.Content>, BaseMapper.ResponseListDataMapper<ContentData, ContentResponse.Content>
