/*
 * Holds a nullable muted flag that defaults to false when not passed.
 */
package com.peldavik.chat.data.payload.api

data class BasicResponseDataMuted(
    val muted: Boolean? = false
)
