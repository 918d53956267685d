/*
 * Pairs a body text with a title; both default to empty strings.
 */
package com.peldavik.chat.domain

data class Language(
    val body: String = "",
    val title: String = ""
)
