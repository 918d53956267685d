/*
 * Binds list-level comment mapping to CommentResponse as its input type.
 */
package id.co.obrolia.model.comment

import id.co.obrolia.data.remote.response.discover.CommentResponse
import id.co.obrolia.model.mapper.BaseMapper

interface CommentListDataMapper : BaseMapper.ResponseDataMapper<CommentListData, CommentResponse>
