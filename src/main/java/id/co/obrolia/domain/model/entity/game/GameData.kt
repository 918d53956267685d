/*
 * Describes a game by its name and three image references and makes it Parcelable. It writes name,
 * square, logo and banner in that fixed order, and the CREATOR companion reads them back in the
 * same order. Subclasses override writeToParcel and supply their own creators.
 */
package id.co.obrolia.domain.model.entity.game

import android.os.Parcel
import android.os.Parcelable

open class GameData(
    open val name: String,
    open val imageSquare: String,
    open val imageLogo: String,
    open val imageBanner: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GameData> {

        override fun createFromParcel(source: Parcel): GameData {
            // Each read must match the write order, and a null string fails the !! check.
            return GameData(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GameData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(imageSquare)
        dest.writeString(imageLogo)
        dest.writeString(imageBanner)
    }

}
