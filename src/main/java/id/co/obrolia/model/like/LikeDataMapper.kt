/*
 * Declares the mapper contract LikeData implements, typed with LikeData and Any.
 */
package id.co.obrolia.model.like

import id.co.obrolia.model.mapper.BaseMapper

interface LikeDataMapper : BaseMapper.ResponseDataMapper<LikeData, Any>
