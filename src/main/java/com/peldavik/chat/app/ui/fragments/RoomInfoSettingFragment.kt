/*
 * Runs the screen for editing a chat room's settings (name, description, game, platform, region,
 * privacy and logo) and for deleting the room. On view creation the fields are locked while the
 * presenter loads the room detail and the game list; onSuccessGetRoomDetail then fills and unlocks
 * them and wires the listeners. Each edit writes into currentRoom and compares it against the
 * tempRoom baseline to switch the save button on or off, telling the host through the listener
 * each time. Game, platform and region are picked in FilterActivity, whose result comes back
 * through searchLauncher. Logo picking asks for storage permission first, and saving, uploading
 * and deleting call the presenter, which answers through the onSuccess and onError callbacks.
 */
package com.peldavik.chat.app.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputLayout
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.RoomDeletedEvent
import com.peldavik.chat.app.infrastructures.events.RoomInfoUpdatedEvent
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.PermissionsUtil
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.createCustomSnackBar
import com.peldavik.chat.app.misc.fromHtml
import com.peldavik.chat.app.misc.getColorByCompat
import com.peldavik.chat.app.misc.isNotCorrectRoomNameFormat
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.toEditable
import com.peldavik.chat.app.misc.toggleBackgoundTintListColor
import com.peldavik.chat.app.misc.toggleSetTextColor
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.ui.activities.FilterActivity
import com.peldavik.chat.app.ui.components.SimpleTextWatcher
import com.peldavik.chat.app.ui.presenters.RoomInfoSettingPresenter
import com.peldavik.chat.app.ui.views.RoomInfoSettingView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.ChatRoomUpdate
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.commons.ui.base.BaseFragment2
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import java.text.Normalizer
import com.peldavik.chat.app.image.GlideProvider as ImageLoader
import kotlinx.android.synthetic.main.fragment_room_info.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.getStringRes
import app.ui.showFragmentToast

