/*
 * Shows a bottom sheet with a single allow button that posts a BoosterPermissionRequestedEvent on
 * the default EventBus and then closes; it takes no arguments.
 */
package booster.dialog

import android.os.Bundle
import android.view.View
import booster.BoosterPermissionRequestedEvent
import id.co.obrolia.R
import id.co.obrolia.base.BaseBottomSheetFragment
import kotlinx.android.synthetic.main.layout_permission_access_booster.*
import org.greenrobot.eventbus.EventBus

class PermissionAccessDialog: BaseBottomSheetFragment() {
    override fun getContentViewResource(): Int = R.layout.layout_permission_access_booster
    companion object {
        private val TAG: String? = PermissionAccessDialog::class.java.canonicalName
        fun getTag(): String? = TAG

        fun newInstance(): PermissionAccessDialog = PermissionAccessDialog()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        btnAllow.setOnClickListener(this::onAllowClick)
    }

    /**
     * Posts an AuthenticationTokenSaver through EventBus, then closes. Only this button posts it, so
     * closing the sheet any other way posts nothing.
     */
    private fun onAllowClick(view: View) {
        // The event is BoosterPermissionRequestedEvent, posted before dismiss, so subscribers are
        // notified before the sheet closes.
        EventBus.getDefault().post(BoosterPermissionRequestedEvent())
        dismiss()
    }
}
