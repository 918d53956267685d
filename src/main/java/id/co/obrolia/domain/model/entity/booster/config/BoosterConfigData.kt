/*
 * Carries booster server addresses and ports, the sk and ak values, a partner id and a product
 * slug. The class flattens them into an Android Parcel and rebuilds them from it so they can pass
 * between components.
 */
package id.co.obrolia.domain.model.entity.booster.config

import android.os.Parcel
import android.os.Parcelable

class BoosterConfigData(
    val serverIp: String,
    val accelerateServerPort: Int,
    val speedServerIp: String,
    val speedServerPort: Int,
    val noSpeedServerIp: String,
    val noSpeedServerPort: Int,
    val sk: String,
    val ak: String,
    val partnerId: String,
    var productSlug: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes the fields in a fixed order: three address and port pairs, then four strings. Parcel
     * stores no field names, so createFromParcel must read them back in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serverIp)
        out.writeInt(accelerateServerPort)
        out.writeString(speedServerIp)
        out.writeInt(speedServerPort)
        out.writeString(noSpeedServerIp)
        out.writeInt(noSpeedServerPort)
        out.writeString(sk)
        out.writeString(ak)
        out.writeString(partnerId)
        out.writeString(productSlug)
    }

    companion object CREATOR : Parcelable.Creator<BoosterConfigData> {
        /**
         * Rebuilds the object by position in the write order. Each !! throws a
         * NullPointerException if a null string arrives.
         */
        override fun createFromParcel(parcel: Parcel): BoosterConfigData {
            return BoosterConfigData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BoosterConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
