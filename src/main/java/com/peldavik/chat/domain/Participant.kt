/*
 * Models a chat participant that can be passed between Android components as a Parcel and inserted
 * into text as a mention. writeToParcel and the nested Creator must write and read the fields in
 * the same order. Role checks compare the role string against fixed values, and mention text is
 * built from userName and dgUserId. equals and hashCode cover every constructor field, including
 * the mutable ones, so changing isOnline or needRefresh changes both equality and hash.
 */
package com.peldavik.chat.domain

import android.os.Parcel
import android.os.Parcelable
import com.peldavik.manggil.mention.Mentionable
import java.util.Date

/**
 * canChat has no default, so every construction must pass it, even as null; the other fields
 * default to empty strings, false or null.
 */
data class Participant(
    val id: Long = 0,
    val userName: String = "",
    val fullName: String = "",
    val avatar: String? = "",
    val dgUserId: String = "",
    val peldavikUserId: String = "",
    val role: String? = "",

    var bannedAt: Date? = null,
    var suspendedAt: Date? = null,

    var isOnline: Boolean? = false,
    var isConnectedToMeet: Boolean? = false,
    var canChat: Boolean?,

    val badge: String? = null,
    val iconBadged: String? = null,

    // for check if need refresh profile
    var needRefresh: Boolean = false,
) : Parcelable, Mentionable {

    /**
     * The field order here is the parcel layout that createFromParcel reads back, so adding or
     * moving a field means editing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(userName)
        parcel.writeString(fullName)
        parcel.writeString(avatar)
        parcel.writeString(dgUserId)
        parcel.writeString(peldavikUserId)
        parcel.writeString(role)
        // Dates are written with Java serialization; a null Date is written and read back as null.
        parcel.writeSerializable(bannedAt)
        parcel.writeSerializable(suspendedAt)
        // For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0 with
        // no value after it.
        isOnline?.also {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isConnectedToMeet?.also {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        canChat?.also {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(badge)
        parcel.writeString(iconBadged)
        parcel.writeInt(if (needRefresh) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isAdmin(): Boolean {
        // These checks are exact, case-sensitive matches, so a null or any other role makes all
        // three return false.
        return role == "admin"
    }

    fun isCreator(): Boolean {
        return role == "creator"
    }

    fun isMember(): Boolean {
        return role == "member"
    }

    override fun getSuggestiblePrimaryText(): String? = userName

    /**
     * The mention id is the hash of dgUserId, so participants with equal dgUserId strings always
     * get the same id.
     */
    override fun getSuggestibleId(): Int = dgUserId.hashCode()

    override fun getDeleteStyle(): Mentionable.MentionDeleteStyle {
        return Mentionable.MentionDeleteStyle.FULL_DELETE
    }

    override fun getTextForDisplayMode(pMode: Mentionable.MentionDisplayMode): String {
        // The display mode is ignored; the result is always "@" followed by userName.
        return "@" + userName
    }

    override fun getTextForEncodeMode(): String {
        // For userName "user1" and dgUserId "42" this gives "@[user1|42]".
        return "@[$userName|$dgUserId]"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Participant) return false

        if (id != other.id) return false
        if (userName != other.userName) return false
        if (fullName != other.fullName) return false
        if (avatar != other.avatar) return false
        if (dgUserId != other.dgUserId) return false
        if (peldavikUserId != other.peldavikUserId) return false
        if (role != other.role) return false
        if (bannedAt != other.bannedAt) return false
        if (suspendedAt != other.suspendedAt) return false
        if (isOnline != other.isOnline) return false
        if (isConnectedToMeet != other.isConnectedToMeet) return false
        if (canChat != other.canChat) return false
        if (badge != other.badge) return false
        if (iconBadged != other.iconBadged) return false
        if (needRefresh != other.needRefresh) return false

        return true
    }

    /**
     * Combines the same fields that equals compares with a multiplier of 31, so equal participants
     * get equal hashes; null fields add 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + dgUserId.hashCode()
        result = 31 * result + peldavikUserId.hashCode()
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (bannedAt?.hashCode() ?: 0)
        result = 31 * result + (suspendedAt?.hashCode() ?: 0)
        result = 31 * result + (isOnline?.hashCode() ?: 0)
        result = 31 * result + (isConnectedToMeet?.hashCode() ?: 0)
        result = 31 * result + (canChat?.hashCode() ?: 0)
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (iconBadged?.hashCode() ?: 0)
        result = 31 * result + (if (needRefresh) 1 else 0)
        return result
    }

    class Creator : Parcelable.Creator<Participant> {
        /**
         * The !! reads expect non-null strings for userName, fullName, dgUserId and
         * peldavikUserId, which holds for parcels from writeToParcel because those fields are
         * non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): Participant {
            return Participant(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                // each nullable Boolean is a presence flag followed by its value
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Participant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Participant> = Creator()
    }
}
