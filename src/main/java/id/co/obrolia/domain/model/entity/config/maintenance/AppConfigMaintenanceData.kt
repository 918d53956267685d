/*
 * Parcelable maintenance settings holding three feature flags and two optional messages, which
 * default to false and null. writeToParcel writes the flags as ints, 1 or 0, and then the two
 * strings. CREATOR reads them back in that exact order, so any nonzero int becomes true.
 */
package id.co.obrolia.domain.model.entity.config.maintenance

import android.os.Parcel
import android.os.Parcelable

class AppConfigMaintenanceData(
    private var dgRings: Boolean = false,
    private var boosterActivation: Boolean = false,
    private var loginFacebook: Boolean = false,
    private var boosterActivateMessage: String? = null,
    private var message: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppConfigMaintenanceData> {
            override fun createFromParcel(parcel: Parcel) =
                AppConfigMaintenanceData(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<AppConfigMaintenanceData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the parcel layout. A new field must be written here and read in
     * CREATOR at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (dgRings) 1 else 0)
        out.writeInt(if (boosterActivation) 1 else 0)
        out.writeInt(if (loginFacebook) 1 else 0)
        out.writeString(boosterActivateMessage)
        out.writeString(message)
    }

    fun getBoosterActivateMessage(): String? {
        return boosterActivateMessage
    }

    fun isBoosterActivation(): Boolean {
        return boosterActivation
    }

    fun isDgRings(): Boolean {
        return dgRings
    }

    fun getMessage(): String? {
        return message
    }

    fun isLoginFacebook(): Boolean {
        return loginFacebook
    }
}
