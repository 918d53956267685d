package appupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.profile2.ProfileMenuEvent
import id.co.obrolia.R
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import org.greenrobot.eventbus.EventBus

/**
 * Logout confirmation. Yes posts a ProfileMenuEvent and then closes. No closes without posting
 * anything.
 */
class LogoutDialogFragment : DialogFragment() {

    companion object {}

    /**
     * The event is posted before dismiss, so it goes out whether or not anything else runs
     * afterwards.
     */
    private fun onYesClicked(view: View) {
        EventBus.getDefault().post(ProfileMenuEvent())
        dismiss()
    }

    private fun onNoClicked(view: View) {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                // Full width, with height wrapping the content.
                window.setLayout(-1, -2)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TranslationMaterialButton>(R.id.btnYes).setOnClickListener(::onYesClicked)
        requireView().findViewById<TranslationMaterialButton>(R.id.btnNo).setOnClickListener(::onNoClicked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_logout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
