/*
 * Event data posted after each selection change: the form code, a computed validity flag, and the
 * item that changed.
 */
package app.gameinfo

import id.co.obrolia.model.game_info.form.GameInfoFormItemData

class SelectionChange(
    val code: String,
    val isSelected: Boolean,
    val data: GameInfoFormItemData
)
