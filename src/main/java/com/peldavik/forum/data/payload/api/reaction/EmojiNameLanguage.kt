/*
 * Two name variants of an emoji; without @SerializedName, Gson matches the keys id and en.
 */
package com.peldavik.forum.data.payload.api.reaction

data class EmojiNameLanguage(val id: String,
                             val en: String)
