package app.chat

import android.content.Context
import com.peldavik.chat.app.ui.v2.activities.FindRoomsV2Activity

/**
 * Thin wrapper around chat SDK Activity launches.
 */
internal object RoomsLauncher {

    /**
     * The given context is passed straight to the activity's launch call.
     */
    fun openFindRooms(context: Context) {
        FindRoomsV2Activity.launch(context)
    }
}
