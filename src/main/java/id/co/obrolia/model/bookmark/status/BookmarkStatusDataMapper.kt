/*
 * Declares the mapper contract that builds BookmarkStatusData from a response of any type, null
 * included.
 */
package id.co.obrolia.model.bookmark.status

import id.co.obrolia.model.mapper.BaseMapper

interface BookmarkStatusDataMapper : BaseMapper.ResponseDataMapper<BookmarkStatusData, Any?>
