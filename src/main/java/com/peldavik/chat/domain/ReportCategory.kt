/*
 * Immutable value pairing a report category id with its LanguageReport name.
 */
package com.peldavik.chat.domain

data class ReportCategory(
        val id: String,
        val name: LanguageReport
)
