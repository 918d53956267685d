/*
 * Builds a form for adding a game's info from a GameInfoData parcelable passed in the arguments.
 * It shows the game's banner, logo and name, then inflates one image-list or selection-grid
 * section per form definition into a shared container, tagging each RecyclerView with its form
 * code. User actions in those sections reach the fragment as EventBus events, which update the
 * shared resultItems list and the per-form isEligible flags that gate the save button. Picking an
 * image runs from PickImageEvent to the permission request, the image picker and a size check,
 * then prepends the image into the adapter found by the stored formId tag. Save hands resultItems
 * and gameInfo to the presenter, whose add status either posts a success event or shows an error
 * toast.
 */
package app.gameinfo.add

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import app.common.toast.ActivityLauncher
import app.common.toast.ToastHelper
import app.gameinfo.MultipleSelectionAdapter
import app.gameinfo.SelectionChange
import app.gameinfo.LabelCount
import app.gameinfo.form.FormStateEvent
import app.gameinfo.form.GameInfoMultipleImagesAdapter
import app.gameinfo.form.PickImageEvent
import app.gameinfo.form.ItemAddedEvent
import app.gameinfo.form.ItemRemovedEvent
import app.gameinfo.form.ImageLimitEvent
import app.gameinfo.listener.FormListener
import com.google.android.material.imageview.ShapeableImageView
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.GameInfoFormType
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.model.game_info.GameInfoData
import id.co.obrolia.model.game_info.UserGameInfoDetailListData
import id.co.obrolia.model.game_info.add.GameInfoAddStatusData
import id.co.obrolia.model.game_info.form.GameInfoFormData
import id.co.obrolia.model.game_info.form.GameInfoFormResultItemData
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddGameInfoFragment : BaseFragment(), GameInfoAddView {

    companion object {

        /**
         * Key under which initArgs reads the GameInfoData parcelable; callers get it through
         * getUserGameInfoKey to build the arguments bundle.
         */
        private const val userGameInfoKey = "id.co.obrolia.app.fragment.game.info.user_game_info_key"
        private const val gameSelectKey = "id.co.obrolia.app.fragment.game.info.game_select_key"

        fun getUserGameInfoKey(): String {
            return userGameInfoKey
        }

        fun getGameSelectKey(): String {
            return gameSelectKey
        }

        /**
         * Sets no arguments, so the caller must add the parcelable under getUserGameInfoKey()
         * before the view is created, or gameInfo stays null and save is disabled.
         */
        fun newInstance(): AddGameInfoFragment {
            val fragment = AddGameInfoFragment()
            return fragment
        }

    }

    /**
     * Created and attached on first use; if nothing touched it earlier, onDestroy creates and
     * attaches it just to detach it.
     */
    private val presenterLazy by lazy { GameInfoAddPresenter().also { it.doAttachView(this) } }

    private var listener: FormListener? = null
    private var gameInfo: GameInfoData? = null
    /**
     * Form definitions whose isEligible flags the event handlers change in place; save is enabled
     * only while all of them are true, and an empty list counts as all true.
     */
    private var formList: List<GameInfoFormData> = emptyList()
    /**
     * Code of the form whose add-image tap started the permission and picker flow;
     * handlePickedImage uses it to find that form's list by tag.
     */
    private var formId: String? = null
    /**
     * The user's saved answers, used to prefill each adapter whose form code matches.
     */
    private var userGameInfoDetails: UserGameInfoDetailListData? = null
    /**
     * Answers sent on save; event handlers add and remove entries keyed by code and value, and the
     * presenter receives this same list instance.
     */
    private val resultItems: MutableList<GameInfoFormResultItemData> = mutableListOf()


    /**
     * Both launchers are registered as property initializers, because the Activity Result API
     * requires registration before the fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onPermissionResult(isGranted) }
    private val imageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onImagePickResult(result) }

    override fun getContentViewResource(): Int {
        return R.layout.fragment_add_game_info
    }

    /**
     * Unregisters before super, pairing with the register in onViewCreated, so a recreated view
     * does not register twice, which EventBus rejects.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    fun setListener(listener: FormListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initArgs()
        initView()
    }

    override fun onDestroy() {
        presenterLazy.doDetachView()
        super.onDestroy()
    }

    override fun showMessage(message: String) {
        ToastHelper.showToast(activity, ToastType.ERROR, ContentHelper.getTranslation("error_something_retry"))
    }

    /**
     * On success, other bus subscribers learn of it through GameInfoAddSuccessEvent; this fragment
     * itself takes no further action.
     */
    override fun showAddStatus(data: GameInfoAddStatusData) {
        if (data.isSuccess) {
            EventBus.getDefault().post(GameInfoAddSuccessEvent())
        } else {
            showMessage(ContentHelper.getTranslation("error_something_retry"))
        }
    }

    private fun initArgs() {
        arguments?.apply {
            // A missing argument leaves gameInfo and userGameInfoDetails null.
            gameInfo = getParcelable(userGameInfoKey)
            gameInfo?.let { userGameInfoDetails = it.userGameInfo }
        }
    }

    /**
     * The save click is wired before the null checks, so it is set up even without data. For
     * example, forms flagged [true, false] give a disabled button. If gameInfo exists but its game
     * is null, neither branch sets the enabled state, so the layout's default stays.
     */
    private fun initView() {
        setupSaveButton()
        gameInfo?.apply {
            game?.apply {
                formList = this.forms
                bindForms(this.forms)
                showBanner(this.banner)
                showLogo(this.logo)
                showName(this.name)
                setSaveButtonEnabled(forms.all { it.isEligible })
            }
        }
        if (gameInfo == null) {
            setSaveButtonEnabled(false)
        }
    }

    private fun bindForms(formItems: List<GameInfoFormData>) {
        val formContainer: LinearLayout = requireView().findViewById(R.id.layoutSettingFormAddGameFormContainer)
        // The container is hidden when there are no forms; forms of other types add no view but
        // still count toward the all-eligible check.
        formContainer.visibility = if (formItems.isEmpty()) View.GONE else View.VISIBLE
        formItems.forEach {
            when (it.type) {
                GameInfoFormType.MULTIPLE_IMAGE -> addMultipleImagesForm(it)
                GameInfoFormType.MULTIPLE_SELECTION -> addMultipleSelectionForm(it)
                else -> Unit
            }
        }
    }

    private fun addMultipleImagesForm(data: GameInfoFormData) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val rootView: LinearLayout = requireView().findViewById(R.id.layoutSettingFormAddGameFormContainer)
        // Inflated with attachToRoot false and added afterwards, so the container's layout params
        // apply without attaching the view twice.
        val multipleImagesView: View = layoutInflater.inflate(R.layout.component_game_info_multiple_images, rootView, false)
        val imageTitle: TextView = multipleImagesView.findViewById(R.id.textAddGameInfoMultipleImagesTitle)
        imageTitle.fadeIn()
        imageTitle.text = data.placeHolder
        val formItem: RecyclerView = multipleImagesView.findViewById(R.id.listAddGameInfoMultipleImagesItem)
        // This tag is what findViewWithTag(formId) matches in handlePickedImage.
        formItem.tag = data.code
        setupImageAdapter(formItem, data)
        rootView.addView(multipleImagesView)
    }

    private fun addMultipleSelectionForm(data: GameInfoFormData) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val rootView: LinearLayout = requireView().findViewById(R.id.layoutSettingFormAddGameFormContainer)
        val multipleSelectionView: View = layoutInflater.inflate(R.layout.component_game_info_muliple_selection, rootView, false)
        val selectionTitle: TextView = multipleSelectionView.findViewById(R.id.textAddGameInfoMultipleTitle)
        selectionTitle.fadeIn()
        selectionTitle.text = data.placeHolder
        val formItem: RecyclerView = multipleSelectionView.findViewById(R.id.listAddGameInfoMultipleItem)
        formItem.tag = data.code
        setupSelectionAdapter(formItem, data)
        rootView.addView(multipleSelectionView)
    }

    private fun setupImageAdapter(recyclerView: RecyclerView, data: GameInfoFormData) {
        val imageAdapter = GameInfoMultipleImagesAdapter()
        imageAdapter.formCode = data.code
        imageAdapter.minFilled = data.min
        imageAdapter.limit = data.max
        // A null maxSize becomes 0, which handlePickedImage treats as no total-size limit.
        imageAdapter.maxSize = data.maxSize ?: 0
        imageAdapter.label = data.label ?: ""
        imageAdapter.requireAll = data.isRequired
        // The adapter starts with one empty result item before any saved items are loaded.
        imageAdapter.add(GameInfoFormResultItemData())
        recyclerView.layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(requireContext(), false)
        recyclerView.adapter = imageAdapter
        // Prefills with the saved entries for this form's code; nothing is loaded when there are
        // no details.
        userGameInfoDetails?.data
            ?.filter { it.code == imageAdapter.formCode }
            ?.let { imageAdapter.loadUserItems(it) }
    }

    private fun setupSelectionAdapter(recyclerView: RecyclerView, data: GameInfoFormData) {
        val selectionAdapter = MultipleSelectionAdapter()
        selectionAdapter.code = data.code
        selectionAdapter.minSelected = data.min
        selectionAdapter.limit = data.max
        selectionAdapter.label = data.label ?: ""
        selectionAdapter.multiSelect = data.isRequired
        selectionAdapter.addAll(data.items)
        // Two-column grid of the form's selectable items.
        recyclerView.layoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(requireContext(), 2, false)
        recyclerView.adapter = selectionAdapter
        recyclerView.isNestedScrollingEnabled = false
        userGameInfoDetails?.data
            ?.filter { it.code == selectionAdapter.code }
            ?.let { selectionAdapter.selectByValues(it) }
    }

    private fun submitGameInfo() {
        presenterLazy.submitGameInfo(resultItems, gameInfo)
    }

    private fun setupSaveButton() {
        val saveButton: TranslationMaterialButton = requireView().findViewById(R.id.button_game_info_save)
        saveButton.setOnClickListener { onSaveClick(it) }
    }

    private fun onSaveClick(view: View) {
        submitGameInfo()
    }

    private fun showBanner(bannerUrl: String?) {
        val bannerView = requireView().findViewById<ImageView>(R.id.imageSettingFormAddGameBanner)
        ImageLoader.loadUrl(requireContext(), bannerUrl, bannerView)
    }

    private fun showLogo(logoUrl: String?) {
        val logoView = requireView().findViewById<ShapeableImageView>(R.id.imageSettingFormAddGameLogo)
        ImageLoader.loadUrl(requireContext(), logoUrl, logoView)
    }

    private fun showName(name: String?) {
        val nameView = requireView().findViewById<TextView>(R.id.textSettingFormAddGameName)
        // A null or empty name is shown as "-".
        nameView.text = if (!name.isNullOrEmpty()) name else "-"
    }

    /**
     * A denied permission does nothing and shows no message; on grant, the lambda given to
     * launchImagePicker shows a try-again-later warning.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            ActivityLauncher.launchImagePicker(imageLauncher) {
                ToastHelper.showToast(
                    requireContext(),
                    ToastType.WARNING,
                    ContentHelper.getTranslation("image_picker_message_error_try_again_later")
                )
            }
        }
    }

    private fun onImagePickResult(result: ActivityResult?) {
        // A cancelled pick, or one without an intent, returns silently.
        if (result == null || result.data == null) {
            return
        }
        result.data?.data?.let { handlePickedImage(it) }
    }

    private fun handlePickedImage(uri: Uri) {
        val imageFile = ImageLoader.getFileFromUri(requireContext(), uri)
        if (imageFile == null) {
            ToastHelper.showToast(
                context,
                ToastType.ERROR,
                ContentHelper.getTranslation("profile_message_cannot_get_images").format()
            )
            return
        }
        val selectedRecycler: RecyclerView = requireView()
            .findViewById<LinearLayout>(R.id.layoutSettingFormAddGameFormContainer)
            .findViewWithTag<RecyclerView>(formId)

        // If the tagged list's adapter is not an image adapter, the picked image is dropped.
        val imageAdapter = selectedRecycler.adapter as? GameInfoMultipleImagesAdapter ?: return

        val itemCode = formId
        if (itemCode.isNullOrEmpty()) return
        // With no size limit, the picked URI is prepended at once without reading any other file
        // sizes.
        if (imageAdapter.maxSize == 0) {
            imageAdapter.prependItem(
                GameInfoFormResultItemData(
                    code = itemCode,
                    value = uri.toString()
                )
            )
            return
        }

        // Total size of the locally picked images already in the list
        val currentItemsSize = imageAdapter.contents
            .filter { it.value.isNotEmpty() && !it.value.startsWith("http", ignoreCase = true) }
            .map { content ->
                ImageLoader.getFileFromUri(requireContext(), content.value.toUri()).length().toInt()
            }.sum()

        // The comparison is strict. With maxSize 5242880, existing local images of 3000000 bytes
        // and a new one of 2242880, the sum equals the limit and is rejected. Lengths are cut to
        // Int.
        val isValidSize = currentItemsSize + imageFile.length().toInt() < imageAdapter.maxSize
        if (isValidSize) {
            imageAdapter.prependItem(
                GameInfoFormResultItemData(
                    code = itemCode,
                    value = uri.toString()
                )
            )
        } else {
            // The limit is shown in whole MB by integer division: 5242880 / 1048576 = 5, while a
            // 3000000 limit would show 2.
            ToastHelper.showToast(
                context,
                ToastType.ERROR,
                (ContentHelper.getTranslation("game_info_add_images_limit_size_warning")).format(
                    imageAdapter.label,
                    imageAdapter.maxSize / 1048576
                )
            )
        }
    }

    private fun setSaveButtonEnabled(enabled: Boolean) {
        val button = requireView().findViewById<TranslationMaterialButton>(R.id.button_game_info_save)
        button.isEnabled = enabled
    }

    @Subscribe
    fun onDeletedGameInfoMultipleImage(event: ItemRemovedEvent) {
        // Removes every entry with this code and value, so duplicates are removed together.
        resultItems.removeAll { it.value == event.data.value && it.code == event.code }
    }

    @Subscribe
    fun onAddedGameInfoMultipleImage(event: ItemAddedEvent) {
        // Local URIs are resolved to a File when added, while http values are stored with a null
        // file.
        var imageFile: File? = null
        if (!event.data.value.startsWith("http", ignoreCase = true)) {
            val uri = event.data.value.toUri()
            imageFile = ImageLoader.getFileFromUri(requireContext(), uri)
        }
        resultItems.add(
            GameInfoFormResultItemData(
                code = event.code,
                value = event.data.value,
                file = imageFile,
                valueType = GameInfoFormType.MULTIPLE_IMAGE
            )
        )
    }

    @Subscribe
    fun onEligibleGameInfoMultipleImage(event: FormStateEvent) {
        // The form's eligibility follows the event's enabled flag; an unknown code changes no flag
        // but still recomputes the button state.
        val formItem = formList.firstOrNull { it.code == event.code }
        formItem?.isEligible = event.enabled
        val isAllFormValid = formList.all { it.isEligible }
        setSaveButtonEnabled(isAllFormValid)
    }

    @Subscribe
    fun onEligibleGameInfoMultipleSelection(event: SelectionChange) {
        // Eligibility follows event.isSelected, while adding or removing the answer follows
        // event.data.isSelected.
        val formItem = formList.firstOrNull { it.code == event.code }
        formItem?.isEligible = event.isSelected
        if (event.data.isSelected) {
            // Choosing the item with id "0" first clears every earlier answer for this form. For
            // example, [3, 5] becomes [0]. Choosing another id afterwards does not remove "0".
            if (event.data.id == "0") {
                resultItems.removeAll { it.code == event.code }
            }
            resultItems.add(
                GameInfoFormResultItemData(
                    code = event.code,
                    value = event.data.id,
                    valueType = GameInfoFormType.MULTIPLE_SELECTION
                )
            )
        } else {
            // Deselecting removes every entry with this id under this form's code.
            resultItems.removeAll { it.value == event.data.id && it.code == event.code }
        }
        val isAllFormValid = formList.all { it.isEligible }
        setSaveButtonEnabled(isAllFormValid)
    }

    @Subscribe
    fun onClickGameInfoAddImage(event: PickImageEvent) {
        // The form code is stored before the request, since the permission and picker callbacks
        // carry no form code of their own.
        formId = event.code
        // The permission is requested on every tap; when it is already granted, the callback gets
        // true without a dialog and the picker opens.
        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @Subscribe
    fun onMaxGameInfoAddImage(event: ImageLimitEvent) {
        // Formats the translated limit message with the form's label and its maximum item count
        // from the event.
        ToastHelper.showToast(
            context,
            ToastType.ERROR,
            (ContentHelper.getTranslation("game_info_add_images_limit_items_warning"))
                .format(event.label, event.limit)
        )
    }

    @Subscribe
    fun onMaxGameInfoMultipleSelection(event: LabelCount) {
        // Formats the selection-limit message with the event's label and count.
        ToastHelper.showToast(
            context,
            ToastType.ERROR,
            (ContentHelper.getTranslation("game_info_add_selection_limit_items_warning"))
                .format(event.label, event.count)
        )
    }
}
