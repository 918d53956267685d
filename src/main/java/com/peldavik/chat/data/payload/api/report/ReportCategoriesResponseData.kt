/*
 * Describes one report category by its numeric id, its NameLanguage name, and its creation and
 * update times kept as strings.
 */
package com.peldavik.chat.data.payload.api.report

import com.peldavik.chat.domain.NameLanguage

data class ReportCategoriesResponseData(
    val categoriesId : Int,
    val createdAt : String,
    val name : NameLanguage,
    val updatedAt : String
)
