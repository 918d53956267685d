/*
 * Fixes the mapper's output to TagData, with input left as Any.
 */
package id.co.obrolia.model.tag

import id.co.obrolia.model.mapper.BaseMapper

interface TagDataMapper : BaseMapper.ResponseListDataMapper<TagData, Any>
