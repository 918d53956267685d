/*
 * Turns a sorted list of chat comments into RecyclerView rows. getItemViewType picks a row type
 * from the comment type, the sender and the parsed payload. onCreateViewHolder and getView pair
 * that type with a holder and a layout, and onBindViewHolder binds the holder, then sets the date
 * header by comparing with the comment at the next index. Every holder extends the inner
 * ViewHolder, whose bind fills the shared parts before the subclass fills its content. Rows read
 * adapter state (mentions, profiles, read and delivered ids) and write isUploading, while media
 * taps download through Rx chains that record local paths and report progress.
 */
package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.app.misc.getColorByCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.app.misc.PeldavikImageUtil
import com.peldavik.chat.app.misc.TypeBotMessage
import com.peldavik.chat.app.misc.TypeProductError
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.chatBotRender
import com.peldavik.chat.app.misc.convertHtmlEntities
import com.peldavik.chat.app.misc.downloadChatFiles
import com.peldavik.chat.app.misc.downloadProfileImage
import com.peldavik.chat.app.misc.ellipsis
import com.peldavik.chat.app.misc.fromHtml
import com.peldavik.chat.app.misc.getBarColorReply
import com.peldavik.chat.app.misc.getCustomReplyTo
import com.peldavik.chat.app.misc.getCustomTypeFileAttachment
import com.peldavik.chat.app.misc.getFont
import com.peldavik.chat.app.misc.getRenderNameOfficialForChatBot
import com.peldavik.chat.app.misc.getStringByLocale
import com.peldavik.chat.app.misc.getUrlAttachment
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.handleMentionClick
import com.peldavik.chat.app.misc.handleUrlClicks
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.mapToMediaViewer
import com.peldavik.chat.app.misc.setProfileImage
import com.peldavik.chat.app.misc.setSpanText
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.ui.components.PeldavikReplyView
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.ChatBotExtraPayload
import com.peldavik.chat.domain.ChatBotExtraPayloadForExpired
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.ExtraPayload
import com.peldavik.chat.domain.MentionModel
import com.peldavik.commons.domain.entities.media.MediaPreview
import com.peldavik.commons.domain.entities.media.MediaType
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.data.remote.PeldavikUrlScraper
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import com.peldavik.sdk.chat.core.util.PeldavikDateUtil
import com.vanniktech.emoji.EmojiTextView
import java.io.File
import java.util.Date
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import app.ui2.setOnDebouncedClick

/**
 * Chat list adapter over PeldavikComment, kept in the order given by compare. Comments with id -1
 * sit at the lowest positions. Several parts of a row depend on the neighbour at the next index.
 * The date header reads position + 1, and the new-messages bar reads findPosition - 1. A change to
 * the sort order therefore changes both.
 */
