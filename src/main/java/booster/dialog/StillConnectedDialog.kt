/*
 * Shows a bottom sheet that names the game the user is still connected to and asks whether to
 * continue. newInstance stores the game from the acceleration status in the arguments.
 * onViewCreated reads it back in initArgs before formatting the title from its name. Continue
 * closes the sheet and posts ContinueBoosterEvent on the default EventBus.
 */
package booster.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.booster.presenter.ContinueBoosterEvent
import id.co.obrolia.R
import id.co.obrolia.base.BaseBottomSheetFragment
import id.co.obrolia.domain.model.entity.booster.status.BoosterAccelerationStatusData
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData
import kotlinx.android.synthetic.main.fragment_bottom_booster_still_connected.*
import org.greenrobot.eventbus.EventBus

class StillConnectedDialog : BaseBottomSheetFragment() {

    private var boostData: GameBoostAvailableData? = null

    companion object {
        private val TAG: String? = StillConnectedDialog::class.java.canonicalName
        fun getTag(): String? = TAG

        fun newInstance(accelerationStatus: BoosterAccelerationStatusData): StillConnectedDialog {
            return StillConnectedDialog().apply {
                // Saved under the network-data key string; initArgs reads the same string, so both
                // must change together.
                arguments = bundleOf("id.co.obrolia.extra_network_data" to accelerationStatus.getGame())
            }
        }
    }

    override fun getContentViewResource(): Int = R.layout.fragment_bottom_booster_still_connected

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the title line, which reads boostData.
        initArgs()
        // boostData?.name passes null as the format argument when the arguments are missing or
        // hold no game.
        txtDialogTitle.text = getString(R.string.booster_still_connected_to_game_title,boostData?.name)
        btnContinue.setOnClickListener(this::onContinueClick)
        btnCancel.setOnClickListener(this::onCancelClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The sheet is dismissed first, then ContinueBoosterEvent is posted through EventBus. Cancel only
     * dismisses and posts nothing.
     */
    private fun onContinueClick(view: View) {
        dismiss()
        EventBus.getDefault().post(ContinueBoosterEvent())
    }

    private fun initArgs() {
        arguments?.let {
            boostData = it.getParcelable("id.co.obrolia.extra_network_data")
        }
    }
}
