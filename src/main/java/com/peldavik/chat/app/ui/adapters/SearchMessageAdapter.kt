/*
 * Shows message search results in a RecyclerView and picks one of eight row layouts for each
 * comment. getItemViewType maps the comment's type to a view-type constant. For CUSTOM comments it
 * uses the "type" field of the JSON extra payload instead. onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder hands the comment to that holder's bind. The adapter
 * holds the query, mention map, channel list and chat room, which every holder reads at bind time;
 * the setters do not trigger a rebind, so call them before rows bind or refresh the list
 * afterwards.
 */
package com.peldavik.chat.app.ui.adapters

import app.format.formatBytes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.TypeBotMessage
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.addOrUpdateChannel
import com.peldavik.chat.app.misc.capitalizeEachWords
import com.peldavik.chat.app.misc.chatBotRender
import com.peldavik.chat.app.misc.convertHtmlEntities
import com.peldavik.chat.app.misc.fromHtml
import com.peldavik.chat.app.misc.getBarColorReply
import com.peldavik.chat.app.misc.getCustomReplyTo
import com.peldavik.chat.app.misc.getCustomTypeFileAttachment
import com.peldavik.chat.app.misc.getRenderNameOfficialForChatBot
import com.peldavik.chat.app.misc.getUrlAttachment
import com.peldavik.chat.app.misc.handleMentionClick
import com.peldavik.chat.app.misc.isMe
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.setHighlightTextSearch
import com.peldavik.chat.databinding.ItemChatBotPromoAndTournamentCommentBinding
import com.peldavik.chat.databinding.ItemChatBotVideoAndArticleCommentBinding
import com.peldavik.chat.databinding.ItemFileCommentBinding
import com.peldavik.chat.databinding.ItemImageCommentBinding
import com.peldavik.chat.databinding.ItemTextCommentBinding
import com.peldavik.chat.databinding.ItemVideoCommentBinding
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatBotExtraPayload
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikUrlScraper
import app.core.StringResources
import app.format.StringUtils2
import app.format.startsWithWww
import app.ui.getColorValue
import app.ui.getStringRes
import app.ui.getStringWithArgs
import app.ui2.setLinkClickListener
import org.json.JSONObject

/**
 * ListAdapter backed by DiffCallback. Every holder wires its container's click to onItemClick with
 * the bound comment, so the caller decides what opening a result means.
 */
