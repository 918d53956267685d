package id.co.obrolia.data.remote.response.garviria

import android.os.Parcel
import android.os.Parcelable

data class CloudGamingGenreResponse(
  val id: String? = null,
  val name: String? = null,
  val iconUrl: String? = null,
  val vendor: String? = null
) : Parcelable
{
  override fun describeContents(): Int = 0
  // Field order is the parcel format. createFromParcel reads id, name, iconUrl and vendor in this
  // same sequence, so any added or reordered field must change both.
  override fun writeToParcel(dest: Parcel, flags: Int)
  {
    dest.writeString(id)
    dest.writeString(name)
    dest.writeString(iconUrl)
    dest.writeString(vendor)
  }

  companion object CREATOR : Parcelable.Creator<CloudGamingGenreResponse>
  {
    override fun createFromParcel(parcel: Parcel): CloudGamingGenreResponse
    {
      return CloudGamingGenreResponse(
        id = parcel.readString(),
        name = parcel.readString(),
        iconUrl = parcel.readString(),
        vendor = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<CloudGamingGenreResponse?> =
      arrayOfNulls(size)
  }
}
