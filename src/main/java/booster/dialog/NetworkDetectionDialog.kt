/*
 * Shows a bottom sheet that explains why boosting cannot run on the current connection.
 * onViewCreated first reads the network type, carrier flag, plan flag and purpose from the
 * arguments in initArgs. Then initView wires the two buttons and calls updateDialogContent, which
 * picks the image, title and description from those fields. The arguments must be read before the
 * content is chosen, or the defaults decide the branch. The settings button opens the system
 * wireless settings, and both buttons close the sheet.
 */
package booster.dialog

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import id.co.obrolia.R
import id.co.obrolia.base.BaseBottomSheetFragment
import id.co.obrolia.constants.NetworkType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.ImageLoader
import kotlinx.android.synthetic.main.fragment_bottom_booster_network_detection.*

class NetworkDetectionDialog : BaseBottomSheetFragment() {

    // Stays null when the arguments lack the key, so neither WIFI branch matches and the choice
    // falls to the carrier check.
    private var networkType: NetworkType? = null

    // Defaults to false. With no arguments at all, the third branch (not-carrier message) is the
    // one shown.
    private var isCarrierData = false

    // Only consulted when the type is WIFI, where it chooses between the first two branches.
    private var isPlanActive = false

    companion object {
        private val TAG: String? = NetworkDetectionDialog::class.java.canonicalName
        fun getTag(): String? = TAG

        /**
         * Sets no arguments, so a caller must supply the extras itself, or the sheet shows the
         * defaults' branch.
         */
        fun newInstance(): NetworkDetectionDialog = NetworkDetectionDialog()
    }

    override fun getContentViewResource(): Int = R.layout.fragment_bottom_booster_network_detection

    // The default equals the game-purpose value, so without a purpose extra the WIFI-with-plan
    // title is the "use 4G" one.
    private var purpose = "id.co.obrolia.extra_show_game_purpose"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initArgs()
        initView()
    }

    private fun initArgs() {
        arguments?.let {
            networkType = it.getSerializable("id.co.obrolia.extra_network_data") as NetworkType?
            isCarrierData = it.getBoolean("id.co.obrolia.extra_is_telkomsel_data")
            isPlanActive = it.getBoolean("id.co.obrolia.extra_is_plan_active")
            // Returns the given default when the key is absent, keeping purpose on the game value.
            purpose = it.getString("id.co.obrolia.extra_purpose", "id.co.obrolia.extra_show_game_purpose")
        }
    }

    private fun initView() {
        btnSettings.setOnClickListener(this::openWirelessSettings)
        btnCancel.setOnClickListener(this::onCancelClick)
        updateDialogContent(networkType)
    }

    // The sheet is dismissed right after the settings activity is started, so returning from
    // settings does not bring it back.
    private fun openWirelessSettings(view: View) {
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        startActivity(intent)
        dismiss()
    }

    private fun updateDialogContent(type: NetworkType?) {
        when {
            // Branch order matters: WIFI is tested before the carrier flag, so a non-carrier user
            // on WIFI sees a WIFI message. Example: WIFI, plan active, purpose the game value
            // gives the "use 4G" title; any other purpose gives the "WIFI only" title.
            type == NetworkType.WIFI && isPlanActive -> {
                ImageLoader.loadResource(requireContext(), R.drawable.ic_empty_state_profile_game, imgLogoGame)
                txtDialogTitle.text = when (purpose) {
                    "id.co.obrolia.extra_show_game_purpose" -> ContentHelper.getTranslation("booster_turn_off_wifi_use_4g_title")
                    else -> ContentHelper.getTranslation("booster_turn_off_wifi_only_title")
                }
                txtDialogDescription.text = ContentHelper.getTranslation("booster_turn_off_wifi_use_4g_message")
            }
            type == NetworkType.WIFI && !isPlanActive -> {
                ImageLoader.loadResource(requireContext(), R.drawable.ic_empty_state_profile_game, imgLogoGame)
                txtDialogTitle.text = ContentHelper.getTranslation("booster_turn_off_wifi_only_title")
                txtDialogDescription.text = ContentHelper.getTranslation("booster_turn_off_wifi_use_4g_message")
            }
            // Reached only when the type is not WIFI or is null.
            !isCarrierData -> {
                ImageLoader.loadResource(requireContext(), R.drawable.ic_maintenance_feature, imgLogoGame)
                txtDialogTitle.text = ContentHelper.getTranslation("booster_number_not_telkomsel_title")
                txtDialogDescription.text = ContentHelper.getTranslation("booster_number_not_telkomsel_description")
            }
            // Holds for every network type, so all remaining cases land here
            type != NetworkType.FOUR_G || type != NetworkType.FIVE_G -> {
                ImageLoader.loadResource(requireContext(), R.drawable.ic_empty_state_profile_game, imgLogoGame)
                txtDialogTitle.text = ContentHelper.getTranslation("booster_please_use_4g_title")
                txtDialogDescription.text = ContentHelper.getTranslation("booster_turn_off_wifi_use_4g_message")
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
