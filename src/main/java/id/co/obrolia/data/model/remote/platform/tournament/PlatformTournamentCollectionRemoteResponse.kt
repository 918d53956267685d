/*
 * Flattens platform entries and their nested games into two domain lists: all games across every
 * platform, and the platforms alone with their id and name.
 */
package id.co.obrolia.data.model.remote.platform.tournament

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.entity.platform.PlatformData

data class PlatformTournamentCollectionRemoteResponse(
    @SerializedName("data")
    val data: List<PlatformTournamentItemRemoteResponse>? = null
): PlatformTournamentCollectionRemoteResponseMapper {
    fun toGameDataList(): MutableList<GameData> {
        val result: MutableList<GameData> = mutableListOf()

        data?.forEach {
            // A platform whose games or games.data is null adds nothing. Games keep platform
            // order, then list order.
            val games = it.games?.data?.map { game -> game.toGameData() }?.toMutableList() ?: emptyList()
            result.addAll(games)
        }

        return result
    }

    /**
     * A null data list gives an empty list, and games are dropped here.
     */
    fun toPlatformDataList(): List<PlatformData> {
        return data?.map { data ->
            data.toPlatformData()
        }?.toMutableList() ?: emptyList()
    }
}
