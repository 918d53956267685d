/*
 * Formats a mention two ways: the display form is the type prefix plus the name, and the raw form
 * is rawField[name|id].
 */
package com.peldavik.chat.domain

data class MentionModel(
        val id: String,
        val name: String,
        val type: MentionType) {

    fun getDisplay() = "${type.display}$name"
    fun getRawFieldMention() = "${type.rawField}[$name|$id]"

}
