/*
 * Fixes both single and list media mapping to String input.
 */
package id.co.obrolia.model.garviria.media

import id.co.obrolia.model.mapper.BaseMapper

interface MediaDataMapper : BaseMapper.ResponseListDataMapper<MediaData, String>,
    BaseMapper.ResponseDataMapper<MediaData, String>
