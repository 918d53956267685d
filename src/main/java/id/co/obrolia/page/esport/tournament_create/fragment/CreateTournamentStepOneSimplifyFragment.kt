/*
 * Collects the first step of a simplified tournament-creation form: name, share URL, game and
 * platform, start and end dates, optional description and rules, a public flag and a personal
 * identification image. When the view is created it reads or builds a
 * CreateTournamentSimplifyModel, wires the field listeners and asks GamesPresenter for games.
 * onGamesLoaded then fills the game spinner, and each game selection rebuilds the platform
 * spinner. The spinners, date pickers and image flow write into the model as the user acts, but
 * the text fields are copied in only when validateForm passes. The save-draft and next buttons
 * validate first and then hand the model to the navigator set through setNavigator.
 */
package id.co.obrolia.page.esport.tournament_create.fragment

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import de.hdodenhof.circleimageview.CircleImageView

import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse
import id.co.obrolia.helper.custom_view.ClosedQuestionView
import id.co.obrolia.helper.custom_view.TranslationEditText
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.DialogBuilder
import id.co.obrolia.helper.view.FileHelper
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.LocaleHelper
import id.co.obrolia.helper.view.PermissionHelper
import id.co.obrolia.helper.view.observeFocus
import id.co.obrolia.page.esport.tournament_create.model.CreateTournamentSimplifyModel

import app.animation2.HeightAnimationListener
import app.common.toast.ToastHelper
import esport.presenter.GamesPresenter
import esport.presenter.GamesView
import listener.SimplifyBracketGenerateListener
import id.zelory.compressor.Compressor

import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * Implements GamesView to receive the game list and HeightAnimationListener so the description and
 * rule questions can hide or show their field groups.
 */
class CreateTournamentStepOneSimplifyFragment : BaseFragment(), GamesView, HeightAnimationListener {

    @BindView(R.id.field_tournament_name)
    lateinit var tournamentNameField: EditText

    @BindView(R.id.field_tournament_url)
    lateinit var tournamentUrlField: EditText

    @BindView(R.id.field_game)
    lateinit var gameField: EditText

    @BindView(R.id.field_platform)
    lateinit var platformField: EditText

    @BindView(R.id.spinner_game)
    lateinit var gameSpinner: Spinner

    @BindView(R.id.spinner_platform)
    lateinit var platformSpinner: Spinner

    @BindView(R.id.field_tournament_start_date)
    lateinit var tournamentStartDateField: EditText

    @BindView(R.id.field_tournament_end_date)
    lateinit var tournamentEndDateField: EditText

    @BindView(R.id.question_description)
    lateinit var descriptionQuestion: ClosedQuestionView

    @BindView(R.id.question_rule)
    lateinit var ruleQuestion: ClosedQuestionView

    @BindView(R.id.group_description)
    lateinit var descriptionFieldGroup: Group

    @BindView(R.id.field_description)
    lateinit var descriptionField: EditText

    @BindView(R.id.group_rule)
    lateinit var ruleFieldGroup: Group

    @BindView(R.id.field_rule)
    lateinit var rulesField: EditText

    @BindView(R.id.image_checked)
    lateinit var imageCheckedPublic: CircleImageView

    @BindView(R.id.public_visibility_text)
    lateinit var publicVisibilityText: TextView

    @BindView(R.id.image_identity)
    lateinit var personalIdentificationImage: ImageView

    @BindView(R.id.platform_text)
    lateinit var platformText: TextView

    /**
     * Starts true, is flipped by onClickPublic and is written to the model only in
     * updateModelFromForm.
     */
    private var isPublic = true

    private val appComponent = AppApplication.getAppComponent().getAppPreference()

    private var presenter: GamesPresenter? = null

    /**
     * Set from the gallery result, or set to the capture target before the camera opens and then
     * replaced by the compressed file. It stays null until an image is chosen, and validateForm
     * rejects null.
     */
    private var personalIdFile: File? = null

    /**
     * Readable from outside but assigned only inside this class; initArgs guarantees a value
     * before any listener writes to it.
     */
    var tournamentModel: CreateTournamentSimplifyModel? = null
        private set

