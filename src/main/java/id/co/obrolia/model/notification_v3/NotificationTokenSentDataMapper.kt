/*
 * Fixes the types for token-send mapping: a generic BaseResponse becomes
 * NotificationTokenSentData.
 */
package id.co.obrolia.model.notification_v3

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.model.mapper.BaseMapper

interface NotificationTokenSentDataMapper :
        BaseMapper.ResponseDataMapper<NotificationTokenSentData, BaseResponse<Any>>
