/*
 * Pairs a numeric error code with its message.
 */
package com.peldavik.forum.domain.entity.common

data class Error(
        val code: Int,
        val message: String
)
