/*
 * Shows a preview of a chat room so the user can join it. The room, the avatar URLs and the
 * invitation flag come from the launch intent, and the room is drawn at once from that data. A
 * presenter is then asked for fresh details. The presenter replies through the view callbacks:
 * room data, join status, navigation to the room, a login prompt or an error. The button area is a
 * ViewFlipper that shows child 0 while a request is running and child 1 otherwise. The login path
 * starts LoginActivity through a result launcher, and any return from it asks for the room details
 * again.
 */
package com.peldavik.chat.app.ui.v2.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ViewFlipper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.toDomain
import com.peldavik.chat.app.misc.toParcelableHighligtParticipants
import com.peldavik.chat.app.ui.activities.BaseActivity
import com.peldavik.chat.app.ui.v2.fragments.gate_room.GateEnterRoomDialogFragment
import com.peldavik.chat.app.ui.v2.presenters.StatusJoinedRoom
import com.peldavik.chat.app.ui.v2.presenters.TeaserJoinPresenter
import com.peldavik.chat.app.ui.v2.views.TeaserJoinView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.StatusRoomJoinedItem
import com.peldavik.commons.ui.view.button.QButtonView
import app.format.orDefault
import app.dialog2.CustomAlertDialog
import app.error.AppError
import app.ui.dismissDialogSafely
import app.ui.getStringRes
import app.ui.getStringWithArgs
import app.ui.showActivityToast
import app.ui.showDialogSafely
import app.ui2.loadFromUrl
import id.co.obrolia.presentation.page.login.LoginActivity
import timber.log.Timber