    /**
     * Receives onSaveDraft and onNextStep. It must be set before a button is pressed, because
     * onButtonClick dereferences it with !!.
     */
    private var navigator: SimplifyBracketGenerateListener? = null

    fun setNavigator(navigator: SimplifyBracketGenerateListener?) {
        this.navigator = navigator
    }

    /**
     * True only when all three runtime permissions are granted; doSelectImage uses it to choose
     * between opening the picker and requesting permissions.
     */
    private fun hasStoragePermissions(): Boolean {
        return PermissionHelper.hasPermission(
            context,
            READ_EXTERNAL_STORAGE
        ) && PermissionHelper.hasPermission(
            context,
            WRITE_EXTERNAL_STORAGE
        ) && PermissionHelper.hasPermission(
            context,
            CAMERA
        )
    }

    /**
     * Subscriber for the compressed camera image: it shows the file in the identity preview and
     * replaces personalIdFile, so validation checks the compressed file's type and size.
     */
    private fun onCameraImageSaved(file: File) {
        ImageLoader.loadFile(
            context,
            file,
            personalIdentificationImage
        )
        personalIdFile = file
    }

    override fun getContentViewResource(): Int {
        return R.layout.fragment_esport_create_tournament_step_1_simplify
    }

    /**
     * The model is created first, then the listeners, then the presenter and its request, so
     * onGamesLoaded and the spinner callbacks always find tournamentModel set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initView()
        initPresenter()
        presenter?.fetchGames("")
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Requests the same three permissions that hasStoragePermissions checks, under the given
     * request code.
     */
    private fun requestStoragePermissions(requestCode: Int) {
        PermissionHelper.requestActivityPermissions(
            requireActivity(),
            requestCode,
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE,
            CAMERA
        )
    }

    /**
     * Called only at the end of validateForm, after every check has passed. The URL field shows
     * the full share link when unfocused, so the BaseConfig prefix is stripped and only the slug
     * is stored; tournamentType is always set to "online".
     */
    private fun updateModelFromForm() {
        tournamentModel?.let {
            it.tournamentName = tournamentNameField.text.toString()
            it.setTournamentUrl(tournamentUrlField.text.toString().replace(BaseConfig.linkShareTournament(), ""))
            it.setPersonalIdentification(personalIdFile)
            it.tournamentType = "online"
            it.setDescription(descriptionField.text.toString())
            it.setRules(rulesField.text.toString())
            it.setPublicTournament(isPublic)
        }
    }

