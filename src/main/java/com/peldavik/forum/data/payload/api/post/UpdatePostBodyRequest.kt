/*
 * Body for updating a post: the text, the game id sent as game_id, and media strings, empty by
 * default.
 */
package com.peldavik.forum.data.payload.api.post

import com.google.gson.annotations.SerializedName

data class UpdatePostBodyRequest(
        val content: String,

        @SerializedName("game_id")
        val gameId: Int,

        val media: List<String> = ArrayList()
)
