/*
 * Holds the last comment a reader has read, plus the read time, and lets Android pass it between
 * components through a Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: comment id, unique id, nano timestamp, read time. Any change to one side has to
 * be made to the other.
 */
package com.peldavik.chat.domain

import android.os.Parcel
import android.os.Parcelable

data class LastReadRecord (
     val peldavikCommentId: Long?,
     val peldavikCommentUniqueId: String?,
     val peldavikCommentUnixNanoTimestamp: Long?,
     val unixReadAt: Long?
): Parcelable {

     // Nullable longs are stored as a presence flag (0/1) followed by the value
     constructor(parcel: Parcel) : this(
          if (parcel.readInt() == 0) null else parcel.readLong(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readLong(),
          if (parcel.readInt() == 0) null else parcel.readLong()
     )

     /**
      * Each nullable Long is written as flag 0 when null, or as flag 1 followed by its value. For
      * example, a null id writes only a 0.
      */
     override fun writeToParcel(parcel: Parcel, flags: Int) {
          if (peldavikCommentId == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeLong(peldavikCommentId)
          }
          // This field has no flag because writeString itself carries null, and readString gives
          // it back as null.
          parcel.writeString(peldavikCommentUniqueId)
          if (peldavikCommentUnixNanoTimestamp == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeLong(peldavikCommentUnixNanoTimestamp)
          }
          if (unixReadAt == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeLong(unixReadAt)
          }
     }

     override fun describeContents(): Int {
          return 0
     }

     /**
      * The object is named CREATOR so Android's Parcelable lookup finds a static CREATOR field on
      * the class.
      */
     companion object CREATOR : Parcelable.Creator<LastReadRecord> {
          override fun createFromParcel(parcel: Parcel): LastReadRecord {
               return LastReadRecord(parcel)
          }

          override fun newArray(size: Int): Array<LastReadRecord?> {
               return arrayOfNulls(size)
          }
     }


}
