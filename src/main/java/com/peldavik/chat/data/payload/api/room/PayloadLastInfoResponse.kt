/*
 * Holds a Gson-deserialized payload's type, optional content and extra payload.
 */
package com.peldavik.chat.data.payload.api.room

import com.google.gson.annotations.SerializedName
import com.peldavik.chat.app.infrastructures.mqtt.model.ExtraPayload

data class PayloadLastInfoResponse(
  val type: String?,
  val content: ContentPayloadResponse? = null,
  @SerializedName("file_name")
  val fileName: String?,
  val payload: ExtraPayload? = null
)