    override fun onGamesLoaded(response: EsportGamesResponse?) {
        // Only games whose bracketTypes.singleBracket is true are offered; a null response or null
        // data leaves the spinner untouched.
        val filteredData = response?.data?.filter { it.bracketTypes.singleBracket }?.toList()
       if (filteredData != null) {
           gameSpinner.adapter = ArrayAdapter(
               requireContext(), R.layout.adapter_spinner_text, R.id.text_spinner, filteredData
           )

           // Choosing a game stores it in the model, mirrors its name into the game field and
           // rebuilds the platform spinner from that game's platforms.
           gameSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
               override fun onNothingSelected(parent: AdapterView<*>?) {}

               override fun onItemSelected(
                   parent: AdapterView<*>?,
                   view: View?,
                   position: Int,
                   id: Long
               ) {

                   // The position indexes filteredData directly because the adapter was built from
                   // the same list.
                   val games = filteredData[position]
                   gameField.setText(games.name)
                   tournamentModel?.games = games
                   platformText.setText(games.name)

                   platformSpinner.adapter = ArrayAdapter(
                       requireContext(), R.layout.adapter_spinner_text, R.id.text_spinner, games.platforms.data
                   )

                   // This listener captures the selected games value, so positions index that
                   // game's platforms.data, the same list the adapter above was built from.
                   platformSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                       override fun onNothingSelected(parent: AdapterView<*>?) {}

                       override fun onItemSelected(
                           parent: AdapterView<*>?,
                           view: View?,
                           position: Int,
                           id: Long
                       ) {

                           platformField.setText(games.platforms.data[position].name)
                           if (tournamentModel != null) tournamentModel!!.platform = games.platforms.data[position]
                       }
                   }
               }
           }

       }
    }

    private fun initArgs() {
        // The model arrives serialized under this argument key; when it is absent, an empty model
        // is created so later code can treat tournamentModel as set.
        tournamentModel = arguments?.getSerializable("id.co.obrolia.extra_create_tournament") as CreateTournamentSimplifyModel?

        if (tournamentModel == null) {
            tournamentModel = CreateTournamentSimplifyModel()
        }


    }

    /**
     * Typing a name overwrites the URL with the share prefix followed by the name without
     * whitespace: "My Cup" gives the prefix plus "MyCup".
     */
    private fun initView() {
        // While focused the field holds only the slug; otherwise the full share link is shown
        tournamentUrlField.observeFocus { focus ->
            if (focus) {
                tournamentUrlField.setText(tournamentUrlField.text.toString().replace(BaseConfig.linkShareTournament(), ""))
            } else {
                // Losing focus puts the prefix in front of the remaining slug, and gaining focus
                // strips it again, so the prefix is not doubled across focus changes.
                tournamentUrlField.setText(BaseConfig.linkShareTournament() + tournamentUrlField.text)
            }
        }

        tournamentUrlField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // setText fires this watcher again, and the contains check ends that second pass
                // because the new text has no spaces. The cursor is moved to the end because
                // setText resets it.
                if (s.toString().contains(" ")) {
                    tournamentUrlField.setText(
                        s.toString().replace("\\s+".toRegex(), "")
                    )
                    tournamentUrlField.setSelection(
                        tournamentUrlField.text.toString().length
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        tournamentNameField.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit of the name, so a slug typed by hand is overwritten the next
                // time the name changes.
                tournamentUrlField.setText(BaseConfig.linkShareTournament() + s.toString().replace("\\s+".toRegex(), ""))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Makes this fragment the HeightAnimationListener for both questions; onHeightStart and
        // onHeightEnd then hide or show the matching group.
        descriptionQuestion.setYesNoListener(this)
        ruleQuestion.setYesNoListener(this)
    }

    /**
     * For 1200 or 1300, a dialog offers camera or gallery; any other code skips the dialog and
     * opens the gallery under that code.
     */
    fun showImagePicker(requestCode: Int) {
        // 1200: gallery request, 1300: camera request
        when (requestCode) {
            1200, 1300 -> {
                DialogBuilder.create(activity, R.style.AlertDialog)
                    .setItems(R.array.get_images) { dialog, which ->
                        onImageSourceSelected(
                            dialog,
                            which
                        )
                    }
                    .show()
            }
            else -> ImageLoader.pickImage(this, requestCode)
        }
    }

    /**
     * Item 0 opens the camera and item 1 the gallery, in the order of R.array.get_images. The
     * camera branch stores the capture target in personalIdFile, and onActivityResult later
     * compresses that file for code 1300.
     */
    private fun onImageSourceSelected(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> {
                personalIdFile = ImageLoader.captureImage(this, 1300)
            }
            1 -> {
                ImageLoader.pickImage(this, 1200)
            }
        }
    }

    /**
     * The null check keeps an existing presenter instead of creating a second one when the view is
     * created again.
     */
    private fun initPresenter() {
        if (presenter == null) {
            presenter = GamesPresenter(this)
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with one warning toast.
     * Description and rules are required only while their groups are visible. On success the form
     * is copied into the model, so callers get an up-to-date model only after a true result.
     */
    fun validateForm(): Boolean {
        if (tournamentNameField.text.isNullOrEmpty()) {
            ToastHelper.showToast(
                activity,
                ToastType.WARNING,
                ContentHelper.getTranslation("esport_message_empty_tournament_name"),
                Toast.LENGTH_SHORT
            )

            return false
        }

        // Game and platform come from the spinner callbacks, not from the text fields, so a null
        // model value means nothing was selected.
        if (tournamentModel?.games == null) {
            ToastHelper.showToast(
                activity,
                ToastType.WARNING,
                ContentHelper.getTranslation("esport_message_empty_tournament_game"),
                Toast.LENGTH_SHORT
            )

            return false
        }

        if (tournamentModel?.platform == null) {
            ToastHelper.showToast(
                activity,
                ToastType.WARNING,
                ContentHelper.getTranslation("esport_message_empty_tournament_platform"),
                Toast.LENGTH_SHORT
            )

            return false
        }

        // The dates are checked through the field text, while the model's date values are set in
        // the picker callbacks.
        if (tournamentStartDateField.text.isNullOrEmpty()) {
            ToastHelper.showToast(
                activity,
                ToastType.WARNING,
                ContentHelper.getTranslation("esport_message_empty_tournament_start_date"),
                Toast.LENGTH_SHORT
            )

            return false
        }

        if (tournamentEndDateField.text.isNullOrEmpty()) {
            ToastHelper.showToast(
                activity,
                ToastType.WARNING,
                ContentHelper.getTranslation("esport_message_empty_tournament_end_date"),
                Toast.LENGTH_SHORT
            )

            return false
        }

        if (descriptionFieldGroup.visibility == View.VISIBLE) {
            if (descriptionField.text.isNullOrEmpty()) {
                ToastHelper.showToast(
                    activity,
                    ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_empty_tournament_description"),
                    Toast.LENGTH_SHORT
                )

                return false
            }
        }

        if (ruleFieldGroup.visibility == View.VISIBLE) {
            if (rulesField.text.isNullOrEmpty()) {
                ToastHelper.showToast(
                    activity,
                    ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_empty_tournament_rules"),
                    Toast.LENGTH_SHORT
                )

                return false
            }
        }

        if (personalIdFile == null) {
            ToastHelper.showToast(
                activity,
                ToastType.WARNING,
                ContentHelper.getTranslation("esport_message_empty_tournament_personal_identification"),
                Toast.LENGTH_SHORT
            )

            return false
        } else {
            if (!FileHelper.isImageFile(personalIdFile!!.path)) {
                ToastHelper.showToast(
                    activity,
                    ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_tournament_ktp_must_be_jpg_png"),
                    Toast.LENGTH_SHORT
                )

                return false
            }

            // at most 2 MB
            if (personalIdFile!!.length() > 2097152L) {
                ToastHelper.showToast(
                    activity,
                    ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_max_image_size_ktp"),
                    Toast.LENGTH_SHORT
                )

                return false
            }
        }

        // games is non-null here because the earlier check returns when it is null. The
        // single-bracket flag is checked again on the selected game.
        if (!tournamentModel!!.games.bracketTypes.singleBracket) {
            ToastHelper.showToast(
                activity,
                ToastType.WARNING,
                ContentHelper.getTranslation("esport_message_game_is_not_available_for_stage"),
                Toast.LENGTH_SHORT
            )

            return false
        }

        updateModelFromForm()

        return true

    }

    /**
     * Tapping the game or platform text field opens the matching spinner's dropdown through
     * performClick.
     */
    @OnClick(R.id.field_game, R.id.field_platform)
    fun onClickField(view: View) {
        when (view.id) {
            R.id.field_game -> gameSpinner.performClick()
            R.id.field_platform -> platformSpinner.performClick()
        }
    }

    @OnClick(R.id.field_tournament_start_date, R.id.field_tournament_end_date)
    fun onOpenTimePicker(view: View) {
        when (view.id) {
            R.id.field_tournament_start_date -> {
                // Calendar.getInstance gives the current time, and adding one day makes tomorrow
                // the earliest start. The picker uses Indonesian when that is the saved language
                // and English otherwise.
                val startDate = DatePickerDialog.newInstance(startDateListener)

                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, 1)

                startDate.setMinDate(calendar)
                startDate.setLocale(
                    if (LocaleHelper(context).savedLanguage ==
                        LocaleHelper.LANGUAGE_INDONESIAN
                    )
                        Locale("in", "ID")
                    else Locale.ENGLISH
                )
                startDate.show(parentFragmentManager, "DatePicker")
            }
            R.id.field_tournament_end_date -> {
                val endDate = DatePickerDialog.newInstance(endDateListener)

                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                // The end minimum is tomorrow, or the chosen start Date when there is one, which
                // replaces tomorrow entirely, so the end may fall on the start day.
                if (tournamentModel != null && tournamentModel!!.startDates != null) calendar.time =
                    tournamentModel!!.startDates

                endDate.setMinDate(calendar)
                endDate.setLocale(
                    if (LocaleHelper(context).savedLanguage ==
                        LocaleHelper.LANGUAGE_INDONESIAN
                    )
                        Locale("in", "ID")
                    else Locale.ENGLISH
                )
                endDate.show(parentFragmentManager, "DatePicker")
            }
        }
    }

    /**
     * The icon and its label both toggle isPublic. Checked shows a white check on red with no
     * border; unchecked shows a transparent circle with a border width of 2.
     */
    @OnClick(R.id.image_checked, R.id.public_visibility_text)
    fun onClickPublic(view: View) {
        when (view.id) {
            R.id.image_checked, R.id.public_visibility_text -> {
                isPublic = !isPublic
                if (isPublic) {
                    imageCheckedPublic.circleBackgroundColor = ContextCompat.getColor(requireActivity(), R.color.red_be021b)
                    imageCheckedPublic.setImageResource(R.drawable.ic_check_white_24dp)
                    imageCheckedPublic.borderWidth = 0
                } else {
                    imageCheckedPublic.circleBackgroundColor = ContextCompat.getColor(requireActivity(), R.color.transparent)
                    imageCheckedPublic.setImageResource(R.color.transparent)
                    imageCheckedPublic.borderWidth = 2
                }
            }
        }
    }

    /**
     * Nothing reaches the navigator unless validateForm returns true, and that call has already
     * refreshed the model.
     */
    @OnClick(R.id.button_save_draft, R.id.button_next)
    fun onButtonClick(button: Button) {
        if (validateForm()) {
            when (button.id) {
                R.id.button_save_draft -> {
                    navigator!!.onSaveDraft(tournamentModel)
                }
                R.id.button_next -> {
                    navigator!!.onNextStep(tournamentModel)
                }
            }
        }

    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1200: gallery request, 1300: camera request
        if (resultCode == Activity.RESULT_OK) {
            // Gallery result: the picked Uri is resolved to a File. If that throws, an error toast
            // is shown and personalIdFile keeps its previous value.
            if (requestCode == 1200 && data?.data != null) {
                try {
                    val file = ImageLoader.getFileFromUri(requireContext(), data.data)
                    if (file != null) {
                        personalIdFile = file

                        ImageLoader.loadFile(context, file, personalIdentificationImage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastHelper.showToast(
                        context,
                        ToastType.ERROR,
                        ContentHelper.getTranslation("esport_message_cannot_get_image_from_gallery"),
                        Toast.LENGTH_SHORT
                    )
                }
            } else if (requestCode == 1300) {
                // Camera result: the file captured into personalIdFile is compressed on the io
                // scheduler, and onCameraImageSaved runs on the main thread with the compressed
                // file. Stream errors are only logged; the catch covers only exceptions thrown
                // while building the chain.
                try {
                    val file = personalIdFile
                    Compressor(requireContext())
                        .compressToFileAsFlowable(file)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({ onCameraImageSaved(it) }, { logError(it) })

                } catch (e: Exception) {
                    e.printStackTrace()

                    ToastHelper.showToast(
                        context,
                        ToastType.ERROR,
                        ContentHelper.getTranslation("esport_message_cannot_get_image_from_camera"),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        } else if (requestCode == 1200 || requestCode == 1300) {

            // A result other than RESULT_OK for either image request shows a generic error toast;
            // other request codes are ignored.
            ToastHelper.showToast(
                context,
                ToastType.ERROR,
                ContentHelper.getTranslation("esport_message_cannot_get_images"),
                Toast.LENGTH_SHORT
            )
        }
    }

    override fun onPause() {
        super.onPause()

        // fetchGames is issued only in onViewCreated, so a request disposed here is not sent again
        // when the fragment resumes.
        presenter?.clearDisposables()
    }

    /**
     * Kept as properties so each picker created in onOpenTimePicker routes to its own handler.
     */
    private val startDateListener =
        DatePickerDialog.OnDateSetListener { dialog, year: Int, month: Int, dayOfMonth: Int ->
            onStartDateSet(dialog, year, month, dayOfMonth)
        }

    private val endDateListener =
        DatePickerDialog.OnDateSetListener { dialog, year: Int, month: Int, dayOfMonth: Int ->
            onEndDateSet(dialog, year, month, dayOfMonth)
        }

    private fun onStartDateSet(
        dialog: DatePickerDialog,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // Starts from the current moment and overwrites the year, the 0-based month the picker
        // delivers, and the day, so the Date keeps the current time of day; the model string uses
        // midnight instead.
        val date = Calendar.getInstance()
        date[Calendar.YEAR] = year
        date[Calendar.MONTH] = monthOfYear
        date[Calendar.DATE] = dayOfMonth

        val fromDate = date.time

        requireView().findViewById<TranslationEditText>(R.id.field_tournament_start_date).setText(
            DateFormatter.formatDateSlash(fromDate)
        )

        if (tournamentModel != null) {
            // The model keeps the date both as a formatted string with a midnight time and as a
            // Date; the Date is what the end picker uses as its minimum.
            tournamentModel!!.startDate = DateFormatter.formatIsoDate(fromDate) + " 00:00:00"
            tournamentModel!!.startDates = fromDate
            // An end date before the new start date is no longer valid
            if (tournamentModel!!.endDates != null) {
                // Both strings end in 00:00:00, so only calendar days are compared: a start on the
                // 10th with an end on the 8th clears the end, while a start and end on the same
                // day keep it.
                if (DateFormatter.parseDateTime(tournamentModel!!.endDate)!!.time <
                    DateFormatter.parseDateTime(tournamentModel!!.startDate)!!.time) {
                    tournamentModel!!.endDates = null
                    tournamentEndDateField.text?.clear()
                }
            }
        }
    }

    /**
     * Mirrors onStartDateSet for the end date; there is no comparison with the start here because
     * the end picker's minimum already enforces it.
     */
    private fun onEndDateSet(dialog: DatePickerDialog, year: Int, month: Int, day: Int) {
        val date = Calendar.getInstance()
        date[Calendar.YEAR] = year
        date[Calendar.MONTH] = month
        date[Calendar.DATE] = day

        val fromDate = date.time

        requireView().findViewById<TranslationEditText>(R.id.field_tournament_end_date).setText(
            DateFormatter.formatDateSlash(fromDate)
        )

        if (tournamentModel != null) {
            tournamentModel!!.endDate = DateFormatter.formatIsoDate(fromDate) + " 00:00:00"
            tournamentModel!!.endDates = fromDate
        }

     }

    /**
     * The value is matched against the question view ids. The question's text and model value are
     * cleared and its group hidden, so validateForm stops requiring it and no old text is saved.
     */
    override fun onHeightStart(height: Int) {
        when (height) {
            R.id.question_description -> {
                tournamentModel?.setDescription("")
                descriptionField.setText("")
                requireView().findViewById<Group>(R.id.group_description).visibility =
                    View.GONE
            }
            R.id.question_rule -> {
                tournamentModel?.setRules("")
                rulesField.setText("")
                requireView().findViewById<Group>(R.id.group_rule).visibility =
                    View.GONE
            }
        }
    }

    /**
     * The picker opens only when all three permissions are granted; otherwise they are requested
     * under code 1200.
     */
    @OnClick(R.id.button_edit_personal_identification, R.id.constraintLayout_identity_creator)
    fun doSelectImage(view: View) {
        when (view.id) {
            R.id.button_edit_personal_identification, R.id.constraintLayout_identity_creator -> {

                if (hasStoragePermissions()) {
                    showImagePicker(1200)
                } else {
                    requestStoragePermissions(1200)
                }
            }
        }
    }

    /**
     * Shows the matching group when its animation ends, which makes that field required again in
     * validateForm.
     */
    override fun onHeightEnd(height: Int) {
        when (height) {
            R.id.question_description ->
                requireView().findViewById<Group>(R.id.group_description).visibility =
                    View.VISIBLE

            R.id.question_rule ->
                requireView().findViewById<Group>(R.id.group_rule).visibility =
                    View.VISIBLE
        }
    }

    companion object {

    }
}
