/*
 * Carries an item that is about to be removed from a field's image list.
 */
package app.gameinfo.form

import id.co.obrolia.model.game_info.form.GameInfoFormResultItemData

class ItemRemovedEvent(val code: String, val data: GameInfoFormResultItemData)
