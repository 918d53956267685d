/*
 * Pairs a name with an integer point value, and Gson maps them to the JSON keys "name" and
 * "point".
 */
package com.peldavik.chat.data.payload.api.badge

import com.google.gson.annotations.SerializedName

data class Point(
    @SerializedName("name")
    val name: String,
    @SerializedName("point")
    val point: Int
)
