/*
 * Stores an emoji name in two forms, id and en, which Emojis chooses between by the user's locale.
 * It is parcelled as two strings in the order id then en. The reading constructor asserts both
 * strings are non-null.
 */
package com.peldavik.forum.domain.entity.emojis

import android.os.Parcel
import android.os.Parcelable

data class Language(
    val id: String,
    val en: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(en)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(parcel)
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
