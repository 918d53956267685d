/*
 * Lets the signed-in user edit six profile text fields, a profile photo and a banner, then sends
 * the changes through ProfilePresenter and stores the returned profile locally. The fields start
 * from the values in the session preference store. One shared TextWatcher on all six fields
 * re-checks the username, recomputes a completion percentage, and enables save only when something
 * differs from the stored values and the username shows no error. Images come from the camera or
 * gallery once media permissions are granted, and are held as pending files. Saving with a new
 * profile photo first calls uploadProfileImage and sends the update from onImageFileReady;
 * otherwise the update goes out directly with the access token.
 */
package id.co.obrolia.page.profile.general.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import at.grabner.circleprogress.CircleProgressView

import butterknife.BindView
import butterknife.OnClick

import com.google.android.material.textfield.TextInputLayout
import com.peldavik.chat.PeldavikApplication

import de.hdodenhof.circleimageview.CircleImageView

import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse
import id.co.obrolia.data.remote.response.profile.ProfileRequest
import id.co.obrolia.data.remote.response.profile.ProfileResponse
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.DialogBuilder
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.FieldValidator
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.NamePatterns
import id.co.obrolia.helper.view.PermissionHelper

import app.common.toast.ToastHelper
import network.AuthErrorToaster
import profile.PreferenceProfileSource
import profile.ProfileSource

import java.io.File

import auth.presenter.ProfilePresenter
import auth.presenter.ProfileView

import org.apache.commons.lang3.StringUtils

class ProfileEditActivity : BaseActivity(), ProfileView {

    @BindView(R.id.field_username)
    lateinit var usernameField: EditText

    @BindView(R.id.field_full_name)
    lateinit var fullNameField: EditText

    @BindView(R.id.field_country)
    lateinit var countryField: EditText

    @BindView(R.id.field_city)
    lateinit var cityField: EditText

    @BindView(R.id.field_postal_code)
    lateinit var postalCodeField: EditText

    @BindView(R.id.field_short_bio)
    lateinit var shortBioField: EditText

    @BindView(R.id.button_save)
    lateinit var saveButton: Button

    @BindView(R.id.image_profile)
    lateinit var profileImage: CircleImageView

    @BindView(R.id.image_banner)
    lateinit var bannerImage: ImageView

    /**
     * Besides showing username errors, a non-null error here keeps the save button disabled
     * through hasNoUsernameError.
     */
    @BindView(R.id.textInput1)
    lateinit var tilUsername: TextInputLayout

    /**
     * Shows the share of filled fields as a percentage; doSaveProfile sends its current value as
     * the request's progress.
     */
    @BindView(R.id.reading_progress_new)
    lateinit var profileProgress: CircleProgressView

    /**
     * Stays null until the first save attempt calls initPresenter, so onDestroy only clears
     * disposables when a save was tried.
     */
    private var presenter: ProfilePresenter? = null
    /**
     * Only its session is used here, as the source of the access token for updateProfile.
     */
    private var imagePickerHelper: CredentialManager? = null
    /**
     * A non-null value marks a new profile photo as pending. For a camera capture it is assigned
     * when the camera is launched, before any result arrives.
     */
    private var profileImageFile: File? = null
    private var bannerImageFile: File? = null
    private val sessionStore = AppApplication.getAppComponent().getAuth0Preference()
    /**
     * Kept in a field so onImageFileReady can send the same request after the photo upload step.
     */
    private var profileRequest: ProfileRequest? = null

    private lateinit var profileLocalService: ProfileSource

    /**
     * Counts how many of the six text fields are non-empty and shows that count as a rounded
     * percentage of six.
     */
    private fun updateProgress() {
        var value = 0.0

        if (usernameField.text.toString().isNotEmpty()) {
            value += 1.0
        }
        if (fullNameField.text.toString().isNotEmpty()) {
            value += 1.0
        }
        if (countryField.text.toString().isNotEmpty()) {
            value += 1.0
        }
        if (cityField.text.toString().isNotEmpty()) {
            value += 1.0
        }
        if (postalCodeField.text.toString().isNotEmpty()) {
            value += 1.0
        }
        if (shortBioField.text.toString().isNotEmpty()) {
            value += 1.0
        }

        // Example: four filled fields give 4.0 / 6 * 100 = 66.67, which rounds to 67 and is shown
        // as "67%".
        val progress = Math.round(value.div(NUMBER_6) * 100).toDouble()

        // The animation and label update are skipped when the value is unchanged, so typing that
        // does not change the count causes no redraw.
        if (profileProgress.currentValue.toDouble() != progress) {
            profileProgress.setValueAnimated(progress.toFloat(), 500)
            profileProgress.text = "${progress.toInt()}%"
        }


    }

