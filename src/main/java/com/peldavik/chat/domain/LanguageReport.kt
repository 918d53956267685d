/*
 * Holds two required strings, en and id, with no defaults.
 */
package com.peldavik.chat.domain

data class LanguageReport(
    val en: String, val id: String
)
