package com.peldavik.chat.app.ui.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garvono.Channel2
import app.garvono.Room2
import com.peldavik.call.dg.DgCall
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.TypeBotMessage
import com.peldavik.chat.app.misc.TypeProductError
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.addOrUpdateChannel
import com.peldavik.chat.app.misc.addOrUpdateParticipant
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.getBarColorReply
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.misc.Config
import com.peldavik.chat.app.ui.adapters.ChatAdapter
import com.peldavik.chat.app.ui.adapters.SearchMessageAdapter
import com.peldavik.chat.app.ui.adapters.VoiceChatRoomAdapter
import com.peldavik.chat.app.ui.components.CommentSwipeController
import com.peldavik.chat.app.ui.components.PeldavikChatScrollListener
import com.peldavik.chat.app.ui.components.PeldavikMentionSuggestionView
import com.peldavik.chat.app.ui.fragments.ListBadgeSheetFragment
import com.peldavik.chat.app.ui.fragments.StatusJoinedSheetFragment
import com.peldavik.chat.app.ui.fragments.StatusPromoChatSheetFragment
import com.peldavik.chat.app.ui.fragments.UserProfileSheetFragment
import com.peldavik.chat.app.ui.presenters.ChatRoomPresenter
import com.peldavik.chat.app.ui.v2.activities.MediaChatPreviewActivity
import com.peldavik.chat.app.ui.v2.activities.TeaserJoinActivity
import com.peldavik.chat.app.ui.views.ChatRoomView
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.databinding.ActivityChatRoomBinding
import com.peldavik.chat.domain.BlockUser
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Mention
import com.peldavik.chat.domain.MentionModel
import com.peldavik.chat.domain.MentionType
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.StatusRoomJoined
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.commons.domain.entities.media.MediaPreview
import com.peldavik.commons.ui.view.media_viewer.MediaViewerActivity
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.manggil.emojifull.EmojiPopup
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import java.io.File
import java.net.URL

/**
 * The chat room screen: a group room's channel (its channels are listed in the header) or a
 * personal chat. Opened by launch / launchWithComment (or an intent with the room in
 * "chatRoomData"); the launch options travel as extras. It loads the room through
 * ChatRoomPresenter, shows its comments with ChatAdapter (newest at the bottom), sends what the
 * user types (or replies to a swiped comment, or attaches a picked file), and starts calls
 * through DgCall. Its helpers (the dialog listeners, the search list's scroll listener) reach
 * the presenter, the message search and the attachment pickers through the public members.
 */
