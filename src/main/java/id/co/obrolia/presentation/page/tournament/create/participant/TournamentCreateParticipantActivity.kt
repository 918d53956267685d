/*
 * Lets the user fill in a set number of tournament participant entries, attach a logo image to any
 * of them, and hand the edited list back to the caller as the activity result. The starting
 * participants and the expected count arrive as intent extras, and initAdapter pads the list with
 * blank entries before showing it. A ParticipantLogoEvent records which row was tapped. It then
 * opens the image picker directly when storage permissions are held, or shows a picker dialog
 * otherwise; a later PermissionPromptEvent requests those permissions. The picked image is stored
 * on that row's item, and closing returns the adapter's items with RESULT_OK.
 */
package id.co.obrolia.presentation.page.tournament.create.participant

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ActivityTournamentCreateParticipantBinding
import app.common.toast.ActivityLauncher
import app.common.toast.ToastHelper
import imagepicker.ImagePickerDialogFragment
import imagepicker.PermissionPromptEvent
import id.co.obrolia.AppApplication
import id.co.obrolia.constants.ImagePickerSourceType
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantData
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.PermissionHelper
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import presentation.adapter.ListItem
import participants.ParticipantAdapter
import participants.ParticipantLogoEvent
import org.greenrobot.eventbus.Subscribe

class TournamentCreateParticipantActivity : BaseActivityBindingImpl<ActivityTournamentCreateParticipantBinding>() {

    companion object {
        const val EXTRA_PARTICIPANT = "id.co.obrolia.extra_participant"
        const val EXTRA_PARTICIPANT_COUNT = "id.co.obrolia.extra_participant_count"
    }

    /**
     * Starts empty, is replaced by the list passed in EXTRA_PARTICIPANT, and is then padded with
     * blank entries in initAdapter.
     */
    var participants = arrayListOf<TournamentParticipantData>()

    var participantCount = 0

    /**
     * Adapter position of the row whose logo is being picked; a second logo event before the
     * result arrives overwrites it, so the image lands on the later row.
     */
    var participantIndex = 0

    private lateinit var participantAdapter: ParticipantAdapter

    private var imagePicker: ImagePickerDialogFragment? = null

    override fun createBinding(): ActivityTournamentCreateParticipantBinding {
        return ActivityTournamentCreateParticipantBinding.inflate(layoutInflater)
    }

    override fun isEventEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set when the base
        // class's onCreate runs.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)

        // initArgs must run before initAdapter, because the padding reads participants and
        // participantCount.
        initArgs()
        initAdapter()
        setupListeners()
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onImagePicked(result)
    }

    /**
     * Cancelled results and results without data are ignored. Otherwise the file resolved from the
     * returned URI replaces the image of the item at participantIndex, and only that row is
     * redrawn.
     */
    private fun onImagePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val imageFile = ImageLoader.getFileFromUri(this, intent.data)
                (participantAdapter.contents[participantIndex] as ListItem.ContentItem<TournamentParticipantData>).item.image = imageFile
                participantAdapter.notifyItemChanged(participantIndex)
            }
        }
    }

    private fun showImagePicker() {
        // One dialog is created lazily and reused, and the isAdded check keeps it from being shown
        // twice.
        if (imagePicker == null) {
            imagePicker = ImagePickerDialogFragment(ImagePickerSourceType.GALLERY)
        }
        imagePicker?.let { imagePicker ->
            if (!imagePicker.isAdded) {
                imagePicker.show(supportFragmentManager, imagePicker.tag)
            }
        }
    }

    private fun hasStoragePermissions(): Boolean {
        return PermissionHelper.hasPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) && PermissionHelper.hasPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionResult(permissions)
        }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // An empty result map counts as granted, because all() returns true when there are no
        // elements.
        val allGranted = permissions.values.all { it }
        if (allGranted) {
            ActivityLauncher.launchImagePicker(pickImageLauncher) {
                ToastHelper.showToast(
                    this@TournamentCreateParticipantActivity,
                    ToastType.WARNING,
                    ContentHelper.getTranslation("image_picker_message_error_try_again_later")
                )
            }
        }
    }

    @Subscribe
    fun promptCameraAndPhotoPermission(event: PermissionPromptEvent) {
        // Both storage permissions are requested together, and the answer arrives in
        // onPermissionResult.
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
    }

    fun initAdapter() {
        binding?.apply {
            val participantList = participantList
            val adapter = ParticipantAdapter()
            participantList.adapter = adapter
            participantList.layoutManager =
                RecyclerViewHelper.createVerticalLinearLayoutManager(
                    participantList.context, false
                )

            // Pad the list with empty entries up to the expected participant count
            val itemCount = if (participants.isEmpty()) participantCount else participantCount - participants.size
            // Example: with 2 participants passed and a count of 8, 6 blanks are added; with none
            // passed, 8 are added. If the passed list already has count entries or more, itemCount
            // is zero or negative and nothing is added.
            for (i in 0 until itemCount) {
                participants.add(TournamentParticipantData())
            }
            adapter.addAll(
                ListItem.factory.toContentItems(participants)
            )
            participantAdapter = adapter
        }
    }

    fun initArgs() {
        if (intent.hasExtra(EXTRA_PARTICIPANT)) {
            val data = intent.getParcelableArrayListExtra<TournamentParticipantData>(EXTRA_PARTICIPANT)
            // Throws if the extra key is present but the list it holds is null.
            participants = data!!
        }
        if (intent.hasExtra(EXTRA_PARTICIPANT_COUNT)) {
            // Defaults to 0, which gives no blank rows.
            participantCount = intent.getIntExtra(EXTRA_PARTICIPANT_COUNT, 0)
        }
    }

    fun setupListeners() {
        binding?.apply {
            buttonClose.setOnClickListener {
                onBackPressed()
            }
        }
    }

    @Subscribe
    fun onAddParticipantLogo(event: ParticipantLogoEvent) {
        participantIndex = event.index()
        // Needs both read and write storage permission to launch the picker directly.
        if (hasStoragePermissions()) {
            ActivityLauncher.launchImagePicker(pickImageLauncher) {
                ToastHelper.showToast(
                    this@TournamentCreateParticipantActivity,
                    ToastType.WARNING,
                    ContentHelper.getTranslation("image_picker_message_error_try_again_later")
                )
            }
        } else {
            showImagePicker()
        }
    }

    /**
     * The result is built from a copy of the adapter's items rather than the participants field,
     * and it is always RESULT_OK, whether the user leaves through the close button or the back
     * key.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putParcelableArrayListExtra(
            EXTRA_PARTICIPANT,
            ArrayList(participantAdapter.items)
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
