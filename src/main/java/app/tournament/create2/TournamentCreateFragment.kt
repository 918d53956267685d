/*
 * Collects the first step of creating a tournament. Its own views supply the name, share link,
 * public flag, game and platform, dates and a rich-text description, and EventBus events posted
 * elsewhere supply FAQs, prizes, sponsors, rules and stage data. All of it sits in mutable fields
 * until a FlagPair event asks to save, and then TournamentPresenterImpl gets either a create call
 * or an update call with those fields. The presenter answers through the TournamentCreateView
 * callbacks, which fill the platform and game lists, toggle loaders, show retry text or warning
 * toasts, and rebroadcast countries, regions, the public flag and the saved tournament's slug and
 * dates as events. Sponsor logo picking goes through storage permission checks, an activity-result
 * launcher and a type and size filter, and the chosen file is then posted back with its sponsor
 * index.
 */
package app.tournament.create2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.binding.ExpandOptionsBinding
import app.binding.TournamentCreateStepOneBinding
import app.common.toast.ActivityLauncher
import app.common.toast.ToastHelper
import app.fragment.BindingFragment
import app.gamelist.GameListAdapter2
import app.gamelist.GameSelectedEvent
import app.platform.PlatformAdapter
import app.platform.PlatformToggleEvent
import app.store.location.CountryList
import app.store.location.RegionList
import app.ui.edittext.afterTextChangedDebounce
import presentation.adapter.ListItem
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewData
import imagepicker.ImagePickerDialogFragment
import imagepicker.PermissionPromptEvent
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.constants.ImagePickerSourceType
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.country.CountryData
import id.co.obrolia.domain.model.entity.faq.FaqData
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.entity.platform.PlatformData
import id.co.obrolia.domain.model.entity.prize.PrizeData
import id.co.obrolia.domain.model.entity.region.RegionData
import id.co.obrolia.domain.model.entity.sponsor.TournamentCreateSponsorData
import id.co.obrolia.domain.model.entity.tournament.TournamentOnlineStagesType
import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData
import id.co.obrolia.helper.custom_view.TranslationEditText
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.LocaleHelper
import id.co.obrolia.helper.view.PermissionHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.helper.view.observeFocus
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.options.FlagPair
import productselect.FlagState

/**
 * Acts as the view for TournamentPresenterImpl and as an EventBus subscriber. The binding can be
 * null once the view is gone, so most UI work sits inside binding?.let and is skipped quietly in
 * that case.
 */
