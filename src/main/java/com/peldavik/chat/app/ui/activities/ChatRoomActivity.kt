package com.peldavik.chat.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.ui.adapters.SearchMessageAdapter
import com.peldavik.chat.app.ui.presenters.ChatRoomPresenter
import com.peldavik.chat.databinding.ActivityChatRoomBinding
import com.peldavik.chat.domain.Channel
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

/**
 * Written for this build: no file held it. Only the members its callers use.
 *
 * The chat room screen: opened by launch / launchWithComment (or an intent with the room in
 * "chatRoomData"), it shows its layout (ActivityChatRoomBinding) with the room's title in the
 * action bar; the action bar's back button closes it. The launch options travel as extras.
 * Its helpers (the dialog listeners, the search list's scroll listener) reach the presenter,
 * the message search and the attachment pickers through the members below.
 */
class ChatRoomActivity : AppCompatActivity() {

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

    /** The room's presenter; it has no view to report to (the screen implements none of it). */
    val presenter: ChatRoomPresenter by lazy { ChatRoomPresenter(null) }

    /** The room's id, "" when the screen came without a room. */
    val chatRoomId: String get() = chatRoom?.id ?: ""

    /** The search results; a tapped result goes to onItemSearchMessageClick. */
    val searchMessageAdapter = SearchMessageAdapter(::onItemSearchMessageClick)

    private var searchQuery: String = ""

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { }
    private val pickDocument = registerForActivityResult(ActivityResultContracts.OpenDocument()) { }

    /** The room this screen shows, when it came as a ParcelableChatRoom. */
    var chatRoom: ParcelableChatRoom? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        chatRoom = intent?.getParcelableExtra<android.os.Parcelable>(EXTRA_CHAT_ROOM_DATA) as? ParcelableChatRoom
        binding.layoutActionBar.tvAppBarTitle.text = chatRoom?.title ?: ""
        binding.layoutActionBar.ibBack.setOnClickListener { finish() }
        binding.rvSearchMessage.layoutManager = LinearLayoutManager(this).also {
            binding.rvSearchMessage.addOnScrollListener(ChatRoomActivityRecyclerScrollListener(it, this))
        }
        binding.rvSearchMessage.adapter = searchMessageAdapter
    }

    /** Redraws the message list after its data changed. */
    fun notifyChatDataChanged() {
        binding.rvMessageList.adapter?.notifyDataSetChanged()
    }

    /** A tapped search result: the search closes and the list goes back to the messages. */
    fun onItemSearchMessageClick(comment: com.peldavik.sdk.chat.core.data.model.PeldavikComment) {
        binding.vfSearchMessage.displayedChild = 0
    }

    /** Searches the room's messages for the text in the search field; false asks for the next page. */
    fun searchMessage(isNewSearch: Boolean) {
        if (isNewSearch) searchQuery = binding.etSearch.text?.toString() ?: ""
        val roomId = chatRoomId.toLongOrNull() ?: return
        presenter.onSearchComments(roomId, searchQuery, chatRoom?.isGroup == true, isNewSearch)
    }

    fun takeImageFromGallery() {
        pickImage.launch("image/*")
    }

    fun takeDocumentFile() {
        pickDocument.launch(arrayOf("*/*"))
    }

    /** Closes an open search before a dialog's action runs. */
    fun onDismiss() {
        binding.vfSearchMessage.displayedChild = 0
    }

    /** Leaves the room's screen, back to the rooms or personal chats beneath it. */
    fun onBackToRoomOrPersonalChat() {
        finish()
    }
}
