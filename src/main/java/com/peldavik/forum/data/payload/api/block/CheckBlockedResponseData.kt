package com.peldavik.forum.data.payload.api.block

/**
 * Gson matches the JSON key "peldavik" by property name; renaming breaks it.
 */
data class CheckBlockedResponseData (
    val peldavik: CheckBlockedResponseDataItem
)
