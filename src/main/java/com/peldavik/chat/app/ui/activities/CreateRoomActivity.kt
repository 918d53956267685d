/*
 * Runs a form for creating a chat room. The fields are filled in and checked, then sent through
 * the presenter, which reports back through onSuccessCreateRoom or onError. Game, platform and
 * region are picked in FilterActivity through searchLauncher, and the returned filter type picks
 * one of three handlers. The game handler refills the platform field from the chosen game's
 * platforms. The room image goes through a storage permission check, the system picker and
 * onActivityResult, which checks the file before the presenter uploads it, and the stored image
 * URI string is later sent with the create request.
 */
package com.peldavik.chat.app.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.PermissionsUtil
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.getFont
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.isNotCorrectRoomNameFormat
import com.peldavik.chat.app.misc.toEditable
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.misc.toggleSetTextColor
import com.peldavik.chat.app.ui.components.CustomTextInputLayout
import com.peldavik.chat.app.ui.components.SimpleTextWatcher
import com.peldavik.chat.app.ui.presenters.CreateRoomPresenter
import com.peldavik.chat.app.ui.views.CreateRoomView
import com.peldavik.chat.data.payload.api.room.CreateRoomRequest
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.chat.app.image.GlideProvider as ImageLoader
import java.text.Normalizer
import app.ui.getColorValue
import app.ui.getStringRes
import app.ui.showActivityToast

/**
 * Acts as the view for CreateRoomPresenter, which gets this activity at construction and calls
 * back into the onError and onSuccess methods below.
 */
