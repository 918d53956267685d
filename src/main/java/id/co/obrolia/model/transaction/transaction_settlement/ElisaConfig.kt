/*
 * Parcelable holder for a deeplink, QR code, checkout URL and an optional timer count, filled from
 * a settlement response by ElisaConfigMapper.
 */
package id.co.obrolia.model.transaction.transaction_settlement

import android.os.Parcel
import android.os.Parcelable

data class ElisaConfig (
    var deeplink: String? = null,
    var qrCode : String? = null,
    var checkoutUrl : String? = null,
    var timerCount: Int? = null
):Parcelable{
    companion object CREATOR : Parcelable.Creator<ElisaConfig> {
        override fun createFromParcel(parcel: Parcel): ElisaConfig {
            return ElisaConfig(
                parcel.readString(), parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ElisaConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(deeplink)
        parcel.writeString(qrCode)
        parcel.writeString(checkoutUrl)

        // When timerCount is set, this writes 1 and then the value, so 30 is written as 1, 30.
        // When it is null, only 0 is written, which matches the read in createFromParcel.
        timerCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: run{
            parcel.writeInt(0)
        }
    }


}
