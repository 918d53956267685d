package app.format

/**
 * Written for this build: no file held it. The pattern (as toSearchRegex builds it) as a regex
 * that ignores case, for filtering lists by a search query.
 */
fun String.toFilterRegex(): Regex = Regex(this, RegexOption.IGNORE_CASE)
