/*
 * Data class carrying one name string; equality and copy cover only that field.
 */
package com.peldavik.chat.data.payload.api.user

data class GetUsersRequest(
    val name : String
)
