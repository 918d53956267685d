package appupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.co.obrolia.R
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import skipstep.SkipNoEvent
import skipstep.SkipYesEvent
import org.greenrobot.eventbus.EventBus

/**
 * Bottom sheet whose buttons only post SkipYesEvent or SkipNoEvent. Neither button dismisses the
 * sheet itself.
 */
class SkipStepConfirmationSheet: BottomSheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TranslationMaterialButton>(R.id.btnYes)
            .setOnClickListener(::onYesClicked)
        requireView().findViewById<TranslationMaterialButton>(R.id.btnNo)
            .setOnClickListener(::onNoClicked)
    }

    /**
     * The sheet stays open after posting, so the event's receiver decides what happens next.
     */
    private fun onYesClicked(view: View) {
        EventBus.getDefault().post(SkipYesEvent())
    }

    private fun onNoClicked(view: View) {
        EventBus.getDefault().post(SkipNoEvent())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_confirmation_skip_step, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
