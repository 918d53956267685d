/*
 * Mapping contract from InboxResponse.Message to MessageData.
 */
package id.co.obrolia.model.inbox

import id.co.obrolia.data.remote.response.inbox.InboxResponse
import id.co.obrolia.model.mapper.BaseMapper

interface MessageDataMapper: BaseMapper.ResponseDataMapper<MessageData, InboxResponse.Message>
