package app.common.toast

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import id.co.obrolia.helper.view.FileHelper
import id.co.obrolia.helper.view.ImageLoader
import java.io.File
import androidx.activity.result.ActivityResultLauncher

/**
 * Starts system pickers through a screen's registered result launcher.
 */
object ActivityLauncher {

    /** The gallery picker for one image; the result's data is the picked image's uri. */
    fun pickImage(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
    }

    /** The gallery picker as pickImage; onError runs when no app can pick an image. */
    fun launchImagePicker(launcher: ActivityResultLauncher<Intent>, onError: () -> Unit) {
        try {
            pickImage(launcher)
        } catch (e: android.content.ActivityNotFoundException) {
            onError()
        }
    }

    /**
     * The camera, writing into a new image file that is returned (null when the file can't be made);
     * the result comes to the launcher.
     */
    fun createCameraFile(context: Context, launcher: ActivityResultLauncher<Intent>): File? {
        return try {
            val file = ImageLoader.createImageFile(context)
            launcher.launch(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileHelper.getFileUri(context, file))
            )
            file
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
    }
}
