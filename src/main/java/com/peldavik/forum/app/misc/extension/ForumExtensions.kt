package com.peldavik.forum.app.misc.extension

import android.content.Context
import com.peldavik.forum.domain.entity.comment.Comment
import com.peldavik.forum.domain.entity.emojis.Emojis
import java.text.DecimalFormat

/**
 * 999 stays as it is; 1 500 gives "1.5K", 2 000 000 gives "2M" (one decimal at most).
 */
@Suppress("UNUSED_PARAMETER")
fun Long.prettyCounter(context: Context): String {
    val format = DecimalFormat("#.#")
    return when {
        this >= 999_950 -> "${format.format(this / 1_000_000.0)}M"
        this >= 1_000 -> "${format.format(this / 1_000.0)}K"
        else -> toString()
    }
}

/**
 * An item whose id is already in the list replaces it in place; the others are appended.
 */
fun MutableList<Comment>.addOrUpdateComment(items: List<Comment>) {
    items.forEach { item ->
        val index = indexOfFirst { it.id == item.id }
        if (index >= 0) set(index, item) else add(item)
    }
}

/**
 * Same rule as addOrUpdateComment, by emoji id.
 */
fun MutableList<Emojis>.addOrUpdateEmoji(items: List<Emojis>) {
    items.forEach { item ->
        val index = indexOfFirst { it.id == item.id }
        if (index >= 0) set(index, item) else add(item)
    }
}

/**
 * Texts longer than max are cut to max characters and end with "...".
 */
fun String.ellipsisString(max: Int): String = if (length > max) take(max) + "..." else this

/**
 * The country for a language code: "id" (or the legacy "in") gives "ID", any other "US".
 */
fun localCountryCode(locale: String): String = when (locale) {
    "id", "in" -> "ID"
    else -> "US"
}
