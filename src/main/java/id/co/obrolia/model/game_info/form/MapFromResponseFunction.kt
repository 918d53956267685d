/*
 * Wraps a result item's mapFromResponse as a one-argument function, so each detail response can be
 * mapped by passing only the response.
 */
package id.co.obrolia.model.game_info.form

import id.co.obrolia.data.remote.response.game.GameInfoResponse

internal class MapFromResponseFunction(val outer: GameInfoFormResultItemData) : Function1<GameInfoResponse.UserGameInfoDetail, GameInfoFormResultItemData> {
    override fun invoke(p1: GameInfoResponse.UserGameInfoDetail): GameInfoFormResultItemData {
        return outer.mapFromResponse(
            response = p1
        )
    }
}
