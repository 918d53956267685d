/*
 * Wraps the user's game-info details as a list that is mapped from a response and written to a
 * Parcel inline. The Parcel layout is a presence flag, then a count, then each item's three
 * strings. createFromParcel reads it back in exactly that order.
 */
package id.co.obrolia.model.game_info

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.BaseDataModelV3
import java.util.ArrayList

class UserGameInfoDetailListData(
    var data: List<UserGameInfoDetailData>? = null
) : BaseDataModelV3(), UserGameInfoDetailListDataMapper, Parcelable {

    override fun mapFromResponse(
        response: GameInfoResponse.UserGameInfoDetailList?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ) = UserGameInfoDetailListData().apply {
        this.isLoading = isLoading ?: false
        this.errorMessage = errorMessage
        this.exception = exception
        this.data = this.mapList(response?.data)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        // For example, two items write 1, then 2, then six strings; an empty list writes 1 and 0,
        // and null writes only 0.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserGameInfoDetailListData> {
        override fun createFromParcel(parcel: Parcel): UserGameInfoDetailListData {
            // A 0 flag restores null rather than an empty list.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The count that is read back sets the list's initial capacity before items are
                // added.
                val items = ArrayList<UserGameInfoDetailData>(size)
                for (i in 0 until size) {
                    items.add(UserGameInfoDetailData.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return UserGameInfoDetailListData(list)
        }

        override fun newArray(size: Int): Array<UserGameInfoDetailListData?> {
            return arrayOfNulls(size)
        }
    }
}
