/*
 * Collects the registration settings for a tournament being created and returns them to the
 * calling screen as a TournamentRegistrationSettingData in the result intent. onCreate reads the
 * launch extras first and fills the views from any setting passed in. Only after that does it
 * attach the listeners, so the radio checks made while restoring do not run the change handlers.
 * The radio groups, date pickers, two check toggles and the participant picker all write into the
 * activity's fields, and submitRegistrationSetting reads those fields and the checked buttons once
 * when Save is pressed. Admin status, tournament type and participant type decide which paid
 * options and sections are visible.
 */
package id.co.obrolia.presentation.page.tournament.create.setting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantData
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType
import id.co.obrolia.domain.model.entity.tournament.TournamentRegistrationSettingData
import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.LocaleHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import id.co.obrolia.presentation.page.tournament.create.participant.TournamentCreateParticipantActivity
import app.binding.TournamentCreateRegisterSettingBinding
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TournamentCreateRegisterSettingActivity :
    BaseActivityBindingImpl<TournamentCreateRegisterSettingBinding>() {

    lateinit var tournamentEndDate: Date

    /**
     * Read from a required extra in initArgs; both date pickers use it as their latest selectable
     * date, so registration must end by the tournament's start.
     */
    lateinit var tournamentStartDate: Date

    /**
     * Null until a date is picked or restored, and reset to null when the tournament is switched
     * to closed; the end picker uses it as its earliest selectable date.
     */
    var registrationStartDate: Date? = null

    /**
     * Cleared when the tournament becomes closed or when a new opening date falls on a later day;
     * submitted as the registration closing date.
     */
    var registrationEndDate: Date? = null

    /**
     * Flipped by both the identity image and its label; submitted as isRegistrantIdentity.
     */
    var isCaptainChecked: Boolean = false

    /**
     * Flipped by both the Kecamatan image and its label; submitted as isRegistrantKecamatan.
     */
    var isMemberChecked: Boolean = false

    /**
     * Holds the setting passed in for editing, if any; only initArgs reads it.
     */
    var registrationSetting: TournamentRegistrationSettingData? = null

    /**
     * Stays 0 when the extra is absent; shown as the second number on the add-participant button
     * and forwarded to the participant picker.
     */
    var participantCount: Int = 0

    /**
     * Defaults to false; when false, the paid fee and paid ticket options are hidden and forced to
     * free, and submitRegistrationSetting never includes join or ticket products.
     */
    private var isAdmin: Boolean = false

    /**
     * ISO date of the picked opening date followed by midnight, or empty when there is none;
     * submitRegistrationSetting sends the Date fields, not these strings.
     */
    var registrationStartDateTime: String = ""

    /**
     * Same form as the opening string, but ending at 23:59:59 so the whole closing day is covered.
     */
    var registrationEndDateTime: String = ""

    /**
     * ONLINE hides the ticket group entirely; any other value shows it.
     */
    private var tournamentType: TournamentTypeData = TournamentTypeData.ONLINE

    /**
     * Replaced as a whole by the picker's result; only entries with a name or image are counted,
     * and the list is only submitted for a closed tournament.
     */
    private var participants: List<TournamentParticipantData> = emptyList()

    /**
     * When INDIVIDUAL, the every-member-pay option is hidden whenever paid registration is shown.
     */
    private var participantType: TournamentParticipantType = TournamentParticipantType.INDIVIDUAL

    /**
     * Registered in a field initializer, so it exists before the activity is started, as the
     * activity result API requires.
     */
    private var participantLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onParticipantResult(result)
        }



    override fun createBinding(): TournamentCreateRegisterSettingBinding =
        TournamentCreateRegisterSettingBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)

        // Order matters: initArgs restores a passed setting before any listener exists, and
        // setupPaymentTypeGroup and setupTournamentTypeGroup may then force free fee and ticket
        // choices for non-admins, replacing a restored paid choice.
        initArgs()
        bindActionButtons()
        setupParticipantTypeGroup()
        setupNoteField()
        setupDateButtons()
        setupCheckToggles()
        setupPaymentTypeGroup()
        setupTournamentTypeGroup()
        setupParticipantSection()
    }

    /**
     * Both tournament dates and the tournament type are required extras, and a missing one makes
     * its non-null cast throw. The participant type is read before the setting is restored, so
     * updatePaymentSection already sees the passed type.
     */
    fun initArgs() {
        tournamentStartDate = intent.getSerializableExtra(EXTRA_TOURNAMENT_START_DATE) as Date
        tournamentEndDate = intent.getSerializableExtra(EXTRA_TOURNAMENT_END_DATE) as Date
        if (intent.hasExtra(EXTRA_PARTICIPANT_COUNT)) {
            participantCount = intent.getIntExtra(EXTRA_PARTICIPANT_COUNT, 0)
        }
        if (intent.hasExtra(EXTRA_TOURNAMENT_PARTICIPANT_TYPE)) {
            participantType =
                intent.getSerializableExtra(EXTRA_TOURNAMENT_PARTICIPANT_TYPE) as TournamentParticipantType
        }

        if (intent.hasExtra(EXTRA_REGISTRATION_SETTING)) {
            registrationSetting =
                intent.getParcelableExtra(EXTRA_REGISTRATION_SETTING)
            // If binding is null, the setting is stored but no view is filled from it.
            binding?.run {
                registrationSetting?.let { registration ->
                    radioGroupTournamentType.check(
                        if (registration.isTournamentClosed) radioClosedTournament.id else radioOpenTournament.id
                    )
                    // Closed shows the add-participant button and hides the registration period;
                    // open only hides the button and leaves the period group as laid out.
                    if (radioGroupTournamentType.checkedRadioButtonId == radioClosedTournament.id) {
                        buttonAddParticipant.fadeIn()
                        groupRegistrationPeriod.hide()
                    } else {
                        buttonAddParticipant.hide()
                    }
                    participants = registration.participants
                    // Refreshes the button label with the restored participants' valid count.
                    setupParticipantSection()
                    editNoteForJoiners.setText(registration.noteForJoiners ?: "")
                    registrationStartDate = registration.registrationOpeningDate
                    editRegistrationOpening.setText(
                        DateFormatter.formatDateSlash(registrationStartDate)
                    )
                    registrationEndDate = registration.registrationClosingDate
                    editRegistrationClosing.setText(
                        DateFormatter.formatDateSlash(registrationEndDate)
                    )
                    // The join-item check below decides the final state: an empty join list ends
                    // on free and any items end on paid, whatever isPaidTournament holds.
                    radioGroupRegistrationFee.check(
                        if (registration.isPaidTournament) radioPaidRegistration.id else radioFreeRegistration.id
                    )
                    if (registration.joinItems.isEmpty()) {
                        radioGroupRegistrationFee.check(radioFreeRegistration.id)
                        // updatePaymentSection is called directly because the fee group's listener
                        // is not attached yet.
                        updatePaymentSection()
                    } else {
                        radioGroupRegistrationFee.check(radioPaidRegistration.id)
                        updatePaymentSection()
                        // The products are set and then refreshed so the field shows the restored
                        // list.
                        fieldJoinProduct.setProducts(registration.joinItems)
                        fieldJoinProduct.refreshProducts()
                    }
                    if (registration.ticketItems.isEmpty()) {
                        radioGroupTicket.check(radioTicketFree.id)
                        // Called directly for the same reason as updatePaymentSection above: the
                        // ticket group has no listener yet.
                        updateTypeSection()
                    } else {
                        radioGroupTicket.check(radioTicketPaid.id)
                        updateTypeSection()
                        fieldTicketProduct.setProducts(registration.ticketItems)
                        fieldTicketProduct.refreshProducts()
                    }
                    // Goes through the update methods so both the flags and the check images match
                    // the restored values.
                    updateFirstCheckState(registration.isRegistrantIdentity)
                    updateSecondCheckState(registration.isRegistrantKecamatan)
                }
            }
        }

        tournamentType =
            intent.getSerializableExtra(EXTRA_TOURNAMENT_TYPE) as TournamentTypeData
        // Absent extra means not an admin.
        isAdmin =
            intent.getBooleanExtra(EXTRA_IS_ADMIN, false)
    }

    fun bindActionButtons() {
        binding?.run {
            // Close finishes without setting a result, so the caller gets the default canceled
            // result; Save builds and returns the setting.
            btnClose.setOnClickListener(::onBackClicked)
            buttonSave.setOnClickListener(::onSaveClicked)
        }
    }

    private fun onBackClicked(view: View) = finish()

    private fun onSaveClicked(view: View) = submitRegistrationSetting()

    fun setupParticipantTypeGroup() {
        binding?.run {
            radioGroupTournamentType.setOnCheckedChangeListener { group, checkedId ->
                onParticipantTypeChanged(this, group, checkedId)
            }
        }
    }

    /**
     * Choosing closed wipes both registration dates, their strings and their text fields, so a
     * closed tournament submits its participant list with no registration period; choosing open
     * shows the period group again and hides the participant button.
     */
    private fun onParticipantTypeChanged(
        binding: TournamentCreateRegisterSettingBinding,
        group: RadioGroup,
        checkedId: Int
    ) {
        when (checkedId) {
            binding.radioClosedTournament.id -> {
                binding.buttonAddParticipant.visibility = View.VISIBLE
                registrationStartDateTime = ""
                registrationStartDate = null
                registrationEndDateTime = ""
                registrationEndDate = null
                binding.editRegistrationClosing.setText("")
                binding.editRegistrationOpening.setText("")
                binding.groupRegistrationPeriod.hide()
            }
            binding.radioOpenTournament.id -> {
                binding.buttonAddParticipant.visibility = View.GONE
                binding.groupRegistrationPeriod.fadeIn()
            }
        }
    }

    fun setupNoteField() {
        binding?.run {
            // The counter starts from the length of any restored text.
            tvNoteForJoinersChar.text =
                ContentHelper.getTranslation("tournament_label_create_note_for_joiner_char")
                    .format(editNoteForJoiners.text?.length ?: 0)
            // The watcher updates the counter on every edit.
            editNoteForJoiners.addTextChangedListener(CharCountWatcher(this))
        }
    }

    fun setupDateButtons() {
        binding?.run {
            editRegistrationOpening.setOnClickListener(::showStartDatePicker)
            editRegistrationClosing.setOnClickListener(::showEndDatePicker)
        }
    }

    /**
     * Only days from today up to the tournament's start day can be picked, with the dialog shown
     * in the saved app language.
     */
    private fun showStartDatePicker(view: View) {
        val datePickerDialog = DatePickerDialog.newInstance(startDateListener)
        val startDate = Calendar.getInstance()
        // registrationStartDate is set only when a date is picked, not when the picker opens.
        datePickerDialog.setMinDate(startDate)
        // Despite its name, this is the upper bound: the tournament start.
        val minimumDate = Calendar.getInstance().apply {
            time = tournamentStartDate
        }
        datePickerDialog.setMaxDate(minimumDate)
        // Indonesian uses language code "in" with country ID; every other saved language falls
        // back to English.
        val language = if (LocaleHelper(this).getSavedLanguage() == LocaleHelper.LANGUAGE_INDONESIAN)
            Locale("in", "ID")
        else Locale.ENGLISH
        datePickerDialog.setLocale(language)
        datePickerDialog.show(supportFragmentManager, "DatePicker")
    }

    private val startDateListener = DatePickerDialog.OnDateSetListener { dialog, year, monthOfYear, dayOfMonth ->
        onStartDatePicked(dialog, year, monthOfYear, dayOfMonth)
    }

    /**
     * The earliest selectable day is the picked opening date, or now when none is picked yet; the
     * latest is again the tournament start.
     */
    private fun showEndDatePicker(view: View) {
        val datePickerDialog = DatePickerDialog.newInstance(endDateListener)
        val startDate = Calendar.getInstance().apply {
            registrationStartDate?.let {
                time = it
            }
        }
        datePickerDialog.setMinDate(startDate)
        val minimumDate = Calendar.getInstance().apply {
            time = tournamentStartDate
        }
        datePickerDialog.setMaxDate(minimumDate)
        val language = if (LocaleHelper(this).getSavedLanguage() == LocaleHelper.LANGUAGE_INDONESIAN)
            Locale("in", "ID")
        else Locale.ENGLISH
        datePickerDialog.setLocale(language)
        datePickerDialog.show(supportFragmentManager, "DatePicker")
    }

    private val endDateListener = DatePickerDialog.OnDateSetListener { dialog, year, monthOfYear, dayOfMonth ->
        onEndDatePicked(dialog, year, monthOfYear, dayOfMonth)
    }

    /**
     * Only year, month and day are replaced, so the stored Date keeps the current time of day
     * while the string is pinned to midnight. Calendar.MONTH takes the picker's month unchanged
     * and treats it as zero-based.
     */
    private fun onStartDatePicked(dialog: DatePickerDialog?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        val date = calendar.time
        registrationStartDate = date
        binding?.run {
            editRegistrationOpening.setText(DateFormatter.formatDateSlash(date))
            registrationStartDateTime = DateFormatter.formatIsoDate(date) + " 00:00:00"
            // A closing date before the new opening date is cleared
            registrationEndDate?.let {
                // Only the calendar days are compared, so a closing date on the same day as the
                // opening date is kept.
                if (startOfDay(it) < startOfDay(registrationStartDate!!)) {
                    registrationEndDate = null
                    editRegistrationClosing.text?.clear()
                }
            }
        }
    }

    /**
     * Truncates a date to midnight of its own day in the default time zone, e.g. 14:30 on some day
     * becomes 00:00:00.000 of that day, so two times on the same day compare equal.
     */
    private fun startOfDay(date: Date): Long = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Builds the closing date the same way as onStartDatePicked and sets the text, the end-of-day
     * string and the field; there is no check against the opening date here, because the picker's
     * minimum already limits the choice.
     */
    private fun onEndDatePicked(dialog: DatePickerDialog?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        val date = calendar.time
        binding?.run {
            editRegistrationClosing.setText(DateFormatter.formatDateSlash(date))
            registrationEndDateTime = DateFormatter.formatIsoDate(date) + " 23:59:59"
            registrationEndDate = date
        }
    }


    /**
     * The image and the label of each row run the same toggle, so a tap on either flips the flag.
     */
    fun setupCheckToggles() {
        binding?.run {
            imageRegisterIdentity.setOnClickListener(::onFirstCheckClicked)
            labelRegisterIdentity.setOnClickListener(::onFirstLabelClicked)
            imageRegisterKecamatan.setOnClickListener(::onSecondCheckClicked)
            labelRegisterKecamatan.setOnClickListener(::onSecondLabelClicked)
        }
    }

    /**
     * Each tap inverts the current flag and repaints through the update method.
     */
    private fun onFirstCheckClicked(view: View) = updateFirstCheckState(
        !isCaptainChecked
    )

    private fun onFirstLabelClicked(view: View) = updateFirstCheckState(
        !isCaptainChecked
    )

    private fun onSecondCheckClicked(view: View) = updateSecondCheckState(
        !isMemberChecked
    )

    private fun onSecondLabelClicked(view: View) = updateSecondCheckState(
        !isMemberChecked
    )

    fun setupPaymentTypeGroup() {
        binding?.run {
            radioFreeRegistration.text =
                ContentHelper.getTranslation("tournament_label_create_free_registration")
            radioPaidRegistration.text =
                ContentHelper.getTranslation("tournament_label_create_paid_registration")

            radioCaptainPay.text =
                ContentHelper.getTranslation("tournament_label_create_only_captain_pay")

            radioMemberPay.text =
                ContentHelper.getTranslation("tournament_label_create_every_member_pay")

            radioGroupRegistrationFee.setOnCheckedChangeListener { group, checkedId ->
                onPaymentTypeChanged(group, checkedId)
            }

            // For non-admins, the paid option and its label are hidden and free is checked. The
            // direct updatePaymentSection call still runs when free was already checked, because
            // RadioGroup does not notify its listener when the checked button is checked again.
            if (!isAdmin) {
                radioPaidRegistration.hide()
                labelPaidRegistration.hide()
                radioGroupRegistrationFee.check(radioFreeRegistration.id)
                updatePaymentSection()
            }
        }
    }

    private fun onPaymentTypeChanged(group: RadioGroup, checkedId: Int) = updatePaymentSection()

    /**
     * Paid shows the join-product field and the payer choice, with only-captain-pay left for
     * INDIVIDUAL participants; free hides both. This method never shows radioMemberPay again once
     * it is hidden.
     */
    fun updatePaymentSection() {
        binding?.run {
            if (radioGroupRegistrationFee.checkedRadioButtonId == radioPaidRegistration.id) {
                fieldJoinProduct.fadeIn()
                radioGroupParticipantPayment.fadeIn()
                if (participantType == TournamentParticipantType.INDIVIDUAL) {
                    radioMemberPay.hide()
                }
            } else {
                fieldJoinProduct.hide()
                radioGroupParticipantPayment.hide()
            }
        }
    }

    fun setupTournamentTypeGroup() {
        binding?.run {
            radioGroupTicket.setOnCheckedChangeListener { group, checkedId ->
                onTournamentTypeChanged(group, checkedId)
            }

            when (tournamentType) {
                TournamentTypeData.ONLINE -> {
                    groupTicket.hide()
                }
                else -> {
                    groupTicket.fadeIn()
                    // Non-admins may only offer free tickets, so the paid ticket option is hidden
                    // and free is checked.
                    if (!isAdmin) {
                        radioTicketPaid.hide()
                        radioGroupTicket.check(radioTicketFree.id)
                        updatePaymentSection()
                    }
                }
            }
        }
    }

    /**
     * Non-OK results leave the list untouched. On OK the returned list must be present, since a
     * missing extra makes the !! throw.
     */
    private fun onParticipantResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            participants =
                result.data?.getParcelableArrayListExtra<TournamentParticipantData>(
                    TournamentCreateParticipantActivity.EXTRA_PARTICIPANT
                )!!
            binding?.run {
                // For example, with three returned entries (one with a name, one with only an
                // image, one with neither) and participantCount 8, the template is formatted with
                // 2 and 8.
                buttonAddParticipant.text =
                    ContentHelper.getTranslation("tournament_label_create_add_list_participants_0_0_template")
                        .format(countValidParticipants(), participantCount)
            }
        }
    }

    private fun onTournamentTypeChanged(group: RadioGroup, checkedId: Int) = updateTypeSection()

    fun updateTypeSection() {
        binding?.run {
            if (radioGroupTicket.checkedRadioButtonId == radioTicketPaid.id) {
                fieldTicketProduct.fadeIn()
            } else {
                fieldTicketProduct.hide()
            }
        }
    }

    /**
     * Sends the count and the current list, copied into a new ArrayList, so the picker starts from
     * the current selection.
     */
    private fun openParticipantPicker(view: View) {
        val intent = Intent(this, TournamentCreateParticipantActivity::class.java).apply {
            putExtra(EXTRA_PARTICIPANT_COUNT, participantCount)
            putParcelableArrayListExtra(
                TournamentCreateParticipantActivity.EXTRA_PARTICIPANT,
                ArrayList(participants)
            )
        }

        participantLauncher.launch(intent)
    }

    /**
     * Called from initArgs and again from onCreate, so the label reflects restored participants
     * and the click handler gets attached.
     */
    fun setupParticipantSection() {
        binding?.run {
            buttonAddParticipant.text =
                ContentHelper.getTranslation("tournament_label_create_add_list_participants_0_0_template")
                    .format(countValidParticipants(), participantCount)

            buttonAddParticipant.setOnClickListener(::openParticipantPicker)
        }
    }

    /**
     * An entry counts when it has a non-empty name or any image; e.g. entries (name "A"), (no
     * name, an image) and (empty name, no image) give 2.
     */
    fun countValidParticipants(): Int {
        return participants
            .filter { !it.name.isNullOrEmpty() || it.image != null }
            .size
    }

    /**
     * Checked paints a green filled circle with a white check and no border; unchecked makes the
     * circle and image transparent and sets the border width to 2.
     */
    fun updateFirstCheckState(checked: Boolean) {
        isCaptainChecked = checked
        binding?.run {
            if (checked) {
                imageRegisterIdentity.circleBackgroundColor =
                    ContextCompat.getColor(imageRegisterIdentity.context, R.color.green_33985b)
                imageRegisterIdentity.setImageResource(R.drawable.ic_check_white_24dp)
                imageRegisterIdentity.borderWidth = 0
            } else {
                imageRegisterIdentity.circleBackgroundColor =
                    ContextCompat.getColor(imageRegisterIdentity.context, R.color.transparent)
                imageRegisterIdentity.setImageResource(R.color.transparent)
                imageRegisterIdentity.borderWidth = 2
            }
        }
    }

    /**
     * Same drawing as updateFirstCheckState, applied to the Kecamatan image and stored in
     * isMemberChecked.
     */
    fun updateSecondCheckState(checked: Boolean) {
        isMemberChecked = checked
        binding?.run {
            if (checked) {
                imageRegisterKecamatan.circleBackgroundColor =
                    ContextCompat.getColor(imageRegisterKecamatan.context, R.color.green_33985b)
                imageRegisterKecamatan.setImageResource(R.drawable.ic_check_white_24dp)
                imageRegisterKecamatan.borderWidth = 0
            } else {
                imageRegisterKecamatan.circleBackgroundColor =
                    ContextCompat.getColor(imageRegisterKecamatan.context, R.color.transparent)
                imageRegisterKecamatan.setImageResource(R.color.transparent)
                imageRegisterKecamatan.borderWidth = 2
            }
        }
    }

    /**
     * Builds the setting from the checked buttons and fields at save time. isPaidEachMember needs
     * both paid and every-member-pay. Join and ticket products are kept only for admins with the
     * matching paid option checked, and participants only for a closed tournament. It returns the
     * setting under EXTRA_REGISTRATION_SETTING with RESULT_OK and finishes; if binding is null,
     * nothing is returned and the screen stays open.
     */
    fun submitRegistrationSetting() {
        binding?.run {
            val setting = TournamentRegistrationSettingData(
                isTournamentClosed = radioClosedTournament.isChecked,
                noteForJoiners = editNoteForJoiners.text.toString(),
                registrationOpeningDate = registrationStartDate,
                registrationClosingDate = registrationEndDate,
                isPaidTournament = radioPaidRegistration.isChecked,
                isPaidEachMember = radioPaidRegistration.isChecked && radioMemberPay.isChecked,
                isRegistrantIdentity = isCaptainChecked,
                isRegistrantKecamatan = isMemberChecked,
                joinItems = if (radioPaidRegistration.isChecked && isAdmin) fieldJoinProduct.getProducts() else emptyList(),
                ticketItems = if (radioTicketPaid.isChecked && isAdmin) fieldTicketProduct.getProducts() else emptyList(),
                participants = if (radioClosedTournament.isChecked) participants else emptyList()
            )

            setResult(
                RESULT_OK,
                Intent().apply {
                    putExtra(EXTRA_REGISTRATION_SETTING, setting)
                }
            )
            finish()
        }
    }

    /**
     * Reads the length from the bound editor on each change rather than from s, using the same
     * translation template as setupNoteField.
     */
    private class CharCountWatcher(val binding: TournamentCreateRegisterSettingBinding) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            // no-op
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            binding.tvNoteForJoinersChar.text =
                ContentHelper.getTranslation("tournament_label_create_note_for_joiner_char")
                    .format(binding.editNoteForJoiners.text?.length)
        }

        override fun afterTextChanged(s: Editable) {
            // no-op
        }
    }

    /**
     * Intent keys for the launch extras and the returned setting; EXTRA_PARTICIPANT_COUNT is also
     * sent to the participant picker.
     */
    companion object {

        private const val EXTRA_TOURNAMENT_START_DATE = "id.co.obrolia.extra_tournament_start_date"

        private const val EXTRA_TOURNAMENT_END_DATE = "id.co.obrolia.extra_tournament_end_date"

        private const val EXTRA_PARTICIPANT_COUNT = "id.co.obrolia.extra_participant_count"

        private const val EXTRA_TOURNAMENT_PARTICIPANT_TYPE =
            "id.co.obrolia.extra_tournament_participant_type"

        private const val EXTRA_TOURNAMENT_TYPE = "id.co.obrolia.extra_tournament_type"

        private const val EXTRA_REGISTRATION_SETTING =
            "id.co.obrolia.extra_registration_setting"

        private const val EXTRA_IS_ADMIN = "id.co.obrolia.extra_is_admin"
    }
}
