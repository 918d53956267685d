/*
 * Pairs two strings, en and id, with data-class equality and copy.
 */
package app.report

data class LanguageReport (
    val en: String,
    val id: String
)
