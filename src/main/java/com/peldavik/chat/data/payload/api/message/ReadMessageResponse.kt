/*
 * Binds DataResponse to ReadMessageDataResponse, where the delete response extends
 * SingleDataResponse instead.
 */
package com.peldavik.chat.data.payload.api.message

import com.peldavik.chat.data.payload.contracts.ReadMessageResponseInterface
import response.DataResponse

class ReadMessageResponse : DataResponse<ReadMessageDataResponse>(), ReadMessageResponseInterface
