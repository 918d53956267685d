package id.co.obrolia.data.remote.response.garviria

import android.os.Parcel
import android.os.Parcelable

data class CloudGamingPublisherCollectionResponse(
  val data: List<CloudGamingPublisherResponse>?
) : Parcelable
{
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int)
  {
    // Flag 0 means a null list. Flag 1 is followed by the size and then the items, so a non-null
    // empty list writes 1 then 0.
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

  companion object CREATOR : Parcelable.Creator<CloudGamingPublisherCollectionResponse>
  {
    override fun createFromParcel(parcel: Parcel): CloudGamingPublisherCollectionResponse
    {
      val data: ArrayList<CloudGamingPublisherResponse>?
      if (parcel.readInt() == 0) data = null else
      {
        // This count decides how many publisher entries are read. Each entry's fields sit back to
        // back, so a miscount shifts every later read.
        val size = parcel.readInt()
        data = ArrayList<CloudGamingPublisherResponse>(size)
        for (i in 0 until size)
        {
          data.add(CloudGamingPublisherResponse.createFromParcel(parcel))
        }
      }
      return CloudGamingPublisherCollectionResponse(data)
    }

    override fun newArray(size: Int): Array<CloudGamingPublisherCollectionResponse?> =
      arrayOfNulls(size)
  }
}
