/*
 * Routes an incoming launch to one of three destinations: a personal chat, a game's room discovery
 * screen or a group chat room. While it routes, it shows a loading animation. onCreate reads the
 * intent extras into fields, then doAction picks a branch from gotoPage and asks the presenter for
 * an auth check, a friendship check or a game lookup. The presenter answers through the
 * RoutingView.View callbacks, which either chain a further presenter call or start the target
 * activity and finish this one. The companion builds the launch intents, so its extra keys must
 * match the ones initIntent reads.
 */
package com.peldavik.chat.app.ui.v2.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.loadImageGif
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.ui.activities.BaseActivity
import com.peldavik.chat.app.ui.activities.ChatRoomActivity
import com.peldavik.chat.app.ui.v2.presenters.RoutingPresenter
import com.peldavik.chat.app.ui.v2.views.RoutingView
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Game
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.co.obrolia.page.other.activity.ErrorNotFoundActivity
import id.co.obrolia.presentation.page.login.LoginActivity
import timber.log.Timber

class RoutingChatRoomActivity : BaseActivity(R.layout.activity_routing_chat_room), RoutingView.View {

    /**
     * Holds one of the three EXTRA_GO_TO_* values; the empty default matches no branch, so
     * doAction and onSuccessAuthChat simply finish.
     */
    private var gotoPage = ""
    /**
     * Nullable because initIntent assigns it through intent?; only an explicit false, not null,
     * marks the personal chat launch as coming from a deeplink or push notification.
     */
    private var isPreviousPage: Boolean? = true
    private var dgId: String? = null

    /**
     * Room id for a deeplinked personal chat, taken from the deeplink URI in initIntent and later
     * passed to onGetDetailPersonalChatRoom.
     */
    private var roomIdDm: String? = null
    private var avatar: String? = null
    private var username: String? = null
    private var fullname: String? = null
    private var peldavikUserId: String? = null

    private var gameName: String? = null
    private var roomId: String = ""
    private var channelId: String = ""
    private var peldavikRoomId: String = ""
    private var peldavikCommentId: String = ""
    private var peldavikUniqueId: String = ""
    /**
     * Inverse of EXTRA_REPLY: a reply launch opens the room without searching for the mention.
     */
    private var findMention = true

    /**
     * Limits the login redirect to one attempt; a second onNeedAuthApp after returning from login
     * finishes instead of launching login again.
     */
    private var hasGotoLoginPage = false

    var presenter: RoutingView.Presenter? = null

    // Re-runs the routing once the login screen returns
    private val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { doAction() }

    /**
     * Set when a deeplink URI extra is present; it makes the personal chat route skip the
     * friendship check and load the room by id after auth.
     */
    private var fromDeeplink = false

    /**
     * Only creates a presenter when none is held, so calling it from both onCreate and onResume
     * keeps a single instance.
     */
    private fun attachPresenter() {
        if (presenter == null) {
            presenter = RoutingPresenter(this)
        }
    }

    private fun detachPresenter() {
        presenter?.let { it.onDestroy() }
    }

    /**
     * Runs from onPrepare and again each time the login screen returns, so every branch starts
     * over from the same fields.
     */
    private fun doAction() {
        when (gotoPage) {
            EXTRA_GO_TO_PERSONAL_CHAT -> {
                // A deeplinked chat carries a room id instead of a friend id, so it goes straight
                // to auth; onSuccessAuthChat then loads the room details.
                if (fromDeeplink) {
                    presenter?.onCheckAuth()
                    return
                }

                // The friendship check comes first; onSuccessCheckStatusBlock fills the profile
                // fields and only then requests auth.
                dgId?.let { presenter?.onCheckStatusFriend(it) }
                return
            }
            EXTRA_GO_TO_FIND_ROOM_DISCOVERY -> {
                // onSuccessGetGame opens discovery for the found game, while onErrorGetGame falls
                // back to a search by this name.
                gameName?.let { presenter?.onGetGame(it) }
                return
            }

            EXTRA_GO_TO_CHAT_ROOM -> {
                // After auth, onSuccessAuthChat fetches the room and channel with roomId and
                // channelId.
                presenter?.onCheckAuth()
                return
            }
        }
        // Any other gotoPage, including the empty default, leaves nothing to route.
        finish()
    }

