package id.co.obrolia.domain.model.entity.extra_bonus

import android.os.Parcel
import android.os.Parcelable

class ExtraBonusData(
    val id: String = "",
    val name: String = "",
    val isEligible: Boolean = false,
    val expiredAt: String = "",
    val tncProgram: String = ""
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ExtraBonusData> {

        override fun createFromParcel(source: Parcel): ExtraBonusData {
            // Reads must follow writeToParcel's order exactly: id, name, eligibility flag,
            // expiredAt, tncProgram.
            return ExtraBonusData(
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExtraBonusData?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // Written as 1 or 0 because the matching read treats non-zero as true.
        dest.writeInt(if (isEligible) 1 else 0)
        dest.writeString(expiredAt)
        dest.writeString(tncProgram)
    }
}
