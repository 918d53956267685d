package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import id.co.obrolia.R

/**
 * Asks where an image comes from: the camera or the gallery. Each choice closes the dialog and
 * runs its callback.
 */
class ImagePickerDialogFragment : DialogFragment() {

    companion object {
        fun createInstance(): ImagePickerDialogFragment = ImagePickerDialogFragment()
    }

    private var onCameraClick: (() -> Unit)? = null
    private var onGalleryClick: (() -> Unit)? = null

    fun setOnCameraClick(listener: () -> Unit) {
        onCameraClick = listener
    }

    fun setOnGalleryClick(listener: () -> Unit) {
        onGalleryClick = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = arrayOf(getString(R.string.image_picker_label_camera), getString(R.string.image_picker_label_gallery))
        return AlertDialog.Builder(requireContext())
            .setItems(items) { _, which ->
                if (which == 0) onCameraClick?.invoke() else onGalleryClick?.invoke()
            }
            .create()
    }
}