class ChatRoomActivity : BaseActivity(R.layout.activity_chat_room), ChatRoomView.View,
    ChatAdapter.OnChatAdapterInteractionListener, PeldavikChatScrollListener.Listener,
    VoiceChatRoomAdapter.OnVoiceAdapterInteractionListener {

    companion object {
        const val EXTRA_CHAT_ROOM_DATA = "chatRoomData"
        const val EXTRA_IS_CHAT_ROOM = "isChatRoom"
        const val EXTRA_IS_GROUP = "isGroup"
        const val EXTRA_FROM_DEEPLINK = "isFromDeeplink"
        const val EXTRA_FROM_GOTO_CHAT_ROOM = "isFromGotoChatRoom"
        const val EXTRA_ENABLE_DG_ADMIN_COMMUNITY = "enableDGAdminCommunity"
        const val EXTRA_CURRENT_CHANNEL_ID = "currentChannelId"
        const val EXTRA_FROM_NOTIFICATION = "isFromNotification"
        const val EXTRA_CALL_FROM_MEET = "isCallFromMeet"
        const val EXTRA_ON_CLEAR_TOP = "onClearTop"
        const val EXTRA_USER_ID = "userId"
        const val EXTRA_FROM_CHANNEL = "intentFromChannel"
        const val EXTRA_FROM_FIND_OR_DISCOVERY = "isFromFindOrDiscoveryPage"
        const val EXTRA_SET_TO_ROOT = "setToRoot"
        const val EXTRA_INIT_ROOM_DATA = "shouldInitRoomData"
        const val EXTRA_COMMENT_ID = "commentId"
        const val EXTRA_COMMENT_UNIQUE_ID = "commentUniqueId"
        const val EXTRA_FIND_MENTION = "findMention"

        /** Comments asked for on each load. */
        private const val PAGE_SIZE = 20

        /** A call bubble offers to join for two minutes after the call started. */
        private const val JOIN_CALL_WINDOW = 2 * 60 * 1000L

        @JvmStatic
        fun launch(
            context: Context,
            chatRoom: ParcelableChatRoom?,
            flag: Int = 0,
            isFromDeeplink: Boolean = false,
            isFromGotoChatRoom: Boolean = false,
            enableDGAdminCommunity: Boolean = false,
            currentChannel: Channel? = null,
            isFromNotification: Boolean = false,
            isCallFromMeet: Boolean = false,
            onClearTop: Boolean = false,
            userId: Long? = null,
            userChatProfile: UserCache? = null,
            isChatRoom: Boolean = true,
            isGroup: Boolean = true,
            intentFromChannel: Boolean = false,
            isFromFindOrDiscoveryPage: Boolean = false
        ) {
            val intent = Intent(context, ChatRoomActivity::class.java).apply {
                if (flag != 0) flags = flag
                putExtra(EXTRA_CHAT_ROOM_DATA, chatRoom)
                putExtra(EXTRA_FROM_DEEPLINK, isFromDeeplink)
                putExtra(EXTRA_FROM_GOTO_CHAT_ROOM, isFromGotoChatRoom)
                putExtra(EXTRA_ENABLE_DG_ADMIN_COMMUNITY, enableDGAdminCommunity)
                currentChannel?.let { putExtra(EXTRA_CURRENT_CHANNEL_ID, it.id) }
                putExtra(EXTRA_FROM_NOTIFICATION, isFromNotification)
                putExtra(EXTRA_CALL_FROM_MEET, isCallFromMeet)
                putExtra(EXTRA_ON_CLEAR_TOP, onClearTop)
                (userId ?: userChatProfile?.getUserId())?.let { putExtra(EXTRA_USER_ID, it) }
                putExtra(EXTRA_IS_CHAT_ROOM, isChatRoom)
                putExtra(EXTRA_IS_GROUP, isGroup)
                putExtra(EXTRA_FROM_CHANNEL, intentFromChannel)
                putExtra(EXTRA_FROM_FIND_OR_DISCOVERY, isFromFindOrDiscoveryPage)
            }
            context.startActivity(intent)
        }

        /** Opens the room at a given comment (found again by its id and unique id). */
        @JvmStatic
        fun launchWithComment(
            context: Context,
            chatRoom: ParcelableChatRoom?,
            setToRoot: Boolean = false,
            shouldInitRoomData: Boolean = false,
            comment: PeldavikComment? = null,
            findMention: Boolean = true,
            channel: Channel? = null
        ) {
            val intent = Intent(context, ChatRoomActivity::class.java).apply {
                if (setToRoot) flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(EXTRA_CHAT_ROOM_DATA, chatRoom)
                putExtra(EXTRA_SET_TO_ROOT, setToRoot)
                putExtra(EXTRA_INIT_ROOM_DATA, shouldInitRoomData)
                comment?.let {
                    putExtra(EXTRA_COMMENT_ID, it.id)
                    putExtra(EXTRA_COMMENT_UNIQUE_ID, it.uniqueId)
                }
                putExtra(EXTRA_FIND_MENTION, findMention)
                channel?.let { putExtra(EXTRA_CURRENT_CHANNEL_ID, it.id) }
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityChatRoomBinding

    /** The room's presenter; it reports back to this screen. */
    val presenter: ChatRoomPresenter by lazy { ChatRoomPresenter(this) }

    /** The room's id (the group room's, or the personal chat's), "" when the screen came without a room. */
    override val chatRoomId: String get() = chatRoom?.id ?: ""

    /** The search results; a tapped result goes to onItemSearchMessageClick. */
    val searchMessageAdapter = SearchMessageAdapter(SearchMessageClickHandler(this))

    private var searchQuery: String = ""

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) {
        sendPickedFile(it, true)
    }
    private val pickDocument = registerForActivityResult(ActivityResultContracts.OpenDocument()) {
        sendPickedFile(it, false)
    }

    /** The room this screen shows, when it came as a ParcelableChatRoom. */
    var chatRoom: ParcelableChatRoom? = null
        private set

    private lateinit var chatAdapter: ChatAdapter
    private lateinit var voiceAdapter: VoiceChatRoomAdapter
    private lateinit var messageLayoutManager: LinearLayoutManager
    private var emojiPopup: EmojiPopup? = null

    /** The chat server's room whose comments are shown: the channel's room, or the personal chat. */
    private var peldavikRoom: PeldavikChatRoom? = null
    private var currentChannel: Channel? = null
    private val channels = mutableListOf<Channel>()
    private val participants = mutableListOf<Participant>()
    private var roomDetail: ChatRoom? = null
    private var existingRooms: List<ChatRoom> = emptyList()
    private var mentions = mutableListOf<Mention>()
    private val mentionNames = mutableMapOf<String, String>()
    private var memberCount = 0
    private var isLoadingOlder = false
    private var isTopReached = false
    private var isAtBottom = true
    private val refreshRunnables = mutableListOf<Runnable>()

    private val isGroupRoom: Boolean
        get() = chatRoom?.isGroup ?: intent.getBooleanExtra(EXTRA_IS_CHAT_ROOM, true)

    private val peldavikRoomId: Long
        get() = peldavikRoom?.id ?: if (isGroupRoom) currentChannel?.channelRoomId ?: 0 else chatRoomId.toLongOrNull() ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatRoomBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        chatRoom = intent?.getParcelableExtra<android.os.Parcelable>(EXTRA_CHAT_ROOM_DATA) as? ParcelableChatRoom
        isGroupChat = isGroupRoom
        memberCount = chatRoom?.totalMembers ?: 0
        onPrepare()
    }

    override fun onPrepare() {
        val room = chatRoom
        title = room?.title ?: ""
        binding.layoutActionBar.run {
            ibBack.setOnClickListener { onBackPressed() }
            imgRoom.loadImage(room?.avatar)
            ivOfficialRoom.isVisible = room?.isOfficial == true
            ivPrivateRoom.isVisible = isGroupRoom && room?.isPublic == false
            imageCallPersonal.isVisible = !isGroupRoom
            imageCallPersonal.setOnClickListener { onCallMenuPressed() }
            imageSearchMessage.setOnClickListener { onSearchMenuPressed() }
            imageDetailRoomInfo.setOnClickListener { onRoomDetailPresses() }
        }
        updateSubtitle()
        setupMessageAdapter()
        prepareInput()
        prepareSearch()
        prepareHeader()
        loadRoom()
    }

    private fun prepareInput() {
        val input = binding.includeChatBox.etChatInput
        binding.includeChatBox.btnSendMsg.setOnClickListener { sendMessage() }
        binding.includeChatBox.btnChatAttachment.setOnClickListener {
            val attachments = arrayOf(getString(R.string.label_photo_video), getString(R.string.label_document))
            val listener = AttachmentModalClickListener(attachments, this)
            AlertDialog.Builder(this)
                .setItems(attachments) { dialog: DialogInterface, which: Int -> listener(dialog, which) }
                .show()
        }
        emojiPopup = EmojiPopup.Builder.fromRootView(binding.root).build(input)
        binding.includeChatBox.btnEmoji.setOnClickListener {
            emojiPopup?.run { if (isShowing) dismiss() else show() }
        }
        binding.tvAcceptMessage.setOnClickListener { presenter.onAcceptMessageRoom(peldavikRoomId.toString()) }
        if (isGroupRoom) {
            binding.mentionView.bind(input)
            binding.mentionView.setListener(object : PeldavikMentionSuggestionView.OnPeldavikMentionListener {
                override fun onSearchParticipant(keyword: String, resetSearch: Boolean) {
                    presenter.onSearchRoomMembers(chatRoomId, keyword, resetSearch)
                }

                override fun onLoadNextParticipant() {
                    presenter.onLoadRoomMembers(chatRoomId)
                }
            })
        }
    }

    private fun prepareSearch() {
        binding.rvSearchMessage.layoutManager = LinearLayoutManager(this).also {
            binding.rvSearchMessage.addOnScrollListener(ChatRoomActivityRecyclerScrollListener(it, this))
        }
        binding.rvSearchMessage.adapter = searchMessageAdapter
        chatRoom?.let { searchMessageAdapter.setChatRoomSearch(it) }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) searchMessage(true)
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    private fun prepareHeader() {
        binding.llHeader.isVisible = isGroupRoom
        binding.ivDropChannel.setOnClickListener { toggleChannelList() }
        binding.tvChannelName.setOnClickListener { toggleChannelList() }
        binding.btnAddChannel.setOnClickListener { CreateChannelActivity.launch(this, chatRoom) }
        binding.ivToBottom.setOnClickListener { binding.rvMessageList.scrollToPosition(0) }
        binding.flCountMention.setOnClickListener { mentions.firstOrNull()?.let { gotoMention(it) } }
        binding.btnConnectVoice.setOnClickListener {
            currentChannel?.let { presenter.onStartCall(true, it.uniqueId.orEmpty()) }
        }
        voiceAdapter = VoiceChatRoomAdapter(this, this)
        binding.rvVoiceList.layoutManager = LinearLayoutManager(this)
        binding.rvVoiceList.adapter = voiceAdapter
    }

    /** Loads the room the launch extras name: a group room through its channels, a personal chat directly. */
    private fun loadRoom() {
        val room = chatRoom ?: return
        presenter.onGetRooms(mutableMapOf())
        if (isGroupRoom) {
            presenter.onLoadRoomDetail(room.id, true)
            presenter.onLoadChannels(room.id, false, true, "", null, null)
        } else {
            val roomId = room.id.toLongOrNull() ?: 0
            when {
                roomId > 0 -> loadComments(roomId)
                !room.userId.isNullOrEmpty() -> presenter.chatUser(room.userId.orEmpty())
            }
            binding.vfChatRoom.displayedChild = when {
                room.isBlocking == true -> 2
                room.isBlockedMe == false -> 1
                else -> 0
            }
            room.userId?.takeIf { it.isNotEmpty() }?.let { presenter.onCheckBlockedUser(it) }
            room.username?.takeIf { it.isNotEmpty() }?.let { presenter.onCheckFriendStatus(it) }
        }
    }

    private fun loadComments(roomId: Long) {
        isTopReached = false
        showLoadMoreLoading()
        presenter.loadComments(roomId, PAGE_SIZE, true, intent.getBooleanExtra(EXTRA_INIT_ROOM_DATA, false))
    }

    /** Shows a channel: its name in the header, its comments (or its voice members), its mentions. */
    private fun openChannel(channel: Channel) {
        currentChannel = channel
        peldavikRoom = null
        binding.tvChannelName.text = channel.name
        binding.ivIconTextChannel.setImageResource(channel.renderIconChannel)
        binding.glChannelList.gone()
        chatAdapter.clear()
        binding.vfChatMode.displayedChild = if (channel.isVoiceChannel()) 1 else 0
        binding.vfChatRoom.displayedChild = if (channel.canChat == false) 3 else 0
        if (channel.isVoiceChannel()) presenter.onLoadVoiceParticipants(channel)
        presenter.saveDefaultChannel(channel, true)
        presenter.getMentions(chatRoomId, channel.id.toString())
        loadComments(channel.channelRoomId)
    }

    /** The channel to open: the one the launch names, else the general one, else the first text channel. */
    private fun defaultChannel(): Channel? {
        val wanted = intent.getLongExtra(EXTRA_CURRENT_CHANNEL_ID, chatRoom?.toChannelId ?: 0)
        return channels.firstOrNull { wanted > 0 && it.id == wanted }
            ?: channels.firstOrNull { it.isGeneralChannel == true }
            ?: channels.firstOrNull { !it.isVoiceChannel() }
            ?: channels.firstOrNull()
    }

    private fun toggleChannelList() {
        binding.glChannelList.isVisible = !binding.glChannelList.isVisible
    }

    /** One row per channel in the header's drop-down; a tap opens the channel. */
    private fun renderChannelList() {
        binding.glChannelList.removeAllViews()
        channels.forEach { channel ->
            binding.glChannelList.addView(TextView(this).apply {
                text = if (channel.isVoiceChannel() && (channel.onlineMember ?: 0) > 0)
                    "${channel.name} (${channel.onlineMemberVoiceFormat()})" else channel.name
                setCompoundDrawablesWithIntrinsicBounds(channel.renderIconChannel, 0, 0, 0)
                setPadding(24, 16, 24, 16)
                setOnClickListener { openChannel(channel) }
            })
        }
        if (currentChannel == null) defaultChannel()?.let { openChannel(it) }
    }

    private fun sendMessage() {
        val input = binding.includeChatBox.etChatInput
        val text = input.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        val repliedComment = binding.replyPreviewChat.comment
        if (repliedComment != null) {
            presenter.sendReplyComment(text, repliedComment, currentChannel)
            binding.replyPreviewChat.close()
        } else {
            presenter.sendComment(text, currentChannel)
        }
        input.setText("")
    }

    private fun sendPickedFile(uri: Uri?, isImage: Boolean) {
        uri ?: return
        try {
            presenter.sendFile(PeldavikFileUtil.from(uri), currentChannel, isImage, binding.replyPreviewChat.comment)
            binding.replyPreviewChat.close()
        } catch (e: Exception) {
            appToast(getString(R.string.message_cannot_upload))
        }
    }

    /** Marks the room read up to the comment (a channel of a group room, or the personal chat). */
    private fun readMessage(comment: PeldavikComment) {
        val room = chatRoom ?: return
        if (isGroupRoom) {
            currentChannel?.let { presenter.onReadMessageRoom(room.id, it.id.toString(), comment, false, true) }
        } else if (peldavikRoomId > 0) {
            presenter.onReadMessageRoom(peldavikRoomId.toString(), peldavikRoomId.toString(), comment, false, false)
        }
    }

    private fun updateSubtitle() {
        val subtitle = binding.layoutActionBar.textSubAppBarTitle
        if (isGroupRoom) {
            val count = peldavikRoom?.member?.size?.takeIf { it > 0 } ?: memberCount
            subtitle.text = getString(R.string.label_count_members_room, count.toString())
        } else {
            subtitle.text = chatRoom?.lastActiveDescription.orEmpty()
        }
    }

    private fun scrollToComment(commentId: Long) {
        val position = chatAdapter.findPositionByCommentId(commentId)
        if (position < 0) return
        chatAdapter.data[position].isHighlighted = true
        chatAdapter.notifyItemChanged(position)
        binding.rvMessageList.scrollToPosition(position)
    }

    /** The comment the launch names (launchWithComment): shown if loaded, else looked up on the server. */
    private fun findLaunchComment() {
        val commentId = intent.getLongExtra(EXTRA_COMMENT_ID, 0)
        if (commentId <= 0) return
        intent.removeExtra(EXTRA_COMMENT_ID)
        if (chatAdapter.findPositionByCommentId(commentId) >= 0) scrollToComment(commentId)
        else presenter.onFindRemoteMessage(peldavikRoomId, commentId,
            intent.getStringExtra(EXTRA_COMMENT_UNIQUE_ID).orEmpty(), true)
    }

    private fun gotoMention(mention: Mention) {
        if (chatAdapter.findPositionByCommentId(mention.peldavikCommentId) >= 0) scrollToComment(mention.peldavikCommentId)
        else presenter.onFindRemoteMessage(peldavikRoomId, mention.peldavikCommentId, mention.peldavikCommentUniqueId, true)
        presenter.readMentions(chatRoomId, mention.channelId.toString(), mention.peldavikCommentId.toString())
    }

    private fun updateMentionCount() {
        binding.flCountMention.isVisible = mentions.isNotEmpty()
        binding.tvCountMention.text = mentions.size.toString()
    }

    private fun closeSearch() {
        binding.containerSearchMessage.gone()
        binding.vfSearchMessage.displayedChild = 0
    }

    private fun avatarUrl(avatar: String?): URL = URL(extractUrlAvatar(avatar?.takeIf { it.isNotEmpty() }))

    override fun onCallMenuPressed() {
        presenter.onStartCall(false, chatRoom?.userId.orEmpty())
    }

    override fun onSearchMenuPressed() {
        binding.containerSearchMessage.visible()
        binding.etSearch.requestFocus()
    }

    override fun onRoomDetailPresses() {
        RoomDetailActivity.launch(this, chatRoom)
    }

    override fun onBackPressed() {
        if (binding.containerSearchMessage.isVisible) closeSearch() else super.onBackPressed()
    }

    override fun onDestroy() {
        refreshRunnables.forEach { binding.rvMessageList.removeCallbacks(it) }
        refreshRunnables.clear()
        presenter.onDestroy()
        super.onDestroy()
    }

    /** Redraws the message list after its data changed. */
    override fun notifyChatDataChanged() {
        chatAdapter.notifyDataSetChanged()
    }

    /** A tapped search result: the search closes and the list goes to that message. */
    fun onItemSearchMessageClick(comment: PeldavikComment) {
        onDismiss()
        if (chatAdapter.findPositionByCommentId(comment.id) >= 0) scrollToComment(comment.id)
        else presenter.onGotoMessage(comment, peldavikRoomId)
    }

    /** Searches the room's messages for the text in the search field; false asks for the next page. */
    fun searchMessage(isNewSearch: Boolean) {
        if (isNewSearch) searchQuery = binding.etSearch.text?.toString() ?: ""
        val roomId = (if (isGroupRoom) chatRoomId.toLongOrNull() else peldavikRoomId) ?: return
        presenter.onSearchComments(roomId, searchQuery, isGroupRoom, isNewSearch)
    }

    fun takeImageFromGallery() {
        pickImage.launch("image/*")
    }

    fun takeDocumentFile() {
        pickDocument.launch(arrayOf("*/*"))
    }

    /** Closes an open search before a dialog's action runs. */
    fun onDismiss() {
        closeSearch()
    }

    /** Leaves the room's screen, back to the rooms or personal chats beneath it. */
    fun onBackToRoomOrPersonalChat() {
        finish()
    }

    // region ChatRoomView.View

    override fun setupMessageAdapter() {
        messageLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        chatAdapter = ChatAdapter(this, this, presenter.userData, presenter.gson, messageLayoutManager,
            presenter.userData.locale, chatRoom)
        chatAdapter.setOnItemClickListener(object : ChatAdapter.RecyclerViewItemClickListener {
            override fun onItemClick(view: android.view.View, comment: PeldavikComment) {
                // a comment that failed to send is sent again when tapped
                if (comment.state == PeldavikComment.STATE_FAILED) presenter.resendComment(comment, currentChannel)
            }

            override fun onItemLongClick(view: android.view.View, comment: PeldavikComment) {
                showReplyView(chatAdapter.findPosition(comment))
            }
        })
        binding.rvMessageList.layoutManager = messageLayoutManager
        binding.rvMessageList.adapter = chatAdapter
        binding.rvMessageList.clearOnScrollListeners()
        binding.rvMessageList.addOnScrollListener(PeldavikChatScrollListener(messageLayoutManager, this))
        ItemTouchHelper(CommentSwipeController(this, object : CommentSwipeController.SwipeControllerActions {
            override fun showReplyView(position: Int) = this@ChatRoomActivity.showReplyView(position)

            override fun isSwipFlags(viewHolder: RecyclerView.ViewHolder): Int = when (viewHolder) {
                is ChatAdapter.TextHolder, is ChatAdapter.ImageHolder, is ChatAdapter.FileHolder,
                is ChatAdapter.VideoHolder -> ItemTouchHelper.RIGHT
                else -> 0
            }
        })).attachToRecyclerView(binding.rvMessageList)
    }

    /** The comment at the position becomes the one the next message replies to. */
    private fun showReplyView(position: Int) {
        if (position < 0 || position >= chatAdapter.itemCount) return
        val comment = chatAdapter.data[position]
        binding.replyPreviewChat.bind(comment, mentions = mentionNames)
        binding.replyPreviewChat.setBarColor(comment.senderEmail.getBarColorReply())
    }

    override fun onError(error: Error) {
        binding.progressBar.gone()
        appToast(Utils.stringifyErrorMessage(error))
    }

    override fun onLoading(isLoading: Boolean) {
        binding.progressBar.isVisible = isLoading
    }

    override fun showError(message: String) {
        appToast(message)
    }

    override fun initRoomData(room: PeldavikChatRoom, comments: List<PeldavikComment>, scrollToBottom: Boolean?) {
        peldavikRoom = room
        chatAdapter.addOrUpdate(comments)
        binding.progressBar.gone()
        if (scrollToBottom != false) binding.rvMessageList.scrollToPosition(0)
        updateSubtitle()
        comments.firstOrNull()?.let { readMessage(it) }
        findLaunchComment()
    }

    override fun showComments(comments: List<PeldavikComment>) {
        chatAdapter.addOrUpdate(comments)
    }

    override fun showCommentsAndScrollToTop(comments: List<PeldavikComment>) {
        chatAdapter.addOrUpdate(comments)
        binding.rvMessageList.scrollToPosition(chatAdapter.itemCount - 1)
    }

    override fun refreshComment(comment: PeldavikComment?) {
        comment?.let { chatAdapter.addOrUpdate(it) }
    }

    override fun showDeleteLoading() {
        showLoading()
    }

    override fun dismissLoading() {
        hideLoading()
        binding.progressBar.gone()
    }

    override fun notifyVoiceDataChanged() {
        voiceAdapter.notifyDataSetChanged()
    }

    /** Opens the downloaded file (url is its MIME type) in the app the system picks. */
    override fun onFileDownloaded(file: File, url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(this, packageName, file), url)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } catch (e: RuntimeException) {
            appToast(getString(R.string.message_cannot_preview_file))
        }
    }

    override fun onMemberJoinedRoom(member: PeldavikRoomMember?) {
        memberCount++
        updateSubtitle()
    }

    override fun clearCommentsBefore(timestamp: Long) {
        (chatAdapter.itemCount - 1 downTo 0).map { chatAdapter.data[it] }
            .filter { it.time.time <= timestamp }
            .forEach { chatAdapter.remove(it) }
    }

    override fun onFinishActivity() {
        finish()
    }

    override fun onRoomChanged(room: PeldavikChatRoom?) {
        room?.let { peldavikRoom = it }
        updateSubtitle()
    }

    override fun onCompleteFetchChannelList() {
        renderChannelList()
    }

    override fun showLoadMoreLoading() {
        binding.progressBar.visible()
    }

    override fun onLoadMore(comments: List<PeldavikComment>, localVersion: Boolean) {
        isLoadingOlder = false
        if (!localVersion && comments.isEmpty()) isTopReached = true
        chatAdapter.addOrUpdate(comments)
        binding.progressBar.gone()
    }

    override fun onLoadCommentsError(throwable: Throwable) {
        isLoadingOlder = false
        binding.progressBar.gone()
        appToast(getString(R.string.error_message))
    }

    override fun onNewComment(comment: PeldavikComment?) {
        comment ?: return
        chatAdapter.addOrUpdate(comment)
        if (isAtBottom) binding.rvMessageList.scrollToPosition(0)
        readMessage(comment)
    }

    override fun onSendingComment(comment: PeldavikComment?) {
        comment ?: return
        chatAdapter.addOrUpdate(comment)
        binding.rvMessageList.scrollToPosition(0)
    }

    override fun onSuccessSendComment(comment: PeldavikComment?) {
        comment?.let { chatAdapter.addOrUpdate(it) }
    }

    /** The comment's row shows it failed (a tap sends it again). */
    override fun onFailedSendComment(comment: PeldavikComment?) {
        comment ?: return
        comment.state = PeldavikComment.STATE_FAILED
        chatAdapter.addOrUpdate(comment)
    }

    override fun onSuccessGetUsersBadges(profiles: List<Profile>) {
        chatAdapter.addOrUpdateProfile(profiles)
        voiceAdapter.addOrUpdateProfile(profiles)
    }

    override fun startPhotoViewer(peldavikComment: PeldavikComment?) {
        peldavikComment ?: return
        MediaChatPreviewActivity.launch(this, PeldavikCore.getDataStore().getLocalPath(peldavikComment.id),
            peldavikComment.attachmentUri?.toString(), peldavikComment.isImage)
    }

    override fun updateLastReadComment(commentId: Long) {
        chatAdapter.updateLastReadComment(commentId)
        chatAdapter.notifyDataSetChanged()
    }

    override fun updateLastDeliveredComment(commentId: Long) {
        chatAdapter.updateLastDeliveredComment(commentId)
        chatAdapter.notifyDataSetChanged()
    }

    override fun onSuccessFindOrCreateDM() {
        binding.progressBar.gone()
    }

    override fun onAlreadyJoinRoom(room: ChatRoom?) {
        room?.let { launch(this, it.toParcelable()) }
    }

    override fun onSuccessDeleteAllMessage(roomId: String) {
        chatAdapter.clear()
    }

    override fun onSuccesDeleteRoom() {
        finish()
    }

    override fun onSuccessSetRoom(room: PeldavikChatRoom?) {
        room?.let { peldavikRoom = it }
        updateSubtitle()
    }

    override fun onSuccessLoadRoomInvitation(room: ChatRoom?) {
        room?.let { TeaserJoinActivity.launch(this, it.toParcelable(), it.participantHighlights, isInvitation = true) }
    }

    override fun onSuccessJoinRoom(room: ChatRoom?) {
        room?.let { launch(this, it.toParcelable()) }
    }

    override fun onSuccessCheckStatusJoinedRoom(status: StatusRoomJoined?, room: ChatRoom?) {
        if (status != null && (status.isBanned() || status.isSuspend())) {
            StatusJoinedSheetFragment.newInstance().apply { setStatusRoom(status, room) }
                .show(supportFragmentManager, StatusJoinedSheetFragment::class.java.simpleName)
        } else {
            room?.let { launch(this, it.toParcelable()) }
        }
    }

    override fun onSuccessCheckJoinRequestChatRoom(room: ChatRoom?) {
        room?.let { launch(this, it.toParcelable()) }
    }

    override fun onSuccessUpdateRoom(room: ChatRoom?) {
        room ?: return
        roomDetail = room
        title = room.title ?: title
    }

    override fun onSuccessGetMentions(mentions: List<Mention>) {
        this.mentions = mentions.sortedWith(MentionIdComparator()).toMutableList()
        updateMentionCount()
    }

    override fun onSuccessGetRooms(rooms: List<ChatRoom>) {
        existingRooms = rooms
    }

    override fun onSuccessCheckFriendStatus(friends: Friends?) {
        friends?.let { onShowFriendStatus(it) }
    }

    override fun onSuccessGetRoomMember(room: PeldavikChatRoom?) {
        room?.let { peldavikRoom = it }
        updateSubtitle()
    }

    /** status is true when blocking failed. */
    override fun onSuccessBlockUser(status: Boolean, userId: String) {
        if (status) {
            appToast(getString(R.string.error_message))
        } else {
            chatRoom?.isBlocking = true
            binding.vfChatRoom.displayedChild = 2
        }
    }

    override fun onStartSingleCall() {
        val room = chatRoom ?: return
        val roomName = presenter.callEncrypter.getEncryptedRoomName(peldavikRoomId.toString())
        DgCall.startDirectCall(
            room.userId.orEmpty(),
            room.title.orEmpty(),
            avatarUrl(room.avatar),
            roomName,
            presenter.callEncrypter.getEncryptedPassword(peldavikRoomId.toString())
        )
    }

    override fun onStartConferenceCall() {
        val room = chatRoom ?: return
        val channel = currentChannel ?: return
        DgCall.joinAudioOnly(this)
        val roomName = channel.roomIdHashing?.takeIf { it.isNotEmpty() }
            ?: presenter.callEncrypter.getEncryptedRoomName(channel.channelRoomId.toString())
        DgCall.startChannelCall(
            Channel2(channel.id.toString(), channel.name, presenter.userData.peldavikUserId),
            Room2(room.id, room.title, avatarUrl(room.avatar), room.creator, room.creatorId),
            roomName,
            presenter.callEncrypter.getEncryptedPassword(channel.channelRoomId.toString()),
            public = channel.isPublic != false
        )
    }

    override fun onSuccessSearchComments(result: DataCollection<List<PeldavikComment>>, isLoadMoreData: Boolean) {
        val list = if (isLoadMoreData) result.data else searchMessageAdapter.currentList + result.data
        searchMessageAdapter.setHighlightText(searchQuery)
        searchMessageAdapter.addOrUpdateMentionData(mentionNames)
        searchMessageAdapter.submitList(list)
        binding.vfSearchMessage.displayedChild = 1
        binding.tvCountResult.text = (result.total ?: list.size).toString()
        binding.tvLabelStateSearch.text = if (list.isEmpty()) getString(R.string.message_search_not_found) else ""
    }

    override fun onSuccessLoadChannels(channels: List<Channel>) {
        this.channels.addOrUpdateChannel(channels)
        binding.mentionView.setRoomChannel(channels)
        searchMessageAdapter.addOrUpdateChannel(channels)
        channels.forEach { mentionNames[it.id.toString()] = it.name }
        chatAdapter.addOrUpdateMentionData(mentionNames)
        renderChannelList()
    }

    override fun onFinishJoinChannel(channel: Channel, success: Boolean) {
        openChannel(channel)
    }

    override fun onSuccessReadMention(roomId: String) {
        mentions.removeAll(ReadMentionFilter(roomId))
        updateMentionCount()
    }

    override fun onCommentDeleted(comment: PeldavikComment?) {
        comment?.let { chatAdapter.remove(it) }
    }

    override fun onDeleteChannel(channelId: Long) {
        channels.removeAll(DeleteChannelFilter(channelId))
        if (currentChannel?.id == channelId) currentChannel = null
        renderChannelList()
    }

    override fun onSuccessLoadLocalParticipants(participants: List<Participant>) {
        voiceAdapter.addOrUpdate(participants)
    }

    override fun onSuccessLoadParticipantsMentions(participants: List<Participant>) {
        this.participants.addOrUpdateParticipant(participants)
        binding.mentionView.setRoomParticipant(participants)
        participants.forEach { mentionNames[it.dgUserId] = it.userName }
        chatAdapter.addOrUpdateMentionData(mentionNames)
    }

    override fun onFailedFindMessage(isRemote: Boolean) {
        appToast(getString(R.string.label_cant_find_message))
    }

    override fun onSuccessFindMessage(comment: PeldavikComment, isRemote: Boolean) {
        chatAdapter.addOrUpdate(comment)
        scrollToComment(comment.id)
    }

    override fun onSuccessGotoMessage(notLoaded: List<PeldavikComment>, targetComment: PeldavikComment) {
        chatAdapter.addOrUpdate(notLoaded)
        scrollToComment(targetComment.id)
    }

    /** res is whose block it is: the user's own block shows the blocked notice, the other's the no-permission one. */
    override fun onSuccessCheckBlockedUser(res: BlockUser?, userId: String) {
        if (res == null || !res.status) return
        binding.vfChatRoom.displayedChild = if (res.blockedId == userId) 2 else 3
    }

    override fun onSuccessAcceptMessageRoom(success: Boolean) {
        if (success) binding.vfChatRoom.displayedChild = 0
    }

    override fun onSuccessGetDetailChannelById(channel: Channel) {
        channels.addOrUpdateChannel(listOf(channel))
        openChannel(channel)
    }

    override fun onRestartActivity() {
        recreate()
    }

    /** The product's quota: none left shows the over-quota notice. */
    override fun onSuccessCheckQuotaProduct(res: Int, extras: Map<String, String>?) {
        if (res <= 0) showPromoStatus(TypeProductError.OVERQUOTA, null, true)
    }

    override fun onRefreshChannelList(channels: List<Channel>) {
        this.channels.addOrUpdateChannel(channels)
        renderChannelList()
    }

    override fun onRealtimeStatusChanged(isConnected: Boolean) {
        binding.llBanner.isVisible = !isConnected
        binding.tvMessageBanner.text = if (isConnected) "" else getString(R.string.label_offline)
    }

    override fun onUserTyping(userId: String?, typing: Boolean) {
        if (!typing) return updateSubtitle()
        val name = participants.firstOrNull { it.peldavikUserId == userId }?.userName ?: chatRoom?.title.orEmpty()
        binding.layoutActionBar.textSubAppBarTitle.text = getString(R.string.label_is_typing, name)
    }

    override fun onSuccessLoadConnectedParticipants(participants: List<Participant>) {
        voiceAdapter.addOrUpdate(participants)
    }

    override fun onFailedLoadRoomDeleted() {
        finish()
    }

    override fun onSuccessLoadOnlineVoiceChannels(channels: List<Channel>) {
        this.channels.addOrUpdateChannel(channels)
        renderChannelList()
    }

    override fun onSuccessLoadRoomDetail(room: ChatRoom?) {
        room ?: return
        roomDetail = room
        title = room.title?.takeIf { it.isNotEmpty() } ?: title
        room.totalParticipant?.let { memberCount = it }
        binding.layoutActionBar.ivOfficialRoom.isVisible = room.isOfficial == true
        binding.layoutActionBar.ivPrivateRoom.isVisible = room.isPublic == false
        if (room.isBanned == true || room.isSuspended == true) binding.vfChatRoom.displayedChild = 3
        updateSubtitle()
    }

    override fun onSuccessDelete(comments: List<PeldavikComment>) {
        comments.forEach { chatAdapter.remove(it) }
    }

    override fun onMessageLoaded(comments: List<PeldavikComment>) {
        chatAdapter.addOrUpdate(comments)
    }

    /** The room was deleted. */
    override fun onSuccess() {
        finish()
    }

    override fun onFailure() {
        appToast(getString(R.string.error_message))
    }

    override fun onShowFriendStatus(friends: Friends) {
        when {
            friends.isBlocking -> binding.vfChatRoom.displayedChild = 2
            friends.isBlocked -> binding.vfChatRoom.displayedChild = 3
        }
    }

    override fun onChatRoomNameChanged() {
        val name = peldavikRoom?.name.orEmpty()
        if (name.isEmpty()) return
        if (isGroupRoom) binding.tvChannelName.text = name else title = name
    }

    override fun onChatRoomMembersChanged() {
        updateSubtitle()
    }

    override fun onSuccessLoadGoToMessage(comments: List<PeldavikComment>, roomId: Long, commentId: Long) {
        chatAdapter.addOrUpdate(comments)
        scrollToComment(commentId)
    }

    override fun onSuccessLoadOnlyMessage(comments: List<PeldavikComment>, roomId: Long, commentId: Long) {
        chatAdapter.addOrUpdate(comments)
    }

    override fun initChatWithParticipants(room: PeldavikChatRoom) {
        peldavikRoom = room
        loadComments(room.id)
    }

    /** The personal chat the server found or made for the user. */
    override fun generateChatRoom(room: PeldavikChatRoom) {
        peldavikRoom = room
        loadComments(room.id)
        updateSubtitle()
    }

    /** A member was banned, suspended, kicked or let back: for the user, whether they may still write here. */
    override fun onParticipantEvent(type: String, participant: Participant) {
        if (participant.peldavikUserId != presenter.userData.peldavikUserId) {
            if (type == "kick") binding.mentionView.removeParticipant(participant)
            return
        }
        when (type) {
            "banned" -> appToast(getString(R.string.label_user_banned))
            "suspend" -> appToast(getString(R.string.label_have_been_suspended))
            "kick" -> appToast(getString(R.string.label_user_kicked))
            "unsuspend" -> appToast(getString(R.string.label_have_been_unsuspended))
            "unbanned" -> appToast(getString(R.string.label_user_unbanned))
        }
        binding.vfChatRoom.displayedChild = if (type == "unbanned" || type == "unsuspend") 0 else 3
    }

    override fun onChangeLastDelivered(commentId: Long) = updateLastDeliveredComment(commentId)

    override fun onChangeLastRead(commentId: Long) = updateLastReadComment(commentId)

    // endregion

    // region ChatAdapter.OnChatAdapterInteractionListener

    override fun onShowMedia(mediaPreview: MediaPreview) {
        MediaViewerActivity.start(this, arrayListOf(mediaPreview), 0)
    }

    override fun onClickDetailListBadges() {
        ListBadgeSheetFragment.newInstance().show(supportFragmentManager, ListBadgeSheetFragment::class.java.simpleName)
    }

    /** A mentioned user opens their profile, a mentioned channel opens the channel. */
    override fun onClickMention(mentionModel: MentionModel) {
        if (mentionModel.type == MentionType.User) {
            participants.firstOrNull { it.dgUserId == mentionModel.id }?.let {
                onClickUserIdentity(it.peldavikUserId, it.userName, it.avatar.orEmpty())
            }
        } else {
            channels.firstOrNull { it.id.toString() == mentionModel.id }?.let { openChannel(it) }
        }
    }

    override fun onClickUserIdentity(email: String, name: String, avatarUrl: String, messageBody: String?, isReply: Boolean) {
        UserProfileSheetFragment.newInstance().apply {
            setProfileData(email, name, avatar = avatarUrl, message = messageBody,
                isMyProfile = email == presenter.userData.peldavikUserId, isText = isReply, isChatRoom = isGroupRoom)
            setChatRoomParcel(chatRoom)
            setChannelId(currentChannel?.id)
            chatRoomId.toLongOrNull()?.let { setRoomId(chatRoomId) }
        }.show(supportFragmentManager, UserProfileSheetFragment.TAG)
    }

    /** Joins the personal call a call bubble announces. */
    override fun onClickJoinCall() {
        onStartSingleCall()
    }

    override fun onClickChatBot(typeBot: TypeProductError?, error: List<String>?, typeBotMessage: TypeBotMessage,
                                extras: Map<String, String>?, link: String?) {
        if (typeBot != null && typeBot != TypeProductError.NONE) {
            showPromoStatus(typeBot, error, typeBotMessage == TypeBotMessage.PRODUCT)
            return
        }
        when (typeBotMessage) {
            TypeBotMessage.PRODUCT -> presenter.onCheckQuotaProduct(
                extras?.get(Config.ChatBot.CHAT_BOT_SLUG).orEmpty(), extras.orEmpty().toMutableMap())
            TypeBotMessage.ARTICLE, TypeBotMessage.VIDEO -> link?.takeIf { it.startsWith("http") }?.let {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
            else -> Unit
        }
    }

    private fun showPromoStatus(type: TypeProductError, platforms: List<String>?, isProduct: Boolean) {
        StatusPromoChatSheetFragment.newInstance().apply { setData(type, platforms, isProduct) }
            .show(supportFragmentManager, StatusPromoChatSheetFragment.TAG.simpleName)
    }

    override fun onClickJoinRoom(chatRoom: ChatRoom) {
        presenter.onJoinViaRoomUnique(chatRoom)
    }

    /** The newest comment the user has read: the one after the unread ones (the list is newest first). */
    override fun onGetLastReadCommentId(): Long {
        val unread = onGetUnreadCount()
        return if (unread in 1 until chatAdapter.itemCount) chatAdapter.data[unread].id else 0
    }

    override fun onGetUnreadCount(): Int = chatRoom?.unreadCount ?: 0

    /** A tapped reply quote goes to the comment it quotes. */
    override fun onClickReplyComment(comment: PeldavikComment?) {
        comment ?: return
        if (chatAdapter.findPositionByCommentId(comment.id) >= 0) scrollToComment(comment.id)
        else presenter.onGotoMessage(comment, peldavikRoomId)
    }

    override fun onGetDateGroup(today: String) {
        binding.tvDateGroupActivity.isVisible = today != "-1"
        binding.tvDateGroupActivity.text = if (today == "-1") "" else today
    }

    override fun onGetExistingRooms(): List<ChatRoom> = existingRooms

    override fun onGetUsersBadges(emails: List<String>) {
        presenter.onLoadUsersBadges(emails)
    }

    /** The call bubble's join action is redrawn (and so hidden) when its two minutes are over. */
    override fun notifyRefreshDataDirectCall(time: Long) {
        val runnable = NotifyRefreshDataRunnable(this)
        refreshRunnables.add(runnable)
        binding.rvMessageList.postDelayed(runnable,
            (time + JOIN_CALL_WINDOW - System.currentTimeMillis()).coerceAtLeast(0))
    }

    override fun getMyAvatarPersonalChat(): String = presenter.userData.avatar.orEmpty()

    override fun getTargetUserAvatarPersonalChat(): String = chatRoom?.avatar.orEmpty()

    override fun onProgress(progress: Int) {
        binding.progressBarUpload.isVisible = progress in 0..99
        binding.progressBarUpload.progress = progress
    }

    // endregion

    // region PeldavikChatScrollListener.Listener

    /** The oldest loaded comment is in view: the comments before it are loaded. */
    override fun onTopOffListMessage() {
        if (isLoadingOlder || isTopReached || chatAdapter.itemCount == 0 || peldavikRoomId <= 0) return
        isLoadingOlder = true
        showLoadMoreLoading()
        presenter.loadOlderCommentThan(chatAdapter.data[chatAdapter.itemCount - 1], false, peldavikRoomId, false)
    }

    override fun onMiddleOffListMessage() {
        binding.ivToBottom.visible()
    }

    override fun onBottomOffListMessage() {
        binding.ivToBottom.gone()
    }

    override fun onScrollListener(positionItem: Int) {
        isAtBottom = positionItem <= 0
    }

    override fun setTopIndex(topIndex: Int) {
        chatAdapter.setTopIndex(topIndex)
    }

    // endregion
}
