package id.co.obrolia.data.remote.response.garviria

import android.os.Parcel
import android.os.Parcelable

data class CloudGamingRatingCollectionResponse(
  val data: List<CloudGamingRatingResponse>?
) : Parcelable
{
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int)
  {
    // A 0/1 flag precedes the data so null and empty lists come back distinct. Reading mirrors
    // this order: flag, then size, then items.
    if (data == null)
    {
      dest.writeInt(0)
    }
    else
    {
      dest.writeInt(1)
      dest.writeInt(data.size)
      data.forEach { it.writeToParcel(dest, flags) }
    }
  }

  companion object CREATOR : Parcelable.Creator<CloudGamingRatingCollectionResponse>
  {
    override fun createFromParcel(parcel: Parcel): CloudGamingRatingCollectionResponse
    {
      val data: ArrayList<CloudGamingRatingResponse>?
      if (parcel.readInt() == 0) data = null else
      {
        // Exactly this many rating entries are read, each taking its four strings in sequence from
        // the same parcel.
        val size = parcel.readInt()
        data = ArrayList<CloudGamingRatingResponse>(size)
        for (i in 0 until size)
        {
          data.add(CloudGamingRatingResponse.createFromParcel(parcel))
        }
      }
      return CloudGamingRatingCollectionResponse(data)
    }

    override fun newArray(size: Int): Array<CloudGamingRatingCollectionResponse?> =
      arrayOfNulls(size)
  }
}