    private fun initImagePicker() {
        if (imagePickerHelper == null) {
            imagePickerHelper = CredentialManager(this)
        }
    }

    private fun initPresenter() {
        if (presenter == null) {
            presenter = ProfilePresenter(this)
        }
    }

    /**
     * All three permissions must be granted; a single missing one sends the user back through
     * requestMediaPermissions.
     */
    private fun hasMediaPermissions(): Boolean {
        return PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)
    }

    /**
     * Compares each field with the stored session value and checks that no photo or banner file is
     * pending. Any difference, including a chosen image, counts as an unsaved change.
     */
    private fun hasUnsavedChanges(): Boolean {
        return !(StringUtils.equals(sessionStore.shortBio, shortBioField.text.toString()) &&
                StringUtils.equals(sessionStore.city, cityField.text.toString()) &&
                StringUtils.equals(sessionStore.country, countryField.text.toString()) &&
                StringUtils.equals(sessionStore.userName, usernameField.text.toString()) &&
                StringUtils.equals(sessionStore.fullName, fullNameField.text.toString()) &&
                StringUtils.equals(sessionStore.postalCode, postalCodeField.text.toString()) &&
                profileImageFile == null &&
                bannerImageFile == null)
    }

    /**
     * Despite its name, this watcher is attached to all six fields, so editing any of them
     * re-validates the username and refreshes the progress and the save button.
     */
    private val usernameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {

            val username = usernameField.text.toString()

            // The minimum here is NUMBER_6, so "abcde" (five characters) gets this error even
            // though doSaveProfile accepts five. This check also guarantees a non-empty string for
            // the index access below.
            if (username.length < NUMBER_6) {
                tilUsername.error =
                    getString(R.string.register_message_username_more_than_five)
            } else if (username.length > NUMBER_16 || !NamePatterns.allowedCharsPattern.matches(
                    username
                )
            ) {
                tilUsername.error =
                    getString(R.string.register_message_username_contains_only)
            } else if (NamePatterns.separatorPattern.matches(username[0].toString()) && NamePatterns.separatorPattern.matches(
                    username[username.lastIndex].toString()
                )
            ) {
                tilUsername.error = getString(
                    R.string.register_message_username_start_and_end_not_valid
                )
            } else if (username.equals("DGUSER", true)) {
                tilUsername.error =
                    getString(R.string.register_message_username_format_not_valid)
            } else if (NamePatterns.namePattern.matches(username)) {
                tilUsername.error = null
            } else {
                // Reached when the full-name pattern fails; adjacent separators get a specific
                // message, and every other mismatch gets the generic format error.
                if (NamePatterns.doubleSeparatorPattern.containsMatchIn(username)) {
                    tilUsername.error = getString(
                        R.string.register_message_username_adjacent_special_char_not_valid
                    )
                } else {
                    tilUsername.error =
                        getString(R.string.register_message_username_format_not_valid)
                }
            }

            updateProgress()
            // Runs after the error is set so the button reflects the check just made.
            saveButton.setEnabled(hasUnsavedChanges() && hasNoUsernameError())
        }
    }

    /**
     * The upload code passed here comes back in onRequestPermissionsResult, which reuses it to
     * open the right image dialog.
     */
    private fun requestMediaPermissions(requestCode: Int) {
        PermissionHelper.requestActivityPermissions(
            this,
            requestCode,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    /**
     * initView has already attached the watcher, so each setText here runs validation and
     * progress, which sets the save button's starting state.
     */
    private fun populateFields() {
        usernameField.setText(sessionStore.userName)
        fullNameField.setText(sessionStore.fullName)
        countryField.setText(sessionStore.country)
        cityField.setText(sessionStore.city)
        postalCodeField.setText(sessionStore.postalCode)
        shortBioField.setText(sessionStore.shortBio)
        // An empty or null picture URL is not loaded; the banner is always loaded from the
        // configured URL.
        if (StringUtils.isNotEmpty(sessionStore.profilePicture)) {
            ImageLoader.loadUrl(this, sessionStore.profilePicture, profileImage)
        }
        ImageLoader.loadUrl(this, BaseConfig.profileImageBanner(), bannerImage)
    }

    /**
     * Item 0 launches the camera and item 1 the gallery. The upload code decides whether the photo
     * or the banner is targeted, and the matching capture or pick code is what onActivityResult
     * receives.
     */
    private fun showImageSourceDialog(requestCode: Int) {
        DialogBuilder.create(this, R.style.AlertDialog).setItems(
            R.array.get_images
        ) { _, i ->
            if (i == 0) {
                when (requestCode) {
                    REQUEST_PROFILE_PHOTO_UPLOAD -> {
                        // The file is stored now because the capture result carries no file;
                        // onActivityResult later previews this same file, or drops it on cancel.
                        profileImageFile =
                            ImageLoader.captureImage(
                                this@ProfileEditActivity,
                                REQUEST_PROFILE_PHOTO_CAPTURE
                            )
                    }
                    REQUEST_BANNER_UPLOAD -> bannerImageFile = ImageLoader.captureImage(
                        this@ProfileEditActivity,
                        REQUEST_BANNER_CAPTURE
                    )
                }
            } else if (i == 1) {
                when (requestCode) {
                    // Picks set no file here; the file is derived from the returned URI in
                    // onActivityResult.
                    REQUEST_PROFILE_PHOTO_UPLOAD -> ImageLoader.pickImage(
                        this@ProfileEditActivity,
                        REQUEST_PROFILE_PHOTO_PICK
                    )
                    REQUEST_BANNER_UPLOAD -> ImageLoader.pickImage(
                        this@ProfileEditActivity,
                        REQUEST_BANNER_PICK
                    )
                }
            }
        }.show()
    }

    private fun hasNoUsernameError(): Boolean {
        // Returns true before the layout is bound, so a call made before binding cannot fail on
        // the lateinit field.
        return !this::tilUsername.isInitialized || tilUsername.error == null
    }

    private fun initView() {
        // Every field shares one watcher; see usernameWatcher.
        shortBioField.addTextChangedListener(usernameWatcher)
        cityField.addTextChangedListener(usernameWatcher)
        countryField.addTextChangedListener(usernameWatcher)
        usernameField.addTextChangedListener(usernameWatcher)
        fullNameField.addTextChangedListener(usernameWatcher)
        postalCodeField.addTextChangedListener(usernameWatcher)

    }


    /**
     * Shows the server's picture URL, clears the pending images, disables save, and writes the
     * response both to the session store and to the local ProfileSource before closing.
     */
    override fun onProfileSaved(profile: ProfileResponse) {
        ImageLoader.loadUrl(this, profile.profilePicture, profileImage)
        profileImageFile = null
        bannerImageFile = null
        saveButton.setEnabled(false)
        // The session store is updated first, so hasUnsavedChanges would compare against the new
        // values.
        sessionStore.saveProfile(id.co.obrolia.model.profile.GetProfileData().mapFromResponse(profile, false, null, null))
        profileLocalService.save(
            ProfileData(
                profile.fullName,
                profile.userName,
                profile.phoneNumber,
                profile.email,
                profile.country,
                profile.city,
                profile.postalCode,
                profile.profilePicture,
                profile.aboutMe,
                profile.progress
            )
        )
        // Refreshes user data in the chat library after the local stores hold the new profile.
        PeldavikApplication.updateUserData()
        ToastHelper.showToast(
            this,
            ToastType.SUCCESS,
            ContentHelper.getTranslation("profile_message_save_profile_success"),
            0
        )
        // RESULT_OK tells the calling screen the profile changed; the activity then closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Sends the update with the profileRequest built in doSaveProfile, so that request must exist
     * before this runs.
     */
    override fun onImageFileReady(file: File?) {
        profileImageFile = file
        // Both casts throw if presenter or imagePickerHelper is still null, so this relies on
        // initPresenter and initImagePicker having run.
        val profilePresenter = presenter as ProfilePresenter
        val iprService = imagePickerHelper as CredentialManager
        val token = iprService.session.tokenAccess
        profilePresenter.updateProfile(
            token,
            profileRequest,
            profileImageFile,
            bannerImageFile
        )

    }

    override fun onProfileLoaded(pProfileResponse: id.co.obrolia.data.remote.response.profile.ProfileCiamResponse) {
    }

    /**
     * Auth errors go to the shared toaster rather than the save-failed message used by onFailure.
     */
    override fun onAuthError(response: ErrorAuthResponse) {
        AuthErrorToaster.showError(this, response)

    }

    /**
     * The validators run in order and stop at the first failure, so only one field's problem is
     * reported per tap.
     */
    @OnClick
    fun doSaveProfile() {

        val username = usernameField.text.toString()
        val fullName = fullNameField.text.toString()
        val country = countryField.text.toString()
        val city = cityField.text.toString()

        if (FieldValidator.validateNoWhitespace(
                this, R.string.field_label_username, username
            )
            && FieldValidator.validateMinLengthByResId(
                this, R.string.field_label_username, username, MINIMUM_USERNAME_LENGTH
            )
            && FieldValidator.validateMinLengthByResId(
                this, R.string.field_label_full_name, fullName, MINIMUM_FULLNAME_LENGTH
            )
            && FieldValidator.validateMinLengthByResId(
                this, R.string.field_label_country, country, MINIMUM_COUNTRY_LENGTH
            )
            && FieldValidator.validateMinLengthByResId(
                this, R.string.field_label_city, city, MINIMUM_CITY_LENGTH
            )
        ) {

            // A fresh request is built on each tap, and the short bio is sent as aboutMe.
            profileRequest = ProfileRequest()
            profileRequest!!.userName = username
            profileRequest!!.postalCode = postalCodeField.text.toString()
            profileRequest!!.fullName = fullName
            profileRequest!!.city = city
            profileRequest!!.country = country
            profileRequest!!.aboutMe = shortBioField.text.toString()
            profileRequest!!.progress = profileProgress.currentValue

            initPresenter()
            // Without a pending photo the update is sent now; with one, uploadProfileImage is
            // called instead and the update is sent from onImageFileReady.
            if (profileImageFile == null) {
                val profilePresenter = presenter as ProfilePresenter
                val iprService = imagePickerHelper
                // A missing picker, session or token each leads to LogOutActivity instead of a
                // request.
                if (iprService == null) {
                    startActivity(Intent(this, LogOutActivity::class.java))
                } else {
                    val session = iprService.session
                    if (session == null) {
                        startActivity(Intent(this, LogOutActivity::class.java))
                    } else {
                        val token = session.tokenAccess
                        if (token == null) {
                            startActivity(Intent(this, LogOutActivity::class.java))
                        } else {
                            profilePresenter.updateProfile(
                                token,
                                profileRequest,
                                profileImageFile,
                                bannerImageFile
                            )
                        }
                    }
                }
            } else {
                (presenter as ProfilePresenter).uploadProfileImage(profileImageFile as File)
            }
        }
    }

    @OnClick
    fun doSelectCountry() {

        val intent = Intent(this@ProfileEditActivity, SelectCountryActivity::class.java)
        // The chosen country comes back under REQUEST_COUNTRY_PROFILE and is written into
        // countryField.
        startActivityForResult(intent, REQUEST_COUNTRY_PROFILE)

    }

    @OnClick
    fun doSelectImage(button: Button) {

        // Both buttons share this handler; the view id picks the photo or the banner flow, and
        // buttons with other ids do nothing.
        when (button.id) {
            R.id.button_upload_photo -> {
                if (hasMediaPermissions()) {
                    showImageSourceDialog(REQUEST_PROFILE_PHOTO_UPLOAD)
                } else {
                    requestMediaPermissions(REQUEST_PROFILE_PHOTO_UPLOAD)
                }
            }
            R.id.button_edit_banner -> {
                if (hasMediaPermissions()) {
                    showImageSourceDialog(REQUEST_BANNER_UPLOAD)
                } else {
                    requestMediaPermissions(REQUEST_BANNER_UPLOAD)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or capture leaves the current image on screen. A cancelled profile
        // photo or banner capture also drops the target file chosen for it.
        if (resultCode != RESULT_OK && requestCode == REQUEST_PROFILE_PHOTO_CAPTURE) {
            profileImageFile = null
        }
        if (resultCode != RESULT_OK && requestCode == REQUEST_BANNER_CAPTURE) {
            bannerImageFile = null
        }
        // Only successful results change images or the country; a cancel was handled above.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // data is force-unwrapped, so a RESULT_OK without an intent throws. A result with
                // a null URI is ignored and leaves the current image.
                REQUEST_PROFILE_PHOTO_PICK, REQUEST_BANNER_PICK -> if (data!!.data != null) {
                    val imageFile = ImageLoader.getFileFromUri(this, data.data)
                    if (requestCode == REQUEST_PROFILE_PHOTO_PICK) {
                        ImageLoader.loadFile(this, imageFile, profileImage)
                        profileImageFile = imageFile
                    } else {
                        ImageLoader.loadFile(this, imageFile, bannerImage)
                        bannerImageFile = imageFile
                    }
                    // Re-evaluated because a pending image alone counts as an unsaved change.
                    saveButton.setEnabled(hasUnsavedChanges() && hasNoUsernameError())
                }
                REQUEST_PROFILE_PHOTO_CAPTURE, REQUEST_BANNER_CAPTURE -> {
                    // The file was assigned when the camera started, so only the preview and the
                    // button state need updating.
                    saveButton.setEnabled(hasUnsavedChanges() && hasNoUsernameError())
                    if (requestCode == REQUEST_PROFILE_PHOTO_CAPTURE) {
                        ImageLoader.loadFile(
                            this,
                            profileImageFile,
                            profileImage
                        )
                    } else {
                        ImageLoader.loadFile(this, bannerImageFile, bannerImage)
                    }
                }
                // Setting the text runs the shared watcher, which updates progress and the save
                // button.
                REQUEST_COUNTRY_PROFILE -> countryField.setText(
                    data!!.getStringExtra(
                        "id.co.obrolia.extra_country"
                    )
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result, READ_EXTERNAL_STORAGE in request order, is checked before the
        // dialog for the returned upload code opens.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showImageSourceDialog(requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bound views are read right after this call, so they must be in place once
        // super.onCreate returns.
        super.onCreate(savedInstanceState)
        // Must be set before any save can reach onProfileSaved, which writes to it.
        profileLocalService = PreferenceProfileSource(this)
        showNavigationBackButton()
        changeTitleActionBar(ContentHelper.getTranslation("profile_label_edit_profile"))
        initImagePicker()
        // Watchers are attached before populateFields so filling the fields triggers validation
        // and button state.
        initView()
        populateFields()
        updateProgress()
    }

    override fun onDestroy() {
        // The presenter exists only if a save was attempted.
        if (presenter != null) {
            (presenter!!).clearDisposables()
        }
        super.onDestroy()
    }

    /**
     * The server message is not shown; every failure shows the same translated save-failed text.
     */
    override fun onFailure(message: String) {
        ToastHelper.showToast(
            this,
            ToastType.ERROR,
            ContentHelper.getTranslation("profile_message_save_profile_failed"),
            0
        )
    }

    /**
     * Network failures show the same text, and the onDelete flag is not used.
     */
    override fun onNetworkFailure(message: String, onDelete: Boolean) {
        ToastHelper.showToast(
            this,
            ToastType.ERROR,
            ContentHelper.getTranslation("profile_message_save_profile_failed"),
            0
        )
    }


    override fun onPause() {
        // The country field stays disabled while the activity is paused, for example while
        // SelectCountryActivity is shown, and is enabled again in onResume.
        countryField.setEnabled(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        countryField.setEnabled(true)
    }

    override fun getContentViewResource(): Int {
        return R.layout.activity_profile_edit
    }

    companion object {

        /**
         * Upload codes (100, 200) route the permission request and the dialog; capture and pick
         * codes (x01, x02) identify activity results.
         */
        private const val REQUEST_PROFILE_PHOTO_UPLOAD = 100

        private const val REQUEST_PROFILE_PHOTO_CAPTURE = 101

        private const val REQUEST_PROFILE_PHOTO_PICK = 102

        private const val REQUEST_BANNER_UPLOAD = 200

        private const val REQUEST_BANNER_CAPTURE = 201

        private const val REQUEST_BANNER_PICK = 202

        /**
         * Request code for SelectCountryActivity, matched in onActivityResult.
         */
        private const val REQUEST_COUNTRY_PROFILE = 118

        /**
         * Used by doSaveProfile; the live watcher requires NUMBER_6 instead.
         */
        const val MINIMUM_USERNAME_LENGTH = 5

        const val MINIMUM_CITY_LENGTH = 3

        const val MINIMUM_COUNTRY_LENGTH = 3

        const val MINIMUM_FULLNAME_LENGTH = 3

        /**
         * Serves both as the number of fields counted by updateProgress and as the live minimum
         * username length.
         */
        const val NUMBER_6 = 6

        /**
         * Maximum username length enforced by the watcher; 17 characters gets the contains-only
         * error.
         */
        const val NUMBER_16 = 16
    }
}