    /**
     * Builds the personal room from the profile fields; missing values default to id "0" and empty
     * strings.
     */
    private fun generatePersonalRoomParcelable(): Parcelable {
        return ParcelableChatRoom(
            id = roomIdDm ?: "0",
            username = username ?: "",
            fullName = fullname ?: "",
            peldavikUserId = peldavikUserId ?: "",
            avatar = avatar ?: ""
        )
    }

    /* <----------------------------------- UI Initiate -----------------------------------> */

    private fun initIntent() {
        // Read only by the non-deeplink personal chat route, as the friend whose status is
        // checked.
        dgId = intent?.getStringExtra(EXTRA_DG_ID)
        avatar = intent?.getStringExtra(EXTRA_AVATAR)
        // Without the extra, the username falls back to the chat_bubble_identity string with its
        // spaces removed, while fullname keeps that string unchanged.
        username = intent?.getStringExtra(EXTRA_USERNAME) ?: getString(R.string.chat_bubble_identity).replace(" ", "", true)
        fullname = intent?.getStringExtra(EXTRA_FULL_NAME) ?: getString(R.string.chat_bubble_identity)
        intent?.getStringExtra(EXTRA_GAME_NAME)?.let { gameName = it }

        // For a URI with no path, lastPathSegment is null and the !! throws. The catch then falls
        // back to EXTRA_ROOM_ID and, failing that, to "0". A path ending in the segment "57" gives
        // "57".
        intent?.getStringExtra("id.co.obrolia.deeplink.uri")?.let {
            val uri: Uri = Uri.parse(it)
            roomIdDm = try {
                uri.lastPathSegment!!
            } catch (e: Exception) {
                if (intent != null && intent.hasExtra(EXTRA_ROOM_ID)) {
                    intent.getStringExtra(EXTRA_ROOM_ID)
                } else {
                    "0"
                }
            }
            fromDeeplink = true
        }

        intent?.getStringExtra(EXTRA_DG_ROOM_ID)?.let { roomId = it }
        intent?.getStringExtra(EXTRA_CHANNEL_ROOM_ID)?.let { channelId = it }
        intent?.getStringExtra(EXTRA_PELDAVIK_ROOM_ID)?.let { peldavikRoomId = it }
        intent?.getStringExtra(EXTRA_PELDAVIK_UNIQUE_ID)?.let { peldavikUniqueId = it }
        intent?.getStringExtra(EXTRA_PELDAVIK_COMMENT_ID)?.let { peldavikCommentId = it }
        // A missing extra reads as false, so findMention stays true unless the launch is a reply.
        intent?.let { findMention = !it.getBooleanExtra(EXTRA_REPLY, false) }
        intent?.getStringExtra(EXTRA_GO_TO_PAGE)?.let { gotoPage = it }
        // Defaults to true when the extra is missing; it is null only when there is no intent.
        isPreviousPage = intent?.getBooleanExtra(EXTRA_PREVIOUS_PAGE, true)
    }

    /* <----------------------------------- Helper -----------------------------------> */

    private fun launchFindRoomDiscovery(
        isSearching: Boolean,
        game: Game? = null,
        gameName: String? = null
    ) {
        // The two extras are independent: game data goes in only when a game was found, and the
        // name only for the search fallback with a non-null name.
        val intent = Intent(this, RoomDiscoveryActivity::class.java).apply {
            if (game != null) {
                putExtra("com.peldavik.chat.extra_game_data", game.toParcelable())
            }
            if (isSearching && gameName != null) {
                putExtra(EXTRA_GAME_NAME, gameName)
            }
        }
        // Finishing right after starting keeps this routing screen out of the back stack.
        startActivity(intent)
        finish()
    }

