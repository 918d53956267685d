/*
 * Holds an integer id, an integer available value and a message, all required.
 */
package com.peldavik.chat.domain

data class ProductChatBot(
    val id: Int,
    val available: Int,
    val message: String
)
