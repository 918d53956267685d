/*
 * Conference call request by unique id, where strRandom is a nullable var that can be set after
 * construction.
 */
package com.peldavik.chat.data.payload.api.call

import com.peldavik.chat.data.payload.contracts.StartConferenceCallRequestInterface

data class StartConferenceCallRequest(
    val peldavikUniqueId: String,
    var strRandom: String? = null
) : StartConferenceCallRequestInterface
