/*
 * Binds ResponseDataMapper to DiscoverCategoryListResponse input and NewsUpdateTopicListData
 * output.
 */
package id.co.obrolia.model.topic_v3

import id.co.obrolia.data.remote.response.discover.category.DiscoverCategoryListResponse
import id.co.obrolia.model.mapper.BaseMapper

interface NewsUpdateTopicListMapper : BaseMapper.ResponseDataMapper<NewsUpdateTopicListData, DiscoverCategoryListResponse>
