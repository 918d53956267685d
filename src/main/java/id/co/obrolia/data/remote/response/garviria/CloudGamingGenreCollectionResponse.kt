package id.co.obrolia.data.remote.response.garviria

import android.os.Parcel
import android.os.Parcelable

data class CloudGamingGenreCollectionResponse(
  val data: List<CloudGamingGenreResponse>?
) : Parcelable
{
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int)
  {
    // A leading 0/1 flag keeps a null list apart from an empty one. Without it, null would read
    // back as an empty list.
    if (data == null)
    {
      dest.writeInt(0)
    }
    else
    {
      dest.writeInt(1)
      // Items follow the count with no type tag, so createFromParcel must read exactly this many
      // genre entries in order.
      dest.writeInt(data.size)
      data.forEach { it.writeToParcel(dest, flags) }
    }
  }

  companion object CREATOR : Parcelable.Creator<CloudGamingGenreCollectionResponse>
  {
    override fun createFromParcel(parcel: Parcel): CloudGamingGenreCollectionResponse
    {
      val data: ArrayList<CloudGamingGenreResponse>?
      if (parcel.readInt() == 0) data = null else
      {
        val size = parcel.readInt()
        data = ArrayList<CloudGamingGenreResponse>(size)
        for (i in 0 until size)
        {
          data.add(CloudGamingGenreResponse.createFromParcel(parcel))
        }
      }
      return CloudGamingGenreCollectionResponse(data)
    }

    override fun newArray(size: Int): Array<CloudGamingGenreCollectionResponse?> =
      arrayOfNulls(size)
  }
}
