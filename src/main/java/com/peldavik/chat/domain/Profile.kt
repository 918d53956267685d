/*
 * Holds a user's id, username, email and token; avatar and extras can be reassigned.
 */
package com.peldavik.chat.domain

import org.json.JSONObject

data class Profile(
    val id: Int,
    val username: String,
    val email: String,
    val token: String,
    var avatar: String,
    var extras: JSONObject
)
