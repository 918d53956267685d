/*
 * Holds one login callback: its type plus input and output lists of name/value pairs, filled
 * through mapCallback. It is Parcelable.
 */
package id.co.obrolia.model.login

import android.os.Parcel
import android.os.Parcelable

class CallbackData : CallbackDataMapper, Parcelable {

    var input: List<IOModelData>? = null
    var output: List<IOModelData>? = null

    var type: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only this one int is written. After unparceling, type, input and output are null.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallbackData> {
            override fun createFromParcel(source: Parcel): CallbackData {
                source.readInt()
                return CallbackData()
            }

            override fun newArray(size: Int): Array<CallbackData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
