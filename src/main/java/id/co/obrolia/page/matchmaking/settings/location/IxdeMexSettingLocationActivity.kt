/*
 * Lets the user pick a region and save it through the teammate-setting presenter. The region id
 * from EXTRA_REGION_ID becomes both the current selection and a fixed baseline, and the
 * presenter's profile later replaces the current selection and its label. Tapping the card opens
 * FilterRegionActivity through a result launcher. A picked region updates the label and enables
 * Save only if its id differs from the baseline. Save sends the current id and name, and success
 * returns RESULT_OK and finishes.
 */
package id.co.obrolia.page.matchmaking.settings.location

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView

import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.model.profile.GetProfileData
import id.co.obrolia.model.tournament_v3.region_v3.RegionData
import id.co.obrolia.page.filter_v3.region.FilterRegionActivity

import teammate.TeammateSettingPresenter
import teammate.TeammateSettingView

import id.co.obrolia.R.id as ViewIds
import app.common.toast.ToastHelper

class IxdeMexSettingLocationActivity : BaseActivity(), TeammateSettingView {

    /**
     * What Save sends. It is replaced wholesale by showProfile and by each picker result, never
     * mutated in place.
     */
    private var selectedRegion: RegionData? = null
    /**
     * The comparison baseline for enabling Save. It is assigned only in initArgs, so it keeps the
     * extra's id even after the profile loads.
     */
    private var initialRegion: RegionData? = null

    override fun getContentViewResource(): Int =
        R.layout.activity_find_teammate_setting_location

    /**
     * Created on the loadProfile call in onCreate and attached to this activity at that point.
     */
    private val presenterLazy = lazy {
        TeammateSettingPresenter().apply {
            doAttachView(this@IxdeMexSettingLocationActivity)
        }
    }
    private val presenter get() = presenterLazy.value

    companion object {
        /**
         * Only an id travels in this extra; initArgs leaves the name at RegionData's default.
         */
        const val EXTRA_REGION_ID = "id.co.obrolia.extra_region_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        selectedRegion = RegionData().apply { regionId = intent.getStringExtra(EXTRA_REGION_ID) }
        // Shares the same object as selectedRegion. This is harmless because later code assigns
        // new objects instead of changing this one.
        initialRegion = selectedRegion
    }

    private fun initView() {
        initToolbar()
        bindRegionCard()
        bindSaveButton()
        // Save starts disabled and dimmed; only a picker result can enable it.
        setButtonEnabled(
            findViewById<TranslationMaterialButton>(ViewIds.buttonIxdeMexSettingLocationSave),
            false
        )
    }

    private fun loadProfile() {
        presenter.loadProfile()
    }

    private fun initToolbar() {
        showNavigationBackButton()
        changeTitleAppBarText(ContentHelper.getTranslation("matchmaking_find_teammate_setting_location_title"))
    }

    private fun bindRegionCard() {
        findViewById<MaterialCardView>(ViewIds.cardSettingLocationSearchRegion)
            .setOnClickListener { onRegionFieldClick(it) }
    }

    private fun bindSaveButton() {
        findViewById<TranslationMaterialButton>(ViewIds.buttonIxdeMexSettingLocationSave)
            .setOnClickListener { onSaveClick(it) }
    }

    private fun setRegionLabel(name: String?) {
        val label = findViewById<TranslationTextView>(ViewIds.labelSettingLocationSearchRegion)
        // A null or empty name falls back to the translated placeholder, and the text is set to
        // white in either case.
        label.text = name.takeIf { !it.isNullOrEmpty() }
            ?: ContentHelper.getTranslation("matchmaking_find_teammate_search_region_label")
        label.setTextColor(ContextCompat.getColor(label.context, R.color.white))
    }

    private fun setButtonEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        // Disabled views are drawn at 30% opacity, so the state is visible as well as enforced.
        view.alpha = if (enabled) 1f else 0.3f
    }

    override fun showProfile(data: GetProfileData) {
        // Updates only the selection and label; the baseline and the Save button are left as they
        // were.
        selectedRegion = RegionData(regionId = data.regionId, name = data.regionName)
        setRegionLabel(selectedRegion?.name)
    }

    override fun onProfileSaved() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The message argument is ignored; fetch and save errors show the same generic toast.
     */
    override fun showFetchError(message: String?) {
        ToastHelper.showToast(
            context = this,
            type = ToastType.ERROR,
            message = ContentHelper.getTranslation("error_something_retry")
        )
    }

    override fun showSaveError(message: String?) {
        ToastHelper.showToast(
            context = this,
            type = ToastType.ERROR,
            message = ContentHelper.getTranslation("error_something_retry")
        )
    }

    private fun onRegionFieldClick(view: View) {
        val intent = Intent(this, FilterRegionActivity::class.java).apply {
            // The current selection goes to the picker, which can send back a region under the
            // same key.
            putExtra("id.co.obrolia.extra_region_data", selectedRegion)
            putExtra("id.co.obrolia.extra_open_from_data", "IxdeMexSettingLocationActivity")
            putExtra("id.co.obrolia.extra_required_data", true)
        }
        startActivityForResult.launch(intent)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the AndroidX Activity Result API requires.
     */
    private val startActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Assigned before the null check, so a RESULT_OK without the extra sets
                // selectedRegion to null and leaves the label and button unchanged.
                selectedRegion = result.data?.getParcelableExtra("id.co.obrolia.extra_region_data")
                // With a baseline id of "12", picking "15" enables Save and picking "12" again
                // disables it. If there was no intent, the baseline is null and any pick with a
                // non-null id enables Save.
                selectedRegion?.let {
                    setRegionLabel(it.name)
                    // Saving is only allowed when the picked region differs from the initial one
                    setButtonEnabled(
                        findViewById<TranslationMaterialButton>(ViewIds.buttonIxdeMexSettingLocationSave),
                        it.regionId != initialRegion?.regionId
                    )
                }
            }
        }

    private fun onSaveClick(view: View) {
        // Either value may be null; the presenter receives them unchecked.
        presenter.saveTeammateSetting(
            regionId = selectedRegion?.regionId,
            regionName = selectedRegion?.name
        )
    }
}