class RoomInfoSettingFragment :
    BaseFragment2(R.layout.fragment_room_info), RoomInfoSettingView.View {

    // Set by newInstance; a fragment that the system recreates takes it from its host.
    private lateinit var listener: OnRoomInfoFragmentInteractionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host implements neither through parentFragment nor activity, the cast throws
        // ClassCastException.
        if (!::listener.isInitialized) listener = (parentFragment ?: activity) as OnRoomInfoFragmentInteractionListener
    }

    private lateinit var chatRoomParcel: ParcelableChatRoom
    private var updateTimer: CountDownTimer? = null

    /**
     * The editable copy of the room. Every field listener writes into it, and it is sent to the
     * presenter on save.
     */
    private var currentRoom: ChatRoom? = null
    /**
     * The last saved values. hasChanges compares currentRoom with it, and it is replaced only when
     * room detail loads or an update succeeds.
     */
    private var tempRoom: ChatRoomUpdate? = null
    /**
     * Set by the rationale dialog's OK button so that its dismiss listener can tell OK apart from
     * any other way the dialog closed.
     */
    private var isAlertOKPressed = false
    /**
     * Game and platform from the loaded room. Both are set together, and only when both are
     * non-blank.
     */
    var gameTitle: String? = null
    var gamePlatform: String? = null
    /**
     * Created with the fragment itself as the view, so presenter results come back through the
     * RoomInfoSettingView.View callbacks below.
     */
    private var presenter = RoomInfoSettingPresenter(this)
    /**
     * Platforms of the chosen game. They are passed to FilterActivity for the platform picker.
     */
    private var cachePlatforms: List<GamePlatform> = ArrayList()
    /**
     * Games from the presenter and from FilterActivity results. It can hold duplicates, which is
     * why lookups use findLast.
     */
    private var cacheGames: MutableList<Game> = ArrayList()
    private var permissionStorage = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )

    /**
     * Returns true only when every permission is already held. In every other case it returns
     * false, and the image picker is opened later from onRequestPermissionsResult if the grant
     * succeeds.
     */
    private fun checkPermissions(
        permissions: Array<String>,
        permissionRequestCode: Int,
        rationale: String
    ): Boolean {
        val context = this.context ?: return false
        val activity = this.activity ?: return false

        // Three cases are possible: all granted returns true; rationale needed shows an
        // explanatory dialog; otherwise the system request is made directly.
        return if (PermissionsUtil.hasPermissions(context, *permissions)) {
            true
        } else if (PermissionsUtil.shouldShowRationale(activity, *permissions)) {
            val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            builder.setMessage(rationale)
                .setTitle(R.string.main_permission_title)

            builder.setPositiveButton(R.string.main_ok_dialog_permission) { _, _ ->
                isAlertOKPressed = true
                requestPermissions(permissions, permissionRequestCode)
            }
            builder.setNeutralButton(R.string.label_settings) { _, _ ->
                activity.finish()
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse("package:${activity.applicationContext.packageName}")
                )
                startActivity(intent)
            }
            // Positive-button clicks run before the dismiss, so the flag is already set by then.
            // Any other close, including the Settings button or a cancel, shows the denial toast.
            // The flag is reset afterwards for the next dialog.
            builder.setOnDismissListener { if (!isAlertOKPressed) onPermissionDenied(); isAlertOKPressed = false }

            val dialog = builder.create()
            dialog.show()
            false
        } else {
            requestPermissions(permissions, permissionRequestCode)
            false
        }
    }

    /**
     * Toggles only the name, game, platform, logo and delete controls. Description, region,
     * privacy switch and the save button are left as they are.
     */
    private fun isEnableAll(isEnable: Boolean) {
        et_room_name.isEnabled = isEnable
        et_room_choose_game.isEnabled = isEnable
        et_room_choose_platform.isEnabled = isEnable
        btn_upload_logo.isEnabled = isEnable
        civ_uploaded_image.isEnabled = isEnable
        btn_delete_room.isEnabled = isEnable
    }

    /**
     * Validates in order and toasts only the first failure. Example: a 31-character name fails the
     * name check before the description is looked at.
     */
    private fun isRequiredFieldFilledAndCorrect(): Boolean {
        val etRoomName = et_room_name.text
        // Fails on a name that is blank after trimming, longer than 30 characters, or not in the
        // room name format.
        if (etRoomName?.trim().isNullOrBlank() || etRoomName!!.length > 30 || etRoomName.isNotCorrectRoomNameFormat()) {
            appToast(getString(R.string.label_invalid_room_name), false)
            return false
        }
        // The description may hold at most 140 characters, so 140 passes and 141 fails.
        if (et_room_description.text!!.length > 140 ) {
            appToast(getString(R.string.label_invalid_room_description), false)
            return false
        }
        if (et_room_choose_game.text?.trim().isNullOrBlank()) {
            appToast(getString(R.string.label_invalid_room_game_type), false)
            return false
        }
        return true
    }

    // Rejects typed text that breaks the room name format
    private val roomNameFilter = InputFilter { source, _, _, _, _, _ ->
        if (source.isNotEmpty() && Normalizer.normalize(source.toString(), Normalizer.Form.NFKC).toEditable().isNotCorrectRoomNameFormat()) {
            showFragmentToast(requireContext().getStringRes(R.string.label_invalid_room_name))
            // Returning null keeps the input. A rejected insertion, a single character or a longer
            // one such as a paste, is dropped by returning "".
            ""
        } else null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onSuccessGetRoomDetail(chatRoom: ChatRoom) {
        // The room from the server becomes the editable copy, and its values are also copied into
        // tempRoom as the baseline for hasChanges.
        currentRoom = chatRoom
        tempRoom = ChatRoomUpdate(
            chatRoom.title,
            chatRoom.game,
            chatRoom.platform,
            chatRoom.region,
            chatRoom.avatar,
            chatRoom.isPublic,
            chatRoom.caption
        )
        if (!chatRoom.game.isNullOrBlank() && !chatRoom.platform.isNullOrBlank()){
            gameTitle = chatRoom.game
            gamePlatform = chatRoom.platform
        }

        // Each field gets its value before its text watcher is added, so filling the form does not
        // count as an edit.
        et_room_name.apply {
            setText(chatRoom.title)
            filters = arrayOf(roomNameFilter, InputFilter.LengthFilter(30))
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {
                    if (char.isEmpty()) return
                    // True for one or two characters. For example, "ab" shows the 3-character hint
                    // and keeps save off, while "abc" clears the hint and enables save only if
                    // hasChanges.
                    val isFilledMinChar = char.toString().isNotEmpty() && char.toString().length < 3
                    this@RoomInfoSettingFragment.til_room_name.helperText = if (isFilledMinChar) this@RoomInfoSettingFragment.resources.getString(R.string.error_name_room_3_min_char) else ""
                    currentRoom?.title = char.toString().trim()
                    setButtonEnabled(!isFilledMinChar && hasChanges())
                }
            })
        }
        et_room_choose_game.apply {
            setText(chatRoom.game ?: gameTitle)
            // The game field acts as a picker: gaining focus opens FilterActivity with type 0.
            // Platform uses 1 and region uses 2, matching the branches in searchLauncher.
            setOnFocusChangeListener { _, b ->
                if (b){
                    launchFilterActivity(0, text.toString())
                }
            }
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {
                    currentRoom?.game = char.toString()
                    setButtonEnabled(hasChanges())
                }
            })
        }
        et_room_choose_platform.apply {
            setText(chatRoom.platform ?: gamePlatform)
            // The platform field is locked when neither the room nor the stored gamePlatform has a
            // platform.
            if (chatRoom.platform.isNullOrEmpty()) {
                if (gamePlatform.isNullOrEmpty()) {
                    setDisabledChoosePlatform()
                }
            }
            setOnFocusChangeListener { _, b ->
                if (b){
                    launchFilterActivity(1, text.toString())
                }
            }
            addTextChangedListener(
                object : SimpleTextWatcher() {
                    override fun onTextChanged(
                        char: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        currentRoom?.platform = char.toString()
                        setButtonEnabled(hasChanges())
                    }
                }
            )
        }
        et_room_description.apply {
            setText(chatRoom.caption?.toEditable())
            addTextChangedListener(
                object : SimpleTextWatcher() {
                    override fun onTextChanged(
                        char: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        currentRoom?.caption =
                            char.toString().trim()
                        setButtonEnabled(hasChanges())
                    }
                }
            )
            // Keeps the parent from taking over scrolling while the description is touched
            setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK strips the pointer-index bits, so a lift of the finger hands
                // scrolling back to the parent. Returning false lets the EditText still handle the
                // touch.
                if (event.action.and(MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
        }
        et_room_choose_regions.apply {
            setText(chatRoom.region)
            setOnFocusChangeListener { _, b ->
                if (b){
                    launchFilterActivity(2, text.toString())
                }
            }
            addTextChangedListener(
                object : SimpleTextWatcher() {
                    override fun onTextChanged(
                        char: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        currentRoom?.region = char.toString()
                        setButtonEnabled(hasChanges())
                    }
                }
            )
        }
        sc_is_private_room.apply {
            // The switch means private, so it is checked only when isPublic is false; a null
            // isPublic leaves it unchecked.
            isChecked = chatRoom.isPublic == false
            setOnCheckedChangeListener { _, isChecked ->
                currentRoom?.isPublic = !isChecked
                setButtonEnabled(hasChanges())

            }
        }
        if (!chatRoom.avatar.isNullOrBlank()) {
            currentRoom?.avatar = chatRoom.avatar
            civ_uploaded_image.loadImage(chatRoom.avatar)
            // Child 2 of the flipper shows the loaded image; child 1 is shown while an upload
            // runs.
            vf_upload_image.displayedChild = 2
        }
        btn_upload_logo.setOnClickListener {
            val statusPermission = checkPermissions(
                permissions = permissionStorage,
                permissionRequestCode = PERMISSIONS_STORAGE_REQUEST_CODE,
                rationale = getString(R.string.room_storage_permission_message)
            )

            // The picker opens here only if permission was already held.
            if (statusPermission){ selectImageInAlbum() }
        }
        civ_uploaded_image.setOnClickListener {
            val statusPermission = checkPermissions(
                permissions = permissionStorage,
                permissionRequestCode = PERMISSIONS_STORAGE_REQUEST_CODE,
                rationale = getString(R.string.room_storage_permission_message)
            )

            if (statusPermission){ selectImageInAlbum() }
        }
        // Order matters here: fields are unlocked, save stays off until an edit, and platform is
        // locked. It is unlocked below or by onSuccessGetGames when the game has several.
        isEnableAll(true)
        setButtonEnabled(false)
        setDisabledChoosePlatform()
        // Games may load before or after the room detail, so both this method and
        // onSuccessGetGames unlock platform when the room's game, matched case-insensitively, has
        // more than one platform.
        cacheGames.findLast { it.title.equals(gameTitle.orEmpty(), true) }?.let { game ->
            if (game.platforms.size > 1) {
                cachePlatforms = game.platforms
                setEnabledChoosePlatform()
            }
        }
        btn_update_room.setOnClickListener {
            // Validation runs first, then the 3-character minimum. A name of "ab" passes
            // isRequiredFieldFilledAndCorrect but stops here.
            if (currentRoom == null || !isRequiredFieldFilledAndCorrect())return@setOnClickListener
            if (et_room_name.text?.trim().toString().length < 3){
                appToast(resources.getString(R.string.error_name_room_3_min_char))
                return@setOnClickListener
            }
            showLoading()
            // On success onSuccessUpdateRoom resets the baseline; on failure onError hides the
            // loader.
            presenter.onUpdateRoom(currentRoom!!)
        }
        btn_delete_room.setOnClickListener {
            promptDeleteRoom()
        }
    }

    private fun selectImageInAlbum() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK)
        photoPickerIntent.type = "image/*"
        // Request code 1 is the one onActivityResult handles.
        startActivityForResult(photoPickerIntent, 1)
    }
    private fun setButtonEnabled(isEnable: Boolean) {
        // The host is told about unsaved changes on every toggle, not just the button.
        listener.isNeedSaveChangesGeneral(isEnable)
        btn_update_room.apply {
            isEnabled = isEnable
            toggleBackgoundTintListColor()
            toggleSetTextColor()
        }
    }

    /**
     * Compares field by field, with title against name and region against location. Reverting an
     * edit to its original value brings the result back to false and turns save off.
     */
    private fun hasChanges(): Boolean =
        currentRoom?.title != tempRoom?.name || currentRoom?.game != tempRoom?.game ||
            currentRoom?.platform != tempRoom?.platform || currentRoom?.region != tempRoom?.location ||
            currentRoom?.avatar != tempRoom?.avatar || currentRoom?.isPublic != tempRoom?.isPublic ||
            currentRoom?.caption != tempRoom?.caption

    /**
     * Locks the platform field, greys its text and hint, and removes the end arrow.
     */
    private fun setDisabledChoosePlatform(){
        val greyLabelColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.grey_69707e))
        et_room_choose_platform.apply {
            isEnabled = false
            setTextColor(ContextCompat.getColor(requireContext(),R.color.grey_69707e))
        }
        il_room_choose_platform.apply {
            endIconDrawable = null
            defaultHintTextColor = greyLabelColor
        }
    }

    /**
     * Unlocks the platform field, turns its text, hint and arrow white, and sets a custom end
     * icon.
     */
    private fun setEnabledChoosePlatform() {
        val whiteLabelColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.hype_white))
        et_room_choose_platform.apply {
            isEnabled = true
            setTextColor(ContextCompat.getColor(requireContext(),R.color.hype_white))
        }
        il_room_choose_platform.apply {
            defaultHintTextColor = whiteLabelColor
            endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_keyboard_arrow_right)
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            setEndIconTintList(whiteLabelColor)
        }
    }

    /**
     * Asks for confirmation, then shows the loader and deletes the room by the id from the
     * arguments. The result comes back in onSuccessDeleteRoom or onError.
     */
    private fun promptDeleteRoom() {
        Utils.showAlertPrompt(
            context as Context,
            getString(R.string.label_sure_delete_room),
            "<b>${getString(R.string.label_delete_room_chat)}</b>".fromHtml(),
            context?.getColorByCompat(R.color.colorAccent),
            false
        ) { _, _ ->
            showLoading()
            presenter.onDeleteRoom(chatRoomParcel.id)
        }
    }

    /**
     * Dispatches on the filter type extra. The default of 100 matches no branch, so a result
     * without a known type, or without data, changes nothing.
     */
    private var searchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.let { intent ->
            when (intent.getIntExtra("extra_filter_type_data", 100)) {
                0 -> onHandleGameFilter(intent)
                1 -> onHandlePlatformFilter(intent)
                2 -> onHandleRegionFilter(intent)
            }
        }
    }

    private fun onHandleGameFilter(intent: Intent?) {
        // Games the filter screen fetched are appended to the local cache, so the chosen title can
        // be looked up below.
        val cachedGames = intent?.getParcelableArrayListExtra<Game>("extra_cache_games")
        cachedGames?.let { cacheGames.addAll(it) }

        intent?.getStringExtra("extra_selected_name_data")?.let { title ->
            et_room_choose_game.setText(title)
            // If the chosen title is not in the cache, only the game text changes and the platform
            // field is left as it was.
            val game = cacheGames.findLast { it.title.equals(title, true) } ?: return@let
            et_room_choose_platform.apply {
                clearFocus()
                cachePlatforms = game.platforms
                // With more than one platform, the field is cleared and unlocked for choosing;
                // with exactly one, it is filled and locked; with none, it is cleared and locked.
                when {
                    game.platforms.size > 1 -> {
                        setText("")
                        setEnabledChoosePlatform()
                    }
                    game.platforms.size == 1 -> {
                        setText(game.platforms[0].title)
                        setDisabledChoosePlatform()
                    }
                    else -> {
                        setText("")
                        setDisabledChoosePlatform()
                    }
                }

            }
        }
        // Focus is cleared so that touching the field again fires the focus listener and reopens
        // the picker.
        et_room_choose_game.clearFocus()
    }

    private fun onHandlePlatformFilter(intent: Intent?) {
        // Setting the text fires the field's watcher, which records the value in currentRoom and
        // rechecks hasChanges.
        intent?.getStringExtra("extra_selected_name_data")?.let { et_room_choose_platform.setText(it) }
        et_room_choose_platform.clearFocus()
    }

    private fun onHandleRegionFilter(intent: Intent?) {
        intent?.getStringExtra("extra_selected_name_data")?.let { et_room_choose_regions.setText(it) }
        et_room_choose_regions.clearFocus()
    }

    /**
     * Hands the cached games and platforms to FilterActivity along with the filter type and
     * current value, and starts it through searchLauncher.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launchFilterActivity(filterType: Int, selectedValue: String) {
        val filteredIntent = FilterActivity.launch(
            requireContext(),
            filterType,
            selectedValue
        ).apply {
            putExtra("extra_is_filtered_data", false)
            putParcelableArrayListExtra("extra_cache_platforms", cachePlatforms as ArrayList<GamePlatform>)
            putParcelableArrayListExtra("extra_cache_games", cacheGames as ArrayList<Game>)
        }

        searchLauncher.launch(filteredIntent)
    }

    override fun onSuccessGetGames(games: List<Game>, isLoadMore: Boolean) {
        // A first page replaces the cache, and a further page appends to it.
        if (!isLoadMore) cacheGames.clear()
        cacheGames.addAll(games)
        cacheGames.findLast { it.title.equals(gameTitle.orEmpty(), true) }?.let { game ->
            if (game.platforms.size > 1) {
                cachePlatforms = game.platforms
                setEnabledChoosePlatform()
            }
        }
    }

    override fun onSuccessUpdateRoom(chatRoom: ChatRoom) {
        // The server's returned room becomes the new baseline, so save stays off until the next
        // edit.
        tempRoom = ChatRoomUpdate(
            chatRoom.title,
            chatRoom.game,
            chatRoom.platform,
            chatRoom.region,
            chatRoom.avatar,
            chatRoom.isPublic,
            chatRoom.caption
        )
        createCustomSnackBar(
            resources.getString(R.string.label_update_success),
            R.color.green_0b982a,
            Gravity.TOP
        ).show()
        setButtonEnabled(false)
        hideLoading()
    }

    private fun onPermissionDenied() {
        appToast(getString(R.string.main_permission_denied), false)
    }

    override fun onSuccessDeleteRoom(roomId: String) {
        hideLoading()
        // Other screens learn of the deletion through the event bus before the host is told to
        // move on.
        EventBus.getDefault().post(RoomDeletedEvent(roomId))
        listener.onAfterDeletingRoom()
    }

    override fun onError(error: Error) {
        // Only hiding the loader is posted to the UI thread; the snackbar is created and shown
        // straight away.
        PeldavikAndroidUtil.runOnUIThread {
            hideLoading()
        }
        createCustomSnackBar(
            Utils.stringifyErrorMessage(error).toString(),
            R.color.red_ed3a3a,
            Gravity.TOP
        ).show()

    }

    /**
     * Shows the title and avatar from the arguments at once, then asks for the full detail and the
     * games. Fields stay locked until onSuccessGetRoomDetail.
     */
    override fun onPrepare() {
        et_room_name.setText(chatRoomParcel.title)
        if (!chatRoomParcel.avatar.isNullOrBlank()){
            civ_uploaded_image.loadImage(chatRoomParcel.avatar)
            vf_upload_image.displayedChild = 2
        }
        presenter.onGetRoomDetail(chatRoomParcel.id)
        presenter.onGetGames()
    }

    override fun onSuccessUploadRoomImage(uri: Uri) {
        currentRoom?.avatar = uri.toString()
        // Only the avatar is compared here, so other pending edits do not keep save on after an
        // upload that matches the baseline.
        setButtonEnabled(currentRoom?.avatar != tempRoom?.avatar)
        ImageLoader.getInstance().getRequestManager()
            .applyDefaultRequestOptions(RequestOptions())
            .load(uri)
            .into(civ_uploaded_image)
        vf_upload_image.displayedChild = 2
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    try {
                        // Any exception from reading the picked file, or during the checks that
                        // follow, ends in the cannot-upload toast.
                        val file = PeldavikFileUtil.from(data?.data)
                        // Only the extensions "jpg", "jpeg" and "png", in any case, are accepted.
                        // Others return here without uploading.
                        if(listOf("jpg", "jpeg", "png").none { file.extension.equals(it, true) }){
                            appToast(getString(R.string.message_cannot_upload), showAt = "stopped")
                            return
                        }
                        // Size is measured in thousands of bytes. For example, 2,048,999 bytes
                        // gives 2048 and is uploaded, while 2,049,000 bytes gives 2049 and is
                        // refused.
                        if (file.length() / 1000 > 2048) {
                            appToast(getString(R.string.label_image_size_more_than_2mb), showAt = "stopped")
                        } else {
                            presenter.onUploadRoomImage(file)
                            vf_upload_image.displayedChild = 1
                        }
                    } catch (e: Exception) {
                        appToast(getString(R.string.message_cannot_upload), showAt = "stopped")
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are locked before loading starts, and the bus is registered before onPrepare so
        // that RoomInfoUpdatedEvent is received from then on.
        isEnableAll(false)
        EventBus.getDefault().registerGracefully(this)
        onPrepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter and unregisters from the event bus, so neither presenter
        // callbacks nor events are handled after destruction.
        presenter.onDestroy()
        updateTimer?.cancel()
        EventBus.getDefault().unregisterGracefully(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when(requestCode){
            PERMISSIONS_STORAGE_REQUEST_CODE-> {
                // Only the first result is checked, so the picker opens when the first listed
                // permission is granted, whatever happened to the second.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    selectImageInAlbum()
                }
                else{ onPermissionDenied() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe
    fun roomInfoUpdateEvent(event: RoomInfoUpdatedEvent) {
        // Replaces the edited copy, while tempRoom keeps the old baseline, so later hasChanges
        // calls compare the new room against the last loaded or saved values.
        currentRoom = event.chatRoom
    }

    companion object {
        @JvmStatic
        fun newInstance(sectionNumber: Int, listener: OnRoomInfoFragmentInteractionListener) =
            RoomInfoSettingFragment().apply {
                // The listener is set directly, which is why onAttach assigns it only when it is
                // still uninitialized.
                this.listener = listener
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }

        private const val ARG_SECTION_NUMBER = "section_number"
        /**
         * Matched in onRequestPermissionsResult to tell the storage request apart.
         */
        private const val PERMISSIONS_STORAGE_REQUEST_CODE = 123
    }

    override fun onPrepareView(view: View, savedInstanceState: Bundle?) {
        // The room must be in the arguments under "chatRoomData"; if it is missing, the !! throws
        // a NullPointerException.
        chatRoomParcel = arguments?.getParcelable("chatRoomData")!!
    }

    /**
     * Implemented by the host to leave the screen after a deletion and to track whether there are
     * unsaved changes.
     */
    interface OnRoomInfoFragmentInteractionListener {
        fun onAfterDeletingRoom()
        fun isNeedSaveChangesGeneral(status: Boolean)
    }

}
