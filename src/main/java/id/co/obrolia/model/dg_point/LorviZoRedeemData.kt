package id.co.obrolia.model.dg_point

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.loyalty.RedeemDataJSONResponse

class LorviZoRedeemData(
    var addressReceiver: String? = null,
    var emailReceiver: String? = null,
) : Parcelable, LorviZoRedeemDataMapper {
    /**
     * A null response still yields an instance, with both fields null.
     */
    fun mapFromResponse(
        response: RedeemDataJSONResponse?
    ): LorviZoRedeemData? = LorviZoRedeemData().apply {
        addressReceiver = response?.receiverAddress
        emailReceiver = response?.receiverEmail
    }

    companion object CREATOR : Parcelable.Creator<LorviZoRedeemData> {
        override fun createFromParcel(parcel: Parcel): LorviZoRedeemData {
            return LorviZoRedeemData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LorviZoRedeemData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the order createFromParcel reads them, address then email. A new field
     * must go at the same position in both.
     */
    override fun writeToParcel(out: Parcel, p1: Int) {
        out.apply {
            writeString(addressReceiver)
            writeString(emailReceiver)
        }
    }
}
