package id.co.obrolia.data.remote.response.garviria

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CloudGamingSubscriptionResponse(
  val dgId: String? = null,
  val status: Int? = null,

  @SerializedName("status_definition")
  val statusDefinition: String? = null,

  @SerializedName("subscribed_time")
  val subscribedTime: String? = null,

  @SerializedName("expired_time")
  val expiredTime: String? = null
) : Parcelable
{
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int)
  {
    dest.writeString(dgId)
    // Parcel.writeInt cannot hold null, so a 0/1 presence flag comes before status. Null writes
    // [0], while status 3 writes [1, 3].
    if (status == null)
    {
      dest.writeInt(0)
    }
    else
    {
      dest.writeInt(1)
      dest.writeInt(status)
    }
    dest.writeString(statusDefinition)
    dest.writeString(subscribedTime)
    dest.writeString(expiredTime)
  }

  companion object CREATOR : Parcelable.Creator<CloudGamingSubscriptionResponse>
  {
    override fun createFromParcel(parcel: Parcel): CloudGamingSubscriptionResponse
    {
      return CloudGamingSubscriptionResponse(
        dgId = parcel.readString(),
        status = if (parcel.readInt() == 0) null else parcel.readInt(),
        statusDefinition = parcel.readString(),
        subscribedTime = parcel.readString(),
        expiredTime = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<CloudGamingSubscriptionResponse?> =
      arrayOfNulls(size)
  }
}
