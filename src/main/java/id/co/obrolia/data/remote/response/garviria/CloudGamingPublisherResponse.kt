package id.co.obrolia.data.remote.response.garviria

import android.os.Parcel
import android.os.Parcelable

data class CloudGamingPublisherResponse(
  val id: String? = null,
  val name: String? = null,
  val vendor: String? = null
) : Parcelable
{
  override fun describeContents(): Int = 0
  // The writes id, name, vendor must match the reads in createFromParcel. Collections embed these
  // fields one after another, so a mismatch corrupts the following entries.
  override fun writeToParcel(dest: Parcel, flags: Int)
  {
    dest.writeString(id)
    dest.writeString(name)
    dest.writeString(vendor)
  }

  companion object CREATOR : Parcelable.Creator<CloudGamingPublisherResponse>
  {
    override fun createFromParcel(parcel: Parcel): CloudGamingPublisherResponse
    {
      return CloudGamingPublisherResponse(
        id = parcel.readString(),
        name = parcel.readString(),
        vendor = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<CloudGamingPublisherResponse?> =
      arrayOfNulls(size)
  }
}
