/*
 * Holds two optional Language values, named en and id, both defaulting to null.
 */
package com.peldavik.chat.domain

data class PayloadLanguage(
    val en: Language? = null,
    val id: Language? = null
)
