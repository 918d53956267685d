/*
 * A Parcelable set of four bracket-format flags (simple, single, double, roundRobbin), fixed at
 * construction. writeToParcel writes each flag as an int, 1 for true and 0 for false. CREATOR
 * reads the flags back in the same order and treats any nonzero int as true.
 */
package id.co.obrolia.domain.model.entity.bracket.bracket

import android.os.Parcel
import android.os.Parcelable

open class BracketTypeData(
    private val simple: Boolean,
    private val single: Boolean,
    private val double: Boolean,
    private val roundRobbin: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BracketTypeData> {
            // Kotlin evaluates the arguments left to right, so the four reads must stay in
            // writeToParcel's order; swapping two reads would swap those flags.
            override fun createFromParcel(parcel: Parcel) =
                BracketTypeData(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<BracketTypeData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (simple) 1 else 0)
        out.writeInt(if (single) 1 else 0)
        out.writeInt(if (double) 1 else 0)
        out.writeInt(if (roundRobbin) 1 else 0)
    }

    fun isDouble(): Boolean {
        return double
    }

    fun isSimple(): Boolean {
        return simple
    }

    fun isSingle(): Boolean {
        return single
    }
}
