package com.peldavik.chat.domain

/**
 * An error for the chat's views: the HTTP code (0 when there is none), where it came from
 * ("status", "runtime") and its messages.
 */
data class Error(
    val code: Int,
    val type: String,
    val errors: List<ErrorItems>
) {
    /** The messages joined with ", ". */
    val message: String
        get() = errors.joinToString { it.message }
}
