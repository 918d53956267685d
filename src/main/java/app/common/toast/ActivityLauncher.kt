package app.common.toast

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Starts system pickers through a screen's registered result launcher.
 */
object ActivityLauncher {

    /** The gallery picker for one image; the result's data is the picked image's uri. */
    fun pickImage(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
    }
}
