/*
 * Holds optional latency readings from before and after acceleration. Each reading is parceled as
 * a presence flag, followed by its value only when the value is present.
 */
package id.co.obrolia.domain.model.entity.booster.ping_test

import android.os.Parcel
import android.os.Parcelable

class BoosterPingTestData(
    var beforeLatency: Int? = null,
    var afterLatency: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable value is written as 0 when it is null, or as 1 followed by the int. For
     * example, before=45 and after=null writes 1, 45, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (beforeLatency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(beforeLatency!!)
        }

        if (afterLatency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(afterLatency!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<BoosterPingTestData> {
        override fun createFromParcel(parcel: Parcel): BoosterPingTestData {
            // Reads one flag per value and reads the int only when that flag is nonzero, keeping
            // the same order as writeToParcel.
            return BoosterPingTestData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<BoosterPingTestData?> {
            return arrayOfNulls(size)
        }
    }


}