class ChatAdapter(
    private val context: Context,
    val listener: OnChatAdapterInteractionListener,
    private val userData: UserData,
    private val gson: Gson,
    private val llm: LinearLayoutManager,
    private val locale: String,
    private val chatRoomParcel: ParcelableChatRoom? = null
) : SortedRecyclerViewAdapter<PeldavikComment, ChatAdapter.ViewHolder>() {
    /**
     * Mention data merged in by addOrUpdateMentionData and handed to every handleMentionClick call
     * and reply view; entries are only added or replaced, never removed.
     */
    private var mentions = mutableMapOf<String, String>()
    /**
     * Sender profiles keyed by the hashCode of the profile's userId; ViewHolder.bind looks them up
     * by the hashCode of the sender email, so a profile is found only when those two strings hash
     * alike.
     */
    private var listProfile = SparseArray<Profile>()
    /**
     * Threshold used by updateCommentState: a sent comment with an id at or below it counts as
     * delivered. It stays 0 until the host reports a value.
     */
    private var lastDeliveredCommentId: Long = 0
    /**
     * A sent comment with an id at or below this counts as read; updateLastReadComment also moves
     * the delivered threshold to the same id.
     */
    private var lastReadCommentId: Long = 0
    /**
     * Adapter-wide flag written by renderState on every non-system bind and by the upload
     * callbacks of file and video rows. It reflects whichever row wrote last, not all rows
     * together, and only this class can set it.
     */
    var isUploading : Boolean? = false
        private set

    /**
     * Tells the base adapter the element class of its sorted data.
     */
    override fun getItemClass(): Class<PeldavikComment> {
        return PeldavikComment::class.java
    }

    /**
     * Text, image, file and video comments split only on isMyComment. System events switch on the
     * message string, and custom comments switch on the type field of the Gson-parsed payload. A
     * system event with an unlisted message, a custom payload with an unlisted type, or a payload
     * that fails to parse leaves TYPE_BLANK. Some listed events map to types that have no case in
     * onCreateViewHolder, so they also end up in BlankHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val comment = data[position]
        var viewType = TYPE_BLANK
        when (comment.type) {
            PeldavikComment.Type.TEXT -> return if (comment.isMyComment) TYPE_MY_TEXT else TYPE_OPPONENT_TEXT
            PeldavikComment.Type.IMAGE -> return if (comment.isMyComment) TYPE_MY_IMAGE else TYPE_OPPONENT_IMAGE
            PeldavikComment.Type.FILE -> return if (comment.isMyComment) TYPE_MY_FILE else TYPE_OPPONENT_FILE
            PeldavikComment.Type.VIDEO -> return if (comment.isMyComment) TYPE_MY_VIDEO else TYPE_OPPONENT_VIDEO
            // For system events the message holds an event key, not text to show; channel_joined
            // and room_joined share one row type.
            PeldavikComment.Type.SYSTEM_EVENT -> {
                when (comment.message) {
                    "matchmaking" -> return TYPE_MATCHMAKING
                    "invite_room" -> return TYPE_INVITE_ROOM
                    "call_channel" -> return TYPE_CALL_CHANNEL
                    "channel_joined" -> return TYPE_USER_JOINED
                    "unblock_user" -> return TYPE_UNBLOCKED_USER
                    "room_created" -> return TYPE_ROOM_CREATED
                    "channel_created" -> return TYPE_CHANNEL_CREATED
                    "point_sent_v2" -> return TYPE_DG_POINTS
                    "call_single" -> {
                        // Gson returns null for a null or empty payload, so the safe calls yield a
                        // null subject id, which differs from the user email and selects the
                        // incoming layout. Example: a subject id equal to userData.email gives
                        // TYPE_MY_CALL_SINGLE.
                        val extraPayload =
                            gson.fromJson(comment.extraPayload, ExtraPayload::class.java)
                        // the caller sees their own call bubble
                        return if (extraPayload?.payload?.subject?.id != userData.email) TYPE_CALL_SINGLE else TYPE_MY_CALL_SINGLE
                    }
                    "voucher_sent" -> return TYPE_DG_VOUCHER
                    "channel_left" -> return TYPE_USER_LEFT
                    "room_joined" -> return TYPE_USER_JOINED
                    "room_kicked" -> return TYPE_USER_KICKED
                    "block_user" -> return TYPE_BLOCKED_USER
                }
            }
            PeldavikComment.Type.CUSTOM -> {
                // A null payload makes fromJson return null and the .type access throw; that, like
                // a parse error, is caught below and keeps TYPE_BLANK.
                try {
                    when (gson.fromJson(comment.extraPayload, ChatBotExtraPayload::class.java).type) {
                        "reply_file_attachment" -> {
                            // Reply-to-attachment comments take the attachment type found by
                            // getCustomTypeFileAttachment and map it to the reply variant of
                            // image, file or video; any other result stays blank.
                            viewType = when (comment.getCustomTypeFileAttachment()) {
                                PeldavikComment.Type.IMAGE -> if (comment.isMyComment) TYPE_MY_REPLY_IMAGE else TYPE_OPPONENT_REPLY_IMAGE
                                PeldavikComment.Type.FILE -> if (comment.isMyComment) TYPE_MY_REPLY_FILE else TYPE_OPPONENT_REPLY_FILE
                                PeldavikComment.Type.VIDEO -> if (comment.isMyComment) TYPE_MY_REPLY_VIDEO else TYPE_OPPONENT_REPLY_VIDEO
                                else -> TYPE_BLANK
                            }
                        }
                        "tournament" -> viewType = TYPE_CHAT_BOT_TOURNAMENT
                        "article" -> viewType = TYPE_CHAT_BOT_ARTICLE
                        "reply_text" -> viewType = if (comment.isMyComment) TYPE_MY_REPLY_TEXT else TYPE_OPPONENT_REPLY_TEXT
                        "promo" -> viewType = TYPE_CHAT_BOT_PRODUCT
                        "video" -> viewType = TYPE_CHAT_BOT_VIDEO
                    }
                } catch (e: Exception) {
                    /**unreadable payload, render as blank*/
                }
            }
            else -> return if (comment.isMyComment) TYPE_MY_TEXT else TYPE_OPPONENT_TEXT
        }
        return viewType
    }

    /**
     * Each row type maps to one holder class. Mine and opponent variants and their reply variants
     * share a holder and differ only in the layout getView inflates. Types not listed here, such
     * as TYPE_CALL_CHANNEL, TYPE_BLOCKED_USER and TYPE_UNBLOCKED_USER, get BlankHolder over
     * item_blank.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_MY_TEXT, TYPE_OPPONENT_TEXT,
            TYPE_MY_REPLY_TEXT, TYPE_OPPONENT_REPLY_TEXT -> TextHolder(
                getView(parent, viewType)
            )

            TYPE_MY_IMAGE, TYPE_OPPONENT_IMAGE,
            TYPE_MY_REPLY_IMAGE, TYPE_OPPONENT_REPLY_IMAGE -> ImageHolder(
                getView(parent, viewType)
            )

            TYPE_MY_FILE, TYPE_OPPONENT_FILE,
            TYPE_MY_REPLY_FILE, TYPE_OPPONENT_REPLY_FILE -> FileHolder(
                getView(parent, viewType)
            )

            TYPE_MY_VIDEO, TYPE_OPPONENT_VIDEO,
            TYPE_MY_REPLY_VIDEO, TYPE_OPPONENT_REPLY_VIDEO -> VideoHolder(
                getView(parent, viewType)
            )

            TYPE_USER_JOINED -> JoinedHolder(
                getView(parent, viewType)
            )

            TYPE_CHANNEL_CREATED -> CreatedChannelHolder(
                getView(parent, viewType)
            )

            TYPE_ROOM_CREATED -> CreatedRoomHolder(
                getView(parent, viewType)
            )

            TYPE_USER_LEFT -> LeaveHolder(
                getView(parent, viewType)
            )

            TYPE_USER_KICKED -> KickedHolder(
                getView(parent, viewType)
            )

            TYPE_INVITE_ROOM -> InviteRoomHolder(
                getView(parent, viewType)
            )

            // Incoming and own call rows share CallSingleHolder; only the layout chosen in getView
            // differs.
            TYPE_CALL_SINGLE -> CallSingleHolder(
                getView(parent, viewType)
            )

            TYPE_MY_CALL_SINGLE -> CallSingleHolder(
                getView(parent, viewType)
            )

            TYPE_DG_POINTS -> DgPointHolder(
                getView(parent, viewType)
            )

            TYPE_DG_VOUCHER -> DGVoucherHolder(
                getView(parent, viewType)
            )

            TYPE_CHAT_BOT_PRODUCT -> ChatBotProductHolder(
                getView(parent, viewType)
            )

            TYPE_CHAT_BOT_TOURNAMENT -> ChatBotTournamentHolder(
                getView(parent, viewType)
            )

            TYPE_CHAT_BOT_ARTICLE -> ChatBotArticleHolder(
                getView(parent, viewType)
            )

            TYPE_CHAT_BOT_VIDEO -> ChatBotVideoHolder(
                getView(parent, viewType)
            )

            TYPE_MATCHMAKING -> MatchmakingHolder(
                getView(parent, viewType)
            )

            else -> BlankHolder(
                getView(parent, viewType)
            )
        }
    }

    /**
     * Binds the content first, then the date header, then the click handler from the base adapter.
     * The header shows on the last index and wherever the calendar date differs from that of the
     * comment at position + 1. Example: position 4 on one day and position 5 on the day before
     * gives a header at 4, while two neighbours on the same day give none.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
        if (position == data.size() - 1) {
            holder.setNeedToShowDate(true)
        } else {
            holder.setNeedToShowDate(
                !PeldavikDateUtil.isDateEqualIgnoreTime(
                    data[position].time,
                    data[position + 1].time
                )
            )
        }
        setOnClickListener(holder.itemView, position, data[position])
    }

    /**
     * Arguments are compared as (item2, item1), which reverses the natural order. Comments with id
     * -1 sort before every comment that has a real id. Among themselves they are ordered by time,
     * later first. Comments with ids are ordered through PeldavikAndroidUtil.compare with the same
     * reversed arguments.
     */
    override fun compare(item1: PeldavikComment, item2: PeldavikComment): Int {
        if (item2 == item1) return 0
        if (item2.id == -1L && item1.id == -1L) return item2.time.compareTo(item1.time)
        if (item2.id != -1L && item1.id != -1L) return PeldavikAndroidUtil.compare(item2.id, item1.id)
        // Worked case: item1 with a real id and item2 with id -1 returns 1 here, placing item1
        // after the pending item2; with the two swapped the next check returns -1.
        if (item2.id == -1L) return 1
        if (item1.id == -1L) return -1
        return item2.time.compareTo(item1.time)
    }

    /**
     * Returns the MIME type for the extension in the given path or URL, or null when the extension
     * is absent or unknown to the platform map. FileHolder.previewFile passes a local file path to
     * build its view intent.
     */
    fun getMimeType(url: String?): String? {
        var type: String? = null
        val extension: String? = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            val mime: MimeTypeMap = MimeTypeMap.getSingleton()
            type = mime.getMimeTypeFromExtension(extension)
        }
        return type
    }

    /**
     * Maps a row type to its layout. Related types share one layout: join, channel-created and
     * room-created events all use item_member_join_room, and the four chat-bot types use two
     * layouts. Inflating with attachToRoot false lets the RecyclerView attach the row itself while
     * the parent still supplies the layout params.
     */
    private fun getView(group: ViewGroup, viewType: Int): View {
        val layoutRes = when (viewType) {
            TYPE_MY_TEXT, TYPE_MY_REPLY_TEXT -> R.layout.item_my_text_comment
            TYPE_OPPONENT_TEXT, TYPE_OPPONENT_REPLY_TEXT -> R.layout.item_opponent_text_comment
            TYPE_MY_IMAGE, TYPE_MY_REPLY_IMAGE -> R.layout.item_my_image_comment
            TYPE_OPPONENT_IMAGE, TYPE_OPPONENT_REPLY_IMAGE -> R.layout.item_opponent_image_comment
            TYPE_USER_JOINED, TYPE_CHANNEL_CREATED, TYPE_ROOM_CREATED -> R.layout.item_member_join_room
            TYPE_USER_KICKED -> R.layout.item_member_kicked_room
            TYPE_USER_LEFT -> R.layout.item_member_left_room
            TYPE_CALL_SINGLE -> R.layout.item_call_single_comment
            TYPE_MY_CALL_SINGLE -> R.layout.item_my_call_single_comment
            TYPE_INVITE_ROOM -> R.layout.item_invite_room_comment
            TYPE_CHAT_BOT_PRODUCT, TYPE_CHAT_BOT_TOURNAMENT -> R.layout.item_chat_bot_promo_and_tournament
            TYPE_DG_POINTS -> R.layout.item_send_dg_point
            TYPE_DG_VOUCHER -> R.layout.item_send_dg_voucher
            TYPE_CHAT_BOT_ARTICLE, TYPE_CHAT_BOT_VIDEO -> R.layout.item_chat_bot_video_and_article
            TYPE_MATCHMAKING -> R.layout.item_matchmaking_teammate
            TYPE_MY_FILE, TYPE_MY_REPLY_FILE -> R.layout.item_my_file_comment
            TYPE_OPPONENT_FILE, TYPE_OPPONENT_REPLY_FILE -> R.layout.item_opponent_file_comment
            TYPE_MY_VIDEO, TYPE_MY_REPLY_VIDEO -> R.layout.item_my_video_comment
            TYPE_OPPONENT_VIDEO, TYPE_OPPONENT_REPLY_VIDEO -> R.layout.item_opponent_video_comment
            else -> R.layout.item_blank
        }
        return LayoutInflater.from(context).inflate(layoutRes, group, false)
    }

    /**
     * Renders a room invitation from the comment's extras JSON and offers a join or visit button
     * that hands a ChatRoom to the listener.
     */
    inner class InviteRoomHolder(row: View) : ViewHolder(row) {
        private val message: TextView = row.findViewById(R.id.tv_chat_message)
        private val civRoom: ShapeableImageView = row.findViewById(R.id.civ_room_avatar)
        private val tvRoom: TextView = row.findViewById(R.id.tv_room_name)
        private val btnJoin: Button = row.findViewById(R.id.btn_join_invitation)
        private val ivOfficial: ImageView = row.findViewById(R.id.iv_official_room)
        private val ivPrivate: ImageView = row.findViewById(R.id.iv_private_room)
        private val dateOfMessage: TextView = row.findViewById(R.id.tv_chat_timestamp)
        private val dateGroup: TextView = row.findViewById(R.id.tv_date_group)

        override fun bind(comment: PeldavikComment) {
            val x = comment.extras
            // Every getString and getLong read below throws on a missing key, and the catch only
            // logs it, so an invitation without, say, rooms_id fills no invitation views.
            try {
                // The date fields are filled before the extras check, so they show even when the
                // extras are absent and super.bind is skipped.
                dateGroup.text =
                    Utils.getFormattedDate(context, comment.time)
                dateOfMessage.text = Utils.formatDateTo24H(comment.time)
                // super.bind runs only for non-empty extras; with null or empty extras the shared
                // parts such as avatar, badge and state are not bound for this comment.
                if (x != null && x.length() > 0) {
                    super.bind(comment)
                    val roomAvatar = x.getString("avatar")
                    val roomID = x.getLong("rooms_id")
                    val roomName = x.getString("name")
                    val inviteMessage = x.getString("invitation_url")
                    val roomUniqueID = x.getString("unique_id")
                    // isNull is true for a missing key as well as for a JSON null, so both default
                    // to false; a room with no is_public flag is therefore shown with the private
                    // icon.
                    val isPublic =
                        if (x.isNull("is_public")) false else x.getBoolean("is_public")
                    val isOfficial =
                        if (x.isNull("is_official")) false else x.getBoolean("is_official")

                    message.text = inviteMessage
                    civRoom.loadImage(roomAvatar)
                    btnJoin.visible()
                    tvRoom.text = roomName
                    ivPrivate.visibility = if (isPublic) View.GONE else View.VISIBLE
                    ivOfficial.visibility = if (isOfficial) View.VISIBLE else View.GONE

                    // The room counts as existing when its rooms_id is among the ids of the rooms
                    // the listener reports; that result decides both the button label and the
                    // isJoined value sent on click.
                    val listSuggestions = listener.onGetExistingRooms().map {
                        it.id
                    }
                    val isExist = listSuggestions.firstOrNull { it == roomID } != null

                    if (isExist) {
                        btnJoin.text = context.getStringByLocale(R.string.label_visit)
                    } else {
                        btnJoin.text = context.getStringByLocale(R.string.label_join)
                    }

                    // debounced click
                    btnJoin.setOnDebouncedClick(500L) {
                        // The lambda captures the values read during this bind, so the ChatRoom it
                        // sends always describes this comment's invitation.
                        listener.onClickJoinRoom(
                            chatRoom = ChatRoom(
                                id = roomID,
                                uniqueId = roomUniqueID,
                                name = roomName,
                                isPublic = isPublic,
                                isJoined = isExist,
                                isOfficial = isOfficial,
                                imageUrl = roomAvatar,
                                inviteUrl = inviteMessage
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }


    /**
     * Shows the subject name followed by the has-joined text; any parse failure shows the generic
     * failed-render message.
     */
    inner class JoinedHolder(row: View) : ViewHolder(row) {
        private val userName: TextView = row.findViewById(R.id.tv_user_joined_identity)

        override fun bind(comment: PeldavikComment) {
            super.bind(comment)

            try {
                val extraPayload =
                    gson.fromJson<ExtraPayload>(
                        comment.extraPayload,
                        ExtraPayload::class.java
                    )
                // The name is shortened with ellipsis(16) before the localized suffix is appended
                // after one space.
                val customTextEvent =
                    StringBuilder().append(extraPayload?.payload?.subject?.name?.ellipsis(16))
                        .append(" ")
                        .append(context.getString(R.string.info_has_joined))

                userName.text = customTextEvent
            } catch (e: Exception) {
                userName.text =
                    itemView.resources.getString(R.string.msg_q_failed_render_system_event)
            }
        }
    }

    /**
     * Shows the subject name, the created-room label and the room name, joined by single spaces.
     */
    inner class CreatedRoomHolder(row: View) : ViewHolder(row) {
        private val userName: TextView = row.findViewById(R.id.tv_user_joined_identity)

        override fun bind(comment: PeldavikComment) {
            super.bind(comment)

            try {
                val extraPayload =
                    gson.fromJson<ExtraPayload>(
                        comment.extraPayload,
                        ExtraPayload::class.java
                    )
                val customTextEvent =
                    StringBuilder()
                        .append(
                            extraPayload?.payload?.subject?.name?.let {
                                if (extraPayload.payload?.subject != null && extraPayload.payload?.subject?.name != null) {
                                    it.ellipsis(16)
                                } else {
                                    null
                                }
                            }
                        )
                        .append(" ")
                        .append(context.getString(R.string.label_created_room))
                        .append(" ")
                        .append(extraPayload.payload?.roomName)

                userName.text = customTextEvent
            } catch (e: Exception) {
                userName.text =
                    itemView.resources.getString(R.string.msg_q_failed_render_system_event)
            }
        }
    }

    /**
     * Shows only the created-channel label; no payload is read.
     */
    inner class CreatedChannelHolder(row: View) : ViewHolder(row) {
        private val userName: TextView = row.findViewById(R.id.tv_user_joined_identity)

        override fun bind(comment: PeldavikComment) {
            super.bind(comment)

            try {
                val customTextEvent =
                    StringBuilder()
                        .append(context.getString(R.string.label_created_channel))

                userName.text = customTextEvent
            } catch (e: Exception) {
                userName.text =
                    itemView.resources.getString(R.string.msg_q_failed_render_system_event)
            }
        }
    }


    /**
     * Same pattern as JoinedHolder, with the has-left suffix and its own text view.
     */
    inner class LeaveHolder(row: View) : ViewHolder(row) {
        private val userName: TextView = row.findViewById(R.id.tv_user_left_identity)

        override fun bind(comment: PeldavikComment) {
            super.bind(comment)

            try {
                val extraPayload =
                    gson.fromJson<ExtraPayload>(
                        comment.extraPayload,
                        ExtraPayload::class.java
                    )
                val customTextEvent =
                    StringBuilder().append(extraPayload?.payload?.subject?.name?.ellipsis(16))
                        .append(" ")
                        .append(context.getString(R.string.info_has_left))

                userName.text = customTextEvent
            } catch (e: Exception) {
                userName.text =
                    itemView.resources.getString(R.string.msg_q_failed_render_system_event)
            }
        }
    }

    /**
     * Builds the kicked line from the localized payload body. Every occurrence of the subject name
     * is removed from the body, and the shortened name is put in front instead.
     */
    inner class KickedHolder(row: View) : ViewHolder(row) {
        override fun bind(comment: PeldavikComment) {
            super.bind(comment)

            try {
                val extraPayload =
                    gson.fromJson<ExtraPayload>(
                        comment.extraPayload,
                        ExtraPayload::class.java
                    )
                if (extraPayload != null) {
                    // Only the exact locale en selects the English body; every other locale uses
                    // the id entry of the payload's lang object.
                    val messageBody = if (userData.locale == "en") {
                        extraPayload.payload?.lang?.en?.body
                    } else {
                        extraPayload.payload?.lang?.id?.body
                    }
                    // The text view is looked up on every bind rather than held in a field.
                    itemView.findViewById<TextView>(R.id.tv_user_kicked_identity).text =
                        StringBuilder()
                            .append(extraPayload.payload?.subject?.name?.ellipsis(16))
                            .append(" ")
                            .append(
                                extraPayload.payload?.subject?.name?.let { name ->
                                    messageBody?.replace(name, "")
                                }
                            )
                }
            } catch (e: Exception) {
                itemView.findViewById<TextView>(R.id.tv_user_kicked_identity).text =
                    itemView.resources.getString(R.string.msg_q_failed_render_system_event)
            }
        }
    }

    /**
     * Builds subject, body, the to-label and object in that order, separated by spaces, with each
     * name shortened by ellipsis(16) and a missing body replaced by an empty string.
     */
    inner class DgPointHolder(row: View) : ViewHolder(row) {
        override fun bind(comment: PeldavikComment) {
            super.bind(comment)

            try {
                val extraPayload =
                    gson.fromJson<ExtraPayload>(
                        comment.extraPayload,
                        ExtraPayload::class.java
                    )
                val messageBody = if (userData.locale == "en") {
                    extraPayload.payload?.lang?.en?.body
                } else {
                    extraPayload.payload?.lang?.id?.body
                }
                // Example: subject S, body B and object O give S, space, B, space, the label_to
                // text, space, O.
                itemView.findViewById<TextView>(R.id.tv_dg_point_message).text =
                    StringBuilder()
                        .append(extraPayload.payload?.subject?.name?.ellipsis(16))
                        .append(" ")
                        .append(messageBody ?: "")
                        .append(" ")
                        .append(itemView.context.getString(R.string.label_to))
                        .append(" ")
                        .append(
                            extraPayload.payload?.objectUsername?.name?.ellipsis(
                                16
                            )
                        )
            } catch (e: Exception) {
                itemView.findViewById<TextView>(R.id.tv_dg_point_message).text =
                    itemView.resources.getString(R.string.msg_q_failed_render_system_event)
            }
        }
    }

    /**
     * Uses the same inputs as DgPointHolder, but the order and wording come from the
     * sent_dg_voucher_message format string, with subject, body and object as its three arguments.
     */
    inner class DGVoucherHolder(row: View) : ViewHolder(row) {
        override fun bind(comment: PeldavikComment) {
            super.bind(comment)

            try {
                val extraPayload =
                    gson.fromJson<ExtraPayload>(
                        comment.extraPayload,
                        ExtraPayload::class.java
                    )
                val messageBody = if (userData.locale == "en") {
                    extraPayload.payload?.lang?.en?.body
                } else {
                    extraPayload.payload?.lang?.id?.body
                }
                itemView.findViewById<TextView>(R.id.tv_dg_voucher_message).text =
                    itemView.context.getString(
                        R.string.sent_dg_voucher_message,
                        extraPayload.payload?.subject?.name?.ellipsis(
                            16
                        ),
                        messageBody,
                        extraPayload.payload?.objectUsername?.name?.ellipsis(
                            16
                        )
                    )
            } catch (e: Exception) {
                itemView.findViewById<TextView>(R.id.tv_dg_voucher_message).text =
                    itemView.resources.getString(R.string.msg_q_failed_render_system_event)
            }
        }
    }

    /**
     * Shows who started a call and, for two minutes after the comment time, a join action.
     */
    inner class CallSingleHolder(row: View) : ViewHolder(row) {
        private val userName: TextView = row.findViewById(R.id.tv_caller_name)
        private val tvJoinCallAction: TextView = row.findViewById(R.id.tv_join_call_action)

        override fun bind(comment: PeldavikComment) {
            super.bind(comment)
            val extraPayload =
                gson.fromJson<ExtraPayload>(comment.extraPayload, ExtraPayload::class.java)
            // label_caller_started_call takes the shortened caller name as its argument;
            // label_started_call is appended after one space.
            val textCallerStartedCall = context.resources.getString(
                R.string.label_caller_started_call,
                extraPayload?.payload?.subject?.name?.ellipsis(
                    16
                )
            )
            val customText = SpannableString(
                "$textCallerStartedCall ${context.resources.getString(R.string.label_started_call)}"
            )
            // Two spans set the same font: one over the caller part ending at its length, and one
            // starting at length + 1, which skips the joining space.
            customText.setSpanText(
                end = textCallerStartedCall.length,
                font = context.getFont(R.font.montserrat_medium)
            )

            customText.setSpanText(
                start = textCallerStartedCall.length + 1,
                font = context.getFont(R.font.montserrat_medium)
            )

            userName.text = customText
            // the call can still be joined within two minutes
            if (Date().time - comment.time.time < 2 * 60 * 1000) {
                // Example: a comment sent at 10:00:00 is joinable when bound at 10:01:59 (119000
                // ms is below 120000 ms) and hidden from 10:02:00 on. Each bind inside the window
                // also reports the comment time through notifyRefreshDataDirectCall. The window is
                // checked only when the row binds, not on a timer.
                tvJoinCallAction.visible()
                listener.notifyRefreshDataDirectCall(comment.time.time)
                tvJoinCallAction.setOnClickListener {
                    listener.onClickJoinCall()
                }
            } else {
                tvJoinCallAction.gone()
            }
        }
    }

    /**
     * Text bubble, plain or replying to another comment; whether it is a reply comes from the
     * payload, not from the row type.
     */
    inner class TextHolder(row: View) : ViewHolder(row) {
        private val message: EmojiTextView = row.findViewById(R.id.tv_chat_message)
        private val llContentMessage: LinearLayout = row.findViewById(R.id.ll_content_message)
        private val replyCommentView: PeldavikReplyView = row.findViewById(R.id.reply_chat_comment)
        private val cvBackgroundReply: MaterialCardView = row.findViewById(R.id.cv_background_reply)

        override fun bind(comment: PeldavikComment) {
            super.bind(comment)
            // HTML entities in the message are converted before trimming, and LinkMovementMethod
            // lets clickable spans such as links and mentions respond to taps.
            message.text =
                comment.message.convertHtmlEntities().toString().trim()
            message.movementMethod = LinkMovementMethod.getInstance()
            message.handleMentionClick(
                mentions,
                comment.isGroupMessage,
                itemView.context.getColorByCompat(R.color.blue_41c2ff),
                { listener.onClickMention(it) }
            )
            // The same comment is registered for long press on the message, the bubble and the
            // reply preview, so a press on any of them reaches the same handler.
            setOnLongClickListener(message, 0, comment)
            setOnLongClickListener(llContentMessage, 0, comment)
            setOnLongClickListener(replyCommentView, 0, comment)
            var replyCustom: PeldavikComment? = null
            // A reply is recognised only when the payload is a JSON object holding a content
            // object that getCustomReplyTo turns into a comment; a plain payload throws here and
            // leaves replyCustom null.
            try {
                val jsonObject = JSONObject(comment.extraPayload)
                val jsonObjectContent = jsonObject.getJSONObject("content")
                replyCustom = jsonObjectContent.getCustomReplyTo()
            } catch (e: Exception) {
                /**do nothing*/
            }
            // Highlighted comments get a bubble overlay drawn as the foreground, and unhighlighted
            // ones clear it, so a reused row does not keep an earlier highlight.
            llContentMessage.foreground =
                if (getHighlightCommentDrawable(comment) != null) ContextCompat.getDrawable(
                    context,
                    getHighlightCommentDrawable(comment)!!
                ) else null

            replyCustom?.let {
                // The quoted sender name is computed only in official rooms, from the room title;
                // elsewhere an empty name is passed to the reply view.
                val getRenderName =
                    if (chatRoomParcel?.isOfficial == true) it.getRenderNameOfficialForChatBot(
                        chatRoomParcel.title.orEmpty()
                    ) else ""
                replyCommentView.bind(comment = it, senderName = getRenderName, mentions = mentions)
                // The bar colour is derived from the quoted comment's sender email.
                replyCommentView.setBarColor(it.senderEmail.getBarColorReply())
                replyCommentView.let {
                    replyCommentView.let {
                        // Tapping the quote or its background card passes the quoted comment to
                        // the listener.
                        it.setOnClickListener {
                            listener.onClickReplyComment(replyCustom)
                        }
                    }

                    cvBackgroundReply.setOnClickListener {
                        listener.onClickReplyComment(replyCustom)
                    }
                }
            }
            // Returning true consumes the long press, so no click fires after it.
            llContentMessage.setOnLongClickListener {
                setOnLongClickListener(it, 0, comment)
                true
            }
        }
    }

    /**
     * Image bubble for sent, still-sending and reply images; a tap opens the cached file or
     * downloads it first.
     */
    inner class ImageHolder(row: View) : ViewHolder(row) {
        private val thumbnail: ShapeableImageView = row.findViewById(R.id.iv_message_content)
        private val messageCaption: EmojiTextView = row.findViewById(R.id.tv_image_caption)
        private val progressLoadImage: ProgressBar = row.findViewById(R.id.progress_bar_load_image)
        private val llContentMessage: LinearLayout = row.findViewById(R.id.ll_content_message)
        private val replyCommentView: PeldavikReplyView = row.findViewById(R.id.reply_chat_comment)

        override fun bind(comment: PeldavikComment) {
            super.bind(comment)
            try {
                var replyCustom: PeldavikComment? = null
                // Reply detection works as in TextHolder: only a content object that
                // getCustomReplyTo accepts makes this a reply.
                try {
                    val jsonObject = JSONObject(comment.extraPayload)
                    val jsonContent = jsonObject.getJSONObject("content")
                    replyCustom = jsonContent.getCustomReplyTo()
                } catch (e: Exception) {
                    /**do nothing*/
                }
                llContentMessage.foreground =
                    if (getHighlightCommentDrawable(comment) != null) ContextCompat.getDrawable(
                        context,
                        getHighlightCommentDrawable(comment)!!
                    ) else null

                replyCustom?.let {
                    val getRenderName =
                        if (chatRoomParcel?.isOfficial == true) it.getRenderNameOfficialForChatBot(
                            chatRoomParcel.title.orEmpty()
                        ) else ""
                    replyCommentView.bind(
                        comment = it,
                        senderName = getRenderName,
                        mentions = mentions
                    )
                    replyCommentView.setBarColor(it.senderEmail.getBarColorReply())
                    replyCommentView.let {
                        it.setOnClickListener {
                            listener.onClickReplyComment(replyCustom)
                        }
                    }
                }

                // optString turns a nested content object into its JSON text, so content starting
                // with { is parsed again into an object. String or missing content gives an empty
                // object instead.
                val extraPayload = JSONObject(comment.extraPayload)
                val contentMessage = extraPayload.optString("content")
                val jsonObjectContent = when {
                    contentMessage.startsWith("{") -> {
                        JSONObject(extraPayload.getString("content"))
                    }

                    else -> {
                        JSONObject()
                    }
                }

                // Plain images keep url, file_name and caption at the top level of the payload,
                // while reply images keep them under content, with the url read through
                // getUrlAttachment. getString throws on a missing key, and the outer catch only
                // logs it.
                val url =
                    if (replyCustom == null) extraPayload.getString("url") else comment.getUrlAttachment()
                val fileName =
                    if (replyCustom == null) extraPayload.getString("file_name") else jsonObjectContent.getString(
                        "file_name"
                    )
                val imageCaption =
                    if (replyCustom == null) extraPayload.optString("caption") else jsonObjectContent.optString(
                        "caption"
                    )

                // An http or https url means the upload finished and a remote copy exists;
                // anything else is treated as the local path of an image still being sent.
                when {
                    url.startsWith("http") -> showSentImage(comment, url)
                    else -> showSendingImage(url)
                }

                messageCaption.apply {
                    // optString never returns null, so the caption's visibility depends only on
                    // whether it is empty.
                    visibility =
                        if (!imageCaption.isNullOrEmpty() && imageCaption.isNotEmpty()) View.VISIBLE else View.GONE
                    text = (imageCaption ?: "").convertHtmlEntities()
                    handleMentionClick(
                        mentions,
                        comment.isGroupMessage,
                        itemView.context.getColorByCompat(R.color.blue_41c2ff),
                        { listener.onClickMention(it) }
                    )
                }
                val cornerRadius = itemView.context.resources.getDimension(R.dimen._10sdp)
                // Corner shape follows what surrounds the picture. A plain image with a caption
                // rounds only its top corners, and a reply image without a caption rounds only its
                // bottom ones. A reply with a caption keeps the current shape, and a plain image
                // without a caption rounds all four. Example: a plain image captioned hi takes the
                // first branch.
                thumbnail.shapeAppearanceModel = when {
                    replyCustom == null && (!imageCaption.isNullOrBlank() || !imageCaption.isNullOrEmpty()) -> {
                        thumbnail.shapeAppearanceModel.toBuilder()
                            .setTopRightCorner(
                                CornerFamily.ROUNDED,
                                cornerRadius
                            )
                            .setTopLeftCorner(
                                CornerFamily.ROUNDED,
                                cornerRadius
                            )
                            .build()
                    }

                    replyCustom != null && (!imageCaption.isNullOrEmpty() && imageCaption.isNotEmpty()) -> {
                        thumbnail.shapeAppearanceModel.toBuilder().build()
                    }

                    replyCustom != null -> {
                        when {
                            imageCaption != null && imageCaption.isEmpty() -> {
                                thumbnail.shapeAppearanceModel.toBuilder()
                                    .setBottomLeftCorner(
                                        CornerFamily.ROUNDED,
                                        cornerRadius
                                    )
                                    .setBottomRightCorner(
                                        CornerFamily.ROUNDED,
                                        cornerRadius
                                    )
                                    .build()
                            }

                            else -> {
                                thumbnail.shapeAppearanceModel.toBuilder()
                                    .setAllCornerSizes(cornerRadius)
                                    .build()
                            }
                        }
                    }

                    else -> {
                        thumbnail.shapeAppearanceModel.toBuilder().setAllCornerSizes(cornerRadius)
                            .build()
                    }
                }

                // A tap shows the spinner, then either previews the file already recorded in the
                // data store or reports 35 and starts a download.
                thumbnail.setOnClickListener {
                    progressLoadImage.visible()
                    val localPath = PeldavikCore.getDataStore().getLocalPath(comment.id)
                    if (localPath != null) {
                        previewImage(localPath, url, comment)
                    } else {
                        listener.onProgress(35)
                        downloadFile(comment, fileName, url)
                    }
                }
                setOnLongClickListener(thumbnail, 0, comment)
                setOnLongClickListener(llContentMessage, 0, comment)
                setOnLongClickListener(messageCaption, 0, comment)
                setOnLongClickListener(replyCommentView, 0, comment)
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }

        /**
         * Hides the spinner and passes the listener an image MediaPreview built from the local
         * file and the optional remote url.
         */
        private fun previewImage(file: File, previewUrl: String? = null, comment: PeldavikComment) {
            progressLoadImage.gone()

            listener.onShowMedia(
                comment.mapToMediaViewer(
                    context,
                    locale,
                    file,
                    previewUrl,
                    MediaType.Image
                )
            )
        }

        /**
         * Progress goes 35 on tap, 45 here, 75 once the file is stored and 100 back on the main
         * thread. doOnNext runs on the io scheduler, records the path by room and comment id so
         * later taps and binds find the local copy, and adds the file to the gallery. Errors are
         * only logged.
         */
        private fun downloadFile(
            comment: PeldavikComment,
            fileName: String?,
            url: String,
            openOnMedia: Boolean? = true
        ) {
            listener.onProgress(45)
            PeldavikApi.getInstance()
                .downloadChatFiles(context, url, fileName, listener)
                .doOnNext {
                    PeldavikCore.getDataStore()
                        .addOrUpdateLocalPath(comment.roomId, comment.id, it.absolutePath)
                    listener.onProgress(75)
                    PeldavikImageUtil.addImageToGallery(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listener.onProgress(100)
                    // openOnMedia defaults to true; with false the file would be stored without
                    // opening the viewer.
                    if (openOnMedia as Boolean) {
                        previewImage(it, comment = comment)
                    }
                }, { throwable -> Timber.e(throwable) })
        }

        /**
         * Loads the thumbnail from the local path of an image still being sent.
         */
        private fun showSendingImage(localPath: String) {
            val file = File(localPath)
            showLocalImage(file)
        }

        /**
         * Prefers the stored local copy over the remote url, so a downloaded image is not fetched
         * from the network again.
         */
        private fun showSentImage(comment: PeldavikComment, remoteUrl: String) {
            PeldavikCore.getDataStore().getLocalPath(comment.id)?.let { showLocalImage(it) }
                ?: thumbnail.loadImage(any = remoteUrl)
        }

        private fun showLocalImage(localPath: File) {
            thumbnail.loadImage(any = localPath)
        }
    }

    /**
     * File bubble showing name, size and caption. It opens the file with an external app and
     * follows upload and download events through listeners set on the comment.
     */
    inner class FileHolder(row: View) : ViewHolder(row), PeldavikComment.ProgressListener,
        PeldavikComment.DownloadingListener {
        private val fileName: TextView = row.findViewById(R.id.tv_file_name)
        private val caption: EmojiTextView = row.findViewById(R.id.tv_file_caption)
        private val progress: ProgressBar = itemView.findViewById(R.id.progress_bar_file)
        private val llContentMessage: LinearLayout = itemView.findViewById(R.id.ll_content_message)
        private val ivDownload: ImageView = itemView.findViewById(R.id.iv_download_file)
        private val tvFileSize: TextView = itemView.findViewById(R.id.tv_file_size)
        /**
         * The comment this holder shows now; callbacks carry their own comment and are ignored
         * once it no longer equals this one after the holder is reused.
         */
        private var boundComment: PeldavikComment? = null
        private val replyCommentView: PeldavikReplyView = row.findViewById(R.id.reply_chat_comment)

        override fun bind(comment: PeldavikComment) {
            super.bind(comment)
            boundComment = comment
            // The comment keeps a reference to this holder as its progress and downloading
            // listener, so events go to whichever holder bound it last.
            comment.setProgressListener(this)
            comment.setDownloadingListener(this)
            var replyCustom: PeldavikComment? = null
            try {
                val jsonObject = JSONObject(comment.extraPayload)
                val jsonObjectContent = jsonObject.getJSONObject("content")
                replyCustom = jsonObjectContent.getCustomReplyTo()
            } catch (e: Exception) {
                /**do nothing*/
            }
            llContentMessage.foreground =
                if (getHighlightCommentDrawable(comment) != null) ContextCompat.getDrawable(
                    context,
                    getHighlightCommentDrawable(comment)!!
                ) else null

            replyCustom?.let {
                val getRenderName =
                    if (chatRoomParcel?.isOfficial == true) it.getRenderNameOfficialForChatBot(
                        chatRoomParcel.title.orEmpty()
                    ) else ""
                replyCommentView.bind(
                    comment = it, senderName = getRenderName, mentions = mentions
                )
                replyCommentView.setBarColor(it.senderEmail.getBarColorReply())
                replyCommentView.let {
                    replyCommentView.let {
                        it.setOnClickListener {
                            listener.onClickReplyComment(replyCustom)
                        }
                    }
                }
            }

            try {
                val extraPayload = JSONObject(comment.extraPayload)
                val contentMessage = extraPayload.optString("content")

                val jsonObjectContent = when {
                    contentMessage.startsWith("{") -> JSONObject(extraPayload.getString("content"))
                    else -> JSONObject()
                }

                val url =
                    if (replyCustom == null) extraPayload.getString("url") else comment.getUrlAttachment()
                // For plain files size is required, and its absence ends the bind in the catch;
                // for replies a missing size reads as 0.
                val size =
                    if (replyCustom == null) extraPayload.getInt("size") else jsonObjectContent.optInt(
                        "size"
                    )
                val filename =
                    if (replyCustom == null) extraPayload.getString("file_name") else jsonObjectContent.optString(
                        "file_name"
                    )
                val fileCaption =
                    if (replyCustom == null) extraPayload.optString("caption") else jsonObjectContent.optString(
                        "caption"
                    )


                // A size of 0 hides the size label; any other value is shown as a short
                // human-readable size from the platform formatter.
                tvFileSize.visibility = if (size != 0) View.VISIBLE else View.GONE
                tvFileSize.text = if (size != 0) android.text.format.Formatter.formatShortFileSize(itemView.context, size.toLong()) else ""
                fileName.text = filename

                // The download icon shows only while the data store has no local path for this
                // comment id.
                ivDownload.visibility =
                    if (PeldavikCore.getDataStore()
                            .getLocalPath(comment.id) == null
                    ) View.VISIBLE else View.GONE

                caption.apply {
                    visibility = if (fileCaption.isNullOrBlank()) View.GONE else View.VISIBLE
                    text = fileCaption
                    handleMentionClick(
                        mentions,
                        comment.isGroupMessage,
                        itemView.context.getColorByCompat(R.color.blue_41c2ff),
                        { listener.onClickMention(it) }
                    )
                }

                // A tap on a stored file adds it to the gallery and opens it; otherwise it reports
                // 35 and downloads, as in ImageHolder.
                llContentMessage.setOnClickListener {
                    val localPath = PeldavikCore.getDataStore().getLocalPath(comment.id)
                    if (localPath != null) {
                        PeldavikImageUtil.addImageToGallery(localPath)
                        previewFile(localPath, url)
                    } else {
                        listener.onProgress(35)
                        downloadFile(comment, filename, url)
                    }
                }

                llContentMessage.setOnLongClickListener {
                    setOnLongClickListener(it, 0, comment)
                    true
                }
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }


        /**
         * Opens the file with ACTION_VIEW and the MIME type from its extension. From Android N on,
         * it uses a FileProvider content URI with the package name as authority, and the
         * read-grant flag lets the receiving app open it; older versions use a file URI. A missing
         * file with no url, a missing handler app, or a path FileProvider does not cover all raise
         * RuntimeExceptions, each logged with a toast.
         */
        private fun previewFile(file: File?, previewUrl: String? = null) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                val localFile = file ?: File(previewUrl!!)
                val mimeType: String? = getMimeType(localFile.path)
                intent.setDataAndType(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
                        context,
                        context.packageName,
                        localFile
                    ) else Uri.fromFile(localFile), mimeType
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(intent)
            } catch (e: RuntimeException) {
                Timber.e(e)
                context.appToast(context.getString(R.string.message_cannot_preview_file), false)
            }
        }

        /**
         * Same chain as ImageHolder.downloadFile, except that success also hides the download icon
         * and opens the file through previewFile.
         */
        private fun downloadFile(
            comment: PeldavikComment,
            fileName: String?,
            url: String,
            openOnMedia: Boolean? = true
        ) {
            listener.onProgress(45)
            PeldavikApi.getInstance()
                .downloadChatFiles(context, url, fileName, listener)
                .doOnNext {
                    PeldavikCore.getDataStore()
                        .addOrUpdateLocalPath(comment.roomId, comment.id, it.absolutePath)
                    listener.onProgress(75)
                    PeldavikImageUtil.addImageToGallery(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listener.onProgress(100)
                    ivDownload.gone()
                    if (openOnMedia as Boolean) {
                        previewFile(it)
                    }
                }, { throwable -> Timber.e(throwable) })
        }

        /**
         * Shows the progress bar while the bound comment downloads and hides it when the download
         * ends.
         */
        override fun onDownloading(
            peldavikComment: PeldavikComment,
            downloading: Boolean
        ) {
            if (peldavikComment != boundComment) return
            if (downloading) {
                progress.visible()
            } else {
                progress.gone()
            }
        }

        /**
         * Handles upload progress from the comment. The content is hidden below 100 and shown
         * again at 100. The adapter-wide isUploading follows the last value reported for the shown
         * comment. A comment this holder no longer shows still reaches the listener, not the row.
         */
        override fun onProgress(peldavikComment: PeldavikComment, progress: Int) {
            listener.onProgress(progress)
            if (peldavikComment != boundComment) return
            this.progress.progress = progress
            llContentMessage.gone()
            isUploading = if (progress == 100) {
                this.progress.gone()
                llContentMessage.visible()
                false
            } else {
                this.progress.visible()
                llContentMessage.gone()
                true
            }
        }
    }

    /**
     * Video bubble: shows a thumbnail and caption, opens the stored or downloaded file in the
     * media viewer, and follows upload and download events like FileHolder.
     */
    inner class VideoHolder(row: View) : ViewHolder(row), PeldavikComment.ProgressListener,
        PeldavikComment.DownloadingListener {
        private val fileName: TextView = row.findViewById(R.id.tv_video_name)
        private val captionMessage: EmojiTextView = row.findViewById(R.id.tv_video_caption)
        private val progress: ProgressBar = itemView.findViewById(R.id.progress_bar_video)
        private val ivVideo: ShapeableImageView = itemView.findViewById(R.id.iv_video_content)
        private val ivPlayIcon: ImageView = itemView.findViewById(R.id.iv_play_icon)
        private val progressLoad: ProgressBar =
            itemView.findViewById(R.id.progress_bar_load_thumbnail)
        private val llContentMessage: LinearLayout = itemView.findViewById(R.id.ll_content_message)
        private var boundComment: PeldavikComment? = null
        private val replyCommentView: PeldavikReplyView = row.findViewById(R.id.reply_chat_comment)

        override fun bind(comment: PeldavikComment) {
            super.bind(comment)
            boundComment = comment
            try {
                // The listeners are attached after boundComment is set, so callbacks for this
                // comment pass the equality checks below.
                comment.setProgressListener(this)
                comment.setDownloadingListener(this)
                var replyCustom: PeldavikComment? = null
                try {
                    val jsonObject = JSONObject(comment.extraPayload)
                    val jsonObjectContent = jsonObject.getJSONObject("content")
                    replyCustom = jsonObjectContent.getCustomReplyTo()
                } catch (e: Exception) {
                    /**do nothing*/
                }
                llContentMessage.foreground =
                    if (getHighlightCommentDrawable(comment) != null) ContextCompat.getDrawable(
                        context,
                        getHighlightCommentDrawable(comment)!!
                    ) else null


                replyCustom?.let {
                    val getRenderName =
                        if (chatRoomParcel?.isOfficial == true) it.getRenderNameOfficialForChatBot(
                            chatRoomParcel.title.orEmpty()
                        ) else ""
                    replyCommentView.bind(
                        comment = it, senderName = getRenderName, mentions = mentions
                    )
                    replyCommentView.setBarColor(it.senderEmail.getBarColorReply())
                    replyCommentView.let {
                        replyCommentView.let {
                            it.setOnClickListener {
                                listener.onClickReplyComment(replyCustom)
                            }
                        }
                    }
                }

                // Payload layout and reply handling match ImageHolder: content is parsed only when
                // its text starts with {, and plain videos read url, file_name and caption from
                // the top level.
                val extraPayload = JSONObject(comment.extraPayload)
                val contentMessage = extraPayload.optString("content")

                val jsonObjectContent = when {
                    contentMessage.startsWith("{") -> JSONObject(extraPayload.getString("content"))
                    else -> JSONObject()
                }

                val url =
                    if (replyCustom == null) extraPayload.getString("url") else comment.getUrlAttachment()
                val filename =
                    if (replyCustom == null) extraPayload.getString("file_name") else jsonObjectContent.optString(
                        "file_name"
                    )
                val videoCaption =
                    if (replyCustom == null) extraPayload.optString("caption") else jsonObjectContent.optString(
                        "caption"
                    )

                fileName.text = filename

                // A remote url means a sent video; anything else is a local path still being sent.
                when {
                    url.startsWith("http") -> showSentVideoThumbnail(comment, url)
                    else -> showSendingVideoThumbnail(url)
                }

                captionMessage.apply {
                    // Visible only for a non-empty caption, and the text is never null because
                    // optString returns empty strings.
                    visibility =
                        if (!videoCaption.isNullOrEmpty() && videoCaption.isNotEmpty()) View.VISIBLE else View.GONE
                    movementMethod = LinkMovementMethod.getInstance()
                    text = videoCaption ?: ""
                    handleMentionClick(
                        mentions,
                        comment.isGroupMessage,
                        itemView.context.getColorByCompat(R.color.blue_41c2ff),
                        { listener.onClickMention(it) }
                    )
                }

                val cornerRadius = itemView.context.resources.getDimension(R.dimen._10sdp)
                // The condition reduces to an empty caption, which rounds all corners. Any other
                // caption, even one of only spaces, rounds just the top corners and shows the
                // caption view below.
                ivVideo.shapeAppearanceModel = when {
                    videoCaption.isNullOrBlank() && videoCaption.isNullOrEmpty() -> {
                        ivVideo.shapeAppearanceModel.toBuilder().setAllCornerSizes(cornerRadius)
                            .build()
                    }

                    else -> {
                        ivVideo.shapeAppearanceModel.toBuilder()
                            .setTopRightCorner(
                                CornerFamily.ROUNDED,
                                cornerRadius
                            )
                            .setTopLeftCorner(
                                CornerFamily.ROUNDED,
                                cornerRadius
                            )
                            .build()
                    }
                }

                // A tap swaps the play icon for a spinner. It then previews the stored file after
                // adding it to the gallery, or reports 35 and downloads.
                ivVideo.setOnClickListener {
                    ivPlayIcon.gone()
                    progressLoad.visible()
                    val localPath = PeldavikCore.getDataStore().getLocalPath(comment.id)
                    if (localPath != null) {
                        PeldavikImageUtil.addImageToGallery(localPath)
                        previewFile(localPath, url, comment)
                    } else {
                        listener.onProgress(35)
                        downloadFile(comment, filename, url)
                    }
                }

                setOnLongClickListener(ivVideo, 0, comment)
                setOnLongClickListener(llContentMessage, 0, comment)
                setOnLongClickListener(captionMessage, 0, comment)
                setOnLongClickListener(replyCommentView, 0, comment)
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }

        /**
         * Hides the spinner, restores the play icon and hands the listener a video MediaPreview.
         */
        private fun previewFile(file: File, previewUrl: String? = null, comment: PeldavikComment) {
            progressLoad.gone()
            ivPlayIcon.visible()
            listener.onShowMedia(
                comment.mapToMediaViewer(
                    context,
                    locale,
                    file,
                    previewUrl,
                    MediaType.Video
                )
            )
        }

        override fun onDownloading(
            peldavikComment: PeldavikComment,
            downloading: Boolean
        ) {
            if (peldavikComment != boundComment) return
            if (downloading) {
                progress.visible()
            } else {
                progress.gone()
            }
        }

        /**
         * Unlike FileHolder, the content stays visible while uploading; only the progress bar
         * changes. As there, a comment this holder no longer shows reaches the listener only.
         */
        override fun onProgress(peldavikComment: PeldavikComment, progress: Int) {
            listener.onProgress(progress)
            if (peldavikComment != boundComment) return
            this.progress.progress = progress
            isUploading = if (progress == 100) {
                this.progress.gone()
                false
            } else {
                this.progress.visible()
                true
            }
        }

        /**
         * Same chain as in ImageHolder, but the downloaded file opens as a video.
         */
        private fun downloadFile(
            comment: PeldavikComment,
            fileName: String?,
            url: String,
            openOnMedia: Boolean? = true
        ) {
            listener.onProgress(45)
            PeldavikApi.getInstance()
                .downloadChatFiles(context, url, fileName, listener)
                .doOnNext {
                    PeldavikCore.getDataStore()
                        .addOrUpdateLocalPath(comment.roomId, comment.id, it.absolutePath)
                    listener.onProgress(75)
                    PeldavikImageUtil.addImageToGallery(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listener.onProgress(100)
                    if (openOnMedia as Boolean) {
                        previewFile(it, comment = comment)
                    }
                }, { throwable -> Timber.e(throwable) })
        }

        /**
         * For a video still being sent no remote url is passed, so when no thumbnail can be
         * generated the image view is loaded with null.
         */
        private fun showSendingVideoThumbnail(localPath: String) {
            val file = File(localPath)
            showLocalVideoThumbnail(file)
        }

        /**
         * A stored local copy is preferred, with the remote url passed on as its fallback; without
         * a stored copy the remote url is loaded directly.
         */
        private fun showSentVideoThumbnail(comment: PeldavikComment, remoteUrl: String) {
            PeldavikCore.getDataStore().getLocalPath(comment.id)
                ?.let { showLocalVideoThumbnail(it, remoteUrl = remoteUrl) }
                ?: ivVideo.loadImage(remoteUrl)
        }

        // falls back to the remote url when no local thumbnail can be generated
        private fun showLocalVideoThumbnail(localPath: File, remoteUrl: String? = null) {
            if (PeldavikImageUtil.generateBlurryThumbnailUrl(localPath.path) == null) {
                ivVideo.loadImage(remoteUrl)
            } else {
                ivVideo.loadImage(PeldavikImageUtil.generateBlurryThumbnailUrl(localPath.path))
            }
        }
    }

    /**
     * Chat-bot promo row: renders the product content from the payload as HTML and reports link
     * taps to the listener as product clicks.
     */
    inner class ChatBotProductHolder(row: View) : ViewHolder(row) {
        val message: TextView = row.findViewById(R.id.tv_chat_message)
        private val ivOfficialRoom: ImageView = row.findViewById(R.id.iv_official_room)
        private val llContentMessage: LinearLayout = itemView.findViewById(R.id.ll_content_message)
        override fun bind(comment: PeldavikComment) {
            super.bind(comment)
            // The official badge depends only on the room passed to the adapter, not on the
            // comment.
            ivOfficialRoom.visibility =
                if (chatRoomParcel?.isOfficial == true) View.VISIBLE else View.GONE

            val extraPayload = gson.fromJson<ChatBotExtraPayload>(
                comment.extraPayload,
                ChatBotExtraPayload::class.java
            )

            val extraPayloadForExpired = gson.fromJson<ChatBotExtraPayloadForExpired?>(
                comment.extraPayload,
                ChatBotExtraPayloadForExpired::class.java
            )
            llContentMessage.foreground =
                if (getHighlightCommentDrawable(comment) != null) ContextCompat.getDrawable(
                    context,
                    getHighlightCommentDrawable(comment)!!
                ) else null

            message.apply {
                // Utils.getString extracts the product text from the payload content;
                // chatBotRender and fromHtml(true) turn it into styled text, and trim drops
                // surrounding whitespace.
                val messageString = Utils.getString(extraPayload?.content, TypeBotMessage.PRODUCT)
                text = messageString.chatBotRender().fromHtml(true)?.trim()
                // The value handleUrlClicks passes to its callback goes to the listener as the
                // extras argument, with no error list and no link.
                handleUrlClicks {
                    listener.onClickChatBot(
                        TypeProductError.NONE,
                        null,
                        TypeBotMessage.PRODUCT,
                        it,
                        null
                    )
                }
            }
        }
    }

    /**
     * Same as ChatBotProductHolder, but with the tournament message type for both the text and the
     * clicks.
     */
    inner class ChatBotTournamentHolder(row: View) : ViewHolder(row) {
        val message: TextView = row.findViewById(R.id.tv_chat_message)
        private val ivOfficialRoom: ImageView = row.findViewById(R.id.iv_official_room)
        private val llContentMessage: LinearLayout = itemView.findViewById(R.id.ll_content_message)
        override fun bind(comment: PeldavikComment) {
            super.bind(comment)
            ivOfficialRoom.visibility =
                if (chatRoomParcel?.isOfficial == true) View.VISIBLE else View.GONE

            val extraPayload = gson.fromJson<ChatBotExtraPayload>(
                comment.extraPayload,
                ChatBotExtraPayload::class.java
            )
            llContentMessage.foreground =
                if (getHighlightCommentDrawable(comment) != null) ContextCompat.getDrawable(
                    context,
                    getHighlightCommentDrawable(comment)!!
                ) else null

            message.apply {
                val message = Utils.getString(extraPayload?.content, TypeBotMessage.TOURNAMENT)
                text = message.chatBotRender().fromHtml(true)?.trim()
                handleUrlClicks {
                    listener.onClickChatBot(
                        TypeProductError.NONE,
                        null,
                        TypeBotMessage.TOURNAMENT,
                        it,
                        null
                    )
                }
            }
        }
    }

    /**
     * Chat-bot video row: title, category and body come from the payload, the thumbnail is scraped
     * from the video link, and taps on the title or thumbnail send the link to the listener.
     */
    inner class ChatBotVideoHolder(row: View) : ViewHolder(row) {
        private val thumbnail: ImageView = row.findViewById(R.id.iv_video_content)
        private val title: TextView = row.findViewById(R.id.tv_title)
        private val category: TextView = row.findViewById(R.id.tv_category)
        private val message: TextView = row.findViewById(R.id.tv_body)
        private val ivOfficialRoom: ImageView = row.findViewById(R.id.iv_official_room)
        private val llContentMessage: LinearLayout = itemView.findViewById(R.id.ll_content_message)
        /**
         * Pending scrape for this row, kept so the next bind can cancel it before the row shows
         * another comment.
         */
        private var previewSubscription: rx.Subscription? = null

        override fun bind(comment: PeldavikComment) {
            super.bind(comment)
            ivOfficialRoom.visibility =
                if (chatRoomParcel?.isOfficial == true) View.VISIBLE else View.GONE
            val extraPayload = gson.fromJson<ChatBotExtraPayload>(
                comment.extraPayload,
                ChatBotExtraPayload::class.java
            )
            llContentMessage.foreground =
                if (getHighlightCommentDrawable(comment) != null) ContextCompat.getDrawable(
                    context,
                    getHighlightCommentDrawable(comment)!!
                ) else null

            val thumbnailUrl =
                Utils.getString(extraPayload?.content, TypeBotMessage.VIDEO, "video")
            // Cancelling first stops a scrape started for an earlier comment from loading its
            // image into this reused row.
            previewSubscription?.unsubscribe()
            previewSubscription = null
            // the tag holds the url whose preview is already loaded
            if (thumbnail.tag != thumbnailUrl && thumbnailUrl.isNotEmpty()) {
                scrapFromVideoUrl(
                    url = thumbnailUrl,
                    view = thumbnail
                )
            }
            category.text = Utils.getString(extraPayload?.content, TypeBotMessage.VIDEO, "category")
            message.text = Utils.getString(extraPayload?.content, TypeBotMessage.VIDEO)
            // The link is read once and captured by both click handlers below.
            val messageUrl = Utils.getString(extraPayload?.content, TypeBotMessage.VIDEO, "link")

            title.apply {
                text = Utils.getString(extraPayload?.content, TypeBotMessage.VIDEO, "title")
                setOnClickListener {
                    listener.onClickChatBot(
                        TypeProductError.NONE,
                        null,
                        TypeBotMessage.VIDEO,
                        null,
                        messageUrl
                    )
                }
            }

            thumbnail.setOnClickListener {
                listener.onClickChatBot(
                    TypeProductError.NONE,
                    null,
                    TypeBotMessage.VIDEO,
                    null,
                    messageUrl
                )
            }
        }

        private fun scrapFromVideoUrl(url: String, view: ImageView) {
            var correctLink = if (URLUtil.isHttpsUrl(url)) {
                url
            } else {
                url.replace(
                    "http://",
                    "https://"
                )
            }
            // insert "www." right after "https://" when the link is not a valid url
            if (!android.webkit.URLUtil.isValidUrl(correctLink)) {
                correctLink = StringBuilder(correctLink).insert(8, "www.").toString()
            }

            // doOnNext writes the original url back into the preview data. The tag is set only on
            // success, so after a failure the default image shows and the next bind scrapes again.
            previewSubscription = PeldavikUrlScraper.getInstance().generatePreviewData(correctLink)
                .doOnNext { previewData ->
                    previewData?.url = url
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { previewData ->
                        view.tag = url
                        view.loadImage(previewData?.images?.firstOrNull()?.url, true)
                    }) {
                    view.loadImage(R.drawable.image_default, true)
                }
        }
    }

    /**
     * Matchmaking row: both avatars come from the listener, and the title, subtitle and match date
     * come from the payload in the user's locale.
     */
    inner class MatchmakingHolder(row: View) : ViewHolder(row) {
        private val ivPlayerOne: ImageView = row.findViewById(R.id.iv_player_one)
        private val ivPlayerTwo: ImageView = row.findViewById(R.id.iv_player_two)
        private val tvTitle: TextView = row.findViewById(R.id.tv_title_matchmaking)
        private val tvSubTitle: TextView = row.findViewById(R.id.tv_sub_title_title_matchmaking)
        private val tvDateMatchmaking: TextView = row.findViewById(R.id.tv_timestamp_matchmaking)

        override fun bind(comment: PeldavikComment) {
            super.bind(comment)

            try {
                val extraPayload =
                    gson.fromJson(comment.extraPayload, ExtraPayload::class.java)
                ivPlayerOne.loadImage(listener.getMyAvatarPersonalChat())
                ivPlayerTwo.loadImage(listener.getTargetUserAvatarPersonalChat())
                // Any locale other than en reads the id entry of the payload's lang object,
                // matching the other system rows.
                tvTitle.text = if (userData.locale != "en") {
                    extraPayload.payload?.lang?.id?.title
                } else extraPayload.payload?.lang?.en?.title

                tvSubTitle.text = if (userData.locale != "en") {
                    extraPayload.payload?.lang?.id?.body
                } else extraPayload.payload?.lang?.en?.body

                // A missing matchAt is passed to the formatter as an empty string, together with
                // the user locale.
                tvDateMatchmaking.text = Utils.getFormattedDateMatchMaking(
                    context,
                    extraPayload.payload?.matchAt ?: "",
                    userData.locale
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Chat-bot article row: reuses the video-and-article layout with the play icon hidden, loads
     * the article thumbnail directly and sends the article link to the listener on taps.
     */
    inner class ChatBotArticleHolder(row: View) : ViewHolder(row) {
        private val thumbnail: ImageView = row.findViewById(R.id.iv_video_content)
        private val iconPlay: ImageView = row.findViewById(R.id.iv_play_icon)
        private val title: TextView = row.findViewById(R.id.tv_title)
        private val category: TextView = row.findViewById(R.id.tv_category)
        private val message: TextView = row.findViewById(R.id.tv_body)
        private val ivOfficialRoom: ImageView = row.findViewById(R.id.iv_official_room)
        private val llContentMessage: LinearLayout = itemView.findViewById(R.id.ll_content_message)
        override fun bind(comment: PeldavikComment) {
            super.bind(comment)
            ivOfficialRoom.visibility =
                if (chatRoomParcel?.isOfficial == true) View.VISIBLE else View.GONE
            val extraPayload = gson.fromJson<ChatBotExtraPayload>(
                comment.extraPayload,
                ChatBotExtraPayload::class.java
            )
            llContentMessage.foreground =
                if (getHighlightCommentDrawable(comment) != null) ContextCompat.getDrawable(
                    context,
                    getHighlightCommentDrawable(comment)!!
                ) else null

            // The shared layout carries a play icon that only video rows keep.
            iconPlay.gone()
            thumbnail.loadImage(
                Utils.getString(
                    extraPayload?.content,
                    TypeBotMessage.ARTICLE,
                    "thumbnail"
                ),
                true
            )
            category.text =
                Utils.getString(extraPayload?.content, TypeBotMessage.VIDEO, "category")
            message.text = Utils.getString(extraPayload?.content, TypeBotMessage.ARTICLE)
            val messageUrl = Utils.getString(extraPayload?.content, TypeBotMessage.ARTICLE, "link")

            title.apply {
                text = Utils.getString(extraPayload?.content, TypeBotMessage.VIDEO, "title")

                setOnClickListener {
                    listener.onClickChatBot(
                        TypeProductError.NONE,
                        null,
                        TypeBotMessage.ARTICLE,
                        null,
                        messageUrl
                    )
                }
            }

            thumbnail.setOnClickListener {
                listener.onClickChatBot(
                    TypeProductError.NONE,
                    null,
                    TypeBotMessage.ARTICLE,
                    null,
                    messageUrl
                )
            }
        }
    }

    /**
     * Base holder for every row. It binds the time and date group, the new-messages bar, the
     * sender badge, avatar and name, the send state, and the tap targets on avatar and name.
     * Subclasses call it first and then fill their own views.
     */
    open inner class ViewHolder(row: View) :
        RecyclerView.ViewHolder(row) {
        private val avatar: ImageView = row.findViewById(R.id.civ_chat_avatar)
        private val badge: ImageView = row.findViewById(R.id.iv_chat_badge)
        private val sender: TextView = row.findViewById(R.id.tv_chat_identity)
        private val dateOfMessage: TextView = row.findViewById(R.id.tv_chat_timestamp)
        private val dateGroup: TextView = row.findViewById(R.id.tv_date_group)
        private val sendingText: TextView = row.findViewById(R.id.tv_chat_sending)
        private val sendingFailedText: TextView = row.findViewById(R.id.tv_chat_failed)
        private val contentLastRead: LinearLayoutCompat = row.findViewById(R.id.ll_last_read)
        private val tvLastRead: TextView = row.findViewById(R.id.tv_last_read)

        /**
         * The state colours are resolved once per holder, not on every bind.
         */
        private val pendingStateColor: Int =
            ContextCompat.getColor(itemView.context, R.color.colorFontGrey)
        private val sentStateColor: Int =
            ContextCompat.getColor(itemView.context, R.color.colorFontPrimary)
        private val failedStateColor: Int =
            ContextCompat.getColor(itemView.context, R.color.colorAccent)

        /**
         * Reads adapter state and listener values on every call, so a row shows current unread
         * counts and profiles only after it binds again.
         */
        open fun bind(comment: PeldavikComment) {
            dateGroup.text =
                Utils.getFormattedDate(context, comment.time)
            dateOfMessage.text =
                Utils.formatDateTo24H(comment.time)
            // The new-messages bar belongs on the comment whose id equals the last read id
            // reported by the listener.
            val isUnreadComment = comment.id == listener.onGetLastReadCommentId()
            var lastComment: PeldavikComment? = null
            // At index 0, or when findPosition returns -1, the index is negative and the lookup
            // throws, which leaves lastComment null and hides the bar. Example: the last read
            // comment at index 3 with 5 unread shows the bar there with a count of 5.
            try {
                lastComment = data[findPosition(comment) - 1]
            } catch (e: Exception) {
            }
            if (isUnreadComment && listener.onGetUnreadCount() > 0 && lastComment != null) {
                contentLastRead.visibility = View.VISIBLE
            } else {
                contentLastRead.visibility = View.GONE
            }
            // The count text is set on every bind, even while the bar is hidden.
            tvLastRead.text = context.getString(
                R.string.label_count_new_messages,
                listener.onGetUnreadCount().toString()
            )

            // System events skip the badge, avatar, sender, state and tap handling entirely.
            if (comment.type != PeldavikComment.Type.SYSTEM_EVENT) {
                // SparseArray lookup with null as the default; a miss asks the listener for this
                // sender's badges on every bind until a matching profile is in listProfile.
                val user: Profile? = listProfile[comment.senderEmail.hashCode(), null]
                if (user == null) listener.onGetUsersBadges(listOf(comment.senderEmail))
                when {
                    // The badge shows only on other people's comments whose profile has a badge.
                    user?.badge != null && !comment.isMyComment -> badge.visible()
                    else -> badge.gone()
                }

                user?.let {
                    if (it.badge != null) {
                        val iconBadged = it.iconBadged
                        if (iconBadged != null) {
                            // The file name is the hex form of the icon value's bytes, two digits
                            // per byte, so the value ab becomes 6162 and the same value always
                            // maps to the same cached file.
                            val str: String = iconBadged.toByteArray().joinToString("") { "%02x".format(it) }

                            val file: File =
                                PeldavikFileUtil.generateAvatarFilePath(context, str)
                            // A cached file is loaded directly; otherwise the icon is downloaded
                            // and saved under that name.
                            if (file.exists()) {
                                badge.setProfileImage(file)
                            } else {
                                badge.downloadProfileImage(iconBadged, fileName = str)
                            }
                        }
                    }
                }
            }

            if (comment.type.name != PeldavikComment.Type.SYSTEM_EVENT.name) {
                val listChatBot =
                    listOf(
                        "promo",
                        "tournament",
                        "article",
                        "video"
                    )
                // Only custom comments carry a chat-bot type; for other types the payload is not
                // parsed and extraPayload stays null.
                val extraPayload =
                    if (comment.type == PeldavikComment.Type.CUSTOM) gson.fromJson<ChatBotExtraPayload>(
                        comment.extraPayload,
                        ChatBotExtraPayload::class.java
                    ) else null

                var isChatBot = false
                // In an official room, a promo, tournament, article or video comment shows the
                // room's avatar and title instead of the sender's.
                if (chatRoomParcel != null && chatRoomParcel.isOfficial == true && listChatBot.find { it == extraPayload?.type } != null) {
                    avatar.loadImage(chatRoomParcel.avatar)
                    sender.text = chatRoomParcel.title.orEmpty().ellipsis(16)
                    isChatBot = true
                }

                if (!isChatBot) {
                    avatar.loadImage(comment.senderAvatar)
                    sender.text = comment.sender?.ellipsis(16)
                }

                // renderState runs for every non-system comment, mine or not.
                renderState(comment)

                // Only comments from others get avatar and name tap handlers.
                if (!comment.isMyComment) {
                    var messageBody = ""
                    var typeMessageReply = ""
                    // Reads the type field with Gson's JsonParser for custom comments; a payload
                    // that is not an object, or has no type, leaves the type empty.
                    try {
                        typeMessageReply =
                            if (comment.type == PeldavikComment.Type.CUSTOM) JsonParser.parseString(
                                comment.extraPayload
                            ).asJsonObject["type"].asString else ""
                    } catch (e: Exception) {
                        /**in case extra payload not an json object or has no type. Then do nothing*/
                    }
                    // Text comments and text replies pass their message as the body; every other
                    // comment passes a file name.
                    val isReply = typeMessageReply == "reply_text" || comment.type == PeldavikComment.Type.TEXT
                    if (isReply) {
                        messageBody = comment.message
                    } else {

                        val extraPayload = comment.extraPayload
                        // Only a payload starting with { is parsed; otherwise both file name
                        // lookups below stay null and the body stays empty.
                        val parsingExtraPayload = if (extraPayload.startsWith("{")) JsonParser.parseString(
                            comment.extraPayload
                        ).asJsonObject else null

                        val jsonObjectContent = parsingExtraPayload?.get("content")?.run {
                            parsingExtraPayload.asJsonObject.get("content").asJsonObject
                        }

                        val nameFileOnParentExtraPayload =
                            if (parsingExtraPayload?.get("file_name") != null) parsingExtraPayload.asJsonObject.get(
                                "file_name"
                            ).asString else null

                        val nameFileOnContentExtraPayload =
                            jsonObjectContent?.get("file_name")?.let { jsonObjectContent.get("file_name").asString }

                        // A top-level file_name wins over one inside content; with neither, the
                        // body stays empty.
                        nameFileOnParentExtraPayload?.let {
                            messageBody = nameFileOnParentExtraPayload
                        } ?: run {
                            nameFileOnContentExtraPayload?.let { messageBody = nameFileOnContentExtraPayload }
                        }
                    }

                    // Chat-bot comments open the badge list from avatar and name and stop here, so
                    // they never open a user identity.
                    if (comment.type == PeldavikComment.Type.CUSTOM && listChatBot.find { it == extraPayload?.type } != null) {
                        avatar.setOnClickListener {
                            listener.onClickDetailListBadges()
                        }

                        sender.setOnClickListener {
                            listener.onClickDetailListBadges()
                        }
                        return
                    }

                    // Both avatar and name send the sender's email, name and avatar, the body
                    // found above, and whether the comment is a text or a reply.
                    avatar.setOnClickListener {
                        listener.onClickUserIdentity(
                            comment.senderEmail,
                            comment.sender,
                            comment.senderAvatar,
                            messageBody,
                            isReply
                        )
                    }
                    sender.setOnClickListener {
                        listener.onClickUserIdentity(
                            comment.senderEmail,
                            comment.sender,
                            comment.senderAvatar,
                            messageBody,
                            isReply
                        )
                    }
                }
            }
        }

        /**
         * Returns the right or left highlight bubble depending on whether the comment is mine, or
         * null when it is not highlighted; callers use null to clear the foreground.
         */
        fun getHighlightCommentDrawable(comment: PeldavikComment): Int? {
            var highlightDrawable: Int? = null
            highlightDrawable = when {
                comment.isHighlighted && comment.isMyComment -> {
                    R.drawable.peldavik_bubble_chat_right_highlight
                }

                comment.isHighlighted && !comment.isMyComment -> {
                    R.drawable.peldavik_bubble_chat_left_highlight
                }

                else -> {
                    null
                }
            }

            return highlightDrawable
        }

        // -1 failed, 0..1 pending/sending, 2..4 sent/delivered/read
        private fun renderState(comment: PeldavikComment) {
            // Any state outside -1..4 leaves the colours, labels and isUploading as they were.
            // Example: a comment in state 1 shows the sending label, hides the time and sets
            // isUploading to true.
            when (comment.state) {
                -1 -> {
                    sender.setTextColor(failedStateColor)
                    dateOfMessage.gone()
                    sendingText.gone()
                    sendingFailedText.visible()
                    isUploading = false
                }

                0, 1 -> {
                    sender.setTextColor(pendingStateColor)
                    dateOfMessage.gone()
                    sendingText.visible()
                    sendingFailedText.gone()
                    isUploading = true
                }

                2, 3, 4 -> {
                    sender.setTextColor(sentStateColor)
                    dateOfMessage.visible()
                    sendingText.gone()
                    sendingFailedText.gone()
                    isUploading = false
                }
            }
        }

        /**
         * Called by onBindViewHolder after bind, so its choice overrides any visibility the holder
         * set on the date group.
         */
        open fun setNeedToShowDate(show: Boolean) {
            when (show) {
                true -> {
                    dateGroup.visible()
                }

                false -> {
                    dateGroup.gone()
                }
            }
        }
    }

    /**
     * Row for types without content: only the base binding runs, on the item_blank layout.
     */
    inner class BlankHolder(row: View) : ViewHolder(row)

    /**
     * Reports a date for the date bar to the listener. It sends -1 when index is the last
     * completely visible position, or when the last visible position is one less than the last
     * completely visible one; otherwise it sends the formatted date of the comment at index.
     * Example: with 12 as last completely visible, index 12 sends -1 and index 10 sends the date
     * of data[10]. Nothing is sent while no item is visible or the data is empty.
     */
    private fun setTodayBar(index: Int) {

        if (data == null) return

        if (llm.findLastVisibleItemPosition() == RecyclerView.NO_POSITION || data.size() <= 0) return

        val today = if (index == llm.findLastCompletelyVisibleItemPosition() ||
            llm.findLastVisibleItemPosition() == llm.findLastCompletelyVisibleItemPosition() - 1
        ) {
            "-1"
        } else {
            val comment = data[index]
            Utils.getFormattedDate(context, comment.time).toString()
        }

        listener.onGetDateGroup(today)
    }

    /**
     * Public entry the host calls with a position; it only forwards to setTodayBar.
     */
    fun setTopIndex(index: Int) {
        setTodayBar(index)
    }


    // comment states: 3 delivered, 4 read
    private fun updateCommentState() {
        // Walks comments from index 0 and raises each sent comment to read or delivered by
        // comparing its id with the thresholds. It stops at the first comment already in its
        // target state and treats everything after it as done. Example: both thresholds 50 and ids
        // 52, 50 and 48 in that order, with 48 already read: 52 is left alone, 50 becomes read,
        // and the loop stops at 48. Only the comment objects change; no row is notified.
        for (i in 0 until data.size()) {
            val comment = data[i]

            // Comments still pending or sending are skipped and keep their state.
            if (comment.state > PeldavikComment.STATE_SENDING) {
                if (comment.id <= lastReadCommentId) {
                    if (comment.state == PeldavikComment.STATE_READ) {
                        break
                    }
                    comment.state = PeldavikComment.STATE_READ
                } else if (comment.id <= lastDeliveredCommentId) {
                    if (comment.state == PeldavikComment.STATE_DELIVERED) {
                        break
                    }
                    comment.state = PeldavikComment.STATE_DELIVERED
                }
            }
        }
    }

    /**
     * Linear scan by id. Returns -1 when no comment has that id, and the first match when ids
     * repeat, as pending comments all share -1.
     */
    fun findPositionByCommentId(commentId: Long): Int {
        for (i in 0 until data.size()) {
            if (data[i].id == commentId) {
                return i
            }
        }
        return -1
    }

    /**
     * New names are merged in, and later values replace earlier ones for the same key; rows pick
     * them up on their next bind.
     */
    fun addOrUpdateMentionData(mentionData: Map<String, String>) {
        mentions.putAll(mentionData)
    }

    /**
     * Updates the delivered threshold, then walks the states again.
     */
    fun updateLastDeliveredComment(lastDeliveredCommentId: Long) {
        this.lastDeliveredCommentId = lastDeliveredCommentId
        updateCommentState()
    }

    /**
     * A read comment is also delivered, so both thresholds move to the same id.
     */
    fun updateLastReadComment(lastReadCommentId: Long) {
        this.lastReadCommentId = lastReadCommentId
        this.lastDeliveredCommentId = lastReadCommentId
        updateCommentState()
    }

    /**
     * Inserts a comment it cannot find, or replaces the one at its position and refreshes that
     * row.
     */
    override fun addOrUpdate(item: PeldavikComment) {
        val position = findPosition(item)
        if (position == -1) {
            // add returns the index where the item was placed, which the insert notification
            // needs.
            val addPosition = data.add(item)
            notifyItemInserted(addPosition)

        } else {
            data.updateItemAt(position, item)
            notifyItemChanged(position)
            // updateItemAt places the item again by compare, so a changed sort key moves its row.
            val newPosition = findPosition(item)
            if (newPosition != position) notifyItemMoved(position, newPosition)
        }
    }

    /**
     * Batch version: new comments are inserted, and existing ones are replaced only when message,
     * sender or extras differ. A change limited to other fields, such as state, is therefore not
     * applied here, and no move is reported.
     */
    override fun addOrUpdate(items: List<PeldavikComment>) {
        for (comment in items) {
            val position = findPosition(comment)
            if (position == -1) {
                val addPosition = data.add(comment)
                notifyItemInserted(addPosition)

            } else {
                val oldComment = data[position]
                if (oldComment.message != comment.message || oldComment.sender != comment.sender || oldComment.extras != comment.extras) {
                    data.updateItemAt(position, comment)
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun remove(item: PeldavikComment) {
        val position = findPosition(item)
        if (position != -1) {
            data.removeItemAt(position)
            notifyItemRemoved(position)
            // Rebinds every row from the removed position on, because date headers and the
            // new-messages bar read neighbouring indexes that have just shifted.
            notifyItemRangeChanged(position, itemCount)
        }
    }

    /**
     * Returns the first comment in adapter order whose state has reached STATE_ON_PELDAVIK or
     * beyond, or null when none has.
     */
    fun getLatestSentComment(): PeldavikComment? {
        for (i in 0 until data.size()) {
            val comment = data[i]
            if (comment.state >= PeldavikComment.STATE_ON_PELDAVIK) {
                return comment
            }
        }
        return null
    }

    /**
     * Stores profiles under the hashCode of their userId, replacing earlier ones, then rebinds all
     * rows so the badges appear.
     */
    fun addOrUpdateProfile(items: List<Profile>) {
        for (profile in items) listProfile.put(profile.userId.hashCode(), profile)
        notifyDataSetChanged()
    }

    /**
     * Callbacks the adapter needs from its host: click targets, values it reads during bind (last
     * read id, unread count, existing rooms, avatars), and progress reports from downloads and
     * uploads.
     */
    interface OnChatAdapterInteractionListener {
        fun onShowMedia(mediaPreview: MediaPreview)
        fun onClickDetailListBadges()
        fun onClickMention(mentionModel: MentionModel)
        fun onClickUserIdentity(
            email: String,
            name: String,
            avatarUrl: String,
            messageBody: String? = null,
            isReply: Boolean = false
        )

        fun onClickJoinCall()
        fun onClickChatBot(
            typeBot: TypeProductError?,
            error: List<String>?,
            typeBotMessage: TypeBotMessage,
            extras: Map<String, String>?,
            link: String? = null
        )

        fun onClickJoinRoom(chatRoom: ChatRoom)
        fun onGetLastReadCommentId(): Long
        fun onGetUnreadCount(): Int
        fun onClickReplyComment(comment: PeldavikComment?)
        fun onGetDateGroup(today: String)
        fun onGetExistingRooms(): List<ChatRoom>
        fun onGetUsersBadges(emails: List<String>)
        fun notifyRefreshDataDirectCall(time: Long)
        fun getMyAvatarPersonalChat(): String
        fun getTargetUserAvatarPersonalChat(): String
        /**
         * Receives the fixed download steps 35, 45, 75 and 100, and every value the upload
         * callbacks of file and video rows report.
         */
        fun onProgress(progress: Int)
    }

    /**
     * Item click and long-click contract, passing the touched view and its comment.
     */
    interface RecyclerViewItemClickListener {
        fun onItemClick(view: View, comment: PeldavikComment)
        fun onItemLongClick(view: View, comment: PeldavikComment)
    }

    /**
     * View type ids returned by getItemViewType. TYPE_BLANK is 0, the default when nothing
     * matches, and types without a case in onCreateViewHolder fall back to BlankHolder.
     */
    companion object {
        const val TYPE_MY_TEXT = 1
        const val TYPE_OPPONENT_TEXT = 2
        const val TYPE_MY_IMAGE = 3
        const val TYPE_OPPONENT_IMAGE = 4
        const val TYPE_MY_FILE = 5
        const val TYPE_OPPONENT_FILE = 6
        const val TYPE_MY_VIDEO = 7
        const val TYPE_OPPONENT_VIDEO = 8
        const val TYPE_USER_JOINED = 9
        const val TYPE_USER_LEFT = 10
        const val TYPE_USER_KICKED = 11
        const val TYPE_CHANNEL_CREATED = 12
        const val TYPE_ROOM_CREATED = 13
        const val TYPE_CALL_SINGLE = 14
        const val TYPE_CALL_CHANNEL = 15
        const val TYPE_BLANK = 0
        const val TYPE_INVITE_ROOM = 16
        const val TYPE_ROOM_MODERATION = 17
        const val TYPE_DG_POINTS = 18
        const val TYPE_DG_VOUCHER = 19
        const val TYPE_BLOCKED_USER = 20
        const val TYPE_UNBLOCKED_USER = 21
        const val TYPE_CHAT_BOT_PRODUCT = 22
        const val TYPE_CHAT_BOT_TOURNAMENT = 23
        const val TYPE_CHAT_BOT_ARTICLE = 24
        const val TYPE_CHAT_BOT_VIDEO = 25
        const val TYPE_MY_CALL_SINGLE = 26
        const val TYPE_MATCHMAKING = 27
        const val TYPE_MY_REPLY_TEXT = 28
        const val TYPE_OPPONENT_REPLY_TEXT = 29
        const val TYPE_MY_REPLY_IMAGE = 30
        const val TYPE_OPPONENT_REPLY_IMAGE = 31
        const val TYPE_MY_REPLY_VIDEO = 32
        const val TYPE_OPPONENT_REPLY_VIDEO = 33
        const val TYPE_MY_REPLY_FILE = 34
        const val TYPE_OPPONENT_REPLY_FILE = 35
    }
}
