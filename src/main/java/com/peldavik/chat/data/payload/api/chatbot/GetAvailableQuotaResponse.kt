/*
 * Available-quota response that extends BaseResponse and carries the quota items and total under
 * data.
 */
package com.peldavik.chat.data.payload.api.chatbot

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetAvailableQuotaResponseInteface

data class GetAvailableQuotaResponse(
        val data: AvailableQuotaResponseData
) : BaseResponse(), GetAvailableQuotaResponseInteface
