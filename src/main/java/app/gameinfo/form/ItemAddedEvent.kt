/*
 * Announces an item about to be prepended to a field's image list.
 */
package app.gameinfo.form

import id.co.obrolia.model.game_info.form.GameInfoFormResultItemData

class ItemAddedEvent(val code: String, val data: GameInfoFormResultItemData)
