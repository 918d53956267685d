/*
 * Builds a form for adding game info to the game passed in the arguments, showing one section for
 * each multiple-selection or multiple-image form item and submitting the collected answers through
 * the presenter. onViewCreated subscribes to EventBus, reads the arguments, attaches the
 * presenter, fills the header and asks for game detail, and onGameDataLoaded then builds the
 * sections. Adapters inside the sections post events that the @Subscribe handlers turn into
 * eligibility flags on formItems and entries in resultItems, which the Next button submits. After
 * a successful submit, added and addedGameId turn later submits into edits of the same entry.
 */
package ixdemex.addgame

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import app.common.toast.ActivityLauncher
import app.common.toast.ToastHelper
import app.gameinfo.LabelCount
import app.gameinfo.MultipleSelectionAdapter
import app.gameinfo.SelectionChange
import app.gameinfo.form.FormStateEvent
import app.gameinfo.form.GameInfoMultipleImagesAdapter
import app.gameinfo.form.ImageLimitEvent
import app.gameinfo.form.ItemAddedEvent
import app.gameinfo.form.ItemRemovedEvent
import app.gameinfo.form.PickImageEvent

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
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.game_info.add.GameInfoAddStatusData
import id.co.obrolia.model.game_info.form.GameInfoFormData
import id.co.obrolia.model.game_info.form.GameInfoFormResultItemData

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddGameFragment : BaseFragment(), AddGameView {

    companion object {
        /**
         * A null game is allowed; formItems then stays empty, and all on an empty list is true, so
         * Next starts enabled.
         */
        fun newInstance(game: GameData?): AddGameFragment {
            return AddGameFragment().apply {
                arguments = bundleOf(
                    "id.co.obrolia.extra_game_data" to game
                )
            }
        }
    }
    /**
     * lateinit: it is created in onViewCreated and detached in onDestroy, so reading it before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: GameInfoPresenter

    private var gameData: GameData? = null
    /**
     * Set only by a successful onAddStatusResult; the next Next tap then sends isEdit = true
     * together with addedGameId.
     */
    private var added = false
    private var addedGameId: String? = null
    /**
     * The event handlers change each item's isEligible, and Next is enabled only while every item
     * is eligible.
     */
    private var formItems = listOf<GameInfoFormData>()
    /**
     * Answers gathered from the adapter events; entries are matched by code and value when
     * removed, and the whole list is passed to submitGameInfo.
     */
    private val resultItems = mutableListOf<GameInfoFormResultItemData>()

    /**
     * Code of the image field that asked for a picture; it is also the tag of that field's
     * RecyclerView, which is how addImageUri finds it.
     */
    private var pendingFieldTag: String? = null
    /**
     * Registered in a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires; a cancelled picker gives null data and returns without
     * changes.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result?.data?.data ?: return@registerForActivityResult
        addImageUri(uri)
    }

    /**
     * A denied permission does nothing; when it is granted the picker opens, and the trailing
     * lambda passed to launchImagePicker shows a try-again warning toast.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            ActivityLauncher.launchImagePicker(galleryLauncher) {
                ToastHelper.showToast(
                    requireContext(),
                    ToastType.WARNING,
                    ContentHelper.getTranslation("image_picker_message_error_try_again_later")
                )
            }
        }
    }

    override fun getContentViewResource(): Int = R.layout.fragment_find_teammate_add_game

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The registration lasts until onDestroyView, where it is undone.
        EventBus.getDefault().register(this)
        // initArgs must run before initView and fetchGameDetail because both read gameData, and
        // initPresenter must run before the fetch.
        initArgs()
        initPresenter()
        initView()
        fetchGameDetail()
    }

    /**
     * The value argument plays no part; the sections are rebuilt from gameData and the Next state
     * is recomputed.
     */
    override fun refreshForm(value: String?) {
        reloadFormItems()
        setNextButtonEnabled(formItems.all { it.isEligible })
    }

    private fun initArgs() {
        arguments?.let {
            gameData = it.getParcelable("id.co.obrolia.extra_game_data")
            // If the game or its forms are null, the current list is kept.
            formItems = gameData?.forms ?: formItems
        }
    }

    private fun initPresenter() {
        presenter = GameInfoPresenter().apply {
            doAttachView(this@AddGameFragment)
        }
    }

    private fun initView() {
        loadBannerImage(gameData?.banner)
        loadLogoImage(gameData?.logo)
        setGameName(gameData?.name)
        bindNextButton()
        setNextButtonEnabled(formItems.all { it.isEligible })
    }

    private fun fetchGameDetail() {
        presenter.loadGameDetail(gameData?.slug)
    }

    /**
     * Only MULTIPLE_SELECTION and MULTIPLE_IMAGE items get a section, and other types are skipped;
     * each section is appended to the form container in list order.
     */
    private fun reloadFormItems() {
        formItems = gameData?.forms ?: formItems
        formItems.forEach {
            when (it.type) {
                GameInfoFormType.MULTIPLE_SELECTION -> {
                    addMultipleSelectionSection(
                        formItem = it
                    )
                }

                GameInfoFormType.MULTIPLE_IMAGE -> {
                    addMultipleImageSection(
                        formItem = it
                    )
                }

                else -> Unit
            }
        }
    }

    private fun addMultipleImageSection(formItem: GameInfoFormData) {
        // Inflated against the container with attachToRoot false, so it gets the container's
        // layout params; it is attached by addView at the end.
        val root = LayoutInflater.from(context)
            .inflate(
                R.layout.component_game_info_multiple_images,
                requireView().findViewById(R.id.layoutIxdeMexAddGameFormContainer),
                false
            )
        root.findViewById<TextView>(R.id.textAddGameInfoMultipleImagesTitle).apply {
            fadeIn()
            text = formItem.placeHolder
        }
        val listView = root.findViewById<RecyclerView>(R.id.listAddGameInfoMultipleImagesItem).apply {
            // This tag ties picker results back to this list in addImageUri.
            tag = formItem.code
        }
        bindImageAdapter(
            view = listView,
            formItem = formItem
        )
        requireView().findViewById<LinearLayout>(R.id.layoutIxdeMexAddGameFormContainer).addView(root)
    }

    private fun bindImageAdapter(
        view: RecyclerView,
        formItem: GameInfoFormData
    ) {
        // A null maxSize becomes 0, which makes addImageUri skip the total-size check. The single
        // empty entry added here has an empty value, so the size sum leaves it out.
        val adapter = GameInfoMultipleImagesAdapter().apply {
            formCode = formItem.code
            minFilled = formItem.min
            limit = formItem.max
            maxSize = formItem.maxSize ?: 0
            label = formItem.label ?: ""
            requireAll = formItem.isRequired
            add(GameInfoFormResultItemData())
        }
        view.apply {
            layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(requireContext(), false)
            this.adapter = adapter
        }
    }

    private fun addMultipleSelectionSection(formItem: GameInfoFormData) {
        val root = LayoutInflater.from(context)
            .inflate(
                R.layout.component_game_info_muliple_selection,
                requireView().findViewById(R.id.layoutIxdeMexAddGameFormContainer),
                false
            )
        root.findViewById<TextView>(R.id.textAddGameInfoMultipleTitle).apply {
            fadeIn()
            text = formItem.placeHolder
        }
        val listView = root.findViewById<RecyclerView>(R.id.listAddGameInfoMultipleItem).apply {
            tag = formItem.code
        }
        bindSelectionAdapter(
            view = listView,
            formItem = formItem
        )

        requireView().findViewById<LinearLayout>(R.id.layoutIxdeMexAddGameFormContainer).addView(root)
    }

    private fun bindSelectionAdapter(
        view: RecyclerView,
        formItem: GameInfoFormData
    ) {
        // multiSelect takes its value from isRequired, and every selectable item of the form is
        // loaded up front.
        val adapter = MultipleSelectionAdapter().apply {
            code = formItem.code
            minSelected = formItem.min
            limit = formItem.max
            label = formItem.label ?: ""
            multiSelect = formItem.isRequired
            addAll(formItem.items)
        }
        view.apply {
            // Two-column grid; nested scrolling is off, so the list scrolls with the outer layout
            // instead of on its own.
            layoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(requireContext(), 2, false)
            this.adapter = adapter
            isNestedScrollingEnabled = false
        }
    }

    private fun bindNextButton() {
        requireView().findViewById<TranslationMaterialButton>(R.id.buttonIxdeMexAddGameNext)
            .setOnClickListener {
                // The fields are read at tap time, so a later successful submit changes what the
                // next tap sends.
                presenter.submitGameInfo(
                    gid = gameData?.gameId,
                    id = addedGameId,
                    values = resultItems,
                    isEdit = added
                )
            }
    }

    private fun setNextButtonEnabled(enabled: Boolean) {
        requireView().findViewById<TranslationMaterialButton>(R.id.buttonIxdeMexAddGameNext).apply {
            isEnabled = enabled
            // A disabled button is dimmed to 30% alpha.
            alpha = if (enabled) 1f else 0.3f
        }
    }

    @Subscribe
    fun onEligibleGameInfoMultipleSelection(event: SelectionChange) {
        // The item's eligibility follows event.isSelected, and an unknown code changes nothing.
        formItems
            .find { it.code == event.code }
            ?.also { it.isEligible = event.isSelected }

        if (event.data.isSelected) {
            // Selecting id "0" first clears every result for this code, so that entry ends up the
            // only one stored for it.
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
            // Deselecting removes only the entry with both this code and this id.
            resultItems.removeAll { it.value == event.data.id && it.code == event.code }
        }
        setNextButtonEnabled(formItems.all { it.isEligible })
    }

    @Subscribe
    fun onMaxGameInfoMultipleSelection(event: LabelCount) {
        // The translated template gets the label and count as its format arguments.
        ToastHelper.showToast(
            context,
            type = ToastType.ERROR,
            message = String.format(
                ContentHelper.getTranslation("game_info_add_selection_limit_items_warning"),
                event.label,
                event.count
            )
        )
    }

    @Subscribe
    fun onEligibleGameInfoMultipleImage(event: FormStateEvent) {
        // Only eligibility changes here; image results come from ItemAddedEvent and
        // ItemRemovedEvent.
        formItems
            .find { it.code == event.code }
            ?.also { it.isEligible = event.enabled }

        setNextButtonEnabled(formItems.all { it.isEligible })
    }

    @Subscribe
    fun onAddedGameInfoMultipleImage(event: ItemAddedEvent) {
        // The URI string is kept as the value, and a File resolved from it is stored as well for
        // the submit.
        resultItems.add(
            GameInfoFormResultItemData(
                code = event.code,
                value = event.data.value,
                valueType = GameInfoFormType.MULTIPLE_IMAGE,
                file = ImageLoader.getFileFromUri(
                    requireContext(),
                    event.data.value.toUri()
                )
            )
        )
    }

    @Subscribe
    fun onDeletedGameInfoMultipleImage(event: ItemRemovedEvent) {
        // Matches on both value and code, so the same URI under another field is kept.
        resultItems.removeAll { it.value == event.data.value && it.code == event.code }
    }

    @Subscribe
    fun onClickGameInfoAddImage(event: PickImageEvent) {
        // The code is stored first, because the picker result reaches addImageUri only through
        // pendingFieldTag.
        pendingFieldTag = event.code
        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @Subscribe
    fun onMaxGameInfoAddImage(event: ImageLimitEvent) {
        ToastHelper.showToast(
            context,
            type = ToastType.ERROR,
            message = String.format(
                ContentHelper.getTranslation("game_info_add_images_limit_items_warning"),
                event.label, event.limit
            )
        )
    }

    private fun addImageUri(uri: Uri) {
        val listView = requireView()
            .findViewById<LinearLayout>(R.id.layoutIxdeMexAddGameFormContainer)
            .findViewWithTag<RecyclerView>(pendingFieldTag)

        // Returns quietly when no list carries the tag or its adapter is not an image adapter.
        val adapter = listView?.adapter as? GameInfoMultipleImagesAdapter ?: return
        if (pendingFieldTag.isNullOrEmpty()) return
        // A maxSize of 0 means no size limit, and the image is prepended at once.
        if (adapter.maxSize == 0) {
            adapter.prependItem(
                GameInfoFormResultItemData(
                    code = pendingFieldTag.toString(),
                    value = uri.toString()
                )
            )
        } else {
            // Total size of the already picked images plus the new one, in bytes
            val totalSize = adapter.contents.filter { it.value.isNotEmpty() }.sumOf {
                ImageLoader.getFileFromUri(requireContext(), it.value.toUri()).length().toInt()
            } + ImageLoader.getFileFromUri(requireContext(), uri).length().toInt()

            if (totalSize < adapter.maxSize) {
                adapter.prependItem(
                    GameInfoFormResultItemData(
                        code = pendingFieldTag.toString(),
                        value = uri.toString()
                    )
                )
            } else {
                // The message shows the limit in whole MiB by integer division, so 3.5 MiB is
                // shown as 3.
                ToastHelper.showToast(
                    context, type = ToastType.ERROR,
                    message = String.format(
                        ContentHelper.getTranslation("game_info_add_images_limit_size_warning"),
                        adapter.label, adapter.maxSize / (1024 * 1024)
                    )
                )
            }
        }
    }

    private fun loadBannerImage(url: String?) {
        ImageLoader.loadUrl(
            requireContext(),
            url,
            requireView().findViewById<ImageView>(R.id.imageIxdeMexAddGameBanner)
        )
    }

    private fun loadLogoImage(url: String?) {
        ImageLoader.loadUrl(
            requireContext(),
            url,
            requireView().findViewById<ShapeableImageView>(R.id.imageIxdeMexAddGameLogo)
        )
    }

    private fun setGameName(name: String?) {
        // A null or empty name is shown as "-".
        requireView().findViewById<TextView>(R.id.textIxdeMexAddGameName).text =
            name.orEmpty().ifEmpty { "-" }
    }

    /**
     * On success the new id is kept for later edits and GameInfoSetupEvent is posted; otherwise a
     * generic retry toast is shown.
     */
    override fun onAddStatusResult(data: GameInfoAddStatusData) {
        if (data.isSuccess) {
            added = true
            addedGameId = data.gameInfoId
            EventBus.getDefault().post(addgame.GameInfoSetupEvent())
        } else {
            showErrorMessage(ContentHelper.getTranslation("error_something_retry"))
        }
    }

    /**
     * Replaces the argument data with the loaded detail, then rebuilds the header, the sections,
     * the Next listener and its enabled state.
     */
    override fun onGameDataLoaded(data: GameData) {
        gameData = data
        reloadFormItems()
        loadBannerImage(gameData?.banner)
        loadLogoImage(gameData?.logo)
        setGameName(gameData?.name)
        bindNextButton()
        setNextButtonEnabled(formItems.all { it.isEligible })
    }

    override fun showErrorMessage(message: String?) {
        // The toast always shows the translated generic retry text on the host activity.
        ToastHelper.showToast(
            activity,
            type = ToastType.ERROR,
            message = ContentHelper.getTranslation("error_something_retry")
        )
    }

    /**
     * Unsubscribing when the view is destroyed stops events from reaching the fragment without a
     * view.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * The presenter outlives the view, so it is detached only here, after EventBus was
     * unsubscribed in onDestroyView.
     */
    override fun onDestroy() {
        presenter.doDetachView()
        super.onDestroy()
    }
}
