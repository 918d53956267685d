/*
 * Holds an optional game entry with eligible, installed and accelerated flags, and makes it
 * Parcelable with a payload of one int.
 */
package id.co.obrolia.domain.model.entity.booster.game

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData

class BoosterGameData() : Parcelable {
    var game: GameBoostAvailableData? = null
    var isEligible: Boolean = false
    var isInstalled: Boolean = false
    var isAccelerated: Boolean = false

    /**
     * Consumes the single int that writeToParcel wrote. None of the four properties travel through
     * the parcel, so a recreated instance has a null game and all flags false.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoosterGameData> {
        override fun createFromParcel(parcel: Parcel): BoosterGameData {
            return BoosterGameData(parcel)
        }

        override fun newArray(size: Int): Array<BoosterGameData?> {
            return arrayOfNulls(size)
        }
    }
}
