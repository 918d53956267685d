/*
 * Extends the base game record with an id, a platform and a bracket type. Its constructor takes
 * logo, square, banner and name in a different order from the base and forwards them in base
 * order. The parcel layout is five strings, then the platform's fields inline, then the bracket
 * type as a parcelable that records its class.
 */
package id.co.obrolia.domain.model.entity.game.game

import android.os.Parcel
import android.os.Parcelable

import id.co.obrolia.domain.model.entity.bracket.bracket.BracketTypeData
import id.co.obrolia.domain.model.entity.platform.PlatformData

class GameData(
    override val imageLogo: String,
    override val imageSquare: String,
    override val imageBanner: String,
    override val name: String,
    val id: String,

    val platform: PlatformData,
    val bracketType: BracketTypeData
) : id.co.obrolia.domain.model.entity.game.GameData(
    name,
    imageSquare,
    imageLogo,
    imageBanner
) {

    companion object CREATOR : Parcelable.Creator<GameData> {

        override fun createFromParcel(source: Parcel): GameData {
            // The platform is read with PlatformData.CREATOR because writeToParcel stores it
            // inline with no class name. The bracket type uses readParcelable, which needs this
            // class loader to resolve the class name that writeParcelable stored.
            return GameData(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                PlatformData.CREATOR.createFromParcel(source),
                source.readParcelable<BracketTypeData>(GameData::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<GameData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageLogo)
        dest.writeString(imageSquare)
        dest.writeString(imageBanner)
        dest.writeString(name)
        dest.writeString(id)
        platform.writeToParcel(dest, flags)
        dest.writeParcelable(bracketType, flags)
    }
}
