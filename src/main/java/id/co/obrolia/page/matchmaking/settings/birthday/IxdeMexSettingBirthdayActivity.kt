/*
 * Shows a birthday field and saves a new value through the teammate-setting presenter. onCreate
 * first shows an optional date passed in EXTRA_DATE, then asks the presenter for the profile,
 * whose birth date replaces it in showProfile. The user changes the value in a date dialog that
 * opens on selectedDate and cannot go past today. Save sends the field's text to the presenter.
 * Success returns RESULT_OK and closes the screen, while either error shows a generic toast.
 */
package id.co.obrolia.page.matchmaking.settings.birthday

import android.os.Bundle
import android.view.View

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.custom_view.TranslationEditText
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.LocaleHelper
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.model.profile.GetProfileData

import java.util.Calendar
import java.util.Locale

import dortelio.TeammateSettingPresenter
import dortelio.TeammateSettingView

import id.co.obrolia.R.id as ViewIds
import app.common.toast.ToastHelper

class IxdeMexSettingBirthdayActivity : BaseActivity(), TeammateSettingView {

    /**
     * The date the dialog opens on. It is set from the extra, from the loaded profile and from
     * each pick, and after every setDate call it holds the slash-formatted value.
     */
    private var selectedDate: String? = null

    override fun getContentViewResource(): Int =
        R.layout.activity_find_teammate_setting_birthday

    /**
     * Built on first access, which is the loadProfile call in onCreate, and attached to this
     * activity then, so presenter callbacks land in the TeammateSettingView overrides below.
     */
    private val presenterLazy = lazy {
        TeammateSettingPresenter().apply {
            doAttachView(this@IxdeMexSettingBirthdayActivity)
        }
    }
    private val presenter get() = presenterLazy.value

    /**
     * Picked parts go straight into a Calendar, whose month is zero-based like the dialog's, so 5
     * March arrives as month 2 and is set unchanged. This listener is the only place that enables
     * Save.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        val selectedCal = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }
        setDate(DateFormatter.formatDateSlash(selectedCal.time))
        setSaveEnabled(true)
    }

    companion object {
        /**
         * Optional; initArgs passes its value through reformatIsoToSlash before showing it.
         */
        const val EXTRA_DATE = "id.co.obrolia.extra_date_data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initArgs runs before loadProfile, so the extra date is visible until showProfile
        // overwrites it with the profile's date.
        initArgs()
        initView()
        loadProfile()
    }

    override fun onDestroy() {
        presenter.doDetachView()
        super.onDestroy()
    }

    private fun initArgs() {
        val intent = intent ?: return
        selectedDate = intent.getStringExtra(EXTRA_DATE)
        selectedDate?.let { setDate(DateFormatter.reformatIsoToSlash(it)) }
    }

    private fun initView() {
        initToolbar()
        bindDateField()
        bindSaveButton()
        // Save stays disabled even when a date came from the extra or the profile; only a dialog
        // pick turns it on.
        setSaveEnabled(false)
    }

    private fun loadProfile() {
        presenter.loadProfile()
    }

    private fun initToolbar() {
        showNavigationBackButton()
        setToolbarTitle(ContentHelper.getTranslation("matchmaking_find_teammate_setting_birthday_title"))
    }

    private fun bindDateField() {
        findViewById<TranslationEditText>(ViewIds.fieldIxdeMexBirthday)
            .setOnClickListener { onDateFieldClick(it) }
    }

    private fun bindSaveButton() {
        findViewById<TranslationMaterialButton>(ViewIds.buttonIxdeMexSettingBirthdaySave)
            .setOnClickListener { onSaveClick(it) }
    }

    /**
     * selectedDate is always overwritten, even with null or empty, but the field text changes only
     * for a non-empty value, so an empty date leaves the old text on screen.
     */
    private fun setDate(date: String?) {
        selectedDate = date
        if (!date.isNullOrEmpty()) {
            findViewById<TranslationEditText>(ViewIds.fieldIxdeMexBirthday).setText(date)
        }
    }

    private fun setSaveEnabled(enabled: Boolean) {
        findViewById<TranslationMaterialButton>(ViewIds.buttonIxdeMexSettingBirthdaySave)
            .isEnabled = enabled
    }

    private fun setToolbarTitle(title: String) {
        changeTitleAppBarText(title)
    }

    override fun showProfile(data: GetProfileData) {
        // The raw profile value is stored briefly; setDate on the next line replaces it with the
        // slash-formatted form.
        selectedDate = data.birthDate
        setDate(DateFormatter.reformatIsoToSlash(data.birthDate))
    }

    override fun onSaveSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The presenter's message is dropped; both error callbacks show the same translated retry
     * text.
     */
    override fun showProfileError(message: String) {
        ToastHelper.showToast(
            context = this,
            type = ToastType.ERROR,
            message = ContentHelper.getTranslation("error_something_retry"),
            duration = 0
        )
    }

    override fun showSaveError(message: String) {
        ToastHelper.showToast(
            context = this,
            type = ToastType.ERROR,
            message = ContentHelper.getTranslation("error_something_retry"),
            duration = 0
        )
    }

    private fun onDateFieldClick(view: View) {
        val calendar = Calendar.getInstance().apply {
            time = DateFormatter.parseSlashDate(selectedDate)
        }
        val datePickerDialog = DatePickerDialog.newInstance(
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Caps the dialog at the current day, so a future birthday cannot be chosen.
        datePickerDialog.setMaxDate(Calendar.getInstance())
        // Indonesian locale only when the saved language is Indonesian; every other language gets
        // English.
        datePickerDialog.setLocale(
            if (LocaleHelper(this).getSavedLanguage() == LocaleHelper.LANGUAGE_INDONESIAN)
                Locale("in", "ID")
            else Locale.ENGLISH
        )
        datePickerDialog.show(supportFragmentManager, "BirthDatePicker")
    }

    /**
     * Sends the field's text rather than selectedDate; an empty field sends nothing.
     */
    private fun onSaveClick(view: View) {
        val date = findViewById<TranslationEditText>(ViewIds.fieldIxdeMexBirthday)
            .text.toString()
        if (date.isNotEmpty()) {
            presenter.saveDate(date)
        }
    }
}
