package lanreza

import android.app.Activity
import android.content.Intent
import id.co.obrolia.model.garviria.CloudGamingGameplayData
import id.co.obrolia.page.garviria.GarviRiaPlayGameActivity

/** Starts a game-catalogue game: its web address opens in the play screen (a web view). */
object CloudGamingLauncher {
    fun launch(activity: Activity, data: CloudGamingGameplayData) {
        val intent = Intent(activity, GarviRiaPlayGameActivity::class.java)
        intent.putExtra(GarviRiaPlayGameActivity.INTENT_EXTRA_DATA, data.webUri ?: data.uri)
        activity.startActivity(intent)
    }
}
