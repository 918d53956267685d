/*
 * Lets a user joining a tournament choose a team logo, either generated from the team name on a
 * chosen color or picked as an image from storage, and returns it to the calling activity. Mode,
 * selected color, logo readiness and the picked file are plain fields that the radio group, color
 * list, text watcher, permission callback and presenter callbacks all change. onCreate must
 * inject, read the intent extras and then build the views, because the setup steps read the slug
 * and preset name. Saving passes a rendered or picked File and the team name back through
 * setResult, and only works once storage permission has been granted.
 */
package id.co.obrolia.presentation.page.tournament.join.logo

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.binding.TournamentJoinLogoBinding
import app.common.toast.ActivityLauncher
import app.common.toast.ToastHelper
import app.ui.edittext.afterTextChangedDebounceFlow
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import app.share.image.TextBitmapRenderer
import android.os.Bundle
import android.view.View
import java.io.File
import javax.inject.Inject
import tournament.team.TeamColorAdapter
import tournament.team.TeamNamePresenter
import tournament.team.TeamNameView

class TournamentLogoGeneratorActivity : BaseActivityBindingImpl<TournamentJoinLogoBinding>(),
    TeamNameView {

    @Inject
    lateinit var presenter: TeamNamePresenter

    /**
     * Required; set in initArgs before any view setup and passed to the presenter's team name
     * check.
     */
    private lateinit var tournamentSlug: String
    /**
     * Preset name from the caller, which may be null; switching to upload mode clears it so
     * showColors no longer fills a preview from it.
     */
    private var teamName: String? = null

    // -1 means no color selected
    private var selectedColor = -1
    /**
     * Decides the save result: true gives RESULT_OK with the image and name extras, false gives
     * RESULT_CANCELED with an empty intent.
     */
    private var logoReady = false

    /**
     * Only showImage assigns this, so in upload mode it stays null until the presenter accepts a
     * picked file.
     */
    private var imageFile: File? = null

    private lateinit var colorListAdapter: TeamColorAdapter

    /**
     * Becomes true only in showNameAvailable; every other name callback and several text and focus
     * changes set it back to false.
     */
    private var nameAvailable = false

    /**
     * Holds one of the two string constants below, and the when blocks compare against them.
     */
    private var mode = MODE_GENERATE

    /**
     * Set once every requested permission is granted and never reset; the save button does nothing
     * while it is false.
     */
    private var permissionGranted = false

    companion object {

        private const val MODE_GENERATE = "id.co.obrolia.generate"
        private const val MODE_UPLOAD = "id.co.obrolia.upload"

        /**
         * The team name extra may be null, so the activity must cope with a missing preset name.
         */
        fun createIntent(from: Activity, slug: String, teamName: String?): Intent {
            val intent = Intent(from, TournamentLogoGeneratorActivity::class.java)
            intent.putExtra("id.co.obrolia.slug", slug)
            intent.putExtra("id.co.obrolia.team_name", teamName)
            return intent
        }
    }

    override fun createBinding(): TournamentJoinLogoBinding {
        return TournamentJoinLogoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenter is set before anything in the
        // base class or in setup can touch it.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Arguments come first because setupTeamNameInput and the name check read tournamentSlug
        // and teamName.
        initArgs()
        injectDependencies()
        initView()
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy keeps presenter callbacks from reaching an activity
        // that is being torn down.
        presenter.detachView()
        super.onDestroy()
    }

    fun injectDependencies() {
        presenter.attachView(this)
    }

    fun initArgs() {

        intent?.let {
            // A launch without the slug extra throws here; createIntent always sets it.
            tournamentSlug = it.getStringExtra("id.co.obrolia.slug")!!
            teamName = it.getStringExtra("id.co.obrolia.team_name")
        }
    }

    fun initView() {

        setupColorList()
        setupModeSelector()
        setupGenerateButton()
        setupTeamNameInput()
        setupConfirmButton()
        setupCloseButton()

        // Asked at startup as well as on upload clicks, because saving a generated logo also waits
        // for permissionGranted.
        requestStoragePermissions()
    }

    fun setupCloseButton() {

        binding?.buttonClose?.setOnClickListener {
            finish()
        }
    }

    fun setupColorList() {

        colorListAdapter = TeamColorAdapter(this)
        // The adapter reports a color resource id; -1 means nothing is picked, and in that case
        // the preview and the readiness flag are left unchanged.
        colorListAdapter.setOnSelectedListener { color ->

            selectedColor = color
            // The preview appears only when a color and a non-empty name both exist; for example,
            // picking a color with an empty field only stores the color.
            if (selectedColor != -1) {
                binding?.let { binding ->
                    if (binding.editTeamName.text.toString().isNotEmpty()) {

                        binding.buttonCreate.text = ContentHelper.getTranslation("refresh")

                        logoReady = true
                        binding.textPreview.let {
                            it.text = binding.editTeamName.text.toString()
                            it.setBackgroundResource(selectedColor)
                            it.fadeIn()
                        }
                    }
                }
            }
        }

        binding?.listColors?.let { recyclerView ->
            recyclerView.layoutManager =
                RecyclerViewHelper.createHorizontalLinearLayoutManager(this, false)
            recyclerView.adapter = colorListAdapter
        }
    }

    fun setupModeSelector() {
        binding?.let { binding ->
            binding.radioGroupMethod.check(binding.radioButtonGenerate.id)
            // The listener is set after the initial check, so onModeChanged is called directly
            // once to put the screen into generate mode.
            onModeChanged(binding.radioButtonGenerate.id)
            binding.radioGroupMethod.setOnCheckedChangeListener { _, checkedId ->
                onModeChanged(checkedId)
            }
        }
    }

    fun setupGenerateButton() {

        binding?.let { binding ->

            binding.buttonCreate.setOnClickListener {
                // One button with two roles: in generate mode it calls cycleTypeface on the
                // preview, and in upload mode it asks for permissions, which opens the picker once
                // they are granted.
                when (mode) {
                    MODE_GENERATE -> {

                        // Typeface changes are only applied when there is both a name and a color,
                        // the same condition the preview needs.
                        if (binding.editTeamName.text.toString()
                                .isNotEmpty() && selectedColor != -1) {
                            logoReady = true
                            binding.textPreview.cycleTypeface()
                        }
                    }

                    MODE_UPLOAD -> {
                        requestStoragePermissions()
                    }
                }
            }
        }
    }

    fun setupTeamNameInput() {

        binding?.let { binding ->

            when {
                // Runs only once, during setup, and applies only if a color is already selected by
                // then; showColors handles the preset name when the colors arrive.
                mode == MODE_GENERATE && teamName.isNullOrEmpty().not()
                        && selectedColor != -1 -> {

                    // set teamName from argument.
                    binding.editTeamName.setText(teamName)
                    binding.textPreview.let {
                        it.text = binding.editTeamName.text.toString()
                        it.setBackgroundResource(selectedColor)
                        it.fadeIn()
                    }
                    binding.buttonCreate.text = ContentHelper.getTranslation("refresh")
                }
            }

            // setup text input
            binding.editTeamName.apply {

                // react to focus changes.
                onFocusChangeListener =
                    View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->

                        if (hasFocus) {

                            // Focusing an empty field shows the empty-name error right away,
                            // instead of waiting for a text change.
                            if (binding.editTeamName.text.toString().isEmpty()) {

                                showEmptyName()
                            } else {
                                // Restores the neutral style and clears any error left by an
                                // earlier availability check.
                                binding.inputTeamName.apply {

                                    setHintTextAppearance(R.style.TextInputLayout_Style)
                                    setErrorTextAppearance(R.style.TextInputLayout_Style)
                                    error = null
                                }

                                // reset data.
                                nameAvailable = false
                            }
                        }
                    }

                // listen text change event.
                afterTextChangedDebounceFlow(lifeCycle = lifecycleScope) { value ->

                    when {
                        // Clearing the name hides the preview and withdraws logoReady, so an empty
                        // name can never be saved as a ready logo.
                        value.isEmpty() -> {

                            showEmptyName()
                            logoReady = false
                            binding.textPreview.hide()

                            binding.buttonCreate.text =
                                ContentHelper.getTranslation("tournament_logo_generator_label_create_button")
                        }

                        else -> {

                            binding.inputTeamName.apply {
                                setHintTextAppearance(R.style.TextInputLayout_Style)
                                setErrorTextAppearance(R.style.TextInputLayout_Style)
                                error = null
                            }

                            // With a name but no color, the logo stays not ready; once a color is
                            // picked, the color listener builds the preview.
                            if (selectedColor != -1) {

                                logoReady = true
                                binding.textPreview.let {
                                    it.text = value
                                    it.setBackgroundResource(selectedColor)
                                    it.fadeIn()
                                }

                                binding.buttonCreate.text = ContentHelper.getTranslation("refresh")
                            } else {

                                nameAvailable = false
                                logoReady = false
                            }
                        }
                    }
                }
            }

            // The check sends the current field text and the slug to the presenter, and its answer
            // arrives through the show* name callbacks below.
            binding.buttonTeamNameCheck.setOnClickListener {
                generateLogo(tournamentSlug, binding.editTeamName.text.toString())
            }
        }
    }

    fun setupConfirmButton() {

        binding?.let { binding ->

            binding.buttonSave.setOnClickListener {

                when {
                    // No else branch: until permission is granted, clicks are ignored and the
                    // activity stays open.
                    permissionGranted -> {

                        val intent = Intent()
                        if (logoReady) {
                            intent.putExtra(
                                "id.co.obrolia.image",
                                when (mode == MODE_GENERATE) {
                                    true -> buildLogoFile()
                                    else -> imageFile
                                }
                            )
                            binding.editTeamName.text?.let { name ->
                                intent.putExtra("id.co.obrolia.team_name", name.toString())
                            }
                        }

                        // If the logo is not ready, the team name extra is left out as well and
                        // the caller receives RESULT_CANCELED.
                        val resultCode = when (logoReady) {
                            true -> RESULT_OK
                            else -> RESULT_CANCELED
                        }

                        setResult(resultCode, intent)
                        finish()
                    }
                }
            }
        }
    }

    // logo generator

    fun generateLogo(slug: String, name: String) {
        // Despite its name, this only starts the presenter's team name check for this tournament
        // and does not build any image.
        presenter.checkTeamName(slug, name)
    }

    /**
     * Without a tournament slug this screen cannot continue, so it shows a retry toast and closes.
     */
    override fun showEmptySlug() {

        ToastHelper.showToast(
            this, ToastType.ERROR,
            ContentHelper.getTranslation("error_something_retry")
        )
        finish()
    }

    /**
     * The error style and message mark the name as unusable and reset nameAvailable.
     */
    override fun showNameTaken() {

        binding?.inputTeamName?.let {
            it.setHintTextAppearance(R.style.InputText_Error)
            it.setErrorTextAppearance(R.style.InputText_Error)
            it.error =
                ContentHelper.getTranslation("tournament_join_message_team_name_not_found")
        }

        nameAvailable = false
    }

    /**
     * Reuses the error slot with the green style to show a positive result.
     */
    override fun showNameAvailable() {

        binding?.inputTeamName?.let {
            it.setHintTextAppearance(R.style.InputText_Error_Green)
            it.setErrorTextAppearance(R.style.InputText_Error_Green)
            it.error =
                ContentHelper.getTranslation("tournament_join_message_team_name_available")
        }

        nameAvailable = true
    }

    /**
     * The presenter brackets the check with true and then false, which shows and then hides the
     * loading dialog.
     */
    override fun showNameAvailability(isChecking: Boolean) {
        when (isChecking) {
            true -> showLoadingDialog()
            else -> dismissLoadingDialog()
        }
    }

    // logo image

    fun requestStoragePermissions() {
        // Both legacy storage permissions are requested together, and the callback treats them as
        // all-or-nothing.
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        )
    }

    fun onPermissionGranted() {
        permissionGranted = true
        // In generate mode, being granted permission only sets the flag; in upload mode it also
        // opens the image picker right away.
        when (mode) {
            MODE_UPLOAD -> ActivityLauncher.pickImage(imagePickerLauncher)
            else -> {

            }
        }
    }

    fun showPermissionDenied() {
        ToastHelper.showToast(
            this, ToastType.WARNING,
            ContentHelper.getTranslation("permission_message_denied")
        )
    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->

        val allGranted = result.values.all { it }
        when {
            // all() on an empty result map returns true, so a request that returns no entries
            // counts as granted.
            allGranted -> onPermissionGranted()
            else -> showPermissionDenied()
        }
    }

    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        result?.data?.data?.let { uri ->

            val file = ImageLoader.getFileFromUri(this, uri)
            // Picker results without data, for example a cancelled pick, are ignored and leave
            // imageFile unchanged.
            onImageSelected(file)
        }
    }

    override fun showImage(file: File) {

        binding?.let { binding ->
            binding.imagePreview.fadeIn()
            // Storing the file here makes it the value that the save button returns in upload
            // mode.
            imageFile = file
            ImageLoader.loadFile(this, file, binding.imagePreview)
            logoReady = true
        }
    }

    override fun showFileTooLarge() {
        // String.format puts the fixed value into the translated template's placeholder.
        ToastHelper.showToast(
            this,
            ToastType.WARNING,
            String.format(ContentHelper.getTranslation("image_label_limit"), 2)
        )
    }

    fun onImageSelected(file: File) {
        // The presenter decides what to do with the file; the file becomes the result only once
        // showImage stores it.
        presenter.onImageSelected(file)
    }

    fun onModeChanged(checkedId: Int) {

        binding?.let { binding ->

            when (checkedId) {
                binding.radioButtonGenerate.id -> {

                    mode = MODE_GENERATE
                    binding.buttonCreate.text =
                        ContentHelper.getTranslation("tournament_logo_generator_label_create_button")

                    binding.labelMaxImage.hide()
                    binding.groupTeamName.fadeIn()

                    // Clearing the field also resets the typed name when switching back from
                    // upload mode.
                    binding.editTeamName.setText("")
                    logoReady = false
                    clearLogoImage()
                    // Reloads the colors through the presenter, and showColors then picks a
                    // default color again.
                    resetLogoDraft()

                    binding.containerColors.fadeIn()
                    binding.textPreview.hide()
                }

                binding.radioButtonUpload.id -> {

                    mode = MODE_UPLOAD
                    binding.buttonCreate.text =
                        ContentHelper.getTranslation("tournament_logo_generator_label_upload_button")

                    binding.labelMaxImage.fadeIn()
                    binding.groupTeamName.hide()
                    logoReady = false
                    // Clearing the preset name and the color means returning to generate mode
                    // starts from scratch.
                    teamName = null
                    clearLogoImage()

                    binding.textPreview.hide()
                    binding.containerColors.hide()
                    selectedColor = -1
                }
            }
        }
    }

    override fun showNameInvalid() {

        binding?.inputTeamName?.let {
            it.setHintTextAppearance(R.style.InputText_Error)
            it.setErrorTextAppearance(R.style.InputText_Error)
            it.error = ContentHelper.getTranslation("error_something_retry")
        }
        nameAvailable = false
    }

    override fun showNameSuggestion(message: String) {

        binding?.inputTeamName?.let {
            it.setHintTextAppearance(R.style.InputText_Error)
            it.setErrorTextAppearance(R.style.InputText_Error)
            it.error = message
        }
        nameAvailable = false
    }

    /**
     * Shared by the focus listener and the text listener whenever the name is empty.
     */
    override fun showEmptyName() {

        binding?.inputTeamName?.let {
            it.setHintTextAppearance(R.style.InputText_Error)
            it.setErrorTextAppearance(R.style.InputText_Error)
            it.error = ContentHelper.getTranslation("field_message_error_empty")
        }

        nameAvailable = false
    }

    fun clearLogoImage() {
        binding?.let { binding ->
            binding.imagePreview.hide()
            // Resource id 0 removes the current drawable, so a previously picked image is not
            // shown again.
            binding.imagePreview.setImageResource(0)
            logoReady = false
        }
    }

    fun resetLogoDraft() {
        presenter.loadColors()
    }

    override fun showColors(colors: ArrayList<Int>) {

        colorListAdapter.setItems(colors)
        // The list starts with a color already selected, so selectedColor is no longer -1 and
        // typing a name builds a preview right away.
        colorListAdapter.selectItem(0)
        selectedColor = R.color.black

        when {
            // With a preset name in generate mode, the preview is built from the field text as
            // soon as the colors arrive.
            mode == MODE_GENERATE &&
                    teamName.isNullOrEmpty().not() -> {

                logoReady = true
                binding?.let { binding ->

                    binding.textPreview.let {
                        it.text = binding.editTeamName.text.toString()
                        it.setBackgroundResource(selectedColor)
                        it.fadeIn()
                    }

                    binding.buttonCreate.text = ContentHelper.getTranslation("refresh")
                }
            }
        }
    }

    fun buildLogoFile(): File {

        // Renders the preview's current typeface and text on the selected color, so the saved logo
        // matches the preview, including any typeface cycled with the create button.
        return TextBitmapRenderer.Factory.create(this)
            .setBackgroundColor(selectedColor)
            .setTypeface(binding?.textPreview?.typeface!!)
            .setText(binding?.textPreview?.text?.toString()!!)
            .save()
    }
}
