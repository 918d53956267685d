package id.co.obrolia.data.remote.response.garviria

import android.os.Parcel
import android.os.Parcelable

data class GarviRiaGenreResponse(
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

  companion object CREATOR : Parcelable.Creator<GarviRiaGenreResponse>
  {
    override fun createFromParcel(parcel: Parcel): GarviRiaGenreResponse
    {
      return GarviRiaGenreResponse(
        id = parcel.readString(),
        name = parcel.readString(),
        iconUrl = parcel.readString(),
        vendor = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<GarviRiaGenreResponse?> =
      arrayOfNulls(size)
  }
}
