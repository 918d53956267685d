/*
 * Holds an error as a numeric code paired with a message text.
 */
package com.peldavik.friend.domain.entity.common

data class Error(
    val code : Int,
    val message : String
)
