/*
 * Holds an emoji with a two-language name and a mutable counter, and passes through Android
 * Parcels. The parcel constructor must read fields in exactly the order writeToParcel writes them:
 * id, the nested Language, emoji, then count.
 */
package com.peldavik.forum.domain.entity.emojis

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.peldavik.forum.app.infrastructures.sharedpref.UserPreferences
import com.peldavik.forum.app.misc.extension.prettyCounter

data class Emojis(
    val id: String,
    val nameEmoji: Language,
    val emoji: String,
    var count: Long = 0
) : Parcelable {
    /**
     * Either string read asserts non-null and throws if the parcel holds null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Language.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readLong()
    )

    fun getNameEmoji(): String {
        // Any locale other than "en" in any letter case picks the id name, and so does a null
        // locale.
        return if (UserPreferences.instance.getLocale()?.lowercase() != "en") {
            nameEmoji.id
        } else {
            nameEmoji.en
        }
    }

    fun getPrettyEmojiCounter(context: Context): String {
        // Trim strips the leading spaces again, so the result is the formatted counter with
        // surrounding whitespace removed.
        return "  ${count.prettyCounter(context)}".trim()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Language is written inline with no null marker, which is why the constructor reads it
        // straight through Language.CREATOR.
        nameEmoji.writeToParcel(parcel, flags)
        parcel.writeString(emoji)
        parcel.writeLong(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Emojis> {
        override fun createFromParcel(parcel: Parcel): Emojis {
            return Emojis(parcel)
        }

        override fun newArray(size: Int): Array<Emojis?> {
            return arrayOfNulls(size)
        }
    }
}
