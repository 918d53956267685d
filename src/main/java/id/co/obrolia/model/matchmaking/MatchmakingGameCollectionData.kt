/*
 * Parcelable holder for a list of MatchmakingGameData, filled by handing the collection's game
 * list to MatchmakingGameData's mapper.
 */
package id.co.obrolia.model.matchmaking

import android.os.Parcelable
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import kotlinx.parcelize.Parcelize

@Parcelize
open class MatchmakingGameCollectionData(
    var game: List<MatchmakingGameData>? = null
) : MatchmakingGameCollectionDataMapper, Parcelable {
    override fun mapFromResponse(
        collection: GameInfoResponse.GamesCollection?,
        success: Boolean?,
        errorMessage: String?,
        throwable: Throwable?
    ): MatchmakingGameCollectionData {
        // Always returns a new instance; success, errorMessage and throwable are ignored.
        val data = MatchmakingGameCollectionData()

        data.game = MatchmakingGameData().mapFromResponse(collection?.game)

        return data
    }
}
