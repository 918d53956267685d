package imagepicker

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import id.co.obrolia.R
import id.co.obrolia.constants.ImagePickerSourceType
import org.greenrobot.eventbus.EventBus

/**
 * Shown when an image picker lacks its permissions: allowing posts PermissionPromptEvent (the
 * screen then requests them), denying only closes the dialog.
 */
class ImagePickerDialogFragment(
    private val sourceType: ImagePickerSourceType = ImagePickerSourceType.GALLERY,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_request_permission)
            .setMessage(R.string.message_request_permission)
            .setPositiveButton(R.string.allow_permission) { dialog, _ ->
                dialog.dismiss()
                EventBus.getDefault().post(PermissionPromptEvent(sourceType))
            }
            .setNegativeButton(R.string.deny_permission) { dialog, _ -> dialog.dismiss() }
            .create()
}
