/*
 * Mapping contract from a full InboxResponse to InboxListData.
 */
package id.co.obrolia.model.inbox

import id.co.obrolia.data.remote.response.inbox.InboxResponse
import id.co.obrolia.model.mapper.BaseMapper

interface InboxListDataMapper: BaseMapper.ResponseDataMapper<InboxListData, InboxResponse>
