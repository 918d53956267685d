/*
 * Pairs a required gameId with a required list of form result values; only id may be null, and all
 * three properties are read-only.
 */
package id.co.obrolia.data.remote.request.game_info

import id.co.obrolia.model.game_info.form.GameInfoFormResultItemData

class GameInfoAddRequest constructor(
                               val id: String?,
                               val gameId: String,
                               val values: List<GameInfoFormResultItemData>
)