    private fun launchPersonalChat(room: ParcelableChatRoom? = null) {
        val intent = Intent(this, ChatRoomActivity::class.java).apply {
            // A room from onSuccessGetDetailPersonalChatRoom takes precedence; otherwise the room
            // is built from the fields filled by initIntent and the friendship check.
            putExtra(
                "chatRoomData",
                room ?: generatePersonalRoomParcelable()
            )
            putExtra("isChatRoom", false)
            putExtra("previousPage", isPreviousPage)
            // A null isPreviousPage does not count as false here.
            if (fromDeeplink || isPreviousPage == false) {
                putExtra("id.co.obrolia.deeplink_or_pushnotif", true)
            }
        }
        startActivity(intent)
        finish()
    }

    override fun gotoNotFoundView() {
        // Because the catch also finishes, the screen closes either way; the error is only logged.
        try {
            startActivity(Intent(this, ErrorNotFoundActivity::class.java))
            finish()
        } catch (e: ClassNotFoundException) {
            finish()
            Timber.e(e.message)
        }
    }

    /* <----------------------------------- Override -----------------------------------> */

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The presenter must exist and the extras must be read before onPrepare, because doAction
        // calls the presenter with those fields.
        attachPresenter()
        initIntent()
        onPrepare()
    }

    override fun onError(error: Error) {
        // Every presenter error ends the routing after a toast.
        appToast(Utils.stringifyErrorMessage(error))
        finish()
    }

    override fun onNeedAuthApp() {
        // This is the return from login still without authorization, so the routing gives up.
        if (hasGotoLoginPage) {
            finish()
            return
        }
        try {
            val intent = Intent(this, LoginActivity::class.java)
                .putExtra("id.co.obrolia.extra_go_to_chat_room", true)
            // Set before launching, so that if the launcher callback's doAction leads to
            // onNeedAuthApp again, the screen finishes.
            hasGotoLoginPage = true
            loginLauncher.launch(intent)
        } catch (e: ClassNotFoundException) {
            Timber.e(e.message)
        }
    }

    override fun onPause() {
        detachPresenter()
        super.onPause()
    }

    override fun onPrepare() {
        initToolbar()
        // The title is emptied so that only the loading animation shows.
        title = ""
        initLoading()

        // Routing starts only after the loading UI is in place.
        doAction()
    }

    override fun onResume() {
        attachPresenter()
        super.onResume()
    }

    override fun onSuccessAuthChat() {
        // Notifies the app-level auth listener before routing continues.
        PeldavikApplication.authListener?.onSuccess()
        when (gotoPage) {
            EXTRA_GO_TO_PERSONAL_CHAT -> {
                // Non-deeplink path: the friendship check already filled the profile fields, so
                // the chat can open now.
                if (!fromDeeplink) {
                    launchPersonalChat()
                } else {
                    // Copied into a local val so the null check smart-casts for the presenter
                    // call; a var property would not smart-cast.
                    val roomId = roomIdDm
                    if (roomId != null) {
                        presenter?.onGetDetailPersonalChatRoom(roomId)
                    }
                }
            }

            EXTRA_GO_TO_CHAT_ROOM -> {
                presenter?.onGetRoomAndChannel(roomId, channelId)
            }

            else -> {
                finish()
            }
        }
    }

    override fun onSuccessCheckStatusBlock(status: Friends) {
        // Blocked users never reach the chat. The status goes to the app's chatAction as a map,
        // then the screen finishes.
        if (status.friendshipStatus == "blocked") {
            PeldavikApplication.chatAction?.run(mapOf("id.co.obrolia.status_friend_ship" to status.friendshipStatus.toString()))
            finish()
        } else {
            // The profile fields are replaced with the server values, which launchPersonalChat
            // uses once auth succeeds.
            username = status.username
            fullname = status.fullname
            avatar = status.avatar
            peldavikUserId = status.peldavikUserId
            presenter?.onCheckAuth()
        }
    }

    /**
     * Both peldavikUniqueId and peldavikCommentId must be non-empty before a target comment is built;
     * otherwise the room opens with comment = null. Here peldavikRoomId, peldavikCommentId and
     * channelId must parse as Long, e.g. "42" becomes 42L, or toLong throws NumberFormatException.
     */
    override fun onSuccessGetRoomAndChannel(chatRoom: ChatRoom, channel: Channel) {
        var comment: PeldavikComment? = null
        if (peldavikUniqueId.isNotEmpty() && peldavikCommentId.isNotEmpty()) {
            comment = PeldavikComment.generateMessage(peldavikRoomId.toLong(), "")
            comment.uniqueId = peldavikUniqueId
            comment.id = peldavikCommentId.toLong()
        }

        // The channel is set on the room itself and passed again as toChannelId; both come from
        // the same parsed id.
        chatRoom.currentChannelId = channelId.toLong()
        ChatRoomActivity.launchWithComment(
            this,
            chatRoom.toParcelable(toChannelId = channelId.toLong()),
            setToRoot = true,
            shouldInitRoomData = true,
            comment = comment,
            findMention = findMention,
            channel = channel
        )
    }

    private fun initLoading() {
        findViewById<AppCompatImageView>(R.id.iv_loading).loadImageGif(R.drawable.img_q_loading)
    }

    private fun initToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onBackPressed() {
        // super is not called, so back does not close this screen directly; the authorized
        // listener handles navigation with "home".
        PeldavikApplication.peldavikConfig?.getAuthorizedListener()?.authorized(this, "home")
    }

    override fun onErrorAuthChat(t: Throwable) {
        PeldavikApplication.authListener?.onError(t)
        finish()
    }

    /* <----------------------------------- Room: Game -----------------------------------> */

    override fun onSuccessGetGame(game: Game) {
        // The game was found, so its discovery page opens without search.
        launchFindRoomDiscovery(isSearching = false, game = game)
    }

    override fun onErrorGetGame(name: String) {
        // No game matched, so discovery opens in search mode with the requested name.
        launchFindRoomDiscovery(isSearching = true, gameName = name)
    }

    /* <----------------------------------- Room: Personal Chat -----------------------------------> */

    override fun onErrorGetDetailPersonalChatRoom() {
    }

    override fun onSuccessGetDetailPersonalChatRoom(message: DirectMessage?) {
        if (message == null) return
        launchPersonalChat(room = message.toParcelable())
    }

    /* <----------------------------------- Companion -----------------------------------> */

    companion object {

        const val EXTRA_GO_TO_PAGE = "com.peldavik.chat.extra_go_to_page"

        const val EXTRA_GO_TO_FIND_ROOM_DISCOVERY = "com.peldavik.chat.extra_go_to_find_room_discovery"
        const val EXTRA_GO_TO_PERSONAL_CHAT = "com.peldavik.chat.extra_go_to_personal_chat"
        const val EXTRA_GO_TO_CHAT_ROOM = "com.peldavik.chat.extra_go_to_chat_room"

        const val EXTRA_PREVIOUS_PAGE = "com.peldavik.chat.extra_previous_page"
        const val EXTRA_AVATAR = "com.peldavik.chat.extra_avatar"
        const val EXTRA_USERNAME = "com.peldavik.chat.extra_username"
        const val EXTRA_FULL_NAME = "com.peldavik.chat.extra_full_name"
        const val EXTRA_PELDAVIK_USER_ID = "com.peldavik.chat.extra_peldavik_id"

        const val EXTRA_GAME_NAME = "com.peldavik.chat.extra_game_name"

        const val EXTRA_CHANNEL_ROOM_ID = "com.peldavik.chat.extra_channel_room_id"
        const val EXTRA_PELDAVIK_ROOM_ID = "com.peldavik.chat.extra_peldavik_room_id"
        const val EXTRA_PELDAVIK_COMMENT_ID = "com.peldavik.chat.extra_peldavik_comment_id"
        const val EXTRA_PELDAVIK_UNIQUE_ID = "com.peldavik.chat.extra_peldavik_unique_id"

        const val EXTRA_REPLY = "com.peldavik.chat.extra_reply"

        const val EXTRA_DG_ID = "com.peldavik.chat.extra_dg_id"
        const val EXTRA_DG_ROOM_ID = "com.peldavik.chat.extra_dg_room_id"
        const val EXTRA_ROOM_ID = "com.peldavik.chat.extra_room_id"

        /**
         * Starts the personal chat route by friend id. The default NEW_TASK flag allows starting
         * from a non-Activity context.
         */
        fun launchPersonalChat(context: Context, dgId: String, previousPage: Boolean, flags: Int? = Intent.FLAG_ACTIVITY_NEW_TASK) {
            val intent = getLaunchIntent(context, flags).apply {
                putExtra(EXTRA_GO_TO_PAGE, EXTRA_GO_TO_PERSONAL_CHAT)
                putExtra(EXTRA_DG_ID, dgId)
                putExtra(EXTRA_PREVIOUS_PAGE, previousPage)
            }
            context.startActivity(intent)
        }

        /**
         * Like launchPersonalChat, but it returns the intent without starting it and also carries
         * EXTRA_ROOM_ID. initIntent reads that extra only when a deeplink URI has no last path
         * segment.
         */
        fun generateIntentPersonalChat(context: Context, dgId: String?, roomId: String, previousPage: Boolean, flags: Int? = Intent.FLAG_ACTIVITY_NEW_TASK): Intent {
            return getLaunchIntent(context, flags).apply {
                putExtra(EXTRA_GO_TO_PAGE, EXTRA_GO_TO_PERSONAL_CHAT)
                putExtra(EXTRA_DG_ID, dgId)
                putExtra(EXTRA_ROOM_ID, roomId)
                putExtra(EXTRA_PREVIOUS_PAGE, previousPage)
            }
        }

        /**
         * Starts the discovery route; the name is resolved to a game by the presenter before any
         * screen opens.
         */
        fun launchFindRoomDiscovery(context: Context, gameName: String, flags: Int? = Intent.FLAG_ACTIVITY_NEW_TASK) {
            val intent = getLaunchIntent(context, flags).apply {
                putExtra(EXTRA_GO_TO_PAGE, EXTRA_GO_TO_FIND_ROOM_DISCOVERY)
                putExtra(EXTRA_GAME_NAME, gameName)
            }
            context.startActivity(intent)
        }

        /**
         * channelId must be a numeric string. peldavikRoomId must also be numeric whenever both
         * comment ids are non-empty.
         */
        fun launchToChatRoom(
            context: Context,
            roomId: String,
            channelId: String,
            peldavikRoomId: String,
            peldavikCommentId: String,
            peldavikUniqueId: String,
            isReply: Boolean,
            flags: Int? = Intent.FLAG_ACTIVITY_NEW_TASK
        ) {
            val intent = getLaunchIntent(context, flags).apply {
                putExtra(EXTRA_GO_TO_PAGE, EXTRA_GO_TO_CHAT_ROOM)
                putExtra(EXTRA_DG_ROOM_ID, roomId)
                putExtra(EXTRA_CHANNEL_ROOM_ID, channelId)
                putExtra(EXTRA_PELDAVIK_ROOM_ID, peldavikRoomId)
                putExtra(EXTRA_PELDAVIK_COMMENT_ID, peldavikCommentId)
                putExtra(EXTRA_PELDAVIK_UNIQUE_ID, peldavikUniqueId)
                // Setting isReply to true turns off the mention search in the opened room.
                putExtra(EXTRA_REPLY, isReply)
            }
            context.startActivity(intent)
        }

        /**
         * Returns an intent for this activity with the given flags; the extras added by the callers decide the
         * route.
         */
        fun getLaunchIntent(context: Context, flags: Int?): Intent {
            val intent = Intent(context, RoutingChatRoomActivity::class.java)
            // Passing null is how a caller gets no flags at all, since every launcher here
            // defaults to FLAG_ACTIVITY_NEW_TASK.
            if (flags != null) intent.addFlags(flags)
            return intent
        }
    }
}
