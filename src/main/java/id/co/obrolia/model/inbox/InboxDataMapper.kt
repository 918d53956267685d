/*
 * Combines the single-item and list mapping contracts for turning InboxResponse.Data into
 * InboxData.
 */
package id.co.obrolia.model.inbox

import id.co.obrolia.data.remote.response.inbox.InboxResponse
import id.co.obrolia.model.mapper.BaseMapper

interface InboxDataMapper: BaseMapper.ResponseDataMapper<InboxData, InboxResponse.Data>,
    BaseMapper.ResponseListDataMapper<InboxData, InboxResponse.Data>
