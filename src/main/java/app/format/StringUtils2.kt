/*
 * String helpers for search patterns, URL checks, casing, Giphy links, JSON checks and null
 * fallbacks.
 */
package app.format

import app.datetime.RegionResolver
import org.json.JSONObject

/**
 * Splits on whitespace and puts a word boundary before each word, joined with "|", so "foo bar"
 * gives "\bfoo|\bbar". Null or blank input gives an empty string.
 */
fun String?.toSearchRegex(): String {
    var regex = ""

    if (!isNullOrEmpty() && !this.isNullOrBlank()) {
        val split = Regex("\\s", RegexOption.IGNORE_CASE).split(this)

        for ((index, value) in split.withIndex()) {
            regex += when (index) {
                split.size - 1 -> "\\b$value"
                else -> "\\b$value|"
            }
            println(regex)
        }
    }

    return regex
}

// Checks whether the four characters following an "https://" prefix are "www."
fun String?.startsWithWww(): Boolean {
    // Requires at least 12 characters so that substring(8, 12) stays in range. Only those four
    // characters are compared, ignoring case; the first eight are not checked.
    if (this != null && this.length > 11) {
        val subStringChar = this.substring(8, 12)
        if (subStringChar.startsWith("www.", true)) return true
    }
    return false
}

fun String.toRegex(option: RegexOption? = null): Regex {
    // With no option given, matching ignores case.
    return Regex(this, option ?: RegexOption.IGNORE_CASE)
}

fun String.capitalize(): String {
    // Lowercases the whole string before uppercasing its first character, so "hELLO" becomes
    // "Hello".
    return lowercase().replaceFirstChar { it.titlecase() }
}

fun String.capitalizeWords(): String {
    return split(" ").joinToString(" ") {
        it.lowercase().replaceFirstChar { char -> char.titlecase() }
    }
}

/**
 * Puts the receiver in as the media path segment.
 */
fun String.giphyGifUrl(): String {
    return "https://media.giphy.com/media/$this/giphy.gif"
}

fun String.giphyPreviewUrl(): String {
    return "https://media.giphy.com/media/$this/giphy_s.gif"
}

fun String?.isNullOrEmptyOrBlank(): Boolean {
    return this.isNullOrEmpty() || this.isNullOrBlank()
}

fun String?.isValidJson(): Boolean {
    return try {
        // Only a JSON object passes; a JSON array or unparsable text throws, and the throw gives
        // false.
        JSONObject(this)
        true
    } catch (e: Exception) {
        false
    }
}

fun String.sanitize(): String {
    // Delegates entirely to RegionResolver.
    return RegionResolver.resolveRegion(this)
}

/**
 * Empty text falls back like null, but blank text is returned as is.
 */
infix fun String?.orDefault(default: String): String = if (isNullOrEmpty()) default else this

fun String?.orEmpty(): String = if (isNullOrEmpty()) "" else this
