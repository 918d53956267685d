/*
 * Binds SingleDataResponse to DeleteMessageDataResponse so its data is typed; it declares no
 * members of its own.
 */
package com.peldavik.chat.data.payload.api.message

import com.peldavik.chat.data.payload.contracts.DeleteMessageResponseInterface
import app.response.SingleDataResponse

class DeleteMessageResponse : SingleDataResponse<DeleteMessageDataResponse>(), DeleteMessageResponseInterface
