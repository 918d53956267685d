/*
 * Models a chat channel that Android can pass between components as a Parcelable and that can be
 * offered as a mention suggestion. Helper methods derive its list icon from its type and chatable
 * flag, and cap its counters at two digits. Parcel writing and the Parcel constructor must walk
 * the fields in the same order.
 */
package com.peldavik.chat.domain

import android.os.Parcel
import android.os.Parcelable
import com.peldavik.chat.R
import com.peldavik.manggil.mention.Mentionable

data class Channel(
    val id: Long = 0,
    var name: String = "",
    val dgRoomId: Long = 0,
    val channelRoomId: Long = 0,
    val uniqueId: String? = "",
    var unreadCounts: Int? = 0,
    var isGeneralChannel: Boolean? = false,
    var isChatable: Boolean? = false,
    var isPublic: Boolean? = false,
    var isParticipant: Boolean? = false,
    var canChat: Boolean? = false,
    var type: String? = "",
    val room: ChatRoom? = null,
    var totalParticipant: Long? = 1,
    var onlineMember: Int? = 0,
    val roomIdHashing: String? = "",
    var lastReadRecord: LastReadRecord? = null
) : Parcelable, Mentionable {

    /**
     * Chooses one of four drawables from two tests: whether the type is voice, and whether the
     * channel is private (isChatable exactly false). A private voice channel gets the locked voice
     * icon, and a public text channel gets the plain text icon.
     */
    val renderIconChannel: Int
        get() {
            return if (isVoiceChannel() && isPrivate()) R.drawable.ic_q_voice_channel_with_lock
            else if (!isVoiceChannel() && isPrivate()) R.drawable.ic_q_text_channel_with_lock
            else if (isVoiceChannel() && !isPrivate()) R.drawable.ic_q_voice_chanel
            else R.drawable.ic_q_text_channel
        }

    fun onlineMemberVoiceFormat() : String {
        // Caps the shown count at two digits: 42 prints as "42", while 100 has three characters
        // and prints as "99+".
        return if (onlineMember.toString().length > 2) "99+" else onlineMember.toString()
    }

    fun unreadCountMessageFormat() : String {
        return if (unreadCounts.toString().length > 2) "99+" else unreadCounts.toString()
    }

    // Nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readValue(Channel::class.java.classLoader) as ChatRoom?,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else LastReadRecord.CREATOR.createFromParcel(parcel)
    )

    override fun getSuggestibleId(): Int {
        // Long.hashCode folds the upper 32 bits into the lower ones, so distinct large ids can
        // share a suggestion id.
        return id.hashCode()
    }

    override fun getSuggestiblePrimaryText(): String {
        return name
    }

    override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode?): String {
        return "@$name"
    }

    override fun getTextForEncodeMode(): String {
        // With name "general" and id 7, a voice channel encodes as "##[general|7]" and any other
        // type as "#[general|7]".
        return if (isVoiceChannel()) "##[$name|$id]" else "#[$name|$id]"
    }

    override fun getDeleteStyle(): Mentionable.MentionDeleteStyle {
        return Mentionable.MentionDeleteStyle.FULL_DELETE
    }

    fun isPrivate(): Boolean {
        // Only an explicit false counts as private; a null isChatable makes the channel public for
        // icon choice.
        return isChatable == false
    }

    fun isVoiceChannel(): Boolean {
        return type == "voice"
    }

    /**
     * Each write must match the Parcel constructor in order and type. A nullable value goes as int
     * 1 followed by the value, or int 0 with nothing after it, and booleans go as ints 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(dgRoomId)
        parcel.writeLong(channelRoomId)
        parcel.writeString(uniqueId)
        parcel.writeInt(unreadCounts?.let { 1 } ?: 0)
        unreadCounts?.let { 
            parcel.writeInt(it)
        }
        parcel.writeInt(isGeneralChannel?.let { 1 } ?: 0)
        isGeneralChannel?.let { 
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeInt(isChatable?.let { 1 } ?: 0)
        isChatable?.let { 
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeInt(isPublic?.let { 1 } ?: 0)
        isPublic?.let { 
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeInt(isParticipant?.let { 1 } ?: 0)
        isParticipant?.let { 
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeInt(canChat?.let { 1 } ?: 0)
        canChat?.let { 
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeString(type)
        // Written with writeValue so that the constructor's readValue, given Channel's class
        // loader, can rebuild the room or null.
        parcel.writeValue(room)
        parcel.writeInt(totalParticipant?.let { 1 } ?: 0)
        totalParticipant?.let { 
            parcel.writeLong(it)
        }
        parcel.writeInt(onlineMember?.let { 1 } ?: 0)
        onlineMember?.let { 
            parcel.writeInt(it)
        }
        parcel.writeString(roomIdHashing)
        parcel.writeInt(lastReadRecord?.let { 1 } ?: 0)
        lastReadRecord?.let { 
            // The record writes its fields inline, and the constructor reads them back through
            // LastReadRecord.CREATOR right after the flag.
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when unparceling; newArray returns an
     * all-null array.
     */
    companion object CREATOR : Parcelable.Creator<Channel> {
        override fun createFromParcel(parcel: Parcel): Channel {
            return Channel(parcel)
        }

        override fun newArray(size: Int): Array<Channel?> {
            return arrayOfNulls(size)
        }
    }

}
