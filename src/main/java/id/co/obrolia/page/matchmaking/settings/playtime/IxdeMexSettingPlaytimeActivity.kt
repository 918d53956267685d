/*
 * Edits which days and times of day the user is available to play, as two lists of lowercased
 * PlaytimeConstant names. onCreate seeds the lists from intent extras, sets the save button state,
 * then asks the presenter for the profile. When the profile arrives, or fails to load, the chips
 * are checked to match the lists and only then get their listeners. Chip taps then add or remove
 * names and re-evaluate the button. Save sends both lists to the presenter, and success returns
 * RESULT_OK to the caller.
 */
package id.co.obrolia.page.matchmaking.settings.playtime

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.PlaytimeConstant
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.custom_view.TranslationChipView
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.model.profile.GetProfileData
import app.common.toast.ToastHelper
import id.co.obrolia.R.id as ViewIds
import app.teammate.profile.TeammateSettingPresenter
import app.teammate.profile.TeammateSettingView
import java.util.Locale

class IxdeMexSettingPlaytimeActivity : BaseActivity(), TeammateSettingView {

    companion object {

    }

    /**
     * Created on first access, which is fetchPlaytime in onCreate, and attached to this activity
     * so its callbacks reach the view methods below; onDestroy detaches it.
     */
    private val presenter: TeammateSettingPresenter by lazy {
        TeammateSettingPresenter().apply {
            doAttachView(this@IxdeMexSettingPlaytimeActivity)
        }
    }

    /**
     * Holds names such as "weekdays" or "weekend". The list is replaced wholesale by initArgs and
     * showProfile, changed in place by toggleSelection, and passed as-is to
     * saveTeammatePreference.
     */
    private var selectedDays = mutableListOf<String>()
    private var selectedTimes = mutableListOf<String>()

    override fun getContentViewResource(): Int {
        return R.layout.activity_find_teammate_setting_playtime
    }

    /**
     * A disabled button is dimmed to 30% opacity rather than hidden.
     */
    private fun updateSaveButtonState(button: Button, enabled: Boolean) {
        button.isEnabled = enabled
        button.alpha = if (enabled) 1f else 0.3f
    }

    /**
     * These listeners are bound only after the sync methods have checked the chips, so those
     * programmatic checks do not reach toggleSelection and add a second copy of a name. Until the
     * profile call answers, taps on the chips leave the lists unchanged.
     */
    private fun bindChipListeners() {
        findViewById<TranslationChipView>(ViewIds.chipWeekdays)
            .setOnCheckedChangeListener { _, isChecked -> toggleSelection(selectedDays, isChecked, PlaytimeConstant.WEEKDAYS.name.lowercase(Locale.ROOT)) }
        findViewById<TranslationChipView>(ViewIds.chipWeekend)
            .setOnCheckedChangeListener { _, isChecked -> toggleSelection(selectedDays, isChecked, PlaytimeConstant.WEEKEND.name.lowercase(Locale.ROOT)) }
        findViewById<TranslationChipView>(ViewIds.chipMorning)
            .setOnCheckedChangeListener { _, isChecked -> toggleSelection(selectedTimes, isChecked, PlaytimeConstant.MORNING.name.lowercase(Locale.ROOT)) }
        findViewById<TranslationChipView>(ViewIds.chipAfternoon)
            .setOnCheckedChangeListener { _, isChecked -> toggleSelection(selectedTimes, isChecked, PlaytimeConstant.AFTERNOON.name.lowercase(Locale.ROOT)) }
        findViewById<TranslationChipView>(ViewIds.chipEvening)
            .setOnCheckedChangeListener { _, isChecked -> toggleSelection(selectedTimes, isChecked, PlaytimeConstant.EVENING.name.lowercase(Locale.ROOT)) }
    }

