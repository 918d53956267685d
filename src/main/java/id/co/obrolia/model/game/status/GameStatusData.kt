/*
 * Reuses GameData's mapping and parceling but hands back GameStatusData instances. Both mapping
 * overrides run the base mapping first and pass its result through convert. The parcel path writes
 * only what GameData writes, so the creator reads through GameData.CREATOR before converting.
 */
package id.co.obrolia.model.game.status

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.game.GameData

class GameStatusData : GameData() {

    override fun mapFromResponse(
        response: GameInfoResponse.Games?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): GameData {
        // The declared return type stays GameData, so callers that need the subtype must cast.
        return super.mapFromResponse(response, isLoading, errorMessage, exception).convert<GameStatusData>()
    }

    override fun mapFromEsportGames(
        games: EsportGamesResponse.Games?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): GameData {
        return super.mapFromEsportGames(games, isLoading, errorMessage, exception).convert<GameStatusData>()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No extra fields are written, so adding any would need matching reads in
        // createFromParcel.
        super.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<GameStatusData> {
        override fun createFromParcel(parcel: Parcel): GameStatusData {
            // Reads the GameData fields written by writeToParcel and carries them over.
            return GameData.CREATOR.createFromParcel(parcel).convert<GameStatusData>()
        }

        override fun newArray(size: Int): Array<GameStatusData?> {
            return arrayOfNulls(size)
        }
    }
}
