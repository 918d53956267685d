/*
 * Runs the screen where a user joins a tournament or edits an existing registration, acting as the
 * TournamentJoinView of an injected TournamentJoinPresenter. onCreate reads the slug and purpose
 * extras, attaches the view and wires the inputs, then asks the presenter for the profile, the
 * captain check (join only) and the tournament detail. The presenter answers through the overrides
 * below, which fill the team name, logo, member, substitute and coach fields. All image targets
 * share one permission and picker flow, with the requestCode and memberIndex fields recording
 * which target a returned file belongs to. Payment runs through PurchaseActivity via result
 * launchers, and the returned codes decide whether to finish, hand a result back to the caller or
 * reload in edit mode.
 */
package id.co.obrolia.presentation.page.tournament.join

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityTournamentJoinBinding
import dialog.ImagePickerDialogFragment
import app.ui.edittext.afterTextChangedDebounceFlow
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.esport.EsportTicketResponse
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.domain.model.entity.tournament.TournamentData
import id.co.obrolia.domain.model.entity.tournament.TournamentPaidType
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType
import id.co.obrolia.domain.model.entity.tournament.detail.TournamentDetailData
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberData
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberType
import id.co.obrolia.domain.model.entity.tournament.team.TournamentTeamData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity
import id.co.obrolia.presentation.page.tournament.join.logo.TournamentLogoGeneratorActivity
import id.co.obrolia.presentation.page.tournament.join.success.RalmeToSuccessActivity
import id.co.obrolia.presentation.utils.view.tournament_join_member_field.TournamentJoinMemberType
import app.message.MessageDialogFragment
import app.ralmeto.team.TournamentJoinPresenter
import app.ralmeto.team.TournamentJoinTeamAdapter
import app.ralmeto.team.TournamentJoinView
import app.common.toast.ActivityLauncher
import app.common.toast.ToastHelper
import java.io.File
import javax.inject.Inject

class RalmeToActivity : BaseActivityBindingImpl<ActivityTournamentJoinBinding>(), TournamentJoinView {

