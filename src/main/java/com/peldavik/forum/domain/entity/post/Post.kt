/*
 * Holds one forum post together with its game, author, media, reaction and counters, and turns
 * those values into display strings using an Android Context. Posts travel between components as a
 * hand-written Parcelable: writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order. Each nullable object or counter is preceded by an int flag, 0 for absent
 * and 1 for present, and the media list is preceded by its size. Adding or reordering a field
 * means changing both methods together.
 */
package com.peldavik.forum.domain.entity.post

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.forum.R
import com.peldavik.forum.app.misc.extension.prettyCounter
import com.peldavik.forum.domain.entity.common.Creator
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.entity.emojis.Emojis
import com.peldavik.forum.domain.entity.game.Game
import app.format.formatRelativeTime
import kotlinx.parcelize.parcelableCreator
import java.util.ArrayList
import java.util.Date

data class Post(
    val id: String,

    val gameInfo: Game,

    val creator: Creator? = null,

    var content: String,

    val media: MutableList<Media> = ArrayList(),

    val featuredPost: FeaturedPost? = null,

    var reaction: Emojis? = null,

    var emojisLikes: List<String> = ArrayList(),

    var totalLike: Long? = null,

    var isBookmarked: Boolean,

    var isPinned: Boolean,

    var totalComment: Long? = null,

    val linkPost: String,

    var createAt: Date? = null,

    var updateAt: Date? = null
) : Parcelable {

    /**
     * A null totalComment counts as 0. The plural label is used only when the count is above 1, so
     * 0 and 1 both take the singular. For example, 5 gives prettyCounter(5), a space, then the
     * plural comments string.
     */
    fun getPrettyCommentCounter(context: Context): String {
        var label = (totalComment ?: 0L).prettyCounter(context)

        label += if ((totalComment ?: 0L) > 1L) {
            " ${context.resources.getString(R.string.label_comments)}"
        } else {
            " ${context.resources.getString(R.string.label_comment)}"
        }

        return label
    }

    /**
     * A null count stays null, so an unknown total is never turned into a number. For example, 3
     * becomes 4 when isPlus is true and 2 when it is false.
     */
    fun plusOrMinusComment(isPlus: Boolean) {
        totalComment = if (!isPlus)
            if (totalComment != null) totalComment!! - 1 else null
        else
            if (totalComment != null) totalComment!! + 1 else null
    }

    /**
     * Works like plusOrMinusComment on totalLike: null stays null, otherwise the count moves by
     * one.
     */
    fun plusOrMinusLike(isPlus: Boolean) {
        totalLike = if (!isPlus)
            if (totalLike != null) totalLike!! - 1 else null
        else
            if (totalLike != null) totalLike!! + 1 else null
    }

    /**
     * The featured post's avatar wins when it is non-null; otherwise the creator's avatar is used,
     * and the result is an empty string when neither exists.
     */
    fun getAvatar(): String {
        return featuredPost?.avatar ?: creator?.avatar.orEmpty()
    }

    fun getPrettyDate(context: Context): String {
        // A null date or a null formatted result both end up as an empty string.
        return createAt.formatRelativeTime(context).orEmpty()
    }

    fun getPrettyLikeCounter(context: Context): String {
        // trim strips the two leading spaces from the template, so only the formatted count
        // remains; a null totalLike shows as the formatted 0.
        return "  ${(totalLike ?: 0L).prettyCounter(context)}".trim()
    }

    fun getUsername(): String {
        // Same precedence as getAvatar: the featured post's userName first, then the creator's
        // username, else empty.
        return featuredPost?.userName ?: creator?.username.orEmpty()
    }

    fun isMyPost(): Boolean {
        // orEmpty makes the left side non-null, so a post without a creator is never reported as
        // the user's own.
        return UserCache.getDgUserId().orEmpty() == creator?.userId
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly, because Parcel data has no field
     * names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        gameInfo.writeToParcel(parcel, flags)
        // Auteur
        if (creator == null) {
            writeInt(0)
        } else {
            writeInt(1)
            creator.writeToParcel(parcel, flags)
        }
        writeString(content)
        // Médias
        writeInt(media.size)
        for (item in media) {
            item.writeToParcel(parcel, flags)
        }
        // Post présenté
        if (featuredPost == null) {
            writeInt(0)
        } else {
            writeInt(1)
            featuredPost.writeToParcel(parcel, flags)
        }
        // Réaction
        if (reaction == null) {
            writeInt(0)
        } else {
            writeInt(1)
            reaction?.writeToParcel(parcel, flags)
        }

        writeStringList(emojisLikes)

        if (totalLike == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(totalLike!!)
        }

        // Booleans are stored as 1 or 0; the reader treats any nonzero value as true.
        writeInt(if (isBookmarked) 1 else 0)
        writeInt(if (isPinned) 1 else 0)

        if (totalComment == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(totalComment!!)
        }

        writeString(linkPost)
        // Dates go through Serializable, which also carries null.
        writeSerializable(createAt)
        writeSerializable(updateAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Post> = object : Parcelable.Creator<Post> {
            // Reads fields in write order. The !! on strings relies on id, content and linkPost
            // being non-null, as their declared types require.
            override fun createFromParcel(source: Parcel): Post {
                // ID
                val id = source.readString()!!
                val gameInfo: Game = Game.CREATOR.createFromParcel(source)
                // Auteur
                val author: Creator? = if (source.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Creator>().createFromParcel(source)
                }
                // Texte du message
                val content = source.readString()!!
                // Médias
                val mediaSize = source.readInt()
                // The list is created with capacity mediaSize, which is the count written before
                // the items.
                val media = ArrayList<Media>(mediaSize)

                for (i in 0 until mediaSize) {
                    media.add(parcelableCreator<Media>().createFromParcel(source))
                }
                // Post présenté
                val featuredPost: FeaturedPost? = if (source.readInt() == 0) {
                    null
                } else {
                    FeaturedPost.CREATOR.createFromParcel(source)
                }
                // Réaction
                val reaction: Emojis? = if (source.readInt() == 0) {
                    null
                } else {
                    Emojis.CREATOR.createFromParcel(source)
                }

                // Pairs with writeStringList in writeToParcel.
                val emojisLikes = source.createStringArrayList()!!
                val totalLike: Long? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readLong()
                }
                val isBookmarked = source.readInt() != 0
                val isPinned = source.readInt() != 0
                val totalComment: Long? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readLong()
                }
                val linkPost = source.readString()!!
                // The cast keeps null, so a post written without dates reads back with null dates.
                val createdAt = source.readSerializable() as Date?
                val updatedAt = source.readSerializable() as Date?
                return Post(
                    id,
                    gameInfo,
                    author,
                    content,
                    media,
                    featuredPost,
                    reaction,
                    emojisLikes,
                    totalLike,
                    isBookmarked,
                    isPinned,
                    totalComment,
                    linkPost,
                    createdAt,
                    updatedAt
                )
            }

            // Required by Parcelable.Creator for building typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<Post?> = arrayOfNulls(size)
        }
    }
}
