/*
 * Adds a package name and a boost availability type to the base game record. All six values are
 * parceled here: the four inherited strings, then packageName, then the enum's name.
 */
package id.co.obrolia.domain.model.entity.game.boost

import android.os.Parcel
import android.os.Parcelable

import id.co.obrolia.domain.constant.game.GameBoostAvailableType
import id.co.obrolia.domain.model.entity.game.GameData

class GameBoostAvailableData(
    name: String,
    imageSquare: String,
    imageLogo: String,
    imageBanner: String,
    val packageName: String,
    val type: GameBoostAvailableType
) : GameData(name, imageSquare, imageLogo, imageBanner) {

    companion object CREATOR : Parcelable.Creator<GameBoostAvailableData> {

        override fun createFromParcel(source: Parcel): GameBoostAvailableData {
            // The type is restored with valueOf on the stored name, so a name that
            // GameBoostAvailableType does not define throws IllegalArgumentException.
            return GameBoostAvailableData(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                GameBoostAvailableType.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<GameBoostAvailableData?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * The base writer is not called, and the first four writes repeat its order so the reads in
     * createFromParcel stay aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(imageSquare)
        dest.writeString(imageLogo)
        dest.writeString(imageBanner)
        dest.writeString(packageName)
        dest.writeString(type.name)
    }
}
