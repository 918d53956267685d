/*
 * Two optional DataLaguage entries, read from the JSON keys "id" and "en".
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

data class Language(
    val id: DataLaguage? = null,
    val en: DataLaguage? = null
)