    /**
     * Values are matched case-insensitively, so a profile value "WEEKEND" checks the weekend chip,
     * and unknown values are ignored. Chips are only ever checked here, never unchecked.
     */
    private fun syncDaysChips() {
        selectedDays.forEach { day ->
            when (day.lowercase(Locale.ROOT)) {
                PlaytimeConstant.WEEKDAYS.name.lowercase(Locale.ROOT) -> findViewById<TranslationChipView>(ViewIds.chipWeekdays).isChecked = true
                PlaytimeConstant.WEEKEND.name.lowercase(Locale.ROOT) -> findViewById<TranslationChipView>(ViewIds.chipWeekend).isChecked = true
            }
        }
    }

    private fun syncTimesChips() {
        selectedTimes.forEach { time ->
            when (time.lowercase(Locale.ROOT)) {
                PlaytimeConstant.MORNING.name.lowercase(Locale.ROOT) -> findViewById<TranslationChipView>(ViewIds.chipMorning).isChecked = true
                PlaytimeConstant.AFTERNOON.name.lowercase(Locale.ROOT) -> findViewById<TranslationChipView>(ViewIds.chipAfternoon).isChecked = true
                PlaytimeConstant.EVENING.name.lowercase(Locale.ROOT) -> findViewById<TranslationChipView>(ViewIds.chipEvening).isChecked = true
            }
        }
    }

    /**
     * A missing extra becomes an empty list, which keeps save disabled unless the profile fills
     * it.
     */
    private fun initArgs() {
        intent?.let { safeIntent ->
            selectedDays = safeIntent.getStringArrayListExtra("id.co.obrolia.extra_days_data") ?: arrayListOf()
            selectedTimes = safeIntent.getStringArrayListExtra("id.co.obrolia.extra_times_data") ?: arrayListOf()
        }
    }

    private fun initToolbar() {
        showNavigationBackButton()
        changeTitleAppBarText(ContentHelper.getTranslation("matchmaking_find_teammate_setting_playtime_title"))
    }

    private fun initView() {
        initToolbar()
        bindSaveButton()
        val saveButton = findViewById<TranslationMaterialButton>(ViewIds.buttonIxdeMexSettingPlaytimeSave)
        // Both lists must be non-empty: for example, days ["weekend"] with times [] leaves the
        // button disabled.
        updateSaveButtonState(saveButton, selectedDays.isNotEmpty() && selectedTimes.isNotEmpty())
    }

    /**
     * remove drops only the first equal entry. The button is recomputed after every toggle, so
     * unchecking the last day disables save even when times are still selected.
     */
    private fun toggleSelection(list: MutableList<String>, isSelected: Boolean, value: String) {
        if (isSelected) list.add(value) else list.remove(value)
        val saveButton = findViewById<TranslationMaterialButton>(ViewIds.buttonIxdeMexSettingPlaytimeSave)
        updateSaveButtonState(saveButton, selectedDays.isNotEmpty() && selectedTimes.isNotEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
        initView()
        fetchPlaytime()
    }

    override fun onDestroy() {
        presenter.doDetachView()
        super.onDestroy()
    }

    /**
     * Profile values replace the intent values entirely rather than merging with them.
     */
    override fun showProfile(data: GetProfileData) {
        selectedDays = data.playTimeDay.toMutableList()
        selectedTimes = data.playTimeHour.toMutableList()
        val saveButton = findViewById<TranslationMaterialButton>(ViewIds.buttonIxdeMexSettingPlaytimeSave)
        updateSaveButtonState(saveButton, selectedDays.isNotEmpty() && selectedTimes.isNotEmpty())
        syncDaysChips()
        syncTimesChips()
        bindChipListeners()
    }

    /**
     * On failure the chips reflect whatever the intent extras supplied, and editing is still
     * enabled.
     */
    override fun onGetProfileError(message: String) {
        ToastHelper.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_something_retry"))
        syncDaysChips()
        syncTimesChips()
        bindChipListeners()
    }

    override fun onSaveProfileSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSaveProfileError(message: String) {
        ToastHelper.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_something_retry"))
    }

    private fun fetchPlaytime() {
        presenter.loadProfile()
    }

    private fun bindSaveButton() {
        findViewById<TranslationMaterialButton>(ViewIds.buttonIxdeMexSettingPlaytimeSave).setOnClickListener {
            presenter.saveTeammatePreference(selectedDays, selectedTimes)
        }
    }

}