class TournamentCreateFragment :
    BindingFragment<TournamentCreateStepOneBinding>(),
    TournamentCreateView {

    /**
     * Field-injected in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    @Inject
    lateinit var presenter: TournamentPresenterImpl

    /**
     * Decides which stage data is kept: switching to ONLINE clears the stage fields, while OFFLINE
     * or HYBRID starts a country load.
     */
    private var tournamentType: TournamentTypeData = TournamentTypeData.ONLINE
    /**
     * Date values chosen in the pickers. Both must be set before navigateToTournamentType or
     * updateTournamentType runs, because those read them with !!.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Text forms of the dates that go to the presenter. The start gets 00:00:00 appended to its
     * ISO date and the end gets 23:59:59, so a range on a single day covers that whole day.
     */
    private var startDateText: String? = null
    private var endDateText: String? = null
    /**
     * Holds the editor's HTML after updateDescription has rewritten div tags as p tags.
     */
    private var description: String? = null
    private var rules: String? = null
    /**
     * Stays null until the presenter reports a saved tournament through navigateToTournamentType
     * or updateTournamentType; updateTournament sends it back.
     */
    private var slug: String? = null
    private var selectedGame: GameData? = null
    private var selectedPlatform: PlatformData? = null
    /**
     * Set to null, not an empty string, when the search box is cleared.
     */
    private var gameSearchQuery: String? = null
    /**
     * Replaced as a whole by OnlineLocationState events and reset when the type becomes ONLINE.
     */
    private var onlineStages: List<TournamentOnlineStagesType> = emptyList()
    private var stageCityName: String? = null
    private var stageLocationName: String? = null
    private var stageAddress: String? = null
    /**
     * These lists arrive already built in events from other steps and are passed on to the
     * presenter as they are.
     */
    private var faqs: List<FaqData> = emptyList()
    private var prizes: List<PrizeData> = emptyList()
    private var sponsors: List<TournamentCreateSponsorData> = emptyList()
    /**
     * Flipped by the check image and sent to the presenter as isPublic.
     */
    private var logoSelected: Boolean = false
    /**
     * Taken from the first flag of the latest FlagPair save event, just before the create or
     * update call.
     */
    private var saveAsDraft: Boolean = false
    /**
     * Index of the sponsor whose logo is being picked. It is stored when a pick starts and
     * attached to the FileEntry when the file comes back, so overlapping picks would share this
     * one value.
     */
    private var sponsorLogoIndex: Int = 0
    /**
     * Created by the setup methods before the presenter is attached, so the list callbacks find
     * them in place.
     */
    private var platformAdapter: PlatformAdapter? = null
    private var gameAdapter: GameListAdapter2? = null

    /**
     * Kept between calls so the same dialog instance is reused.
     */
    private var imagePickerFragment: ImagePickerDialogFragment? = null

    companion object Factory {

        fun newInstance(): Fragment {
            return TournamentCreateFragment()
        }
    }

    override fun isEventEnabled(): Boolean
        = true

    /**
     * True only when both read and write external storage are granted. If either is missing, the
     * sponsor logo flow shows the picker dialog instead of launching the picker.
     */
    private fun hasStoragePermission(): Boolean {
        val hasReadPermission = PermissionHelper.hasPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        return hasReadPermission && PermissionHelper.hasPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Registered while the fragment is being constructed, since activity-result launchers must be
     * registered before the fragment is started; results go to handleImagePickerResult.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleImagePickerResult(result)
    }

    /**
     * Passes a map from permission name to grant result on to onPermissionResult.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionResult(permissions)
    }

    private fun showImagePicker() {
        imagePickerFragment = imagePickerFragment ?: ImagePickerDialogFragment(ImagePickerSourceType.GALLERY)
        // The isAdded check keeps the same fragment instance from being shown again while it is
        // still attached.
        if (imagePickerFragment?.isAdded == false) {
            imagePickerFragment?.show(childFragmentManager, imagePickerFragment?.tag)
        }
    }

    /**
     * Ignores cancelled results and results with no data. Otherwise it turns the Uri into a File
     * and filters that file by extension and size.
     */
    private fun handleImagePickerResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val imageFile = ImageLoader.getFileFromUri(
                    requireContext(),
                    data.data
                )
                // The extension is cut from the last dot of the absolute path, dot included. For
                // example, /x/logo.JPG gives .JPG, which the lowercase below turns into .jpg.
                val imageExtension = imageFile.absolutePath.substring(imageFile.absolutePath.lastIndexOf("."))

                when (imageExtension.lowercase()) {
                    ".jpeg", ".jpg" -> {
                        // Sponsor logos are limited to 2 MB
                        if (imageFile.length() < 2097152) {
                            // Accepted files are posted with the stored sponsor index. 2097152
                            // bytes is 2 × 1024 × 1024, and a file of exactly that size fails
                            // because the check is strict.
                            EventBus.getDefault().post(FileEntry(sponsorLogoIndex, imageFile))
                        } else {
                            // For an oversized file, the translated limit template gets the number
                            // 2 as its argument.
                            ToastHelper.showToast(
                                requireContext(),
                                ToastType.WARNING,
                                String.format(ContentHelper.getTranslation("image_label_limit"), 2),
                                Toast.LENGTH_LONG
                            )
                        }
                    }
                    else -> {
                        // Any other extension, PNG included, gets the not-JPG warning.
                        ToastHelper.showToast(
                            requireContext(),
                            ToastType.WARNING,
                            ContentHelper.getTranslation("image_label_warning_not_jpg"),
                            Toast.LENGTH_LONG
                        )
                    }
                }
            }
        }
    }

    override fun inflateBinding(): TournamentCreateStepOneBinding {
        return TournamentCreateStepOneBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before super and before initViews, because initViews attaches the
        // presenter and calls it.
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * The order matters: adapters and listeners are set up before initPresenter, so the first
     * presenter callbacks have lists to fill. The first game load runs with no platform and no
     * query.
     */
    fun initViews() {
        setupLogoClick()
        setupNameLinkSync()
        setupLinkField()
        setupGameSearch()
        setupPlatformList()
        setupGameList()
        setupStartDateClick()
        setupEndDateClick()
        setupEditorListeners()
        setupOptionsToggle()
        initPresenter()
        loadPlatforms()
        loadGamesForPlatform()
    }

    fun setupLogoClick() {
        binding?.imageVisibleCheck?.setOnClickListener(::onLogoClick)
    }

    fun setupNameLinkSync() {
        // Every edit of the name rewrites the link field from the name, replacing anything typed
        // into the link field before.
        binding?.editName?.addTextChangedListener(LinkWhitespaceWatcher(binding!!))
    }

    fun setupLinkField() {
        // The link field shows the share prefix while it is unfocused. Focusing removes the prefix
        // so only the slug part is edited, and losing focus adds it back.
        binding?.editSlug?.let { slugInput ->
            slugInput.setText("${BaseConfig.linkShareTournament()}${slugInput.text}")
            slugInput.observeFocus(LinkPrefixToggle(slugInput))
        }
    }

    fun setupGameSearch() {
        binding?.componentGameSelect?.gameSearchEdit?.run {
            // Waits 1000 ms after the last keystroke, then stores the query (null when empty) and
            // reloads games for the currently selected platform.
            afterTextChangedDebounce(1000L) { text ->
                setGameSearch(if (text.isEmpty()) null else text)
                loadGamesForPlatform()
            }
        }
    }

    fun setupPlatformList() {
        // The same adapter instance is kept in platformAdapter so showPlatforms can add to it
        // later.
        val adapter = PlatformAdapter()
        binding?.componentGameSelect?.platformList?.apply {
            layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(context, false)
            this.adapter = adapter
        }
        this.platformAdapter = adapter
        setupPlatformRetry()
    }

    fun setupPlatformRetry() {
        binding?.componentGameSelect?.let { gameSelectBinding ->
            with(gameSelectBinding.platformFailureText) {
                // Tapping the platform failure text runs loadPlatforms again.
                setOnClickListener(::reloadPlatforms)
            }
        }
    }

    fun setupGameList() {
        val adapter = GameListAdapter2()
        binding?.let { binding ->
            binding.componentGameSelect.gameList.apply {
                layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(binding.root.context, false)
                this.adapter = adapter
            }
        }
        this.gameAdapter = adapter
        setupGameRetry()
    }

    fun setupGameRetry() {
        binding?.componentGameSelect?.let { gameSelectBinding ->
            with(gameSelectBinding.gameFailureText) {
                // Tapping the game failure text calls refreshPlatforms, which reloads games
                // through loadGamesForPlatform.
                setOnClickListener(::refreshPlatforms)
            }
        }
    }

    fun setupStartDateClick() {
        binding?.editStartDate?.setOnClickListener(::showStartDatePicker)
    }

    fun setupEndDateClick() {
        binding?.editEndDate?.setOnClickListener(::showEndDatePicker)
    }

    fun setupEditorListeners() {
        binding?.componentDescription?.let { descriptionBinding ->
            with(descriptionBinding.editDescription) {
                // Height, colours and font size come from resources. Each text change stores the
                // converted HTML through updateDescription.
                setEditorHeight(resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._95sdp))
                setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                setEditorFontColor(ContextCompat.getColor(context, R.color.white))
                setEditorFontSize(resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp))
                setOnTextChangeListener(::updateDescription)
            }
            with(descriptionBinding) {
                // Each toolbar button calls the matching formatting command on the same editor.
                toolbarBold.setOnClickListener { editDescription.setBold() }
                toolbarItalic.setOnClickListener { editDescription.setItalic() }
                toolbarUnderline.setOnClickListener { editDescription.setUnderline() }
                toolbarLeft.setOnClickListener { editDescription.setAlignLeft() }
                toolbarCenter.setOnClickListener { editDescription.setAlignCenter() }
                toolbarRight.setOnClickListener { editDescription.setAlignRight() }
                toolbarBullet.setOnClickListener { editDescription.setBullets() }
                toolbarOutdent.setOnClickListener { editDescription.setOutdent() }
                toolbarIndent.setOnClickListener { editDescription.setIndent() }
            }
        }
    }

    fun setupOptionsToggle() {
        // The expand button shows or hides the optional field group, and its label switches
        // between the see and hide texts.
        binding?.componentOptions?.let { optionsBinding ->
            with(optionsBinding.buttonSeeOption) {
                setOnClickListener { toggleOptionsVisibility(optionsBinding, it) }
            }
        }
    }

    fun initPresenter() {
        // Attaches this fragment as the presenter's view; detachView in onDestroyView undoes it.
        presenter.attachView(this)
    }

    fun loadPlatforms() {
        presenter.loadPlatforms()
    }

    fun loadGamesForPlatform() {
        // Passes the selected platform id and the search query, either of which may be null.
        presenter.loadGames(selectedPlatform?.id, gameSearchQuery)
    }

    fun loadStageOptions() {
        // Countries come back through showCountries, which republishes them as a CountryList
        // event.
        presenter.loadCountries()
    }

    fun loadRegionsForCountry(countryId: String) {
        // Regions come back through showRegions as a RegionList event.
        presenter.loadRegions(countryId)
    }

    private fun onLogoClick(view: View) {
        this.setLogoSelected(!this.logoSelected)
    }

    /**
     * The earliest day that can be picked is tomorrow. The dialog uses the Indonesian locale when
     * that language is saved, and English otherwise.
     */
    private fun showStartDatePicker(view: View) {
        val datePickerDialog = DatePickerDialog.newInstance(startDateListener)

        datePickerDialog.setMinDate(
            Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        )

        datePickerDialog.setLocale(
            if (LocaleHelper(requireContext()).savedLanguage == LocaleHelper.LANGUAGE_INDONESIAN)
                Locale("in", "ID")
            else
                Locale.ENGLISH
        )
        datePickerDialog.show(parentFragmentManager, "DatePicker")
    }

    private fun showEndDatePicker(view: View) {
        val datePickerDialog = DatePickerDialog.newInstance(endDateListener)

        // The end date cannot be earlier than the chosen start date
        datePickerDialog.setMinDate(
            Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, 1)
                // When a start date exists, it replaces the whole time and discards the one-day
                // addition. The minimum then becomes the start day itself, so the end can fall on
                // the same day as the start.
                startDate?.let { time = it }
            }
        )

        datePickerDialog.setLocale(
            if (LocaleHelper(requireContext()).savedLanguage == LocaleHelper.LANGUAGE_INDONESIAN)
                Locale("in", "ID")
            else
                Locale.ENGLISH
        )
        datePickerDialog.show(parentFragmentManager, "DatePicker")
    }

    private fun toggleOptionsVisibility(binding: ExpandOptionsBinding, view: View) {
        binding.apply {
            // The current visibility of groupField serves as the toggle state; no separate flag is
            // kept.
            if (groupField.visibility == View.VISIBLE) {
                groupField.hide()
                buttonSeeOption.text = ContentHelper.getTranslation("label_tournament_create_pro_section_see_option_button")
            } else {
                groupField.fadeIn()
                buttonSeeOption.text = ContentHelper.getTranslation("label_tournament_create_pro_section_hide_option_button")
            }
        }
    }

    @Subscribe
    fun onCountrySelected(event: CountryId) {
        // A country picked elsewhere starts a region load for that country.
        loadRegionsForCountry(event.countryId)
    }

    @Subscribe
    fun onTournamentTypeSelected(event: TournamentTypeState) {
        tournamentType = event.tournamentType
        when (tournamentType) {
            TournamentTypeData.ONLINE -> {
                onlineStages = emptyList()
                stageLocationName = ""
                stageCityName = ""
                stageAddress = ""
            }
            TournamentTypeData.OFFLINE,
            TournamentTypeData.HYBRID -> {
                loadStageOptions()
            }
            else -> Unit
        }
    }

    @Subscribe
    fun onClickGameItem(event: GameSelectedEvent) {
        // A deselect event clears the game whichever game it carries, so at most one game is held.
        selectedGame = if (event.selected) {
            event.data
        } else {
            null
        }
    }

    @Subscribe
    fun onClickPlatformItem(event: PlatformToggleEvent) {
        // Follows the same selection rule as games. Any platform change also reloads games with
        // the current search query, while the selected game is left as it was.
        selectedPlatform = if (event.isSelected) {
            event.data
        } else {
            null
        }
        loadGamesForPlatform()
    }

    @Subscribe
    fun onSaveTournamentFaq(event: FaqListState) {
        faqs = event.faqs
    }

    @Subscribe
    fun onSaveTournamentPrizes(event: PrizeListState) {
        prizes = event.prizes
        // Logs the received count at error level through Timber.
        Timber.e("prizes : " + prizes.size)
    }

    @Subscribe
    fun onSaveTournamentSponsor(event: SponsorListState) {
        sponsors = event.sponsors
    }

    @Subscribe
    fun onSaveTournamentRules(event: RulesState) {
        rules = event.rules
    }

    @Subscribe
    fun onSaveTournamentType(event: OnlineLocationState) {
        // Copies the stage list and the three location strings from the event into the fields that
        // are sent at save time.
        onlineStages = event.onlineStages
        stageCityName = event.locationName
        stageAddress = event.regionId
        stageLocationName = event.address
    }

    @Subscribe
    fun onAddTournamentSponsorLogo(event: ValueHolder) {
        // Storage permission decides the path. If it is granted, the picker opens through
        // imagePickerLauncher, with a warning toast if it cannot be launched; if not, the picker
        // dialog is shown instead.
        this.sponsorLogoIndex = event.value
        // With storage access the picker opens directly, otherwise the picker dialog asks for it
        if (hasStoragePermission()) {
            ActivityLauncher.launchImagePicker(imagePickerLauncher) {
                ToastHelper.showToast(
                    context = requireContext(),
                    type = ToastType.WARNING,
                    message = ContentHelper.getTranslation("image_picker_message_error_try_again_later")
                )
            }
        } else {
            showImagePicker()
        }
    }

    @Subscribe
    fun promptCameraAndPhotoPermission(event: PermissionPromptEvent) {
        // Requests write and read storage together; the combined result is handled in
        // onPermissionResult.
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
    }

    private fun onPermissionResult(permission: Map<String, @JvmSuppressWildcards Boolean>) {
        // The picker launches only when every requested permission was granted, and a denial does
        // nothing more. An empty map also counts as all granted, because all on no elements
        // returns true.
        val isAllPermissionGranted = permission.values.all { it }

        if (isAllPermissionGranted) {
            ActivityLauncher.launchImagePicker(imagePickerLauncher) {
                ToastHelper.showToast(
                    context = requireContext(),
                    type = ToastType.WARNING,
                    message = ContentHelper.getTranslation("image_picker_message_error_try_again_later")
                )
            }
        }
    }

    @Subscribe
    fun onClickSaveTournament(event: FlagPair) {
        // first is the draft flag and second picks update over create; an update relies on the
        // slug kept from an earlier save.
        saveAsDraft = event.first

        if (event.second) {
            updateTournament()
        } else {
            createTournament()
        }
    }

    fun setLogoSelected(selected: Boolean) {
        // Stores the flag and restyles the round check: green fill, white tick and no border when
        // selected, otherwise a transparent fill, no image and border width 2.
        this.logoSelected = selected
        binding?.let { binding ->
            if (selected) {
                binding.imageVisibleCheck.apply {
                    setCircleBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.peldavik.chat.R.color.green_33985b
                        )
                    )
                    setImageResource(R.drawable.ic_check_white_24dp)
                    setBorderWidth(0)
                }
            } else {
                binding.imageVisibleCheck.apply {
                    setCircleBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.transparent
                        )
                    )
                    setImageResource(R.color.transparent)
                    setBorderWidth(2)
                }
            }
        }
    }

    fun createTournament() {
        // Reads the name and link text at save time and removes the share prefix from the link
        // text before sending. Nothing is sent if the view is gone.
        binding?.let {
            presenter.createTournament(
                name = it.editName.text.toString(),
                description = it.editSlug.text.toString().replace(BaseConfig.linkShareTournament(), ""),
                isPublic = logoSelected,
                game = selectedGame,
                startDate = startDateText,
                endDate = endDateText,
                locationName = description,
                isEditMode = saveAsDraft,
                tournamentType = tournamentType,
                fullAddress = rules,
                faqs = faqs,
                sponsors = sponsors,
                prizes = prizes,
                onlineStageTypes = onlineStages,
                venueName = stageCityName,
                city = stageAddress,
                province = stageLocationName
            )
        }
    }

    fun updateTournament() {
        binding?.let {
            // Sends the same fields as createTournament plus slug, which stays null until the
            // presenter has reported a saved tournament.
            presenter.updateTournament(
                slug = slug,
                name = it.editName.text.toString(),
                description = it.editSlug.text.toString().replace(BaseConfig.linkShareTournament(), ""),
                isPublic = logoSelected,
                game = selectedGame,
                startDate = startDateText,
                endDate = endDateText,
                locationName = description,
                isEditMode = saveAsDraft,
                tournamentType = tournamentType,
                fullAddress = rules,
                faqs = faqs,
                sponsors = sponsors,
                prizes = prizes,
                onlineStageTypes = onlineStages,
                venueName = stageCityName,
                city = stageAddress,
                province = stageLocationName
            )
        }
    }

    override fun showCountries(countries: List<CountryData>) {
        // Rebroadcasts presenter data as events; showRegions and setPublic below do the same for
        // regions and the public flag.
        EventBus.getDefault().post(CountryList(countries))
    }

    override fun showRegions(regions: List<RegionData>) {
        EventBus.getDefault().post(RegionList(regions))
    }

    override fun setPublic(isPublic: Boolean) {
        EventBus.getDefault().post(FlagState(isPublic))
    }

    override fun showPlatforms(platforms: List<PlatformData>) {
        binding?.componentGameSelect?.platformList?.fadeIn()
        // Reveals the list and appends the platforms to whatever the adapter already holds.
        platformAdapter?.addAll(platforms.map { RecyclerViewData.RecyclerViewItem(it) })
    }

    override fun showGames(games: List<GameData>) {
        binding?.componentGameSelect?.gameList?.fadeIn()
        // Clears the adapter first, so each reload shows only the latest games.
        gameAdapter?.let {
            it.clear()
            it.addAll(ListItem.toContentItems(games))
        }
    }

    override fun onDestroyView() {
        // Detaches the presenter before the base class tears the view down.
        this.presenter.detachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // registerPage runs on every resume, not just once per creation.
        registerPage(this)
    }

    override fun setOnline(isOnline: Boolean) {
        // true shows the platform loader and hides the list and failure text. false hides only the
        // loader, leaving showPlatforms or a failure callback to reveal the list or the error.
        binding?.let { binding ->
            if (isOnline) {
                with(binding.componentGameSelect.platformLoader) {
                    fadeIn()
                }
                with(binding.componentGameSelect.platformList) {
                    hide()
                }
                with(binding.componentGameSelect.platformFailureText) {
                    hide()
                }
            } else {
                with(binding.componentGameSelect.platformLoader) {
                    hide()
                }
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // Same pattern as setOnline, but for the game loader, game list and game failure text.
        binding?.let { binding ->
            if (isLoading) {
                with(binding.componentGameSelect.gameLoader) {
                    fadeIn()
                }
                with(binding.componentGameSelect.gameList) {
                    hide()
                }
                with(binding.componentGameSelect.gameFailureText) {
                    hide()
                }
            } else {
                with(binding.componentGameSelect.gameLoader) {
                    hide()
                }
            }
        }
    }

    /**
     * Warning toast: the save-failure template filled with the empty-URL message.
     */
    override fun refreshData() {
        binding?.let {
            ToastHelper.showToast(
                context,
                ToastType.WARNING,
                String.format(
                    ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                    ContentHelper.getTranslation("label_field_url_cannot_empty")
                )
            )
        }
    }

    /**
     * Shows the game failure text with the message inside the retry template; tapping it reloads
     * games.
     */
    override fun showMessage(message: String) {
        binding?.let {
            with(it.componentGameSelect.gameFailureText) {
                fadeIn()
                setText(
                    String.format(
                        ContentHelper.getTranslation("error_message_tap_to_retry_template"),
                        message
                    )
                )
            }
        }
    }

    /**
     * Shows the platform failure text with the generic retry message; tapping it reloads
     * platforms.
     */
    override fun showEmptyState() {
        binding?.let {
            with(it.componentGameSelect.platformFailureText) {
                fadeIn()
                setText(ContentHelper.getTranslation("error_something_tap_to_retry"))
            }
        }
    }

    /**
     * Shows the platform failure text with the given message inside the retry template.
     */
    override fun showBanner(message: String) {
        binding?.let {
            with(it.componentGameSelect.platformFailureText) {
                fadeIn()
                setText(
                    String.format(
                        ContentHelper.getTranslation("error_message_tap_to_retry_template"),
                        message
                    )
                )
            }
        }
    }

    /**
     * Warning toast: the save-failure template filled with the empty-name message.
     */
    override fun clearErrors() {
        binding?.let {
            ToastHelper.showToast(
                context,
                ToastType.WARNING,
                String.format(
                    ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                    ContentHelper.getTranslation("label_field_name_cannot_empty")
                )
            )
        }
    }

    /**
     * Works even without a binding, as it touches no views.
     */
    override fun showNameError(message: String) {
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            String.format(
                ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                message
            )
        )
    }

    /**
     * Shows the game failure text with the generic retry message.
     */
    override fun showDatePicker() {
        binding?.let {
            with(it.componentGameSelect.gameFailureText) {
                fadeIn()
                setText(ContentHelper.getTranslation("error_something_tap_to_retry"))
            }
        }
    }

    /**
     * Shows the platform failure text with the try-later template filled with the empty-platform
     * text.
     */
    override fun showTimePicker() {
        binding?.let {
            with(it.componentGameSelect.platformFailureText) {
                fadeIn()
                setText(
                    String.format(
                        ContentHelper.getTranslation("error_message_try_again_later_template"),
                        ContentHelper.getTranslation("label_tournament_select_game_platform_empty")
                    )
                )
            }
        }
    }

    /**
     * Warning toast for an empty location name.
     */
    override fun dismissDialog() {
        binding?.let {
            ToastHelper.showToast(
                context,
                ToastType.WARNING,
                String.format(
                    ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                    ContentHelper.getTranslation("tournament_message_location_name_empty")
                )
            )
        }
    }

    /**
     * Warning toast saying a game must be selected.
     */
    override fun hideLoading() {
        binding?.let {
            ToastHelper.showToast(
                context,
                ToastType.WARNING,
                String.format(
                    ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                    ContentHelper.getTranslation("label_field_game_must_select")
                )
            )
        }
    }

    /**
     * Warning toast for an empty hybrid stage.
     */
    override fun showCreateSuccess() {
        binding?.let {
            ToastHelper.showToast(
                context,
                ToastType.WARNING,
                String.format(
                    ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                    ContentHelper.getTranslation("tournament_message_tournament_hybrid_stage_empty")
                )
            )
        }
    }

    /**
     * Warning toast for an empty start date.
     */
    override fun clearForm() {
        binding?.let {
            ToastHelper.showToast(
                context,
                ToastType.WARNING,
                String.format(
                    ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                    ContentHelper.getTranslation("label_field_start_date_cannot_empty")
                )
            )
        }
    }

    /**
     * Warning toast with the try-later text, shown even without a binding.
     */
    override fun hideProgress() {
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            String.format(
                ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                ContentHelper.getTranslation("try_again_later")
            )
        )
    }

    /**
     * Warning toast for an empty end date.
     */
    override fun showProgress() {
        binding?.let {
            ToastHelper.showToast(
                context,
                ToastType.WARNING,
                String.format(
                    ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                    ContentHelper.getTranslation("label_field_end_date_cannot_empty")
                )
            )
        }
    }

    /**
     * Warning toast for an empty description.
     */
    override fun hideKeyboard() {
        binding?.let {
            ToastHelper.showToast(
                context,
                ToastType.WARNING,
                String.format(
                    ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                    ContentHelper.getTranslation("label_field_description_cannot_empty")
                )
            )
        }
    }

    override fun navigateToTournamentType(slug: String, tournamentType: TournamentTypeData) {
        // Storing the slug lets later FlagPair saves update this tournament. The event carries
        // both dates and throws through !! if either is still null.
        this.slug = slug
        EventBus.getDefault().post(
            TournamentDetails(
                slug = slug,
                tournamentType = tournamentType,
                tournamentStartDate = this.startDate!!,
                tournamentEndDate = this.endDate!!
            )
        )
    }

    override fun updateTournamentType(slug: String, tournamentType: TournamentTypeData) {
        // Same as navigateToTournamentType, but it posts TournamentInfo instead of
        // TournamentDetails.
        this.slug = slug
        EventBus.getDefault().post(
            TournamentInfo(
                slug = slug,
                tournamentType = tournamentType,
                tournamentStartDate = this.startDate!!,
                tournamentEndDate = this.endDate!!
            )
        )
    }

    /**
     * Shows the game failure text with the try-later template filled with the empty-game text.
     */
    override fun onBackPressed() {
        binding?.let {
            with(it.componentGameSelect.gameFailureText) {
                fadeIn()
                setText(
                    String.format(
                        ContentHelper.getTranslation("error_message_try_again_later_template"),
                        ContentHelper.getTranslation("label_tournament_select_game_empty")
                    )
                )
            }
        }
    }

    /**
     * Like showNameError, this toast needs no binding.
     */
    override fun showError(error: String) {
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            String.format(
                ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                error
            )
        )
    }

    /**
     * Warning toast for an empty city.
     */
    override fun showConfirmation() {
        binding?.let {
            ToastHelper.showToast(
                context,
                ToastType.WARNING,
                String.format(
                    ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                    ContentHelper.getTranslation("tournament_message_city_empty")
                )
            )
        }
    }

    /**
     * Warning toast for an empty address.
     */
    override fun onNextStep() {
        binding?.let {
            ToastHelper.showToast(
                context,
                ToastType.WARNING,
                String.format(
                    ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                    ContentHelper.getTranslation("tournament_message_address_empty")
                )
            )
        }
    }

    override fun onSubmit() {
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            String.format(
                ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                ContentHelper.getTranslation("try_again_later")
            )
        )
    }

    /**
     * Nests two templates: the too-short-name template gets 5, and that result fills the
     * save-failure template.
     */
    override fun goBack() {
        binding?.let {
            ToastHelper.showToast(
                context,
                ToastType.WARNING,
                String.format(
                    ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                    String.format(
                        ContentHelper.getTranslation("label_field_name_cannot_less_than_chars"),
                        5
                    )
                )
            )
        }
    }

    private fun reloadPlatforms(view: View) {
        loadPlatforms()
    }

    private fun refreshPlatforms(view: View) {
        loadGamesForPlatform()
    }

    /**
     * The Calendar starts at the present moment and only its year, month and day are replaced, so
     * startDate keeps the current time of day; the text form fixes the time at 00:00:00.
     */
    private val startDateListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        startDate = calendar.time

        binding?.let {
            it.editStartDate.setText(
                DateFormatter.formatDateSlash(
                    startDate!!
                )
            )

            startDateText = DateFormatter.formatIsoDate(startDate!!) + " 00:00:00"

            // Drop an end date that now lies before the new start date
            if (
                endDate != null &&
                DateFormatter.parseDateTime(endDateText)!!.time < DateFormatter.parseDateTime(
                    startDateText
                )!!.time
            ) {
                // For example, an end on day 12 at 23:59:59 and a new start on day 15 at 00:00:00
                // clears the end. A new start on day 12 keeps it, because 00:00:00 comes before
                // 23:59:59.
                endDate = null
                it.editEndDate.text?.clear()
            }
        }
    }

    /**
     * Stores the end both as text ending in 23:59:59 and as a Date; nothing is stored if the view
     * is gone.
     */
    private val endDateListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        binding?.let {
            it.editEndDate.setText(
                DateFormatter.formatDateSlash(
                    calendar.time
                )
            )
            endDateText = DateFormatter.formatIsoDate(calendar.time) + " 23:59:59"
            endDate = calendar.time
        }
    }

    /**
     * For example, <div>Hi</div> becomes <p>Hi</p>. Attributes in the opening tag survive because
     * only the tag name is replaced.
     */
    private fun updateDescription(text: String) {
        description = text
            .replace("<div", "<p")
            .replace("/div", "/p")
    }

    // region Private Method and/or Function
    private fun setGameSearch(gameSearchQuery: String?) {
        this.gameSearchQuery = gameSearchQuery
    }

    /**
     * Focus callback for the link field: on focus every copy of the share prefix is removed from
     * the text, and on blur the prefix is put back in front. The field therefore switches between
     * showing only the slug and showing the full link.
     */
    private class LinkPrefixToggle(
        private val editText: TranslationEditText
    ) : (Boolean) -> Unit {
        override fun invoke(hasFocus: Boolean) {
            if (hasFocus) {
                editText.setText(editText.text.toString().replace(BaseConfig.linkShareTournament(), ""))
            } else {
                editText.setText("${BaseConfig.linkShareTournament()}${editText.text}")
            }
        }
    }

    private class LinkWhitespaceWatcher(
        private val binding: TournamentCreateStepOneBinding
    ) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        /**
         * Removes whitespace runs from the name and adds the prefix, so My Cup 2 becomes the
         * prefix followed by MyCup2. Setting text on editSlug does not fire this watcher again,
         * because the watcher is attached to editName.
         */
        override fun afterTextChanged(editable: Editable?) {
            binding.editSlug.setText(
                "${BaseConfig.linkShareTournament()}${editable.toString().replace("\\s+".toRegex(), "")}"
            )
        }
    }
    // endregion
}
