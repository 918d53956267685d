/*
 * Hosts the screen that creates a new channel in a chat room or edits an existing one, and hands
 * validation, saving and state decisions to a CreateChannelPresenter. The presenter answers
 * through the CreateChannelView.View callbacks. onCreate runs onPrepare, which attaches the
 * presenter, reads the intent extras, wires the views and then hosts a ParticipantFragment. That
 * order matters: initArgs and initView call the presenter, and the fragment is built from chatRoom
 * and channelRoom. The mutable channelRoom is shared state: view listeners edit its fields and
 * push it with onChangeChannelData, and onUpdateView replaces it. A ViewFlipper switches between
 * the form and the member picker, and inParticipantView records which one is showing so the title
 * and back handling can follow it.
 */
package com.peldavik.chat.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.widget.RadioGroup
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.getColorValue
import app.ui.getDrawableCompat
import app.ui.getStringRes
import app.ui.getStringWithArgs
import app.ui.hideKeyboard
import app.ui.showActivityToast
import app.ui2.show
import app.ui2.textChanges
import app.dialog2.CustomAlertDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.ParcelableChannel
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.ValidateName
import com.peldavik.chat.app.misc.isNotCorrectRoomNameFormat
import com.peldavik.chat.app.misc.loadImageGif
import com.peldavik.chat.app.misc.showAlertDialog
import com.peldavik.chat.app.misc.toDomain
import com.peldavik.chat.app.misc.toEditable
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.ui.components.CustomTextInputLayout
import com.peldavik.chat.app.ui.fragments.participant.ParticipantFragment
import com.peldavik.chat.app.ui.presenters.CreateChannelPresenter
import com.peldavik.chat.app.ui.views.CreateChannelView
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.TypeChannelRoom
import com.peldavik.commons.ui.view.button.QButtonView
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import keyboard.ActivityKeyboardDetector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.coroutines.setOnRadioCheckedChange

/**
 * The presenter drives this activity through the View interface, and the hosted fragment reports
 * member picks through OnParticipantListener.
 */
