/*
 * Pairs a currentPage number with the UserResponseData entries on that page.
 */
package com.peldavik.chat.data.payload.api.user

data class GetUsersResponseData(
    val currentPage : Int, 
    val data : List<UserResponseData>
)
