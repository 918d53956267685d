/*
 * Lists the bracket formats, each pairing a type string with a mutable enable flag that starts
 * false. toString returns a translated label looked up by key through ContentHelper, not the
 * constant's name.
 */
package id.co.obrolia.domain.model.entity.bracket

import id.co.obrolia.helper.view.ContentHelper

enum class BracketTypeData(val type: String, var enable: Boolean) {
    SINGLE_ELIMINATION("single", false),
    DOUBLE_ELIMINATION("double", false),
    BATTLE_ROYALE("simple", false);

    companion object {}

    override fun toString(): String {
        return when (this) {
            SINGLE_ELIMINATION -> ContentHelper.getTranslation("tournament_label_bracket_single_elimination")
            DOUBLE_ELIMINATION -> ContentHelper.getTranslation("tournament_label_bracket_double_elimination")
            BATTLE_ROYALE -> ContentHelper.getTranslation("tournament_label_bracket_battle_royale")
            else -> throw IllegalArgumentException()
        }
    }
}
