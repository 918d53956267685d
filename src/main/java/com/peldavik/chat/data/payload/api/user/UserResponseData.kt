/*
 * Holds one user record decoded by Gson, with two renamed JSON keys.
 */
package com.peldavik.chat.data.payload.api.user

import com.google.gson.annotations.SerializedName

data class UserResponseData(
    val avatar : String,
    val createdAt : String,
    val dgUsersId : String,
    @SerializedName("username") val userName : String,
    @SerializedName("fullname") val fullName : String,
    val peldavikUsersId : String,
    val usersId : Int
)