class CreateChannelActivity : BaseActivity(R.layout.activity_create_channel), CreateChannelView.View,
    ParticipantFragment.OnParticipantListener {

    /**
     * Stays true unless initArgs finds a channel extra; it chooses between the create layout and
     * the update/delete layout.
     */
    private var isCreateChannelRoom = true
    /**
     * In create mode the channel starts public and chatable; the private switch always flips both
     * fields together. Edit mode and onUpdateView replace this object.
     */
    private var channelRoom: Channel? = Channel().apply {
        isPublic = true
        isChatable = true
    }
    private var participantFragment: ParticipantFragment? = null
    /**
     * Members picked for a private channel. A fragment selection replaces the whole list,
     * onSuccessGetParticipants appends to it, and it is cleared when a new channel turns public.
     */
    private var selectedParticipants: MutableList<Participant> = mutableListOf()
    /**
     * True while the ViewFlipper shows child 1 (the picker); it picks the title and is passed to
     * onValidateChannelChanges.
     */
    private var inParticipantView: Boolean = false
    private var presenter: CreateChannelView.Presenter? = null
    /**
     * Read from the intent, then forwarded to the room access data and to ChatRoomActivity after a
     * successful create.
     */
    private var isFromFindOrDiscoveryPage: Boolean = false

    companion object {
        private const val EXTRA_DATA_CHAT_ROOM = "com.peldavik.chat.extra_data_chat_room"
        private const val EXTRA_DATA_CHANNEL = "com.peldavik.chat.extra_data_channel"

        /**
         * Passing a channel opens the screen in edit mode, and null parcelables are not put in the
         * intent. The default flag brings an existing instance to the front instead of stacking a
         * new one.
         */
        fun launch(
            context: Context,
            chatRoom: Parcelable? = null,
            channel: Parcelable? = null,
            flags: Int = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
            isFromFindOrDiscoveryPage: Boolean? = false
        ) {
            val intent = Intent(context, CreateChannelActivity::class.java)
            chatRoom?.let { intent.putExtra(EXTRA_DATA_CHAT_ROOM, it) }
            channel?.let { intent.putExtra(EXTRA_DATA_CHANNEL, it) }
            intent.putExtra("com.peldavik.chat.from_find_or_discovery_room", isFromFindOrDiscoveryPage)
            intent.flags = flags
            context.startActivity(intent)
        }
    }

    private var chatRoom: ChatRoom? = null
    /**
     * Runs on each inserted chunk. If the chunk fails the room-name format or contains a space, it
     * shows a toast and replaces the chunk: a single character is dropped, and longer chunks lose
     * only their whitespace. For example, pasting "my chan" yields "mychan". Returning null keeps
     * the chunk unchanged.
     */
    private val channelNameFilter: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->

        if (source.isNotEmpty() &&
            (source.toString().orEmpty().toEditable().isNotCorrectRoomNameFormat() || source.contains(" "))
        ) {
            this.showActivityToast(
                this.getStringRes(R.string.label_invalid_channel_name)
            )
            val newText = source.toString().filterNot(Char::isWhitespace)
            if (source.length == 1) "" else newText
        } else null
    }

    /**
     * Creates the presenter only once; onResume calls this again so a presenter exists without
     * replacing the one already built.
     */
    private fun attachPresenter() {
        if (presenter == null) {
            presenter = CreateChannelPresenter(this)
        }
    }

    /**
     * Uses the voice icon only when the type equals the VOICE value; a null channel or type falls
     * back to the text icon.
     */
    private fun getIconChannel(): Int {
        val typeChannel = channelRoom?.type ?: TypeChannelRoom.TEXT.value
        return if (typeChannel == TypeChannelRoom.VOICE.value) R.drawable.ic_q_voice_chanel else R.drawable.ic_q_text_channel
    }

    /**
     * Clearing focus when the keyboard hides lets the name field's focus listener restore its
     * label and hint.
     */
    private fun handleKeyboardState() {
        ActivityKeyboardDetector(this).observeKeyboard { isShown: Boolean ->
            if (!isShown) {
                this@CreateChannelActivity.findViewById<TextInputEditText>(R.id.et_channel_name)
                    .clearFocus()
            }
        }
    }

    /**
     * Must run after attachPresenter, because the presenter?. call below is skipped while the
     * presenter is null. Only a channel extra switches the screen to edit mode.
     */
    private fun initArgs() {
        intent?.apply {
            getParcelableExtra<ParcelableChannel>(EXTRA_DATA_CHANNEL)?.run {
                isCreateChannelRoom = false
                channelRoom = toDomain()
            }

            getParcelableExtra<ParcelableChatRoom>(EXTRA_DATA_CHAT_ROOM)?.run {
                chatRoom = toDomain()
            }

            isFromFindOrDiscoveryPage =
                getBooleanExtra("com.peldavik.chat.from_find_or_discovery_room", false)

        }
        this.chatRoom?.let {
            presenter?.getRoomAccess()?.setData(it,isFromFindOrDiscoveryPage)
        }

    }

    private fun initComponentClick() {
        findViewById<QButtonView>(R.id.btn_create_channel).setOnClickListener {
            presenter?.onCreateChannel()
        }
        findViewById<QButtonView>(R.id.btn_cancel).setOnClickListener { onBackPressed() }
        findViewById<QButtonView>(R.id.btn_update_channel).setOnClickListener {
            presenter?.onUpdateChannel()
        }
        findViewById<QButtonView>(R.id.btn_delete_channel).setOnClickListener {
            onDeleteChannel()
        }

        // Focusing the member field opens the picker at once, with no delay.
        findViewById<TextInputEditText>(R.id.et_channel_select_member).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onShowParticipant(true, 0L)
        }
    }

    /**
     * Built from the chatRoom and channelRoom set in initArgs; replace leaves only one fragment in
     * the container.
     */
    private fun initFragment() {
        participantFragment =
            ParticipantFragment.newInstance(chatRoom?.toParcelable(), channelRoom?.toParcelable())
        supportFragmentManager.beginTransaction().replace(
            R.id.container_participant,
            participantFragment as ParticipantFragment
        )
            .commit()
    }

    private fun initView() {
        findViewById<AppCompatImageView>(R.id.iv_loading_overlay)?.loadImageGif()

        // The presenter receives the initial data before any listener below can push changes.
        presenter?.onSetData(chatRoom,channelRoom)

        // set layout
        if (isCreateChannelRoom) {
            findViewById<LinearLayoutCompat>(R.id.ll_background).apply {
                background =
                    this@CreateChannelActivity.getDrawableCompat(R.drawable.bg_q_transparent)
                setPadding(0, 0, 0, 0)
            }
            findViewById<CustomTextInputLayout>(R.id.tl_selected_member).apply {
                boxBackgroundColor =
                    this@CreateChannelActivity.getColorValue(R.color.colorBackgroundPrimary)
            }
            // Create mode defaults to a text channel and sends that type to the presenter straight
            // away.
            findViewById<AppCompatRadioButton>(R.id.rb_text).isChecked = true
            presenter?.apply {
                channelRoom?.type = TypeChannelRoom.TEXT.value
                onChangeChannelData(channelRoom)
            }
        } else {
            // In edit mode the type radio group is hidden, so the label stays visible and the icon
            // shows the channel's fixed type.
            findViewById<AppCompatTextView>(R.id.tv_label_channel_name).show()
            findViewById<TextInputEditText>(R.id.et_channel_name)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(getIconChannel(), 0, 0, 0)
        }

        findViewById<LinearLayoutCompat>(R.id.ll_channel_type).isVisible = isCreateChannelRoom
        findViewById<LinearLayoutCompat>(R.id.ll_update_channel).isVisible = !isCreateChannelRoom
        findViewById<LinearLayoutCompat>(R.id.ll_create_channel).isVisible = isCreateChannelRoom

        // set listener like radio button, switch, check state from text field
        findViewById<RadioGroup>(R.id.rg_type_channel).setOnRadioCheckedChange { _, checkedId ->
            when (checkedId) {
                R.id.rb_text -> presenter?.apply {
                    channelRoom?.type = TypeChannelRoom.TEXT.value
                    onChangeChannelData(channelRoom)
                }
                R.id.rb_voice -> presenter?.apply {
                    channelRoom?.type = TypeChannelRoom.VOICE.value
                    onChangeChannelData(channelRoom)
                }
            }
            findViewById<TextInputEditText>(R.id.et_channel_name)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(getIconChannel(), 0, 0, 0)
        }

        // Checked means private, so isPublic and isChatable are both set false. The extra flag is
        // true only when room access reports isAdmin() == false; a null room access gives false.
        findViewById<SwitchMaterial>(R.id.sc_is_private_channel).setOnCheckedChangeListener { _, isChecked ->
            presenter?.apply {
                channelRoom?.run {
                    isPublic = !isChecked
                    isChatable = !isChecked
                }
                onChangeChannelData(channelRoom, presenter?.getRoomAccess()?.isAdmin() == false)
            }
        }

        // The label stays visible while the field has focus. On blur it stays only if text
        // remains, and the hint is restored.
        findViewById<TextInputEditText>(R.id.et_channel_name).setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                findViewById<AppCompatTextView>(R.id.tv_label_channel_name).show()
                findViewById<TextInputEditText>(R.id.et_channel_name).hint = ""
            } else {
                findViewById<AppCompatTextView>(R.id.tv_label_channel_name).isVisible =
                    findViewById<TextInputEditText>(
                        R.id.et_channel_name
                    ).text?.toString().orEmpty().isNotEmpty()
                findViewById<TextInputEditText>(R.id.et_channel_name).hint =
                    this.getStringRes(R.string.label_channel_name)
            }
        }

        // The filters run in order: channelNameFilter first, then the 30-character cap. Debouncing
        // by 500 ms means the presenter sees the name only after typing pauses, and launchIn ties
        // the collection to the activity's lifecycle.
        findViewById<TextInputEditText>(R.id.et_channel_name).apply {
            filters = arrayOf(
                channelNameFilter,
                InputFilter.LengthFilter(30)
            )
        }.textChanges()
            .debounce(500L)
            .onEach { text ->
                presenter?.apply {
                    channelRoom?.name = text.toString()
                    onChangeChannelData(channelRoom)
                }
            }
            .launchIn(lifecycleScope)

        // channelRoom starts non-null, so this also runs in create mode. A null isChatable leaves
        // the switch checked, which means private.
        if (channelRoom != null) {
            findViewById<TextInputEditText>(R.id.et_channel_name).setText(channelRoom?.name.orEmpty())
            findViewById<SwitchMaterial>(R.id.sc_is_private_channel).isChecked =
                !(channelRoom?.isChatable ?: false)
            onUpdateTotalSelectedMember(channelRoom?.totalParticipant?.toInt() ?: 1)
            updateTitle()
        }

        handleKeyboardState()
    }

    /**
     * The presenter delete starts 500 ms after the dialog's callback fires and runs on the UI
     * thread.
     */
    private fun onDeleteChannel() {
        hideKeyboard()
        this.showAlertDialog(
            this.getStringRes(R.string.label_delete_channel),
            this.getStringRes(R.string.label_cant_be_undo_delete_channel),
            this.getStringRes(R.string.label_delete),
            null,
            false,
            true,
            false
        ) {
            PeldavikAndroidUtil.runOnUIThread({
                presenter?.onDeleteChannel()
            }, 500L)
        }
    }

    /**
     * A total of 0 is shown as 1, and an "s" is added only when the total is above 1, after
     * lowercasing. For example, 3 gives "3 " plus the lowercased label plus "s".
     */
    private fun onUpdateTotalSelectedMember(total: Int) {
        var newTotal = total
        if (newTotal == 0) newTotal = 1
        var memberText = "$newTotal ${this.getStringRes(R.string.label_member)}".lowercase()
        if (newTotal > 1) memberText = "${memberText}s"
        this.findViewById<TextInputEditText>(R.id.et_channel_select_member)
            .setText(memberText)
    }

    /**
     * Does not go back directly. It pushes the latest data and lets the presenter reply with a
     * dialog, onShowParticipant or onCloseActivity.
     */
    override fun onBackPressed() {
        presenter?.onChangeChannelData(channelRoom)
        presenter?.onValidateChannelChanges(inParticipantView)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    /**
     * False goes through the normal back navigation; true finishes the activity outright.
     */
    override fun onCloseActivity(isCloseActivity: Boolean) {
        if (!isCloseActivity) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * initFragment runs after initArgs and initView so the fragment gets the final channel data;
     * updateTitle runs again after all setup.
     */
    override fun onPrepare() {
        attachPresenter()
        initArgs()
        initView()
        initComponentClick()
        initFragment()
        updateTitle()
    }

    override fun onResume() {
        super.onResume()
        attachPresenter()
    }

    /**
     * The fragment's list is copied before it is sent to the presenter.
     */
    override fun onSelectedParticipants(participants: List<Participant>) {
        selectedParticipants = participants.toMutableList()
        presenter?.onUpdateMemberChannel(selectedParticipants)
    }

    /**
     * Confirming leaves through the normal back navigation.
     */
    override fun onShowDialogChangesChannel() {
        hideKeyboard()
        this.showAlertDialog(
            resources.getString(R.string.label_are_you_sure_want_to_leave_this_page),
            resources.getString(R.string.label_information_youve_entered_may_not_be_saved),
            null,
            null,
            false,
            true,
            true
        ) {
            onCloseActivity(false)
        }
    }

    /**
     * Used for the picker view: OK leaves through the normal back navigation, and Cancel only
     * closes the dialog.
     */
    override fun onShowDialogChangesParticipant() {
        hideKeyboard()
        CustomAlertDialog(
            this,
            this.getStringRes(R.string.label_are_you_sure_want_to_leave_this_page),
            this.getStringRes(R.string.label_information_youve_entered_may_not_be_saved)
        ).apply {
            setPositiveButton(R.string.main_ok_dialog_permission) { onCloseActivity(false) }
            setNegativeButton(R.string.label_cancel)
        }.create2().show()
    }

    /**
     * Appends only participants whose canChat is exactly true, so a null canChat is left out.
     */
    override fun onSuccessGetParticipants(data: List<Participant>, isLastPage: Boolean) {
        if (data.isEmpty() && !isLastPage) onShowLoading(false)
        selectedParticipants.addAll(data.filter { it.canChat == true })
    }

    /**
     * The presenter's channel replaces the local copy. A null isChatable counts as private, which
     * shows the switch as checked and shows the member row.
     */
    override fun onUpdateView(data: Channel) {
        channelRoom = data
        val isPublic = data.isChatable ?: false
        // Private
        findViewById<SwitchMaterial>(R.id.sc_is_private_channel).isChecked = !isPublic
        findViewById<LinearLayoutCompat>(R.id.ll_selected_member).isVisible = !isPublic
        onUpdateTotalSelectedMember(channelRoom?.totalParticipant?.toInt() ?: 1)
        // Only new channels drop their selection when they become public.
        if (isPublic && isCreateChannelRoom) selectedParticipants.clear()
    }

    /**
     * FormatName removes every character except letters, digits, underscore and hyphen, so "ab#c"
     * becomes "abc". SpaceInChar removes only spaces. Any other type returns without a toast.
     */
    override fun showErrorValidateName(type: ValidateName) {
        val errorMsg = when (type) {
            is ValidateName.FormatName -> {
                val et = findViewById<TextInputEditText>(R.id.et_channel_name)
                et.setText(
                    et.text.toString().replace(Regex("[^A-Za-z0-9_-]"), "")
                )
                // setText puts the cursor at the start, so it is moved back to the end.
                et.setSelection(et.length()) // set cursor to end
                getString(R.string.label_invalid_channel_name)
            }

            is ValidateName.SpaceInChar -> {
                val et = findViewById<TextInputEditText>(R.id.et_channel_name)
                et.setText(et.text.toString().replace(" ", ""))
                getString(R.string.label_invalid_channel_name)
            }

            is ValidateName.ErrorMaxLimitChar -> this.getStringWithArgs(
                R.string.error_limit_char,
                "Channel",
                "30"
            )

            is ValidateName.ErrorMinLimitChar -> this.getStringRes(
                R.string.error_name_room_3_min_char
            )

            else -> return
        }
        this.showActivityToast(errorMsg)
    }

    /**
     * The picker view shows the select-members title. Create mode shows the create title, and edit
     * mode shows the channel name, falling back to the create title when the name is null.
     */
    override fun updateTitle() {
        title = if (inParticipantView) {
            this.getStringRes(R.string.label_select_members)
        } else {
            if (isCreateChannelRoom) this.getStringRes(R.string.create_new_channel)
            else channelRoom?.name ?: this.getStringRes(R.string.create_new_channel)
        }
    }

    override fun onEnableCreateChannel(isEnable: Boolean) {
        findViewById<QButtonView>(R.id.btn_create_channel).isEnabled = isEnable
    }

    override fun onEnableDeleteChannel(isEnable: Boolean) {
        findViewById<QButtonView>(R.id.btn_delete_channel).isEnabled = isEnable
    }

    override fun onEnableUpdateChannel(isEnable: Boolean) {
        findViewById<QButtonView>(R.id.btn_update_channel).isEnabled = isEnable
    }

    override fun onError(error: com.peldavik.chat.domain.Error) {
        this.showActivityToast(Utils.stringifyErrorMessage(error).toString())
    }

    override fun onGetSelectedParticipants(): List<Participant> = selectedParticipants

    /**
     * Posted to the UI thread so the presenter may call it from any thread.
     */
    override fun onShowLoading(show: Boolean) {
        PeldavikAndroidUtil.runOnUIThread({ if (show) showLoading() else hideLoading() })
    }

    /**
     * Child 1 is the member picker. Participants load only when the picker is shown, after
     * delayTime has passed.
     */
    override fun onShowParticipant(show: Boolean, delayTime: Long) {
        PeldavikAndroidUtil.runOnUIThread({
            inParticipantView = show
            findViewById<ViewFlipper>(R.id.vf_channel)?.apply {
                displayedChild = if (show) 1 else 0
            }
            if (show) participantFragment?.initialLoadParticipants()
            updateTitle()
        }, delayTime)
    }

    /**
     * After 1500 ms this opens the chat room pointed at the new channel id, clearing the task
     * stack above it.
     */
    override fun onSuccessCreateChannel(data: Channel) {
        PeldavikAndroidUtil.runOnUIThread({
            val chatRoom = chatRoom?.toParcelable(toChannelId = data.channelRoomId)
            ChatRoomActivity.launch(
                this,
                chatRoom,
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK,
                intentFromChannel = true,
                isFromFindOrDiscoveryPage = isFromFindOrDiscoveryPage,
                isFromNotification = false
            )
        }, 1500L)
    }

    /**
     * A successful delete finishes the activity with no confirmation.
     */
    override fun onSuccessDeleteChannel() {
        onCloseActivity(true)
    }

    /**
     * A successful update also finishes the activity directly.
     */
    override fun onSuccessUpdateChannel(data: Channel) {
        onCloseActivity(true)
    }
}
