/*
 * Holds one redeemable merchandise item. Its fields are filled by fromResponse, which it gets from
 * MerchandiseDataMapper. It also implements Parcelable.
 */
package id.co.obrolia.model.merchandise

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.redeem.MerchandiseResponse

class MerchandiseData: MerchandiseDataMapper, Parcelable {
    var catalogueStock: MerchandiseResponse.CatalogueStock? = null
    var code: String? = null
    var merchandiseId: Int? = null
    var listImage: List<String>? = null
    var name: String? = null
    var description: String? = ""
    /**
     * description and termsCondition start as empty strings and points starts at 0, while the
     * other fields start as null. fromResponse overwrites all of them, nulls included.
     */
    var points: Int? = 0
    var termsCondition: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parcel carries only this marker int. createFromParcel reads it and returns an
        // instance with default field values.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchandiseData> = object : Parcelable.Creator<MerchandiseData> {
            override fun createFromParcel(`in`: Parcel): MerchandiseData {
                `in`.readInt()
                return MerchandiseData()
            }

            override fun newArray(size: Int): Array<out MerchandiseData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
