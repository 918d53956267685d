package id.co.obrolia.data.remote.response.garviria

import android.os.Parcel
import android.os.Parcelable

data class CloudGamingRatingResponse(
  val id: String? = null,
  val name: String? = null,
  val description: String? = null,
  val iconUrl: String? = null
) : Parcelable
{
  override fun describeContents(): Int = 0
  // Order is id, name, description, iconUrl. createFromParcel reads in the same order, and the
  // collection relies on each entry consuming exactly four strings.
  override fun writeToParcel(dest: Parcel, flags: Int)
  {
    dest.writeString(id)
    dest.writeString(name)
    dest.writeString(description)
    dest.writeString(iconUrl)
  }

  companion object CREATOR : Parcelable.Creator<CloudGamingRatingResponse>
  {
    override fun createFromParcel(parcel: Parcel): CloudGamingRatingResponse
    {
      return CloudGamingRatingResponse(
        id = parcel.readString(),
        name = parcel.readString(),
        description = parcel.readString(),
        iconUrl = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<CloudGamingRatingResponse?> =
      arrayOfNulls(size)
  }
}
