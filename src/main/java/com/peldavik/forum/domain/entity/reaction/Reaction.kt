/*
 * Wraps one user's reaction to a post and can turn it into a Post. The Post built by toPost keeps
 * only the reaction's postId and creator; the reaction's id and emojis are not carried over.
 */
package com.peldavik.forum.domain.entity.reaction

import app.datetime.DateFormatter
import com.peldavik.forum.domain.entity.common.Creator
import com.peldavik.forum.domain.entity.emojis.Emojis
import com.peldavik.forum.domain.entity.game.Game
import com.peldavik.forum.domain.entity.post.Post

data class Reaction(
    val id: String,
    val postId: String,
    val emojis: Emojis,
    val creator: Creator
) {
    /**
     * Every other Post argument gets a zero, empty, false or null value, plus the date from
     * DateFormatter.getLaunchDate.
     */
    fun toPost(): Post = Post(
        postId,
        Game(0, ""),
        creator,
        "",
        arrayListOf(),
        null,
        null,
        emptyList(),
        null,
        false,
        false,
        null,
        "",
        DateFormatter.getLaunchDate
    )
}
