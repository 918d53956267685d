package com.peldavik.friend.data.payload.api.block

/**
 * Without an annotation, Gson matches the JSON key "peldavik" to this property name, so renaming it
 * breaks parsing.
 */
data class CheckBlockedResponseData(
    val peldavik: CheckBlockedResponseDataItem
)
