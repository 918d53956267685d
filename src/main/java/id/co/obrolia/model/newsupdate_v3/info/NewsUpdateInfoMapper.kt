/*
 * Binds the info model to its response type for the shared response-to-data mapper contract.
 */
package id.co.obrolia.model.newsupdate_v3.info

import id.co.obrolia.data.remote.response.discover.DiscoverInfoResponse
import id.co.obrolia.model.mapper.BaseMapper

interface NewsUpdateInfoMapper : BaseMapper.ResponseDataMapper<NewsUpdateInfoData, DiscoverInfoResponse>
