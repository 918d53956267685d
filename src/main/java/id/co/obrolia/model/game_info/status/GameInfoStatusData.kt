/*
 * Turns a check-game-info response into a model holding two flags, whether game info exists and
 * whether this is a first-time view, along with loading, error and exception state from
 * BaseDataModelV3. Mapping builds a new instance and leaves the receiver unchanged. Parcelling
 * carries only the two booleans. The loading, error and exception fields do not survive a Parcel
 * round trip.
 */
package id.co.obrolia.model.game_info.status

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.game.check.CheckGameInfoRemoteResponse
import id.co.obrolia.model.BaseDataModelV3

class GameInfoStatusData(
    var hasGameInfo: Boolean = false,
    var isFirstTime: Boolean = false
): BaseDataModelV3(), GameInfoStatusDataMapper, Parcelable {
    /**
     * hasGameInfo is false when the response or its status is null. isFirstTime is never set here,
     * so it stays false.
     */
    override fun mapFromResponse(
        data: CheckGameInfoRemoteResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): GameInfoStatusData {
        return GameInfoStatusData(
            hasGameInfo = data?.status?:false
        ).apply {
            // A null loading flag is stored as false.
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Each boolean is written as 1 or 0. createFromParcel reads them back in this same order,
        // so the two sides must change together.
        writeInt(if (hasGameInfo) 1 else 0)
        writeInt(if (isFirstTime) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameInfoStatusData> =
            object : Parcelable.Creator<GameInfoStatusData> {
                override fun createFromParcel(parcel: Parcel): GameInfoStatusData {
                    // Any nonzero int reads back as true.
                    return GameInfoStatusData(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }
                override fun newArray(size: Int): Array<GameInfoStatusData?> = arrayOfNulls(size)
            }
    }
}
