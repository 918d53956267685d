/*
 * An Android screen takes a room invitation link, has the presenter validate it, then joins the
 * room. Links come from a deep-link extra, the text field or the test-room button. All of them end
 * up in linkUrl, which the join button and the post-login retry read. The presenter and the gate
 * sheet are created lazily by onAttachView, which both startup steps and every onResume call.
 * onDestroy releases them, so later presenter calls through ?. do nothing. When joining needs a
 * login, a confirm dialog starts the login screen, and its result re-enables the input and retries
 * the join.
 */
package com.peldavik.chat.app.ui.v2.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.ui.activities.BaseActivity
import com.peldavik.chat.app.ui.v2.fragments.gate_room.GateEnterRoomDialogFragment
import com.peldavik.chat.app.ui.v2.presenters.JoinByLinkPresenter
import com.peldavik.chat.app.ui.v2.views.JoinByLinkView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.StatusRoomJoinedItem
import com.peldavik.commons.ui.view.button.QButtonView
import app.format.StringUtils2
import app.ui.dismissDialogSafely
import app.ui.showDialogSafely
import app.ui.getStringRes
import app.ui2.textChanges
import app.error.AppError
import app.dialog2.BaseDialog
import app.dialog2.CustomAlertDialog
import id.co.obrolia.presentation.page.login.LoginActivity
import java.net.URI
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class JoinRoomByLinkActivity :
    BaseActivity(R.layout.activity_join_room_by_link),
    JoinByLinkView.View {
    /**
     * Null before onAttachView and after onDetachView, so every call site uses ?. and silently
     * skips when it is missing.
     */
    private var presenter: JoinByLinkView.Presenter? = null
    private var gotoChatRoomSheet: GateEnterRoomDialogFragment? = null
    /**
     * The current link, written by the text watcher, the deep link, the test button and a
     * successful validation, and passed through StringUtils2.toNonNull before reaching the
     * presenter.
     */
    private var linkUrl: String? = null

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity starts. Any result re-enables the inputs, but only RESULT_OK retries the
     * join, using the linkUrl kept from before login.
     */
    private val loginLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onEnabledView(true)
            if (it.resultCode == RESULT_OK) {
                presenter?.joinRoom(StringUtils2.toNonNull(linkUrl))
            }
        }

    private fun doLoginDGApp() {
        try {
            // The inputs stay disabled until loginLauncher's callback re-enables them.
            onEnabledView(false)
            LoginActivity
            val intent =
                Intent(
                    this,
                    LoginActivity::class.java
                )
            intent.putExtra("id.co.obrolia.extra_go_to_chat_room", true)
            loginLauncher.launch(intent)
        } catch (error: ClassNotFoundException) {
            Timber.e(error.message)
        }
    }

    override fun onBackPressed() {
        // Screens opened from a deep link or push notification send back to the chat-room landing
        // screen instead of simply finishing.
        if (intent.getBooleanExtra("id.co.obrolia.deeplink_or_pushnotif", false)) {
            PeldavikApplication.gotoLandingChatRoom(this)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onDetachView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare()
    }

    /**
     * initIntent runs before initView, and each calls onAttachView, so a deep link can be
     * validated during onCreate, well before onResume attaches anything.
     */
    override fun onPrepare() {
        initToolbar()
        initIntent(intent)
        initView()
    }

    /**
     * Idempotent: it only fills in missing instances, so the repeated calls from onPrepare and
     * each onResume reuse the same presenter and sheet.
     */
    override fun onAttachView() {
        if (presenter == null) {
            presenter = JoinByLinkPresenter().also { it.onAttach(this) }
        }
        if (gotoChatRoomSheet == null) {
            gotoChatRoomSheet = GateEnterRoomDialogFragment()
        }
    }

    override fun onDetachView() {
        presenter?.onDestroy()
        presenter = null
        gotoChatRoomSheet = null
    }

    override fun onResume() {
        super.onResume()
        onAttachView()
    }

    private fun initToolbar() {
        title = getString(R.string.join_room_title)
    }

    private fun initIntent(intent: Intent) {
        // Only this extra triggers validation at start-up; launch() never sets it, so a plain
        // launch waits for user input.
        val deeplinkUriString = intent.getStringExtra("id.co.obrolia.deeplink.uri")
        if (deeplinkUriString != null) {
            linkUrl = deeplinkUriString
            onAttachView()
            presenter?.validateInvitationLink(StringUtils2.toNonNull(linkUrl))
        }
    }

    private fun initView() {
        onAttachView()
        val editTextLinkInvite: AppCompatEditText = findViewById(R.id.et_link_invitation)

        // Text is taken after 100 ms without change and trimmed into linkUrl, and the join button
        // is enabled only when the result is non-empty, for example "  " becomes "" and disables
        // it. Collection runs in lifecycleScope, so it stops when the activity is destroyed.
        editTextLinkInvite.textChanges()
            .debounce(100)
            .onEach {
                linkUrl = it.toString().trim()
                val btnJoinRoom: QButtonView = findViewById(R.id.btn_join_room)
                btnJoinRoom.isEnabled = StringUtils2.toNonNull(linkUrl).isNotEmpty()
            }.launchIn(lifecycleScope)

        // Validates a fixed invitation link of a test room
        val btnJoinTestRoom: QButtonView = findViewById(R.id.btn_test_room)
        btnJoinTestRoom.setOnClickListener {
            linkUrl = "https://stage1.chatapp.example/chat?join=Ctdse"
            presenter?.validateInvitationLink(StringUtils2.toNonNull(linkUrl))
        }

        val btnJoinRoom: QButtonView = findViewById(R.id.btn_join_room)
        // Sends whatever linkUrl holds at click time, which after a successful validation is the
        // regenerated link.
        btnJoinRoom.setOnClickListener {
            presenter?.joinRoom(StringUtils2.toNonNull(linkUrl))
        }
    }

    override fun onShowLoading() {
        this.showLoading()
    }

    override fun onHideLoading() {
        this.hideLoading()
    }

    /**
     * Locks both the field and the join button so that no edit or second join starts while a
     * dialog or login is in progress.
     */
    override fun onEnabledView(isEnable: Boolean) {
        findViewById<QButtonView>(R.id.btn_join_room).apply {
            isEnabled = isEnable
        }
        findViewById<AppCompatEditText>(R.id.et_link_invitation).apply {
            isEnabled = isEnable
        }
    }

    override fun onErrorValidateInvitationLink() {
        this.showToast(getStringRes(R.string.label_error_invite_link_invalid))
    }

    override fun onSuccessValidateInvitationLink(uniqueId: String) {
        // Rebuilds the link from the returned uniqueId on the host of the link just validated.
        // Writing it into the field fires the debounced watcher, which stores it in linkUrl again
        // and enables the join button.
        linkUrl = Utils.generateJoinLinkFromUniqueId(
            this,
            uniqueId,
            URI(linkUrl).host
        )
        findViewById<AppCompatEditText>(R.id.et_link_invitation)
            .setText(linkUrl)
    }

    override fun onNavigateToLogin() {
        // The inputs stay locked while the dialog is open. Cancel and dismiss unlock them, and Yes
        // hands over to doLoginDGApp, whose launcher callback unlocks them afterwards.
        onEnabledView(false)
        val titleRes = R.string.label_confirm_login
        val messageRes = R.string.label_need_join_first
        // A resource id of 0 means no text
        val title = if (titleRes == 0) null else getStringRes(titleRes)
        val message = if (messageRes != 0) getStringRes(messageRes) else null
        CustomAlertDialog(
            this,
            title,
            message
        ).apply {
            setNegativeButton(R.string.label_cancel) {
                onEnabledView(true)
            }
            setPositiveButton(R.string.label_yes) {
                doLoginDGApp()
            }
            setAlertListener(object : BaseDialog.DialogListener {
                override fun onDismiss() {
                    onEnabledView(true)
                }
            })
        }.create2().show()
    }

    /**
     * Unlocks the inputs so the user can correct the link or retry after the toast.
     */
    override fun onError(error: AppError) {
        onEnabledView(true)
        this.showToast(error.message)
    }

    override fun onGotoChatRoom(chatRoom: ChatRoom) {
        // The sheet gets a fresh listener on each call, then is shown under a fixed tag.
        gotoChatRoomSheet?.setData(
            chatRoom = chatRoom,
            isInvitationRoom = true,
            listener = object : GateEnterRoomDialogFragment.OnGateEnterRoomListener {
                override fun showSuspendedOrBanned(
                    status: StatusRoomJoinedItem,
                    room: ChatRoom?
                ) {
                    // Closes the gate sheet first, then asks the same instance to show the
                    // suspended or banned state.
                    onDismiss()
                    gotoChatRoomSheet?.showSuspendedOrBanned(supportFragmentManager, status, room)
                }

                override fun onError(error: AppError) {
                    // Goes through the activity's onError, which unlocks the inputs and shows a
                    // toast, before closing the sheet.
                    this@JoinRoomByLinkActivity.onError(error)
                    gotoChatRoomSheet?.dismiss()
                }

                override fun onItemChange(item: ChatRoom, position: Int) {
                }

                override fun onDismiss() {
                    gotoChatRoomSheet.dismissDialogSafely()
                }
            }
        )
        gotoChatRoomSheet.showDialogSafely(
            supportFragmentManager,
            "GateEnterRoomDialogFragmentTag"
        )
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, JoinRoomByLinkActivity::class.java))
        }
    }
}
