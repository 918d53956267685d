/*
 * Pairs a string id with a name, both defaulting to empty strings.
 */
package com.peldavik.chat.domain

data class PayloadSubject(
    val id: String = "",
    val name: String = "",
)