class CreateRoomActivity : BaseActivity(R.layout.activity_create_room),
    CreateRoomView.View {

    /**
     * Reset to false each time the rationale dialog is built and set to true only by its OK
     * button; the dismiss listener reads it, so tapping OK (which also dismisses the dialog) does
     * not also show the denial toast.
     */
    private var isAlertOKPressed = false
    /**
     * The three selected names are handed to FilterActivity as the current selection; while one is
     * still null, toString() in the focus listeners passes the text "null".
     */
    private var selectedGameName: String? = null
    private var selectedPlatformName: String? = null
    private var selectedRegionName: String? = null

    companion object {
        /**
         * Matched in onRequestPermissionsResult so that only this request opens the image picker.
         */
        private const val PERMISSIONS_STORAGE_REQUEST_CODE = 123
    }

    /**
     * Created with the activity itself as view; released in onDestroy after super.onDestroy().
     */
    private val presenter = CreateRoomPresenter(this)
    /**
     * Stays empty until onSuccessUploadRoomImage stores the uploaded URI, and goes into
     * CreateRoomRequest unchanged either way.
     */
    private var uploadedImage = ""
    /**
     * Replaced wholesale with the chosen game's platforms in onHandleGameFilter and sent to
     * FilterActivity on every launch.
     */
    private var cachePlatforms: List<GamePlatform> = ArrayList()
    /**
     * Grows by addAll on every game result, so entries can repeat; onHandleGameFilter uses
     * findLast, which returns the most recently added match.
     */
    private var cacheGames: MutableList<Game> = ArrayList()

    /**
     * checkPermissions treats the storage permission as missing unless both of these are held.
     */
    private var permissionStorage = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.create_room_title)
        // Wires every listener and the initial button state; it must run after super.onCreate has
        // set the layout so that findViewById finds the views.
        onPrepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Undoes the lock set by submitCreateRoom: the button is clickable again, its label is
     * restored, the fields are re-enabled and the overlay is hidden, so the user can resubmit.
     */
    override fun onError(error: Error) {
        appToast("${getString(R.string.label_failed)}${Utils.stringifyErrorMessage(error)}")
        findViewById<Button>(R.id.btn_create_room).isClickable = true
        findViewById<Button>(R.id.btn_create_room).text = resources.getString(R.string.create_room_submit)
        isEnableAll(true)
        showLoadingOverlay(false)
    }

    /**
     * Switches the name, game, platform, image and member-limit inputs together; submitCreateRoom
     * calls it with false and onError with true.
     */
    private fun isEnableAll(bool: Boolean) {
        with(this) {
            findViewById<TextInputEditText>(R.id.et_room_name).isEnabled = bool
            findViewById<TextInputEditText>(R.id.et_room_choose_game).isEnabled = bool
            findViewById<TextInputEditText>(R.id.et_room_choose_platform).isEnabled = bool
            findViewById<ShapeableImageView>(R.id.civ_uploaded_image).isEnabled = bool
            findViewById<ImageButton>(R.id.btn_decrease_member).isEnabled = bool
            findViewById<ImageButton>(R.id.btn_increase_member).isEnabled = bool
            findViewById<EditText>(R.id.et_member_limit).isEnabled = bool
        }
    }

    /**
     * Behaviors
     ***/

    override fun onSuccessCreateRoom(room: ChatRoom) {
        // Opens the invite screen with the created room, then finishes so Back does not return to
        // the filled form.
        findViewById<Button>(R.id.btn_create_room).text = resources.getString(R.string.create_room_submit)
        InviteFriendsActivity.launch(this, room.toParcelable())
        showLoadingOverlay(false)
        finish()
    }

    override fun onSuccessUploadRoomImage(uri: Uri) {
        // Kept as a string because CreateRoomRequest takes it in that form at submit time.
        uploadedImage = uri.toString()

        ImageLoader.getInstance().getRequestManager()
            .applyDefaultRequestOptions(RequestOptions())
            .load(uri)
            .into(findViewById<ShapeableImageView>(R.id.civ_uploaded_image))

        // The flipper shows child 1 while the upload runs (set in onActivityResult) and child 2
        // once the image is loaded.
        findViewById<ViewFlipper>(R.id.vf_upload_image).displayedChild = 2
    }

    /**
     * Returns true only if the trimmed name is non-blank and the raw name is at most 30 chars, the
     * game is chosen, the description is at most 140 chars and the member limit is non-blank. A
     * name like "ab" passes here, and submitCreateRoom then rejects it for being under 3 chars.
     */
    private fun isRequiredFieldFilled(): Boolean {
        val etRoomName = findViewById<TextInputEditText>(R.id.et_room_name).text
        val etRoomDesc = findViewById<TextInputEditText>(R.id.et_room_description).text?.toString()
        val etRoomChooseGame = findViewById<TextInputEditText>(R.id.et_room_choose_game).text?.trim()

        val etMemberLimit = findViewById<EditText>(R.id.et_member_limit).text?.trim().isNullOrBlank().not()

        val isFilled = etRoomName?.trim().isNullOrBlank().not() &&
            etRoomName?.length!! <= 30 &&
            etRoomChooseGame?.toString().isNullOrBlank().not() &&
            etRoomDesc?.length!! <= 140 && etMemberLimit

        // A single generic toast covers every failed rule; it does not say which field failed.
        if (!isFilled) {
            appToast(getString(R.string.label_all_field_must_be_filled), false)
        }

        return isFilled
    }

    /**
     * Checks run in order (required fields, then the 3-char minimum) so that at most one toast
     * appears; the request is only built after both pass.
     */
    private fun submitCreateRoom() {
        if (isRequiredFieldFilled()) {
            if (findViewById<TextInputEditText>(R.id.et_room_name).length() < 3) {
                appToast(resources.getString(R.string.error_name_room_3_min_char))
                return
            }
            // The button is made unclickable while the request runs. onError makes it clickable
            // again.
            findViewById<Button>(R.id.btn_create_room).isClickable = false
            findViewById<Button>(R.id.btn_create_room).text = resources.getString(R.string.label_is_creating)

            val roomName = findViewById<TextInputEditText>(R.id.et_room_name).text?.trim().toString()
            val roomGameName = findViewById<TextInputEditText>(R.id.et_room_choose_game).text?.trim().toString()
            val roomPlatformName = findViewById<TextInputEditText>(R.id.et_room_choose_platform).text?.trim().toString()
            val roomRegionName = findViewById<TextInputEditText>(R.id.et_room_choose_regions).text?.trim().toString()
            // The member-limit watcher keeps this text a number in 2..99999, which toInt() below
            // relies on.
            var roomLimitMember = findViewById<EditText>(R.id.et_member_limit).text.toString()
            val isPrivateRoom = !findViewById<SwitchMaterial>(R.id.sc_is_private_room).isChecked
            val roomDescription = findViewById<TextInputEditText>(R.id.et_room_description).text?.trim().toString()

            presenter.onCreateRoom(
                CreateRoomRequest(
                    roomName,
                    roomGameName,
                    roomPlatformName,
                    roomRegionName,
                    uploadedImage,
                    isPrivateRoom,
                    roomLimitMember.toInt(),
                    roomDescription
                )
            )
            // Fields are locked and the overlay is shown right after the request is dispatched;
            // onError undoes both, while onSuccessCreateRoom hides the overlay and finishes.
            isEnableAll(false)
            showLoadingOverlay()
        }
    }

    /**
     * Suppressed because the description touch listener below never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onPrepare() {
        // The button starts disabled; only the room-name watcher and the game handler enable it,
        // once the name and the game are both valid.
        setButtonEnabled(false)

        val roomVisibilityBottomSheetDialog = BottomSheetDialog(this)
        // The content is inflated here so that tv_select_private can be looked up and hidden right
        // after.
        roomVisibilityBottomSheetDialog.setContentView(R.layout.sheet_room_visibility)

        if (Utils.isDrop1()) {
            roomVisibilityBottomSheetDialog.findViewById<TextView>(R.id.tv_select_private)!!.gone()
        }

        // A LinkMovementMethod is needed for the spans that stripUnderlines installs to receive
        // clicks.
        findViewById<TextView>(R.id.tv_agree_terms).movementMethod = LinkMovementMethod.getInstance()
        stripUnderlines(findViewById<TextView>(R.id.tv_agree_terms))

        // roomNameFilter runs before the 30-char LengthFilter, so the length cap applies to the
        // text that is left after roomNameFilter.
        findViewById<TextInputEditText>(R.id.et_room_name).filters = arrayOf(
            roomNameFilter,
            InputFilter.LengthFilter(30)
        )

        findViewById<TextInputEditText>(R.id.et_room_name)
            .addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    // Empty text returns early and keeps the previous state; the state from one
                    // remaining char is "too short" with the button disabled, so deleting that
                    // char leaves the button disabled.
                    if (s.isEmpty()) return

                    // For example, "ab" sets the too-short helper and disables the button; "abc"
                    // clears the helper and enables the button only if a game is already in the
                    // game field.
                    val shorter = s.toString().length in 1..2

                    findViewById<CustomTextInputLayout>(R.id.til_room_name).setHelperText(
                        when (shorter) {
                            true -> resources.getString(R.string.error_name_room_too_short)
                            else -> ""
                        }
                    )

                    val enableBtn = when {
                        shorter || s.toString().isBlank() -> false
                        else -> findViewById<TextInputEditText>(R.id.et_room_choose_game).text.isNullOrEmpty().not()
                    }

                    setButtonEnabled(enableBtn)
                }
            })

        // Picking works through focus: gaining focus opens FilterActivity, and each result handler
        // clears focus so that the next tap can gain focus and open it again.
        findViewById<TextInputEditText>(R.id.et_room_choose_game).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) launchFilterActivity(0, selectedGameName.toString())
        }

        findViewById<TextInputEditText>(R.id.et_room_choose_platform).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) launchFilterActivity(1, selectedPlatformName.toString())
        }

        findViewById<TextInputEditText>(R.id.et_room_choose_regions).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) launchFilterActivity(2, selectedRegionName.toString())
        }

        findViewById<ImageButton>(R.id.btn_decrease_member).setOnClickListener {
            displayMemberLimit(decreaseMemberLimit())
        }

        // Asking the parents not to intercept lets the multi-line description scroll inside the
        // scrolling parent; intercepting is allowed again on ACTION_UP, and returning false lets
        // the EditText still handle the touch.
        findViewById<TextInputEditText>(R.id.et_room_description).setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            return@setOnTouchListener false
        }

        findViewById<ImageButton>(R.id.btn_increase_member).setOnClickListener {
            displayMemberLimit(increaseMemberLimit())
        }

        // If both permissions are already held the picker opens at once; otherwise
        // checkPermissions starts a request and the picker opens from onRequestPermissionsResult
        // after a grant.
        findViewById<ShapeableImageView>(R.id.btn_upload_logo).setOnClickListener {
            checkPermissions(
                permissionStorage, PERMISSIONS_STORAGE_REQUEST_CODE,
                getString(R.string.room_storage_permission_message)
            ).also { if (it) selectImageInAlbum() }
        }

        // The uploaded-image view runs the same flow so that tapping it picks a replacement image.
        findViewById<ShapeableImageView>(R.id.civ_uploaded_image).setOnClickListener {
            checkPermissions(
                permissionStorage, PERMISSIONS_STORAGE_REQUEST_CODE,
                getString(R.string.room_storage_permission_message)
            ).also { if (it) selectImageInAlbum() }
        }

        findViewById<Button>(R.id.btn_create_room).setOnClickListener {
            submitCreateRoom()
        }

        // The last in-range limit, captured by the watcher below and restored when the user types
        // an out-of-range value.
        var currentValue = "2"

        findViewById<EditText>(R.id.et_member_limit).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // A leading zero is removed, for example "05" becomes "5"; the setText call runs
                // this watcher again with the new text.
                if (s.startsWith("0") && s.length > 1) {
                    findViewById<EditText>(R.id.et_member_limit).setText(s.removePrefix("0"))
                }

                // Blank input snaps back to "2". Otherwise, "1" or "100000" is replaced by the
                // last valid value, and anything in 2..99999 becomes the new currentValue.
                if (s.isBlank()) {
                    findViewById<EditText>(R.id.et_member_limit).setText("2")
                } else {
                    when (s.toString().toInt() in 2..99999) {
                        true -> currentValue = s.toString()
                        false -> findViewById<EditText>(R.id.et_member_limit)
                            .setText(currentValue)
                    }
                }
            }
        })

        // Only a warning toast; the form stays usable without a connection.
        if (presenter.isConnected(this).not()) {
            appToast(getString(R.string.message_no_network_connection))
        }
    }

    /**
     * The game result carries the cached game list and the chosen name; the name fills the game
     * field, and a matching cached game decides the platform field and the button state.
     */
    private fun onHandleGameFilter(data: Intent?) {
        val cacheGame = data?.getParcelableArrayListExtra<Game>("extra_cache_games")
        cacheGame?.let { cacheGames.addAll(it) }

        val navigationData = data?.getStringExtra("extra_selected_name_data")
        navigationData?.let {
            selectedGameName = navigationData
            findViewById<TextInputEditText>(R.id.et_room_choose_game).setText(navigationData)
            // The title match ignores case; if no cached game matches, the platform field and the
            // button are left unchanged.
            val game = cacheGames.findLast { game -> game.title.equals(navigationData, true) }

            game?.let {
                findViewById<TextInputEditText>(R.id.et_room_choose_platform).clearFocus()
                cachePlatforms = game.platforms

                // More than one platform clears the field and unlocks the picker, exactly one is
                // filled in and locked, and none clears and locks the field.
                when {
                    game.platforms.size > 1 -> {
                        findViewById<TextInputEditText>(R.id.et_room_choose_platform).setText("")
                        selectedPlatformName = ""
                        setEnableChoosePlatform()
                    }
                    game.platforms.size == 1 -> {
                        findViewById<TextInputEditText>(R.id.et_room_choose_platform)
                            .setText(game.platforms[0].title)
                        selectedPlatformName = game.platforms[0].title
                        setDisableChoosePlatform()
                    }
                    else -> {
                        findViewById<TextInputEditText>(R.id.et_room_choose_platform).setText("")
                        selectedPlatformName = ""
                        setDisableChoosePlatform()
                    }
                }

                val title = findViewById<TextInputEditText>(R.id.et_room_name).text.toString()
                val currentSelectedPeldavikTag = findViewById<TextInputEditText>(R.id.et_room_choose_game).text

                // Same rule as the name watcher: for example, the title "ab" gives false, and
                // "abc" gives true once the game field is non-empty.
                val requiredField = when (title.length in 1..2 || title.isBlank()) {
                    true -> false
                    false -> when (!currentSelectedPeldavikTag.isNullOrEmpty()) {
                        true -> true
                        false -> false
                    }
                }

                setButtonEnabled(requiredField)
            }
        }

        // Runs even when no name came back, so a cancelled pick still lets the field refocus on
        // the next tap.
        findViewById<TextInputEditText>(R.id.et_room_choose_game).clearFocus()
    }

    private fun onHandlePlatformFilter(data: Intent?) {
        val navigationData = data?.getStringExtra("extra_selected_name_data")
        navigationData?.let {
            selectedPlatformName = navigationData
            findViewById<TextInputEditText>(R.id.et_room_choose_platform).setText(navigationData)
        }

        findViewById<TextInputEditText>(R.id.et_room_choose_platform).clearFocus()
    }

    private fun onHandleRegionFilter(data: Intent?) {
        val navigationData = data?.getStringExtra("extra_selected_name_data")
        navigationData?.let {
            selectedRegionName = navigationData
            findViewById<TextInputEditText>(R.id.et_room_choose_regions).setText(navigationData)
        }

        findViewById<TextInputEditText>(R.id.et_room_choose_regions).clearFocus()
    }

    /**
     * Registered in a property initializer so it exists before the activity starts, as AndroidX
     * requires. The result code is not checked; the default type 100 matches no branch, so a
     * result without a known type is ignored.
     */
    private var searchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            data?.let {
                when (data.getIntExtra("extra_filter_type_data", 100)) {
                    0 -> onHandleGameFilter(data)
                    1 -> onHandlePlatformFilter(data)
                    2 -> onHandleRegionFilter(data)
                }
            }
        }

    /**
     * The type (0 game, 1 platform, 2 region) comes back in extra_filter_type_data and selects the
     * handler in searchLauncher.
     */
    private fun launchFilterActivity(type: Int, selectedName: String) {
        val intent = FilterActivity.launch(this@CreateRoomActivity, type, selectedName)
        intent.putExtra("extra_is_filtered_data", false)
        intent.putParcelableArrayListExtra(
            "extra_cache_platforms",
            cachePlatforms as ArrayList<GamePlatform>
        )
        intent.putParcelableArrayListExtra(
            "extra_cache_games",
            cacheGames as ArrayList<Game>
        )
        searchLauncher.launch(intent)
    }

    /**
     * Enabled state and background are switched together so that the button's look matches whether
     * it accepts taps.
     */
    private fun setButtonEnabled(isEnabled: Boolean) {
        findViewById<Button>(R.id.btn_create_room).apply {
            this.isEnabled = isEnabled
            background = when (isEnabled) {
                true -> ContextCompat.getDrawable(
                    this@CreateRoomActivity,
                    R.drawable.background_button_red
                )
                false -> ContextCompat.getDrawable(
                    this@CreateRoomActivity,
                    R.drawable.background_button_red_disable
                )
            }
            this.toggleSetTextColor()
        }
    }

    /**
     * Makes the platform field editable with white text, hint and a custom arrow end icon; it is
     * used when the chosen game has several platforms.
     */
    private fun setEnableChoosePlatform() {
        val colorThemePrimary = ContextCompat.getColor(
            this, R.color.hype_white
        )
        val colorStateList = ColorStateList.valueOf(
            colorThemePrimary
        )

        findViewById<TextInputEditText>(R.id.et_room_choose_platform).isEnabled = true
        findViewById<TextInputEditText>(R.id.et_room_choose_platform).setTextColor(
            ContextCompat.getColor(
                this, R.color.hype_white
            )
        )
        findViewById<CustomTextInputLayout>(R.id.il_room_choose_platform)
            .setDefaultHintTextColor(colorStateList)
        findViewById<CustomTextInputLayout>(R.id.il_room_choose_platform)
            .setEndIconDrawable(ContextCompat.getDrawable(this, R.drawable.ic_keyboard_arrow_right))
        findViewById<CustomTextInputLayout>(R.id.il_room_choose_platform)
            .setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
        findViewById<CustomTextInputLayout>(R.id.il_room_choose_platform)
            .setEndIconTintList(colorStateList)
    }

    /**
     * Greys out and disables the platform field and removes its end icon; it is used when the game
     * has zero platforms or a single platform that was filled in automatically.
     */
    private fun setDisableChoosePlatform() {
        val colorThemePrimary = ContextCompat.getColor(
            this, R.color.grey_69707e
        )
        val colorStateList = ColorStateList.valueOf(
            colorThemePrimary
        )

        findViewById<TextInputEditText>(R.id.et_room_choose_platform).isEnabled = false
        findViewById<TextInputEditText>(R.id.et_room_choose_platform).setTextColor(
            ContextCompat.getColor(
                this, R.color.grey_69707e
            )
        )
        findViewById<CustomTextInputLayout>(R.id.il_room_choose_platform)
            .setDefaultHintTextColor(colorStateList)
        findViewById<CustomTextInputLayout>(R.id.il_room_choose_platform).endIconDrawable = null
    }

    /**
     * Request code 1 comes from selectImageInAlbum; results with any other code or any result
     * other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                try {
                    val file = PeldavikFileUtil.from(data?.data)
                    // Only the extensions "jpg", "jpeg" and "png", in any case, are uploaded. Any
                    // other extension gets the upload failure message.
                    if (listOf("jpg", "jpeg", "png").any { file.extension.equals(it, true) }) {
                        // The size is taken in thousands of bytes: 2,100,000 bytes gives 2100,
                        // which is over 2048 and rejected, while 2,048,999 bytes gives 2048 and is
                        // uploaded.
                        if (file.length() / 1000 > 2048) {
                            appToast(getString(R.string.label_image_size_more_than_2mb), showAt = "stopped")
                        } else {
                            presenter.onUploadRoomImage(file)
                            findViewById<ViewFlipper>(R.id.vf_upload_image).displayedChild = 1
                        }
                    } else {
                        appToast(getString(R.string.message_cannot_upload), showAt = "stopped")
                    }

                } catch (e: Exception) {
                    appToast(getString(R.string.message_cannot_upload), showAt = "stopped")
                }
            }
        }
    }

    /**
     * Only the first grant result is checked, so the picker opens whenever the first requested
     * permission was granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSIONS_STORAGE_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectImageInAlbum()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }

    /**
     * Shared by a denied request and by dismissing the rationale dialog without pressing OK.
     */
    private fun onPermissionDenied() {
        appToast(getString(R.string.main_permission_denied), false)
    }

    /**
     * Uses request code 1, which onActivityResult matches to handle the picked image.
     */
    private fun selectImageInAlbum() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, 1)
    }

    /**
     * Utils
     **/
    private fun displayMemberLimit(limit: Int) {
        findViewById<EditText>(R.id.et_member_limit).setText(limit.toString())
    }

    /**
     * There is no upper bound here: 99999 becomes 100000, and the member-limit watcher then puts
     * back the last valid value.
     */
    private fun increaseMemberLimit(): Int {
        val memberLimit = findViewById<EditText>(R.id.et_member_limit).text.toString().toInt()
        return memberLimit + 1
    }

    /**
     * The lower floor is 2: 3 becomes 2, while 2 stays 2, so the field never goes below the
     * watcher's minimum.
     */
    private fun decreaseMemberLimit(): Int {
        val memberLimit = findViewById<EditText>(R.id.et_member_limit).text.toString().toInt()
        return when (memberLimit in 3..99999) {
            true -> memberLimit - 1
            false -> memberLimit
        }
    }

    /**
     * Returns true only when all permissions are held. Otherwise it starts a request, directly or
     * through the rationale dialog, and returns false, so the caller waits for
     * onRequestPermissionsResult.
     */
    private fun checkPermissions(
        permissions: Array<String>,
        requestCode: Int,
        rationalMessage: String
    ): Boolean {

        if (!PermissionsUtil.hasPermissions(this, *permissions)) {
            if (PermissionsUtil.shouldShowRationale(this, *permissions)) {
                isAlertOKPressed = false
                val dialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                dialogBuilder.setMessage(rationalMessage)
                dialogBuilder.setTitle(R.string.main_permission_title)
                dialogBuilder.setPositiveButton(R.string.main_ok_dialog_permission) { dialog, which ->
                    isAlertOKPressed = true
                    ActivityCompat.requestPermissions(
                        this, permissions,
                        requestCode
                    )
                }
                // The settings button finishes this activity before opening the app-details
                // screen, so the form is not kept behind it.
                dialogBuilder.setNeutralButton(R.string.label_settings) { dialog, which ->
                    this@CreateRoomActivity.finish()
                    startActivity(
                        Intent(
                            ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + applicationContext.packageName)
                        )
                    )
                }
                // Any dismissal that did not go through OK, including a tap outside the dialog or
                // the settings button, counts as a denial.
                dialogBuilder.setOnDismissListener(DialogInterface.OnDismissListener {
                    if (!isAlertOKPressed) {
                        onPermissionDenied()
                    }
                })
                val dialog = dialogBuilder.create()
                dialog.show()
            } else {
                ActivityCompat.requestPermissions(this, permissions, requestCode)
            }

            return false
        }

        return true
    }

    /**
     * Returning null keeps the input as typed. When the NFKC-normalized input fails
     * isNotCorrectRoomNameFormat, a toast is shown and the input is replaced by itself with
     * whitespace removed; a single rejected char becomes "", so nothing is inserted.
     */
    private val roomNameFilter = InputFilter { source, _, _, _, _, _ ->
        var filtered: CharSequence? = null
        if (source.isNotEmpty() && Normalizer.normalize(source.toString(), Normalizer.Form.NFKC).toEditable().isNotCorrectRoomNameFormat()) {
            this.showActivityToast(this.getStringRes(R.string.label_invalid_room_name))
            filtered = source.toString().filterNot { s -> s.isWhitespace() }
            if (source.length == 1) filtered = ""
        }
        return@InputFilter filtered
    }

    /**
     * Replaces each URLSpan with a ClickableSpan over the same range that opens the URL in a
     * Custom Tab with the app's toolbar colour.
     */
    private fun stripUnderlines(textView: TextView) {
        val s = SpannableString(textView.text)
        val spans = s.getSpans(0, s.length, URLSpan::class.java)
        for (span in spans) {
            val start = s.getSpanStart(span)
            val end = s.getSpanEnd(span)
            s.removeSpan(span)
            s.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val colorThemePrimary = this@CreateRoomActivity.getColorValue(R.color.colorBackgroundPrimary)
                    val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(colorThemePrimary)
                        .build()

                    val customTabsIntent = CustomTabsIntent.Builder()
                        .setDefaultColorSchemeParams(colorSchemeParams)
                        .setShowTitle(true)
                        .build()

                    customTabsIntent.launchUrl(
                        this@CreateRoomActivity,
                        span.url.toUri()
                    )
                }

                // super is not called, so the default link styling with underline is never
                // applied; only the colour and the bold font set here are used.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = this@CreateRoomActivity.getColorValue(android.R.color.holo_blue_dark)
                    ds.typeface = this@CreateRoomActivity.getFont(R.font.montserrat_bold)
                }
            }, start, end, 0)
        }
        // SpannableString copies the text, so the edited copy must be set back on the TextView for
        // the new spans to show.
        textView.text = s
    }
}
