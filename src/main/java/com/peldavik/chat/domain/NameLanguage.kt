/*
 * Holds one name in English and Indonesian, both empty by default.
 */
package com.peldavik.chat.domain

data class NameLanguage(val en: String = "", val id: String = "")
