/*
 * Lets the user pick a region on a filter screen and publishes it as the chosen location. Tapping
 * the region card launches FilterRegionActivity with the current selection. An OK result stores
 * the returned RegionData, shows its name, and enables the Next button only when that name is not
 * empty. Next posts a RegionSelectedEvent on the default EventBus with the selected id and name.
 */
package galretro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.model.tournament_v3.region_v3.RegionData
import id.co.obrolia.page.filter_v3.region.FilterRegionActivity
import org.greenrobot.eventbus.EventBus

class IxdeMexAddLocationFragment : BaseFragment() {

    companion object Factory {

        fun create(): IxdeMexAddLocationFragment {
            val fragment = IxdeMexAddLocationFragment()
            return fragment
        }
    }

    /**
     * Null until a region comes back from the filter screen; it is sent back as the current region
     * each time the filter opens.
     */
    private var selectedRegion: RegionData? = null

    private val regionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onRegionResult(result)
        }

    override fun getContentViewResource(): Int
        = R.layout.fragment_find_teammate_add_location

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        setupRegionCard()
        setupNextButton()
        // Next starts disabled and dimmed, so no event can be posted before a region has been
        // chosen.
        setNextEnabled(requireView().findViewById(R.id.buttonIxdeMexAddLocationNext),false)
    }

    private fun setupNextButton() {
        val buttonNext: TranslationMaterialButton = requireView().findViewById(R.id.buttonIxdeMexAddLocationNext)
        buttonNext.setOnClickListener {
            onNextClicked(it)
        }
    }

    private fun setupRegionCard() {
        val cardFilter: MaterialCardView = requireView().findViewById(R.id.cardIxdeMexAddLocationSearchRegion)
        cardFilter.setOnClickListener {
            openRegionFilter(it)
        }
    }

    private fun openRegionFilter(view: View) {
        val intent = Intent(requireContext(), FilterRegionActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_region_data", selectedRegion)
        // Passes the caller's class name and a required flag along with the current region.
        intent.putExtra("id.co.obrolia.extra_open_from_data", "IxdeMexAddLocationFragment")
        intent.putExtra("id.co.obrolia.extra_required_data", true)
        regionLauncher.launch(intent)
    }

    private fun onRegionResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // An OK result without the region extra sets selectedRegion back to null, and the
            // label and button are then left as they were.
            selectedRegion = data?.getParcelableExtra<RegionData>("id.co.obrolia.extra_region_data")

            selectedRegion?.let {
                // A null name shows the translated placeholder label instead, but the button stays
                // disabled because it checks the name itself.
                val regionName = it.name ?: ContentHelper.getTranslation("matchmaking_find_teammate_search_region_label")
                showRegionName(regionName)
                setNextEnabled(requireView().findViewById(R.id.buttonIxdeMexAddLocationNext),!selectedRegion?.name.isNullOrEmpty())
            }
        }
    }

    private fun onNextClicked(view: View) {
        val event = RegionSelectedEvent(
            regionId = selectedRegion?.regionId,
            regionName = selectedRegion?.name
        )
        // If a later OK result cleared selectedRegion, the button keeps its earlier state, so both
        // event fields can be null.
        EventBus.getDefault().post(event)
    }

    private fun showRegionName(name: String) {
        val tvRegion: TranslationTextView = requireView().findViewById(R.id.labelIxdeMexAddLocationSearchRegion)
        tvRegion.text = name
        tvRegion.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun setNextEnabled(
        view: View,
        enable: Boolean,
    ) {
        view.isEnabled = enable
        // A disabled view is dimmed to 30% opacity as well as made unclickable.
        view.alpha = if (enable) 1f else 0.3f
    }
}
