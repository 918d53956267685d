/*
 * Pairs a string id with a LanguageReport name, compared by value.
 */
package app.report

data class ReportCategory (
    val id: String,
    val name: LanguageReport
)
