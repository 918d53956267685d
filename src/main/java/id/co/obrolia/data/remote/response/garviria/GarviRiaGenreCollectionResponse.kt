package id.co.obrolia.data.remote.response.garviria

import android.os.Parcel
import android.os.Parcelable

data class GarviRiaGenreCollectionResponse(
  val data: List<GarviRiaGenreResponse>?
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

  companion object CREATOR : Parcelable.Creator<GarviRiaGenreCollectionResponse>
  {
    override fun createFromParcel(parcel: Parcel): GarviRiaGenreCollectionResponse
    {
      val data: ArrayList<GarviRiaGenreResponse>?
      if (parcel.readInt() == 0) data = null else
      {
        val size = parcel.readInt()
        data = ArrayList<GarviRiaGenreResponse>(size)
        for (i in 0 until size)
        {
          data.add(GarviRiaGenreResponse.createFromParcel(parcel))
        }
      }
      return GarviRiaGenreCollectionResponse(data)
    }

    override fun newArray(size: Int): Array<GarviRiaGenreCollectionResponse?> =
      arrayOfNulls(size)
  }
}
