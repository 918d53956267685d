package id.co.obrolia.model.dg_point

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.loyalty.RedeemDataJSONResponse

class DgPointRedeemData(
    var addressReceiver: String? = null,
    var emailReceiver: String? = null,
) : Parcelable, DgPointRedeemDataMapper {
    /**
     * A null response still yields an instance, with both fields null.
     */
    fun mapFromResponse(
        response: RedeemDataJSONResponse?
    ): DgPointRedeemData? = DgPointRedeemData().apply {
        addressReceiver = response?.receiverAddress
        emailReceiver = response?.receiverEmail
    }

    companion object CREATOR : Parcelable.Creator<DgPointRedeemData> {
        override fun createFromParcel(parcel: Parcel): DgPointRedeemData {
            return DgPointRedeemData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DgPointRedeemData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the order createFromParcel reads them, address then email. A new field
     * must go at the same position in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(addressReceiver)
            writeString(emailReceiver)
        }
    }
}
