/*
 * Sealed base for errors whose message is untyped, such as a string resource id.
 */
package com.peldavik.forum.domain.entity.error

sealed interface Error{
    val message : Any
}
