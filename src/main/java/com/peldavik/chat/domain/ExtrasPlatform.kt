/*
 * Platform version with last-login value; both fields are required, having no defaults.
 */
package com.peldavik.chat.domain

data class ExtrasPlatform(
    val version: String,
    val lastLogin: Long,
)