    /**
     * createIntent adds the purpose extra only when it is non-null, so a null purpose makes
     * initArgs fall back to join mode. startForResult never sets a purpose, so a screen opened
     * that way always starts in join mode.
     */
    companion object IntentFactory {
        fun createIntent(from: Context, slug: String, purpose: String?): Intent {
            return Intent(from, RalmeToActivity::class.java).apply {
                putExtra("id.co.obrolia.slug", slug)
                purpose?.let {
                    putExtra("id.co.obrolia.purpose", it)
                }
            }
        }

        /**
         * Uses the legacy startActivityForResult so the caller receives the codes this screen
         * passes to setResult: 2000 or 2001 from onPurchaseResult, or 2000 from onBackPressed.
         */
        fun startForResult(from: Activity, slug: String, requestCode: Int) {
            val intent = Intent(from, RalmeToActivity::class.java)
            intent.putExtra("id.co.obrolia.slug", slug)
            from.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Set in initArgs from a required extra. setupMemberAdapter and setupSubsAdapter read it
     * during initView, which is why initArgs must run first.
     */
    private lateinit var slug: String
    /**
     * Starts as the profile's ciamData id in bindProfile, can be replaced later by
     * showTeamCodeError, and is sent as-is with submitJoinOrEdit.
     */
    private var credential: String? = null
    private var phoneNumber: String? = null
    /**
     * Registration id from showTeamInfo. It stays null when no existing team was loaded and is
     * passed on submit so the presenter can tell an update from a new team.
     */
    private var teamId: String? = null

    /**
     * Team name as loaded from the server. In edit mode, typed text equal to it counts as
     * available without a new check, and onSaveClick passes it to validation as the current name.
     */
    private var teamName: String? = null

    /**
     * Becomes true only in hideLoadingDialog. Every text change, warning, reset or invalid result
     * sets it back to false, and submitJoin forwards the latest value.
     */
    private var teamNameAvailable = false

    /**
     * Team logo chosen by the user. It is cleared when the screen switches to edit mode, so a logo
     * picked before that switch is not resubmitted.
     */
    private var imageFile: File? = null

    /**
     * Target file created when the camera is chosen. onCameraResult uploads this file, because the
     * camera result itself carries no file.
     */
    private var cameraFile: File? = null

    /**
     * Holds -1 until an image action starts. Each action sets it before launching the permission
     * request, and showImagePicker2 and showSelectedImage read it back afterwards. Because one
     * field serves all targets, starting a second image action before the first returns changes
     * where the file ends up.
     */
    private var requestCode = -1

    /**
     * Any value other than "id.co.obrolia.edit" behaves as join. openTournamentJoinEdit switches
     * it to edit while the screen is open.
     */
    private var purpose: String = "id.co.obrolia.join"
    /**
     * Read only by onBackPressed, and only together with edit mode.
     */
    private var isPaid = false

    /**
     * showEmptyTeam switches this to TEAM and showSuccessDialog switches it back to INDIVIDUAL. It
     * decides what a tap on the logo container does and is sent on submit and to the success
     * screen.
     */
    private var participantType = TournamentParticipantType.INDIVIDUAL

    /**
     * Row index reported by either adapter. The member list and the substitute list share it, and
     * requestCode 1000 or 1003 tells showSelectedImage which adapter the index refers to.
     */
    private var memberIndex = -1

    /**
     * Assigned only in showTournamentDetail. The pay listeners, navigateBack and submitJoin read
     * it, so tournament detail must have arrived before any of them runs.
     */
    private lateinit var tournament: TournamentData

    @Inject
    lateinit var presenter: TournamentJoinPresenter

    /**
     * Both lists use the same adapter class. The main list also carries payment and captain data,
     * while the substitute list only handles per-row images.
     */
    private lateinit var memberFieldAdapter: TournamentJoinTeamAdapter
    private lateinit var subsFieldAdapter: TournamentJoinTeamAdapter
    /**
     * Filled one field at a time by the coach field listeners set in bindTournamentDetail and by
     * the ID card picker, then sent whole in submitJoin.
     */
    private var coachData = TournamentJoinTeamMemberData().apply {
        type = TournamentJoinTeamMemberType.COACH
    }

    /**
     * All launchers are registered as property initializers, so registration happens before the
     * activity is started, as the Activity Result API requires.
     */
    private val teamLogoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onTeamLogoResult(result)
    }
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionResult(
                permissions
            )
        }
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onImagePicked(result)
    }
    private var cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onCameraResult(result)
    }
    /**
     * Results of the success screen opened by navigateBack are handled by onPurchaseResult.
     */
    private val joinSuccessLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPurchaseResult(result)
    }
    /**
     * Results of PurchaseActivity are handled by onSettlementResult.
     */
    private var purchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onSettlementResult(result)
    }
    /**
     * Results of SettlementDoneNewActivity are handled by onJoinSuccessResult.
     */
    private var settlementLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onJoinSuccessResult(result)
    }

    override fun createBinding(): ActivityTournamentJoinBinding {
        return ActivityTournamentJoinBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so the presenter field is set before attachPresenter and the
        // request calls below use it.
        AppApplication.getAppComponent().inject(this)

        super.onCreate(savedInstanceState)

        // The order matters: initArgs supplies slug and purpose to initView's adapters, and the
        // view is attached before any request so presenter callbacks have somewhere to land.
        initArgs()
        attachPresenter()
        initView()
        requestData()
        // Does anything only in join mode. loadTournamentDetail runs in both modes.
        requestJoin(slug)
        loadTournamentDetail(slug, purpose)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching lets presenter callbacks stop reaching this destroyed activity.
        presenter.detachView()
    }

    fun initArgs() {
        intent?.let {
            // The !! makes a missing slug extra fail here, at startup.
            slug = it.getStringExtra("id.co.obrolia.slug")!!
            purpose = it.getStringExtra("id.co.obrolia.purpose") ?: "id.co.obrolia.join"
            // Neither factory in IntentFactory puts this extra, so screens started through them
            // begin with isPaid false.
            isPaid = it.getBooleanExtra("id.co.obrolia.is_paid", false)
        }
    }

    fun attachPresenter() {
        presenter.attachView(this)
    }

    fun initView() {
        setToolbar(binding?.componentToolbar?.toolbar)
        bindSubmitButton()
        setupRoleLabel()
        setupTeamNameInput()
        setupMemberAdapter()
        setupSubsAdapter()
        setupConfirmButton()
        setupEmptyClick()
    }

    fun setupConfirmButton() {
        binding?.run {
            // This button only opens the confirmation dialog. The actual submit happens in the
            // dialog's primary action.
            buttonTeamSubmit.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    private fun onConfirmClick(v: View) {
        val dialog = MessageDialogFragment.newInstance(
            title = ContentHelper.getTranslation("tournament_join_label_title_confirmation_dialog"),
            description = ContentHelper.getTranslation("tournament_join_label_description_confirmation_dialog"),
            primaryButtonLabel = ContentHelper.getTranslation("agree"),
            secondaryButtonLabel = ContentHelper.getTranslation("cancel")
        ).apply {
            // The dialog is dismissed before submitJoin, so any loading or result UI the submit
            // triggers is not covered by it. Cancel only dismisses.
            setPrimaryAction {
                dismiss()
                submitJoin()
            }
            setSecondaryAction()
            {
                dismiss()
            }
        }

        dialog.show(
            supportFragmentManager, MessageDialogFragment.canonicalName
        )
    }

    /**
     * Configures the coach field from the tournament's district and ID card requirements and
     * connects each edit listener to coachData, so coachData always mirrors what the user typed.
     */
    override fun bindTournamentDetail(data: TournamentDetailData) {
        binding?.run {
            fieldMemberCoach.apply {
                bindLifecycle(lifecycle)
                role = TournamentJoinMemberType.COACH.type
                slug = data.slug
                useDistrict = data.districtNeed
                useIdCard = data.idCardNeed
                fadeIn()

                onNicknameChangeListener = {
                    coachData.nickname = it
                }
                onEmailChangeListener = {
                    coachData.email = it
                }
                onPhoneNumberChangeListener = {
                    coachData.phoneNumber = it
                }
                onDistrictSelectedListener = {
                    coachData.district = it
                }
                // Inside this lambda, credential is the lambda parameter, not the activity field,
                // so only coachData changes here.
                onDGUsernameChangeListener = { username, credential ->
                    coachData.credential = credential
                    coachData.username = username
                }
                setOnIdCardClick {
                    // requestCode 1001 makes the picked file end up as the coach ID card in
                    // showSelectedImage.
                    requestCode = 1001
                    permissionLauncher.launch(
                        arrayOf(
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.CAMERA"
                        )
                    )
                }
            }
        }
    }

    /**
     * Stores the detail for later casts and configures the member adapter. For example, isFree
     * false with paidType PAID_MEMBER gives paid true and paidEach true.
     */
    override fun showTournamentDetail(data: TournamentDetailData) {
        this.tournament = data
        binding?.run {
            memberFieldAdapter.apply {
                useIdCard = data.idCardNeed
                useDistrict = data.districtNeed
                paid = !data.isFree
                paidEach = data.paidType == TournamentPaidType.PAID_MEMBER
                // The edit flags are only ever set here, never cleared. A join-mode detail leaves
                // enable and fullSlot at whatever the adapter already holds.
                if (purpose == "id.co.obrolia.edit"){
                    enable = true
                    // fullSlot is true only when exactly zero participant slots remain.
                    fullSlot = data.participantSlotAvailable == 0
                }
            }

        }
    }

    fun setupMemberAdapter() {
        val adapter = TournamentJoinTeamAdapter(
            context = this@RalmeToActivity,
            lifecycle = lifecycle,
            slug = slug
        )

        // Records which row asked for an image and tags the request with 1000, so the picked file
        // returns to this adapter's row.
        adapter.setOnOrderClickListener { index ->
            memberIndex = index
            requestCode = 1000
            permissionLauncher.launch(
                arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
                )
            )
        }
        // Pays for a single member. The tournament is rebuilt as an EsportTournamentResponse
        // holding the slug and one ticket per join product, and the member id is added. If
        // tournament is not a TournamentDetailData, the extra is null.
        adapter.setOnPayForPlayerClickListener { id ->
            val intent = Intent(this@RalmeToActivity, PurchaseActivity::class.java).apply {
                putExtra(
                    "id.co.obrolia.extra_tournament", (tournament as? TournamentDetailData)?.let { tournament ->
                        EsportTournamentResponse().apply {
                            slug = tournament.slug
                            joinItems = tournament.joinProducts.map {
                                EsportTicketResponse().apply {
                                    productId = it.id
                                    itemId = it.itemId
                                    paymentChannels = it.paymentCodes
                                }
                            }
                        }
                    })
                putExtra("id.co.obrolia.extra_join_tournament_status", true)
                putExtra("id.co.obrolia.extra_tournament_member_id", id)
            }
            purchaseLauncher.launch(intent)
        }
        // Same payload as the per-player payment, but without a member id.
        adapter.setOnPayNowClickListener {
            val intent = Intent(
                this@RalmeToActivity, PurchaseActivity::class.java
            ).apply {
                putExtra(
                    "id.co.obrolia.extra_tournament",
                    (tournament as? TournamentDetailData)?.let {
                EsportTournamentResponse().apply {
                    slug = it.slug
                    // Inside map, the lambda's it is a join product. The outer it, the tournament,
                    // supplies the slug one line above.
                    joinItems = it.joinProducts.map {
                        EsportTicketResponse().apply {
                            productId = it.id
                            itemId = it.itemId
                            paymentChannels = it.paymentCodes
                        }
                    }
                }
            })
                putExtra("id.co.obrolia.extra_join_tournament_status", true)
            }
            purchaseLauncher.launch(intent)
        }

        binding?.listTeamMember?.run {
            this.adapter = adapter
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(
                this@RalmeToActivity, false
            )
        }

        // Stored after wiring. bindProfile, showJoinedMembers and submitJoin use this field, and
        // it is ready because initView runs before requestData.
        memberFieldAdapter = adapter
    }

    fun setupSubsAdapter() {
        val adapter = TournamentJoinTeamAdapter(
            context = this@RalmeToActivity, lifecycle = lifecycle, slug = slug
        )

        adapter.setOnOrderClickListener { index ->
            memberIndex = index
            // requestCode 1003 sends the picked file to subsFieldAdapter instead of the member
            // list. This adapter gets no payment listeners.
            requestCode = 1003
            permissionLauncher.launch(
                arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
                )
            )
        }

        binding?.listTeamMemberSubs?.run {
            this.adapter = adapter
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(
                this@RalmeToActivity, false
            )
        }

        subsFieldAdapter = adapter
    }

    fun setupEmptyClick() {
        binding?.run {
            buttonTeamSave.setOnClickListener {
                onEmptyClick()
            }
        }
    }

    private fun onEmptyClick() {
    }

    fun requestData() {
        presenter.loadProfile()
    }

    fun requestJoin(tournamentSlug: String) {
        if (purpose == "id.co.obrolia.join") {
            presenter.checkCaptainUsername(tournamentSlug)
        }
    }

    /**
     * Acts only on result code 200 that carries the transaction extra, forwarding that parcelable
     * to SettlementDoneNewActivity. Any other code, or a missing extra, is ignored.
     */
    private fun onSettlementResult(result: ActivityResult) {
        when (result.resultCode) {
            200 -> {
                val data = result.data
                if (data != null && data.hasExtra("id.co.obrolia.extra_transaction_done")) {
                    Intent(this, SettlementDoneNewActivity::class.java).apply {
                        putExtra(
                            "id.co.obrolia.extra_settlement",
                            data.getParcelableExtra<Parcelable>("id.co.obrolia.extra_transaction_done")
                        )
                        // Inside apply, this is the Intent being built, so the launch uses the
                        // fully prepared intent.
                        settlementLauncher.launch(this)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * On code 200 with a slug extra, reloads the screen in edit mode with isPaid true, so a later
     * back press returns 2000.
     */
    private fun onJoinSuccessResult(result: ActivityResult) {
        when (result.resultCode) {
            200 -> {
                val data = result.data
                if (data != null && data.hasExtra("id.co.obrolia.extra_tournament_slug")) {
                    openTournamentJoinEdit(true)
                }
            }
            else -> Unit
        }
    }

    /**
     * An empty result map still opens the picker. Otherwise every permission must be granted: for
     * example, with storage granted but CAMERA denied, only the denial toast is shown.
     */
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        if (permissions.isEmpty() || permissions.values.all { it }) {
            showImagePicker2()
        } else {
            showPermissionDenied()
        }
    }

    /**
     * A missing result or a missing URI does nothing. A picked URI is turned into a file and
     * handed to size validation, not applied directly.
     */
    private fun onImagePicked(result: ActivityResult?) {
        result?.data?.data?.run {
            uploadImage(ImageLoader.getFileFromUri(this@RalmeToActivity, this))
        }
    }

    /**
     * Only RESULT_OK is handled. The logo file and the team name are both optional extras, and
     * each is applied only if present.
     */
    private fun onTeamLogoResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            (result.data?.getSerializableExtra("id.co.obrolia.image") as File?)?.let {
                setTeamLogo(it)
            }

            val teamName = result.data?.getStringExtra("id.co.obrolia.team_name")

            if (teamName != null) {
                binding?.editTeamName?.setText(teamName)
            }
        }
    }

    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Ignored when cameraFile is null or the capture was not RESULT_OK.
            cameraFile?.let {
                uploadImage(it)
            }
        }
    }

    /**
     * In INDIVIDUAL mode the logo comes from the image picker under requestCode 1002. In TEAM mode
     * the logo generator is opened with the current team name text, and its file and name come
     * back through onTeamLogoResult.
     */
    private fun onCreateTeamClick(binding: ActivityTournamentJoinBinding, view: View) {
        when (participantType) {
            TournamentParticipantType.INDIVIDUAL -> {
                requestCode = 1002
                permissionLauncher.launch(
                    arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                    )
                )
            }
            TournamentParticipantType.TEAM -> {
                val intent = TournamentLogoGeneratorActivity.createIntent(
                    this@RalmeToActivity, slug, binding.editTeamName.text.toString()
                )
                teamLogoLauncher.launch(intent)
            }
            else -> Unit
        }
    }

    /**
     * In edit mode the label stays hidden until showJoinedMembers sets it from the current user's
     * role. In join mode it starts as captain.
     */
    fun setupRoleLabel() {
        binding?.textUserRole?.run {
            if (purpose == "id.co.obrolia.edit") {
                hide()
                return@run
            }
            fadeIn()
            text = ContentHelper.getTranslation("tournament_join_label_user_role_captain_team")
        }
    }

    fun bindSubmitButton() {
        // The non-null binding is captured once, so the click handler does not need to recheck it.
        val binding = binding ?: return
        binding.containerTeamLogo.setOnClickListener { v ->
            onCreateTeamClick(binding, v)
        }
    }

    fun setupTeamNameInput() {
        binding?.run {
            // Debounced reaction to typing. Empty text shows the empty-field error. In edit mode,
            // text equal to the loaded name is marked available at once. Any other text clears the
            // error and marks the name unavailable until the check button validates it. For
            // example, with loaded name "Alpha", typing "Alph" gives false and typing "Alpha"
            // again gives true.
            editTeamName.afterTextChangedDebounceFlow(
                    lifeCycle = lifecycleScope
            ) { text ->
                when {
                    text.isEmpty() -> {
                        resetForm()
                    }
                    text == teamName && purpose == "id.co.obrolia.edit" -> {
                        hideLoadingDialog()
                    }
                    else -> {
                        inputTeamName.setHintTextAppearance(R.style.TextInputLayout_Style)
                        inputTeamName.setErrorTextAppearance(R.style.TextInputLayout_Style)
                        inputTeamName.error = null
                        teamNameAvailable = false
                    }
                }
            }
            editTeamName.setOnFocusChangeListener { v, hasFocus ->
                onTeamNameFocusChange(this, v, hasFocus)
            }
            // Validation starts only from this button, not from typing.
            buttonTeamNameCheck.setOnClickListener { view ->
                onSaveClick(this, view)
            }
        }
    }

    private fun onTeamNameFocusChange(binding: ActivityTournamentJoinBinding, view: View, hasFocus:Boolean) {
        when {
            // Gaining focus on an empty field shows the empty error right away, without waiting
            // for the debounced check.
            hasFocus && binding.editTeamName.text.toString().isEmpty() -> {
                resetForm()
            }
        }
    }

    private fun onSaveClick(binding: ActivityTournamentJoinBinding, view: View) {
        val teamName = binding.editTeamName.text.toString()
        // The typed name and the loaded name are passed together, so the presenter can compare
        // them in edit mode.
        submitTeamJoin(teamName, slug, purpose, this.teamName)
    }

    fun submitTeamJoin(
        teamName: String?, slug: String?, request: String, currentTeamName: String?
    ) {
        presenter.validateTeamName(teamName, slug, request, currentTeamName)
    }

    /**
     * Marks the name valid with green styling and the available message. This is the only place
     * teamNameAvailable becomes true.
     */
    override fun hideLoadingDialog() {
        binding?.run {
            inputTeamName.setHintTextAppearance(R.style.InputText_Error_Green)
            inputTeamName.setErrorTextAppearance(R.style.InputText_Error_Green)
            inputTeamName.error = ContentHelper.getTranslation("tournament_join_message_team_name_available")
        }
        teamNameAvailable = true
    }

    override fun showWarning(message: String) {
        binding?.run {
            inputTeamName.setHintTextAppearance(R.style.InputText_Error)
            inputTeamName.setErrorTextAppearance(R.style.InputText_Error)
            inputTeamName.error = message
        }
        teamNameAvailable = false
    }

    /**
     * Switches to team mode, shows the team name, logo and coach sections, and then loads the
     * members for the current purpose.
     */
    override fun showEmptyTeam() {
        participantType = TournamentParticipantType.TEAM
        binding?.run {
            containerTeamLogo.fadeIn()
            groupTeamName.fadeIn()
            groupMemberCoach.fadeIn()
        }
        loadMembers(slug, purpose)
    }

    /**
     * teamName is assigned before setText, so the text listener's edit-mode comparison sees the
     * loaded name as unchanged.
     */
    override fun showTeamInfo(data: TournamentTeamData) {
        teamId = data.registrationId
        binding?.run {
            containerTeamLogo.fadeIn()
            groupTeamLogoAdd.hide()
            ImageLoader.loadUrl(this@RalmeToActivity, data.logo, imageTeamLogoPreview)
            teamName = data.name
            editTeamName.setText(data.name)

        }
    }

    /**
     * Switches to individual mode, hides the team name group and keeps the logo and coach sections
     * visible before loading members.
     */
    override fun showSuccessDialog() {
        participantType = TournamentParticipantType.INDIVIDUAL
        binding?.run {
            containerTeamLogo.fadeIn()
            groupTeamName.hide()
            groupMemberCoach.fadeIn()
        }
        loadMembers(slug, purpose)
    }

    /**
     * Only replaces the stored credential. The screen shows nothing.
     */
    override fun showTeamCodeError(credential: String?) {
        this.credential = credential
    }

    override fun showTeamNameError(message: String?) {
        ToastHelper.showToast(this, ToastType.ERROR, message)
    }

    /**
     * true hides the logo container while the loader shows. false only hides the loader and leaves
     * the logo container hidden.
     */
    override fun setSaveEnabled(state: Boolean) {
        binding?.run {
            if (state) {
                containerTeamLogo.hide()
                loaderTeamName.fadeIn()
            } else {
                loaderTeamName.hide()
            }
        }
    }

    /**
     * Clears any picked logo, switches to edit mode and reloads the detail, which triggers
     * showTournamentDetail again with the edit flags.
     */
    override fun openTournamentJoinEdit(isPaid: Boolean) {
        imageFile = null
        purpose = "id.co.obrolia.edit"
        this.isPaid = isPaid
        loadTournamentDetail(slug, purpose)
    }

    override fun showMessage(message: String?) {
        ToastHelper.showToast(this, ToastType.ERROR, message)
        finish()
    }

    fun setTeamLogo(image: File) {
        imageFile = image
        binding?.run {
            groupTeamLogoAdd.hide()
            ImageLoader.loadFile(this@RalmeToActivity, image, imageTeamLogoPreview)
        }
    }

    fun loadMembers(slug: String, request: String) {
        presenter.fetchTeam(slug, request)
    }

    fun loadTournamentDetail(slug: String, request: String) {
        presenter.fetchTournamentDetail(slug, request)
    }

    fun uploadImage(file: File) {
        presenter.validateFileSize(file)
    }

    override fun setLoadingVisible(state: Boolean) {
        binding?.run {
            if (state) {
                groupProfile.hide()
                loaderProfile.fadeIn()
            } else {
                loaderProfile.hide()
            }
        }
    }

    /**
     * Relies on memberFieldAdapter already existing. The profile username becomes both phoneNumber
     * and the adapter's currentUsername, which findCurrentUser can use to locate the user's row.
     */
    override fun bindProfile(data: ProfileData) {
        credential = data.ciamData?.id
        phoneNumber = data.username
        memberFieldAdapter.currentUsername = data.username
        binding?.run {
            groupProfile.fadeIn()

            ImageLoader.loadUrl(this@RalmeToActivity, data.picture, imageUser)
            textUserName.text = data.fullname
        }
    }

    override fun showPlayerName(message: String?) {
        binding?.run {
            groupNote.fadeIn()
            textNote.text = message
        }
    }

    /**
     * After updating the rows, the role label is set from the current user's type. If no row
     * matches, the label keeps its previous state.
     */
    override fun showJoinedMembers(member: List<TournamentJoinTeamMemberData>) {
        memberFieldAdapter.updateMembers(member)

        val currentUser = memberFieldAdapter.findCurrentUser()

        if (currentUser != null) {
            binding?.textUserRole?.run {
                fadeIn()

                // The when covers all four member types, so every match receives a label.
                val roleText = when (currentUser.type) {
                    TournamentJoinTeamMemberType.CAPTAIN -> ContentHelper.getTranslation("tournament_join_label_user_role_captain_team")
                    TournamentJoinTeamMemberType.MEMBER -> ContentHelper.getTranslation("tournament_join_label_user_role_member_team")
                    TournamentJoinTeamMemberType.SUBSTITUTION -> ContentHelper.getTranslation("tournament_join_label_user_role_subs_team")
                    TournamentJoinTeamMemberType.COACH -> ContentHelper.getTranslation("tournament_join_label_user_role_coach_team")
                }

                text = roleText
            }
        }
    }

    /**
     * Fills the coach field from the first list entry only, so the list must hold at least one
     * element.
     */
    override fun showInvitedMembers(coach: List<TournamentJoinTeamMemberData>) {
        binding?.run {
            fieldMemberCoach.apply {
                nickname = coach[0].nickname
                email = coach[0].email
                phoneNumber = coach[0].phoneNumber
                role = TournamentJoinMemberType.COACH.type
                username = coach[0].username
                credential = coach[0].credential
            }
        }
    }

    /**
     * Shows the substitute section and replaces its rows. showRemovedMembers instead updates the
     * existing substitute rows.
     */
    override fun updateMembers(list: List<TournamentJoinTeamMemberData>) {
        binding?.run {
            groupMemberSubs.fadeIn()
        }
        subsFieldAdapter.setItems(list)
    }

    override fun showRemovedMembers(substitution: List<TournamentJoinTeamMemberData>) {
        subsFieldAdapter.updateMembers(substitution)
    }

    /**
     * Reveals the member list and replaces its rows.
     */
    override fun showPendingMembers(list: List<TournamentJoinTeamMemberData>) {
        binding?.run {
            listTeamMember.fadeIn()
        }
        memberFieldAdapter.setItems(list)
    }

    override fun showContent() {
        ToastHelper.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_something_retry"))
        finish()
    }

    /**
     * Shows the name-not-found error and marks the name unavailable.
     */
    override fun clearInput() {
        binding?.run {
            inputTeamName.setHintTextAppearance(R.style.InputText_Error)
            inputTeamName.setErrorTextAppearance(R.style.InputText_Error)
            inputTeamName.error = ContentHelper.getTranslation("tournament_join_message_team_name_not_found")
        }
        teamNameAvailable = false
    }

    override fun resetForm() {
        binding?.run {
            inputTeamName.setHintTextAppearance(R.style.InputText_Error)
            inputTeamName.setErrorTextAppearance(R.style.InputText_Error)
            inputTeamName.error = ContentHelper.getTranslation("field_message_error_empty")
        }
        teamNameAvailable = false
    }

    /**
     * Like the other toast-only callbacks below, this leaves screen state unchanged. Only the ones
     * that call finish close the screen.
     */
    override fun showCopySuccess() {
        ToastHelper.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("tournament_join_message_username_duplicate"))
    }

    override fun hideRefresh() {
        ToastHelper.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("tournament_join_message_email_duplicate"))
    }

    override fun closeScreen() {
        ToastHelper.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("tournament_join_message_empty_captain_data"))
    }

    override fun showSubmitButton() {
        binding?.run {
            inputTeamName.setHintTextAppearance(R.style.InputText_Error)
            inputTeamName.setErrorTextAppearance(R.style.InputText_Error)
            inputTeamName.error = ContentHelper.getTranslation("tournament_join_message_team_name_not_valid")
        }
        teamNameAvailable = false
    }

    override fun showSaveButton() {
        ToastHelper.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("tournament_join_message_team_name_not_valid"))
    }

    override fun showImagePicker() {
        ToastHelper.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("tournament_join_message_team_name_empty"))
    }

    override fun hideProgress() {
        ToastHelper.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_something_retry"))
    }

    override fun setBannerUrl(message: String?) {
        ToastHelper.showToast(this, ToastType.ERROR, message)
        finish()
    }

    override fun setTeamName(message: String?) {
        ToastHelper.showToast(this, ToastType.ERROR, message)
        finish()
    }

    override fun dismissDialog() {
        ToastHelper.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("tournament_join_message_member_empty"))
    }

    override fun onJoinSuccess() {
        ToastHelper.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("tournament_join_message_substitution_data_empty"))
    }

    /**
     * Opens the success screen with the participant type, paid type and slug. Its result is
     * handled by onPurchaseResult.
     */
    override fun navigateBack() {
        joinSuccessLauncher.launch(
            RalmeToSuccessActivity.createIntent(
                this,
                participantType,
                (tournament as TournamentDetailData).paidType,
                slug
            )
        )
    }

    override fun showEmptyState() {
        ToastHelper.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_something_retry"))
        finish()
    }

    override fun hideEmptyState() {
        // Formats the translated limit template with the integer shown before displaying it.
        ToastHelper.showToast(
            this,
            ToastType.WARNING,
            String.format(
                ContentHelper.getTranslation("image_label_limit"), 2
            )
        )
    }

    override fun showLeaveConfirm() {
        ToastHelper.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("tournament_join_message_coach_data_empty"))
    }

    /**
     * Hides the submit button so no further submission can be started from it.
     */
    override fun hideLoading() {
        binding?.run {
            buttonTeamSubmit.hide()
        }
    }

    override fun refreshMembers() {
        ToastHelper.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("tournament_join_message_username_not_validated"))
    }

    override fun requestFocusTeamName() {
        ToastHelper.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_something_retry"))
        finish()
    }

    /**
     * Maps the presenter's refreshing state onto the base class loading dialog.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            showLoadingDialog()
        } else {
            dismissLoadingDialog()
        }
    }

    override fun hideKeyboard() {
        binding?.groupNote?.hide()
    }

    /**
     * Collects everything for the presenter at submit time. The team name is read fresh from the
     * field, the availability flag is whatever the last check left, and both adapters provide
     * their own filtered lists.
     */
    fun submitJoin() {
        binding?.run {
            val teamName = editTeamName.text.toString()
            presenter.submitJoinOrEdit(
                slug,
                teamName,
                teamNameAvailable,
                imageFile,
                phoneNumber,
                credential,
                memberFieldAdapter.getCaptains(),
                memberFieldAdapter.getMembers(),
                subsFieldAdapter.getCompleteSubstitutions(),
                coachData,
                memberFieldAdapter.useDistrict,
                memberFieldAdapter.useIdCard,
                participantType,
                (tournament as TournamentDetailData).paidType,
                teamId,
                purpose
                )
        }
    }

    /**
     * Handles the success screen's result. 100 finishes. 101, 104 and 105 finish with 2000 and the
     * slug. 102, 103 and 106 reload in edit mode. 107, 108 and 109 finish with 2001 and the slug.
     * Any other code, including a cancel, finishes. For example, 104 returns result 2000 carrying
     * the slug.
     */
    private fun onPurchaseResult(result: ActivityResult) {
        when (result.resultCode) {
            100 -> {
                finish()
            }
            101,
            104,
            105 -> {
                Intent().apply {
                    putExtra("id.co.obrolia.slug", slug)
                }.also {
                    setResult(2000, it)
                }
                finish()
            }
            102,
            103,
            106 -> {
                openTournamentJoinEdit()
            }
            107,
            108,
            109 -> {
                Intent().apply {
                    putExtra("id.co.obrolia.slug", slug)
                }.also {
                    setResult(2001, it)
                }
                finish()
            }
            else -> finish()
        }
    }

    override fun setToolbar(toolbar: Toolbar?) {
        super.setToolbar(toolbar)
        enableHomeButton()
        setTitle(binding?.componentToolbar, ContentHelper.getTranslation("tournament_join_label_title"))
    }

    override fun onBackPressed() {
        // After a paid edit, back returns 2000 without the slug extra. Otherwise it falls back to
        // the default back behaviour.
        if (purpose == "id.co.obrolia.edit" && isPaid) {
            setResult(2000)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    // Request codes: 1000 member image, 1001 coach ID card, 1002 team logo, 1003 substitution image.
    override fun showSelectedImage(file: File) {
        // Any code not listed above, such as the initial -1, ignores the file. Codes 1000 and 1003
        // both use memberIndex, but in different adapters.
        when (requestCode) {
            1002 -> {
                setTeamLogo(file)
            }
            1000 -> {
                memberFieldAdapter.updateImage(memberIndex, file)
            }
            1003 -> {
                subsFieldAdapter.updateImage(memberIndex, file)
            }
            1001 -> {
                binding?.run {
                    // The ID card is kept in coachData for submit and also shown in the coach
                    // field.
                    coachData.idCard = file
                    fieldMemberCoach.setIdCard(file)
                }
            }
            else -> Unit
        }
    }

    /**
     * Funcion que en caso de no tener permisos para usar camara,
     * muestra mensaje de advertencia.
     */
    fun showPermissionDenied() {
        ToastHelper.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("permission_message_denied"))
    }

    fun showImagePicker2() {
        // The logo under 1002 goes straight to the gallery. Every other target gets a dialog
        // offering camera or gallery.
        if (requestCode == 1002) {
            ActivityLauncher.pickImage(imagePickerLauncher)
        } else {
            ImagePickerDialogFragment.createInstance().apply {
                setOnCameraClick {
                    // The file returned here is what onCameraResult later uploads, so it must be
                    // stored before the camera returns.
                    cameraFile = ActivityLauncher.createCameraFile(
                        this@RalmeToActivity, cameraLauncher
                    )
                }
                setOnGalleryClick {
                    ActivityLauncher.pickImage(imagePickerLauncher)
                }
            }.show(supportFragmentManager, "ImagePickerDialogFragment")
        }
    }

}
