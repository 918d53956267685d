/*
 * Binds DateData to the single-item response-mapper contract over DateModel.
 */
package id.co.obrolia.model.content_v3

import id.co.obrolia.data.remote.response.general.DateModel
import id.co.obrolia.model.mapper.BaseMapper

interface DateDataMapper : BaseMapper.ResponseDataMapper<DateData, DateModel>