class TeaserJoinActivity : BaseActivity(R.layout.activity_teaser_join),
    TeaserJoinView.View {

    /**
     * Created only by onAttachView and set to null by onDetachView. Every call goes through ?. so
     * calls made after destroy do nothing.
     */
    private var presenter: TeaserJoinView.Presenter? = null

    /**
     * Starts as the room from the intent and is replaced by each onSuccessGetRoom. The login
     * result callback reads it with !! so it must be non-null by then.
     */
    private var chatRoom: ChatRoom? = null
    /**
     * Picks the greeting text in onSuccessGetRoom.
     */
    private var isInvitation = false

    companion object {
        private const val EXTRA_CHAT_ROOM = "com.peldavik.chat.chat_room"
        private const val EXTRA_PARTICIPANTS = "com.peldavik.chat.participants"
        private const val EXTRA_IS_INVITATION = "com.peldavik.chat.is_invitation"

        /**
         * Extras for the room and the participants are only added when they are non-null, but the
         * invitation flag is always written. The default NEW_TASK flag lets a non-activity context
         * start this screen.
         */
        fun launch(
            context: Context,
            parcelable: Parcelable? = null,
            participants: List<String>? = null,
            flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK,
            isInvitation: Boolean = false,
        ) {
            val intent = Intent(context, TeaserJoinActivity::class.java)
            if (parcelable != null) {
                intent.putExtra(EXTRA_CHAT_ROOM, parcelable)
            }
            if (participants != null) {
                // The list is stored as a string ArrayList extra, and initIntent attaches it to
                // the room.
                intent.putStringArrayListExtra(
                    EXTRA_PARTICIPANTS, participants.toParcelableHighligtParticipants()
                )
            }
            intent.putExtra(EXTRA_IS_INVITATION, isInvitation)
            // addFlags ORs the given flags into the intent, so passing 0 adds nothing.
            intent.addFlags(flags)
            context.startActivity(intent)
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts. The callback
     * ignores the result code and runs after any return from login. It makes sure a presenter
     * exists, shows the loading child and asks for details with the same two true flags the join
     * button uses.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        onAttachView()
        findViewById<ViewFlipper>(R.id.vf_btn_content)?.displayedChild = 0
        presenter?.getDetailRoom(
            chatRoom!!,
            true,
            true,
        )
    }

    /**
     * Opens login with an extra asking it to continue to a chat room. A ClassNotFoundException is
     * only logged, and the screen stays as it was.
     */
    private fun doLoginDGApp() {
        try {
            val intent = Intent(
                this,
                LoginActivity::class.java
            ).putExtra("id.co.obrolia.extra_go_to_chat_room", true)
            loginLauncher.launch(intent)
        } catch (e: ClassNotFoundException) {
            Timber.e(e.message)
        }
    }

    @Suppress("DEPRECATION")
    private fun initComponentClick() {
        // Calls the deprecated super.onBackPressed, which is why the method suppresses
        // deprecation.
        findViewById<AppCompatImageButton>(R.id.iv_back).setOnClickListener {
            super.onBackPressed()
        }
        findViewById<QButtonView>(R.id.btn_join_room).apply {
            setOnClickListener {
                // Disabled at once so repeated taps send no duplicate requests. It is enabled
                // again by onError, onNavigateToLogin, or a status of AlreadyInRoom or NotRequest.
                this.isEnabled = false
                chatRoom?.let { room ->
                    presenter?.getDetailRoom(
                        room,
                        true,
                        true,
                    )
                }
            }
        }
    }

    private fun initIntent() {
        // The room is set before the participants are read, so the list has a room to attach to.
        // Without a room extra, the participants extra is dropped.
        intent?.getParcelableExtra<ParcelableChatRoom>(EXTRA_CHAT_ROOM)?.toDomain()?.let {
            this.chatRoom = it
        }
        intent?.getStringArrayListExtra(EXTRA_PARTICIPANTS)?.let {
            chatRoom?.participantHighlights = it
        }
        intent?.let {
            // A missing extra counts as not an invitation.
            this.isInvitation = it.getBooleanExtra(EXTRA_IS_INVITATION, false)
        }
    }

    private fun initView() {
        onAttachView()
        // Renders the intent data right away, so the screen is filled before the network reply.
        chatRoom?.let {
            onSuccessGetRoom(it)
        }
        chatRoom?.let {
            // Shows loading and locks the button until a join status arrives. The last flag is
            // false here, while the join button and the login return pass true.
            findViewById<ViewFlipper>(R.id.vf_btn_content)?.displayedChild = 0
            findViewById<QButtonView>(R.id.btn_join_room).isEnabled = false
            presenter?.getDetailRoom(
                it,
                true,
                false,
            )
        }
    }

    private fun updateHighlightParticipant(participants: List<String>) {
        // Every shown avatar is forced to this square size.
        val valueSize = resources.getDimensionPixelSize(R.dimen._30sdp)
        val highlightParticipants = listOf(
            findViewById<ShapeableImageView>(R.id.iv_member_1),
            findViewById<ShapeableImageView>(R.id.iv_member_2),
            findViewById<ShapeableImageView>(R.id.iv_member_3),
            findViewById<ShapeableImageView>(R.id.iv_member_4),
            findViewById<ShapeableImageView>(R.id.iv_member_5),
        )

        // There are five fixed slots. Slot i is shown only if participants has a non-empty URL at
        // index i. For ["a", "", "c"], slots 1 and 3 show, slots 2, 4 and 5 are gone, and URLs
        // past the fifth are ignored.
        highlightParticipants.indices.forEach {
            val isExist = participants.getOrNull(it).isNullOrEmpty() == false
            highlightParticipants[it].visibility = if (isExist) View.VISIBLE else View.GONE

            if (isExist) {
                highlightParticipants[it].loadFromUrl(participants[it])
                highlightParticipants[it].layoutParams.height = valueSize
                highlightParticipants[it].layoutParams.width = valueSize
            }
        }
    }

    /**
     * Opens the gate dialog for the room. Its listener closes the dialog before showing the
     * suspended or banned notice through the same fragment. Errors and item changes from the
     * dialog are ignored.
     */
    override fun gotoChatRoom(chatRoom: ChatRoom) {
        val gateEnterRoomDialog = GateEnterRoomDialogFragment()
        gateEnterRoomDialog.setData(
            chatRoom = chatRoom,
            listener = object : GateEnterRoomDialogFragment.OnGateEnterRoomListener {
                override fun showSuspendedOrBanned(
                    status: StatusRoomJoinedItem,
                    room: ChatRoom?
                ) {
                    onDismiss()
                    gateEnterRoomDialog.showSuspendedOrBanned(
                        supportFragmentManager,
                        status,
                        room
                    )
                }

                override fun onDismiss() {
                    gateEnterRoomDialog.dismissDialogSafely()
                }

                override fun onError(error: AppError) {

                }

                override fun onItemChange(item: ChatRoom, pos: Int) {

                }
            })
        gateEnterRoomDialog.showDialogSafely(supportFragmentManager, "GateEnterRoomDialogFragmentTag")
    }


    /**
     * Only creates a presenter when none exists. Repeated calls from onPrepare, initView, onResume
     * and the login return therefore never make a second one.
     */
    override fun onAttachView() {
        if (presenter == null) {
            presenter = TeaserJoinPresenter()
            presenter?.onAttach(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All setup runs through onPrepare.
        onPrepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter after the base class has cleaned up.
        onDetachView()
    }

    override fun onDetachView() {
        presenter?.onDestroy()
        presenter = null
    }

    @Suppress("DEPRECATION")
    override fun onError(error: AppError) {
        // Shows the error message and puts the button back so the user can retry.
        this.showActivityToast(error.message)
        findViewById<ViewFlipper>(R.id.vf_btn_content)?.displayedChild = 1
        findViewById<QButtonView>(R.id.btn_join_room).isEnabled = true

        // A 404 sends the user to the not-found page and closes this screen.
        if (error.code == 404) {
            goToPageNotFound()
            finish()
        }
    }

    override fun onNavigateToLogin() {
        // Unlocks the button first so cancelling the dialog leaves a usable screen.
        findViewById<ViewFlipper>(R.id.vf_btn_content)?.displayedChild = 1
        findViewById<QButtonView>(R.id.btn_join_room).isEnabled = true

        val title = R.string.label_confirm_login
        val message = R.string.label_need_join_first
        // A resource id of 0 means no text
        CustomAlertDialog(
            this,
            if (title == 0) null else this.getStringRes(title),
            if (message == 0) null else this.getStringRes(message)
        ).apply {
            this.setNegativeButton(R.string.label_cancel)
            this.setPositiveButton(R.string.label_yes) {
                // Only the positive button starts login, and the login result then repeats the
                // detail request.
                doLoginDGApp()
            }

            this.create2().show()
        }
    }

    /**
     * initIntent must run before initView so chatRoom is set when the first render and request
     * happen. Click listeners are attached last.
     */
    override fun onPrepare() {
        initIntent()
        onAttachView()
        setStatusBar()
        initView()
        initComponentClick()
    }

    override fun onResume() {
        super.onResume()
        // Restores a presenter if none exists when the screen comes back.
        onAttachView()
    }

    override fun onSuccessGetRoom(chatRoom: ChatRoom) {
        // Later join taps use this latest room.
        this.chatRoom = chatRoom
        findViewById<ViewFlipper>(R.id.vf_btn_content)?.displayedChild = 1
        findViewById<ShapeableImageView>(R.id.iv_logo_room).loadFromUrl(chatRoom.avatarUrl, onLoaded = {})

        // The cover is only loaded for a non-blank thumbnail, so an empty one leaves the current
        // image in place.
        if (chatRoom.gameInfo?.image?.thumbnail.isNullOrBlank().not()) {
            findViewById<AppCompatImageView>(R.id.iv_cover_room).loadFromUrl(
                chatRoom.gameInfo?.image?.thumbnail,
            )
        }

        findViewById<AppCompatImageView>(R.id.iv_official_room).visibility = if (chatRoom.isOfficial == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Both flags must be explicitly false. A null isPublic or isOfficial hides the private
        // icon.
        findViewById<AppCompatImageView>(R.id.iv_private_room).visibility = if (chatRoom.isPublic == false && chatRoom.isOfficial == false) {
            View.VISIBLE
        } else {
            View.GONE
        }

        findViewById<AppCompatTextView>(R.id.tv_name_room).text = chatRoom.title
        findViewById<AppCompatTextView>(R.id.tv_caption_room).text = chatRoom.caption
        findViewById<AppCompatTextView>(R.id.tv_text_greeting_teaser).text = getStringRes(
            if (isInvitation) R.string.label_invitation_teaser_page else R.string.info_join_with_other_players
        )
        // A null count is treated as 1. For example, 3 gives the plural label with "3", while 1, 0
        // or null give the singular label.
        findViewById<AppCompatTextView>(R.id.tv_count_channels).text = if (chatRoom.totalChannel.orDefault(1) > 1) {
            getStringWithArgs(
                R.string.label_count_channels,
                chatRoom.totalChannel.orDefault(1).toString(),
            )
        } else {
            getStringWithArgs(
                R.string.label_count_channel,
                chatRoom.totalChannel.orDefault(1).toString(),
            )
        }

        // Uses the same plural rule for members: only counts above 1 use the plural label.
        findViewById<AppCompatTextView>(R.id.tv_count_members).text = if (chatRoom.totalParticipant.orDefault(1) > 1) {
            getStringWithArgs(
                R.string.label_total_count_members,
                chatRoom.totalParticipant.orDefault(1).toString(),
            )
        } else {
            getStringWithArgs(
                R.string.label_total_count_member,
                chatRoom.totalParticipant.orDefault(1).toString(),
            )
        }

        // A null highlight list hides all five avatar slots.
        updateHighlightParticipant(chatRoom.participantHighlights.orEmpty())
    }

    /**
     * Loading shows child 0 and every other status shows child 1. The button is enabled only for
     * AlreadyInRoom or NotRequest. Its text is Visit for AlreadyInRoom, Requested for Requested
     * and Join for everything else.
     */
    override fun onUpdateStatusJoinedRoom(status: StatusJoinedRoom) {
        findViewById<ViewFlipper>(R.id.vf_btn_content)?.displayedChild =
            if (status != StatusJoinedRoom.Loading) 1 else 0
        findViewById<QButtonView>(R.id.btn_join_room).isEnabled = (status == StatusJoinedRoom.AlreadyInRoom || status == StatusJoinedRoom.NotRequest)
        findViewById<QButtonView>(R.id.btn_join_room).text = this.getStringRes(
            if (status is StatusJoinedRoom.AlreadyInRoom) R.string.label_visit else if (status is StatusJoinedRoom.Requested) R.string.label_requested else R.string.label_join
        )
    }

    override fun onHideLoading() {
        // Hands the presenter's loading signals to the base activity.
        hideLoading()
    }

    override fun onShowLoading() {
        showLoading()
    }
}
