package com.peldavik.chat.domain

/** One message of an Error, with the field or kind it belongs to. */
data class ErrorItems(
    val field: String,
    val message: String
)