class SearchMessageAdapter(val onItemClick: (comment: PeldavikComment) -> Unit) :
    ListAdapter<PeldavikComment, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Stays null until setChatRoomSearch is called. While it is null, every isOfficial check is
     * false: chat bot rows show the sender's own avatar and name, the official badge is hidden,
     * and reply sender names are passed as "".
     */
    private var chatRoomParcel: ParcelableChatRoom? = null
    /**
     * Starts as "" and is replaced by setHighlightText. Each holder passes it as the keyword to
     * handleMentionClick, and FileHolder also passes it to setHighlightTextSearch.
     */
    private var query: String = ""
    /**
     * Filled through addOrUpdateMentionData with putAll, so a repeated key keeps the latest value.
     * Nothing shown here clears it, so mentions build up across searches.
     */
    private var mentions = mutableMapOf<String, String>()
    /**
     * Looked up by id at bind time to label each row's channel. When no entry matches, the row
     * shows "General".
     */
    private var channels = mutableListOf<Channel>()

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. TYPE_TEXT
     * is also the fallback for unknown cases. Article and video share one binding class and promo
     * and tournament share another, but each keeps its own id so each gets its own holder class.
     */
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        const val TYPE_FILE = 2
        const val TYPE_VIDEO = 3
        const val TYPE_CHAT_BOT_ARTICLE = 4
        const val TYPE_CHAT_BOT_VIDEO = 5
        const val TYPE_CHAT_BOT_PRODUCT = 6
        const val TYPE_CHAT_BOT_TOURNAMENT = 7
    }

    /**
     * Plain types map one to one; for example, an IMAGE comment gives TYPE_IMAGE (1). CUSTOM
     * comments are resolved from their payload, and any other type renders as text.
     */
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)
        return when (message.type) {
            PeldavikComment.Type.TEXT -> TYPE_TEXT
            PeldavikComment.Type.IMAGE -> TYPE_IMAGE
            PeldavikComment.Type.FILE -> TYPE_FILE
            PeldavikComment.Type.VIDEO -> TYPE_VIDEO
            // The layout of CUSTOM comments depends only on the payload's "type" string, not on
            // the comment type itself.
            PeldavikComment.Type.CUSTOM -> message.customViewType
            else -> TYPE_TEXT
        }
    }

    // View type of a custom (chat bot or reply) message, read from its extra payload
    private val PeldavikComment.customViewType: Int get() {
        // Any exception while parsing the payload or reading its type yields TYPE_TEXT. A
        // malformed payload therefore still gets a row instead of breaking the list.
        return try {
            // A new Gson instance is made for each lookup. Example: a payload whose type is
            // "reply_file_attachment" and whose attachment resolves to VIDEO gives TYPE_VIDEO (3).
            // A type such as "poll", which is not listed, gives TYPE_TEXT.
            when(Gson().fromJson(extraPayload, ChatBotExtraPayload::class.java).type) {
                "article" -> TYPE_CHAT_BOT_ARTICLE
                "video" -> TYPE_CHAT_BOT_VIDEO
                "promo" -> TYPE_CHAT_BOT_PRODUCT
                "tournament" -> TYPE_CHAT_BOT_TOURNAMENT
                "reply_text" -> TYPE_TEXT
                "reply_file_attachment" -> when(getCustomTypeFileAttachment()) {
                    // Reply attachments reuse the plain image, file and video layouts. Those
                    // holders then take the reply branch because getCustomReplyTo finds a reply.
                    PeldavikComment.Type.IMAGE -> TYPE_IMAGE
                    PeldavikComment.Type.FILE -> TYPE_FILE
                    PeldavikComment.Type.VIDEO -> TYPE_VIDEO
                    else -> TYPE_TEXT
                }
                else -> TYPE_TEXT
            }
        } catch (e: Exception) {
            // Falling back to text means the row is bound by TextHolder. That holder reads only
            // message, extras and an optional reply, so it can display the row without a valid
            // chat bot payload.
            TYPE_TEXT
        }
    }

    /**
     * The holder class was chosen by onCreateViewHolder from the same view type, so each bind
     * receives a comment that its layout expects. A holder that matches no branch is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextHolder -> holder.bind(getItem(position))
            is ImageHolder -> holder.bind(getItem(position))
            is VideoHolder -> holder.bind(getItem(position))
            is FileHolder -> holder.bind(getItem(position))
            is ChatBotArticleHolder -> holder.bind(getItem(position))
            is ChatBotVideoHolder -> holder.bind(getItem(position))
            is ChatBotTournamentHolder -> holder.bind(getItem(position))
            is ChatBotProductHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row view itself. Any view type not
     * listed, including TYPE_TEXT, inflates the text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_IMAGE -> ImageHolder(
                ItemImageCommentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // File rows use their own binding. FileHolder shows name, size and caption and loads
            // no preview image.
            TYPE_FILE -> FileHolder(
                ItemFileCommentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // Video rows get a dedicated binding. VideoHolder loads a local path or URL into its
            // image view the same way ImageHolder does.
            TYPE_VIDEO -> VideoHolder(
                ItemVideoCommentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // Article and video chat bot rows inflate the same layout class. Only the holder
            // decides how the media image is filled.
            TYPE_CHAT_BOT_ARTICLE -> ChatBotArticleHolder(
                ItemChatBotVideoAndArticleCommentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // Same layout as articles. ChatBotVideoHolder fetches a preview image for the video
            // URL asynchronously instead of reading a thumbnail field.
            TYPE_CHAT_BOT_VIDEO -> ChatBotVideoHolder(
                ItemChatBotVideoAndArticleCommentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // Promo rows share the tournament layout, and their holder renders the body through
            // the same chatBotRender and fromHtml pipeline.
            TYPE_CHAT_BOT_PRODUCT -> ChatBotProductHolder(
                ItemChatBotPromoAndTournamentCommentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // Tournament rows use the same binding class as promo rows. Their body text is taken
            // from the payload content with the TOURNAMENT key.
            TYPE_CHAT_BOT_TOURNAMENT -> ChatBotTournamentHolder(
                ItemChatBotPromoAndTournamentCommentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> TextHolder(
                ItemTextCommentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Delegates the merge to the addOrUpdateChannel extension on the backing list. Rows that are
     * already bound keep their old channel label until they are rebound.
     */
    fun addOrUpdateChannel(channels: List<Channel>) {
        this.channels.addOrUpdateChannel(channels)
    }

    /**
     * Merges into the existing map instead of replacing it, so earlier mentions remain available
     * to later binds.
     */
    fun addOrUpdateMentionData(mentions: Map<String, String>) {
        this.mentions.putAll(mentions)
    }

    /**
     * Only isOfficial, title and avatar are read from the room. They switch chat bot rows and
     * reply names to the room's identity.
     */
    fun setChatRoomSearch(chatRoom: ParcelableChatRoom) {
        this.chatRoomParcel = chatRoom
    }

    /**
     * Stores the keyword for highlighting. Callers must rebind the visible rows themselves, for
     * example by submitting a list, for the new query to show.
     */
    fun setHighlightText(query: String) {
        this.query = query
    }

    /**
     * Binds plain text messages, "reply_text" payloads and every fallback case. Because a reply is
     * optional, the bubble background is reset on each bind.
     */
    inner class TextHolder(private val binding: ItemTextCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PeldavikComment) {
            binding.run {
                sivChatAvatar.loadImage(item.senderAvatar)
                // Own messages show the localized "you" label instead of the sender name.
                tvChatIdentity.text = when (item.isMe()) {
                    true -> binding.root.context.getStringRes(StringResources.label_you)
                    else -> item.sender
                }
                tvChatTimestamp.text = Utils.getFormattedDate(binding.root.context, item.time)
                // HTML entities are decoded before trimming, so whitespace produced by the
                // decoding is also removed.
                tvContentMessage.text = item.message.convertHtmlEntities().trim()
                // Receives the adapter's current mentions and query at bind time. Later changes
                // through the setters only appear after the row is bound again.
                tvContentMessage.handleMentionClick(
                    this@SearchMessageAdapter.mentions, item.isGroupMessage,
                    mentionColor = binding.root.context.getColorValue(R.color.blue_41c2ff),
                    keyword = this@SearchMessageAdapter.query,
                    hexCode = R.color.blue_41c2ff_opacity_20
                )
                // Link taps and plain taps on the message text both report the comment through
                // onItemClick, the same as tapping the container.
                tvContentMessage.setLinkClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
                tvContentMessage.setOnClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
                // optLong returns 0 when "channels_id" is absent, so such a comment matches only a
                // channel with id 0. Example: extras without the key and channels with ids 5 and 7
                // give "General".
                val channel =
                    channels.firstOrNull { it.id == item.extras.optLong("channels_id") }?.name
                        ?: "General"
                // The resolved name is formatted with channel_naming and then capitalized word by
                // word. This applies to the "General" fallback too.
                tvChannelName.text =
                    binding.root.context.getStringWithArgs(R.string.channel_naming, channel)
                        .capitalizeEachWords()
                llContainerComment.setOnClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
                // The reply is read from the payload's "content" object. A missing, non-JSON or
                // non-object payload throws inside the try, leaves replyTo null and renders the
                // row as a plain message.
                var replyTo: PeldavikComment? = null
                try {
                    replyTo = JSONObject(item.extraPayload).getJSONObject("content")
                        .getCustomReplyTo()
                } catch (e: Exception) {
                }
                if (replyTo != null) {
                    // In official rooms the reply's sender name is derived with the room title.
                    // Elsewhere "" is passed and the name is left to replyChatComment.
                    val replySenderName = if (chatRoomParcel?.isOfficial == true) {
                        replyTo.getRenderNameOfficialForChatBot(chatRoomParcel?.title.orEmpty())
                    } else {
                        ""
                    }

                    // Reply previews use the same shared mention map as the main text, so mentions
                    // inside quoted messages resolve the same way.
                    replyChatComment.bind(replyTo, replySenderName, mentions)
                    replyChatComment.setBarColor(replyTo.senderEmail.getBarColorReply())
                }

                // A resource id of 0 removes the background. Holders are recycled, so without this
                // reset a plain message could keep the bubble left by a reply bound earlier.
                clContentComment.setBackgroundResource(
                    when (replyTo) {
                        null -> 0
                        else -> R.drawable.peldavik_bubble_chat_comment_21242c
                    }
                )

            }
        }
    }

    /**
     * Binds image comments, both plain ones and "reply_file_attachment" replies whose attachment
     * is an image. The reply state changes where the URL and caption come from and how the image
     * corners are shaped.
     */
    inner class ImageHolder(private val binding: ItemImageCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PeldavikComment) {
            binding.run {
                sivChatAvatar.loadImage(item.senderAvatar)
                tvChatIdentity.text = when (item.isMe()) {
                    true -> binding.root.context.getStringRes(StringResources.label_you)
                    else -> item.sender
                }
                tvChatTimestamp.text = Utils.getFormattedDate(binding.root.context, item.time)
                val channel =
                    channels.firstOrNull { it.id == item.extras.optLong("channels_id") }?.name
                        ?: "General"
                tvChannelName.text =
                    binding.root.context.getStringWithArgs(R.string.channel_naming, channel)
                        .capitalizeEachWords()
                // Same reply detection as TextHolder. Here it also selects the payload fields used
                // for URL and caption further down.
                var replyTo: PeldavikComment? = null
                try {
                    replyTo = JSONObject(item.extraPayload).getJSONObject("content")
                        .getCustomReplyTo()
                } catch (e: Exception) {
                }
                if (replyTo != null) {

                    val replySenderName = if (chatRoomParcel?.isOfficial == true) {
                        replyTo.getRenderNameOfficialForChatBot(chatRoomParcel?.title.orEmpty())
                    } else {
                        ""
                    }

                    replyChatComment.bind(replyTo, replySenderName, mentions)
                    replyChatComment.setBarColor(replyTo.senderEmail.getBarColorReply())
                }
                // This parse is outside the try block, so the payload must be valid JSON here. For
                // plain images it holds "url" and "caption" at the top level.
                val contentCustomReply = JSONObject(item.extraPayload)
                val content = contentCustomReply.optString("content")
                // For replies the file fields are nested under "content". Their JSON text is
                // parsed again only when it starts with "{". Otherwise an empty object is used, so
                // its optString and optInt calls return "" and 0.
                val fileContent = if (content.startsWith("{")) {
                    val content = contentCustomReply.getString("content")
                    JSONObject(content)
                } else JSONObject()
                // Plain images must carry "url", because getString throws when the key is missing.
                // Replies take their URL from getUrlAttachment instead.
                val imageUrl = when (replyTo) {
                    null -> {
                        contentCustomReply.getString("url")
                    }
                    else -> {
                        item.getUrlAttachment()
                    }
                }
                // A locally stored copy for this comment id is loaded in preference to the remote
                // URL.
                val getLocalPath = PeldavikCore.getDataStore().getLocalPath(item.id)
                if (getLocalPath != null) ivImageContent.loadImage(getLocalPath)
                else ivImageContent.loadImage(imageUrl, true)
                // Example: a reply whose nested content has caption "hi" shows "hi". A plain image
                // without a "caption" key gets "", and the caption view is hidden.
                val caption = when (replyTo) {
                    null -> {
                        contentCustomReply.optString("caption")
                    }
                    else -> {
                        fileContent.optString("caption")
                    }
                }
                tvImageCaption.visibility = if (caption.isEmpty()) View.GONE else View.VISIBLE
                tvImageCaption.text = caption.convertHtmlEntities().trim()
                // Same mention and highlight handling as the text rows, applied to the caption, so
                // a search hit inside a caption is also marked.
                tvImageCaption.handleMentionClick(
                    this@SearchMessageAdapter.mentions, item.isGroupMessage,
                    mentionColor = binding.root.context.getColorValue(R.color.blue_41c2ff),
                    keyword = this@SearchMessageAdapter.query,
                    hexCode = R.color.blue_41c2ff_opacity_20
                )
                // A single radius taken from a dimension resource is used for every rounded corner
                // in the branches below.
                val cornerRadiusValue =
                    itemView.context.resources.getDimension(R.dimen._10sdp)
                // Builders start from the view's current shape. Corners a branch does not set keep
                // whatever the previous bind on this recycled view left. Example: no reply with a
                // caption rounds only the top corners, and reply with no caption rounds only the
                // bottom corners.
                val model = when {
                    (replyTo == null) && caption.isNotEmpty() -> {
                        ivImageContent.shapeAppearanceModel
                            .toBuilder()
                            .setTopRightCorner(0, cornerRadiusValue)
                            .setTopLeftCorner(0, cornerRadiusValue)
                            .build()
                    }
                    (replyTo != null) && caption.isNotEmpty() -> {
                        // A reply with a caption rebuilds the current model unchanged. Its corners
                        // therefore depend on what this view showed before.
                        ivImageContent.shapeAppearanceModel
                            .toBuilder()
                            .build()
                    }
                    (replyTo != null) && caption.isEmpty() -> {
                        ivImageContent.shapeAppearanceModel
                            .toBuilder()
                            .setBottomLeftCorner(0, cornerRadiusValue)
                            .setBottomRightCorner(0, cornerRadiusValue)
                            .build()
                    }

                    else -> {
                        // A plain image without a caption rounds all four corners, because nothing
                        // is drawn above or below it.
                        ivImageContent.shapeAppearanceModel
                            .toBuilder()
                            .setAllCornerSizes(cornerRadiusValue)
                            .build()
                    }
                }
                // The new model must be assigned back, because the builder produced a separate
                // object.
                ivImageContent.shapeAppearanceModel = model
                llContainerComment.setOnClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
            }
        }
    }

    /**
     * Binds video comments with the same payload rules as ImageHolder. The URL or local path is
     * shown through loadImage in ivVideoContent.
     */
    inner class VideoHolder(private val binding: ItemVideoCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PeldavikComment) {
            binding.run {
                sivChatAvatar.loadImage(item.senderAvatar)
                tvChatIdentity.text = when (item.isMe()) {
                    true -> binding.root.context.getStringRes(StringResources.label_you)
                    else -> item.sender
                }
                tvChatTimestamp.text = Utils.getFormattedDate(binding.root.context, item.time)
                val channel =
                    channels.firstOrNull { it.id == item.extras.optLong("channels_id") }?.name
                        ?: "General"
                tvChannelName.text =
                    binding.root.context.getStringWithArgs(R.string.channel_naming, channel)
                        .capitalizeEachWords()
                var replyTo: PeldavikComment? = null
                try {
                    replyTo = JSONObject(item.extraPayload).getJSONObject("content")
                        .getCustomReplyTo()
                } catch (e: Exception) {
                }
                if (replyTo != null) {
                    val replySenderName = if (chatRoomParcel?.isOfficial == true) {
                        replyTo.getRenderNameOfficialForChatBot(chatRoomParcel?.title.orEmpty())
                    } else {
                        ""
                    }

                    replyChatComment.bind(replyTo, replySenderName, mentions)
                    replyChatComment.setBarColor(replyTo.senderEmail.getBarColorReply())
                }
                val contentCustomReply = JSONObject(item.extraPayload)
                val content = contentCustomReply.optString("content")
                val fileContent = if (content.startsWith("{")) {
                    val content = contentCustomReply.getString("content")
                    JSONObject(content)
                } else JSONObject()
                // Plain videos must carry "url" at the top level. Replies use getUrlAttachment.
                val videoUrl = when (replyTo) {
                    null -> {
                        contentCustomReply.getString("url")
                    }
                    else -> {
                        item.getUrlAttachment()
                    }
                }
                // A local path stored for this comment id takes priority over the remote video
                // URL.
                val getLocalPath = PeldavikCore.getDataStore().getLocalPath(item.id)
                if (getLocalPath != null) ivVideoContent.loadImage(getLocalPath)
                else ivVideoContent.loadImage(videoUrl, true)
                val caption = when (replyTo) {
                    null -> {
                        contentCustomReply.optString("caption")
                    }
                    else -> {
                        fileContent.optString("caption")
                    }
                }
                tvVideoCaption.visibility = if (caption.isEmpty()) View.GONE else View.VISIBLE
                tvVideoCaption.text = caption.convertHtmlEntities().trim()
                tvVideoCaption.handleMentionClick(
                    this@SearchMessageAdapter.mentions, item.isGroupMessage,
                    mentionColor = binding.root.context.getColorValue(R.color.blue_41c2ff),
                    keyword = this@SearchMessageAdapter.query,
                    hexCode = R.color.blue_41c2ff_opacity_20
                )
                val cornerRadiusValue =
                    itemView.context.resources.getDimension(R.dimen._10sdp)
                // Unlike ImageHolder, corner shape depends only on the caption, not on reply
                // state. No caption rounds all corners; a caption rounds only the top two.
                val model = when {
                    caption.isEmpty() -> {
                        ivVideoContent.shapeAppearanceModel
                            .toBuilder()
                            .setAllCornerSizes(cornerRadiusValue)
                            .build()
                    }
                    else -> {
                        ivVideoContent.shapeAppearanceModel
                            .toBuilder()
                            .setTopRightCorner(0, cornerRadiusValue)
                            .setTopLeftCorner(0, cornerRadiusValue)
                            .build()
                    }

                }
                ivVideoContent.shapeAppearanceModel = model
                llContainerComment.setOnClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
            }
        }
    }

    /**
     * Binds file comments. It reads size, file name and caption from the top-level payload, or for
     * replies from the nested content.
     */
    inner class FileHolder(private val binding: ItemFileCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PeldavikComment) {
            binding.run {
                sivChatAvatar.loadImage(item.senderAvatar)
                tvChatIdentity.text = when (item.isMe()) {
                    true -> binding.root.context.getStringRes(StringResources.label_you)
                    else -> item.sender
                }
                tvChatTimestamp.text = Utils.getFormattedDate(binding.root.context, item.time)
                val channel =
                    channels.firstOrNull { it.id == item.extras.optLong("channels_id") }?.name
                        ?: "General"
                tvChannelName.text =
                    binding.root.context.getStringWithArgs(R.string.channel_naming, channel)
                        .capitalizeEachWords()
                var replyTo: PeldavikComment? = null
                try {
                    replyTo = JSONObject(item.extraPayload).getJSONObject("content")
                        .getCustomReplyTo()
                } catch (e: Exception) {
                }
                // Reply detection matches the other holders. It chooses between strict top-level
                // reads and lenient nested reads below.
                if (replyTo != null) {
                    val replySenderName = if (chatRoomParcel?.isOfficial == true) {
                        replyTo.getRenderNameOfficialForChatBot(chatRoomParcel?.title.orEmpty())
                    } else {
                        ""
                    }

                    replyChatComment.bind(replyTo, replySenderName, mentions)
                    replyChatComment.setBarColor(replyTo.senderEmail.getBarColorReply())
                }
                val contentCustomReply = JSONObject(item.extraPayload)
                val content = contentCustomReply.optString("content")
                val fileContent = if (content.startsWith("{")) {
                    val content = contentCustomReply.getString("content")
                    JSONObject(content)
                } else JSONObject()
                // Plain files must carry "size" as an int, because getInt throws otherwise. For
                // replies a missing size becomes 0 through optInt.
                val size = when (replyTo) {
                    null -> {
                        contentCustomReply.getInt("size")
                    }
                    else -> {
                        fileContent.optInt("size")
                    }
                }
                // Plain files must have "file_name". Replies fall back to "" when the nested
                // content lacks it.
                val fileName = when (replyTo) {
                    null -> {
                        contentCustomReply.getString("file_name")
                    }
                    else -> {
                        fileContent.optString("file_name")
                    }
                }
                // A size of 0, whether read or defaulted, hides the size label. Any other value,
                // for example 2048, is shown through formatBytes.
                tvFileSize.visibility = if (size != 0) View.VISIBLE else View.GONE
                tvFileSize.text =
                    if (size != 0) size.formatBytes() else ""
                tvFileName.text = fileName
                // The search keyword is highlighted in the file name, so a match on the name is
                // visible even when the caption is empty.
                tvFileName.setHighlightTextSearch(
                    this@SearchMessageAdapter.query, R.color.blue_41c2ff_opacity_20
                )
                // Caption lookup follows the same plain/reply split as size and name. It is hidden
                // when empty.
                val caption = when (replyTo) {
                    null -> {
                        contentCustomReply.optString("caption")
                    }
                    else -> {
                        fileContent.optString("caption")
                    }
                }
                tvFileCaption.visibility =
                    if (caption.isEmpty()) View.GONE else View.VISIBLE
                tvFileCaption.text = caption.convertHtmlEntities().trim()
                tvFileCaption.handleMentionClick(
                    this@SearchMessageAdapter.mentions, item.isGroupMessage,
                    mentionColor = binding.root.context.getColorValue(R.color.blue_41c2ff),
                    keyword = this@SearchMessageAdapter.query,
                    hexCode = R.color.blue_41c2ff_opacity_20
                )
                llContainerComment.setOnClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
            }
        }
    }

    /**
     * Binds "article" chat bot payloads. The whole payload is parsed with Gson outside any try
     * block, and each text field is pulled from its content through Utils.getString.
     */
    inner class ChatBotArticleHolder(private val binding: ItemChatBotVideoAndArticleCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PeldavikComment) {
            // result is accessed with ?. below, so a payload that Gson maps to null yields null
            // content for the Utils.getString calls.
            val result = Gson().fromJson(item.extraPayload, ChatBotExtraPayload::class.java)
            binding.run {
                // The official badge, avatar and title all follow the same isOfficial flag. A room
                // that is not set counts as not official.
                ivOfficialRoom.visibility = if (chatRoomParcel?.isOfficial ?: false) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Official rooms show the room's avatar and title in place of the bot sender's own
                // identity.
                val avatar = if (chatRoomParcel?.isOfficial == true) {
                    chatRoomParcel?.avatar
                } else {
                    item.senderAvatar
                }

                val title = if (chatRoomParcel?.isOfficial == true) {
                    chatRoomParcel?.title
                } else {
                    item.sender
                }


                sivChatAvatar.loadImage(avatar)
                tvChatIdentity.text = title
                tvChatTimestamp.text = Utils.getFormattedDate(binding.root.context, item.time)
                // Title, body, category and thumbnail come from the same content with the ARTICLE
                // type and different keys. The body uses the call without a key.
                tvTitle.text = Utils.getString(result?.content, TypeBotMessage.ARTICLE, "title")
                tvBody.text = Utils.getString(result?.content, TypeBotMessage.ARTICLE)
                tvCategory.text = Utils.getString(result?.content, TypeBotMessage.ARTICLE, "category")
                ivVideoArticleContent.loadImage(
                    Utils.getString(
                        result?.content,
                        TypeBotMessage.ARTICLE,
                        "thumbnail"
                    ), true
                )
                // Mention and keyword handling runs on the body only; title and category are not
                // highlighted.
                tvBody.handleMentionClick(
                    this@SearchMessageAdapter.mentions, item.isGroupMessage,
                    mentionColor = binding.root.context.getColorValue(R.color.blue_41c2ff),
                    keyword = this@SearchMessageAdapter.query,
                    hexCode = R.color.blue_41c2ff_opacity_20
                )
                val channel =
                    channels.firstOrNull { it.id == item.extras.optLong("channels_id") }?.name
                        ?: "General"
                tvChannelName.text =
                    binding.root.context.getStringWithArgs(R.string.channel_naming, channel)
                        .capitalizeEachWords()
                llContainerComment.setOnClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
            }
        }
    }

    /**
     * Binds "video" chat bot payloads. The preview image is fetched asynchronously from the video
     * URL, and each bind cancels the previous fetch.
     */
    inner class ChatBotVideoHolder(private val binding: ItemChatBotVideoAndArticleCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the in-flight preview request so a rebind can cancel it before starting another.
         */
        private var previewSubscription: rx.Subscription? = null

        private fun ImageView.scrapFromVideoUrl(videoUrl: String) {
            var url = if (URLUtil.isHttpsUrl(videoUrl)) videoUrl
            else videoUrl.replace("http://", "https://")
            // Put "www." right after the "https://" scheme
            if (!url.startsWithWww())
                url = StringBuilder(url).insert(8, "www.").toString()

            // doOnNext stores the original, unmodified URL on the result, not the rewritten one.
            previewSubscription = PeldavikUrlScraper.getInstance().generatePreviewData(url)
                .doOnNext { result ->
                    result?.setUrl(videoUrl)
                }
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ metaData ->
                    tag = videoUrl
                    // The tag is set to the original URL only on success. bind then skips fetching
                    // again for the same video, while a failed load is retried on the next bind.
                    loadImage(
                        metaData?.images?.firstOrNull()?.source,
                        true
                    )
                }, {
                    // Any error from the scraper shows the default drawable instead of leaving the
                    // previous row's image.
                    loadImage(R.drawable.image_default, true)
                })
        }

        fun bind(item: PeldavikComment) {
            val result = Gson().fromJson(item.extraPayload, ChatBotExtraPayload::class.java)
            binding.run {
                ivOfficialRoom.visibility = if (chatRoomParcel?.isOfficial ?: false) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val avatar = if (chatRoomParcel?.isOfficial == true) {
                    chatRoomParcel?.avatar
                } else {
                    item.senderAvatar
                }

                val title = if (chatRoomParcel?.isOfficial == true) {
                    chatRoomParcel?.title
                } else {
                    item.sender
                }


                sivChatAvatar.loadImage(avatar)
                tvChatIdentity.text = title
                tvChatTimestamp.text = Utils.getFormattedDate(binding.root.context, item.time)
                tvTitle.text = Utils.getString(result?.content, TypeBotMessage.VIDEO, "title")
                tvBody.text = Utils.getString(result?.content, TypeBotMessage.VIDEO)
                tvCategory.text = Utils.getString(result?.content, TypeBotMessage.VIDEO, "category")
                val videoUrl = Utils.getString(result?.content, TypeBotMessage.VIDEO, "video")
                // Cancels the request started for the previous item. Without this a late result
                // could load another video's preview into this recycled view.
                previewSubscription?.unsubscribe()
                previewSubscription = null
                // Example: rebinding a row whose image already carries the tag of this URL skips
                // the request. An empty URL never triggers one.
                if (ivVideoArticleContent.tag != videoUrl && videoUrl.isNotEmpty()) {
                    ivVideoArticleContent.scrapFromVideoUrl(videoUrl)
                }
                // Only the body gets mention and keyword handling, the same as in
                // ChatBotArticleHolder.
                tvBody.handleMentionClick(
                    this@SearchMessageAdapter.mentions, item.isGroupMessage,
                    mentionColor = binding.root.context.getColorValue(R.color.blue_41c2ff),
                    keyword = this@SearchMessageAdapter.query,
                    hexCode = R.color.blue_41c2ff_opacity_20
                )
                val channel =
                    channels.firstOrNull { it.id == item.extras.optLong("channels_id") }?.name
                        ?: "General"
                tvChannelName.text =
                    binding.root.context.getStringWithArgs(R.string.channel_naming, channel)
                        .capitalizeEachWords()
                llContainerComment.setOnClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
            }
        }
    }

    /**
     * Binds "tournament" chat bot payloads as one rich text body. The body is produced by
     * chatBotRender and fromHtml and wired for both link and plain taps.
     */
    inner class ChatBotTournamentHolder(private val binding: ItemChatBotPromoAndTournamentCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PeldavikComment) {
            val result = Gson().fromJson(item.extraPayload, ChatBotExtraPayload::class.java)
            binding.run {
                ivOfficialRoom.visibility = if (chatRoomParcel?.isOfficial ?: false) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val avatar = if (chatRoomParcel?.isOfficial == true) {
                    chatRoomParcel?.avatar
                } else {
                    item.senderAvatar
                }

                val title = if (chatRoomParcel?.isOfficial == true) {
                    chatRoomParcel?.title
                } else {
                    item.sender
                }


                sivChatAvatar.loadImage(avatar)
                tvChatIdentity.text = title
                tvChatTimestamp.text = Utils.getFormattedDate(binding.root.context, item.time)
                // The text is rendered, converted from HTML and then trimmed. The safe call covers
                // fromHtml returning null, in which case the text is set to null.
                tvContentMessage.text = Utils.getString(result?.content, TypeBotMessage.TOURNAMENT)
                    .chatBotRender()
                    .fromHtml(true)
                    ?.trim()
                tvContentMessage.handleMentionClick(
                    this@SearchMessageAdapter.mentions, item.isGroupMessage,
                    mentionColor = binding.root.context.getColorValue(R.color.blue_41c2ff),
                    keyword = this@SearchMessageAdapter.query,
                    hexCode = R.color.blue_41c2ff_opacity_20
                )
                // Link taps inside the rendered HTML report the comment like any other tap on the
                // row.
                tvContentMessage.setLinkClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
                tvContentMessage.setOnClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
                val channel =
                    channels.firstOrNull { it.id == item.extras.optLong("channels_id") }?.name
                        ?: "General"
                tvChannelName.text =
                    binding.root.context.getStringWithArgs(R.string.channel_naming, channel)
                        .capitalizeEachWords()
                // Both the root view and the container report clicks, so taps outside the
                // container also open the result.
                root.setOnClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
                llContainerComment.setOnClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
            }
        }
    }

    /**
     * Binds "promo" chat bot payloads. It is identical to ChatBotTournamentHolder, including
     * reading content with TypeBotMessage.TOURNAMENT.
     */
    inner class ChatBotProductHolder(private val binding: ItemChatBotPromoAndTournamentCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PeldavikComment) {
            val result = Gson().fromJson(item.extraPayload, ChatBotExtraPayload::class.java)
            binding.run {
                ivOfficialRoom.visibility = if (chatRoomParcel?.isOfficial ?: false) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val avatar = if (chatRoomParcel?.isOfficial == true) {
                    chatRoomParcel?.avatar
                } else {
                    item.senderAvatar
                }

                val title = if (chatRoomParcel?.isOfficial == true) {
                    chatRoomParcel?.title
                } else {
                    item.sender
                }


                sivChatAvatar.loadImage(avatar)
                tvChatIdentity.text = title
                tvChatTimestamp.text = Utils.getFormattedDate(binding.root.context, item.time)
                // Same render, HTML and trim pipeline as tournament rows. An empty or missing
                // field therefore gives the same output in both.
                tvContentMessage.text = Utils.getString(result?.content, TypeBotMessage.TOURNAMENT)
                    .chatBotRender()
                    .fromHtml(true)
                    ?.trim()
                tvContentMessage.handleMentionClick(
                    this@SearchMessageAdapter.mentions, item.isGroupMessage,
                    mentionColor = binding.root.context.getColorValue(R.color.blue_41c2ff),
                    keyword = this@SearchMessageAdapter.query,
                    hexCode = R.color.blue_41c2ff_opacity_20
                )
                tvContentMessage.setLinkClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
                tvContentMessage.setOnClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
                val channel =
                    channels.firstOrNull { it.id == item.extras.optLong("channels_id") }?.name
                        ?: "General"
                tvChannelName.text =
                    binding.root.context.getStringWithArgs(R.string.channel_naming, channel)
                        .capitalizeEachWords()
                // Root and container both forward taps to onItemClick, matching the tournament
                // rows.
                root.setOnClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
                llContainerComment.setOnClickListener {
                    this@SearchMessageAdapter.onItemClick(item)
                }
            }
        }
    }

    /**
     * Row identity is the comment id. Content equality uses PeldavikComment's equals, so only
     * changes that equals can see cause a rebind.
     */
    class DiffCallback : DiffUtil.ItemCallback<PeldavikComment>() {
        /**
         * Decides whether a row with the same id is rebound. It relies on PeldavikComment's equals.
         */
        override fun areContentsTheSame(oldItem: PeldavikComment, newItem: PeldavikComment): Boolean {
            return oldItem == newItem
        }

        /**
         * Comments with the same id are treated as the same row, so an edited comment is updated
         * in place instead of being removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: PeldavikComment, newItem: PeldavikComment): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
