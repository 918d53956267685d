/*
 * Lets the user pick another game from a GameFeedFragment and hands it back to the launching
 * activity as a result. While the activity is registered on the event bus (onCreate to onDestroy),
 * a GameDataHolder event sets RESULT_OK with the event's data under the game-data key and finishes
 * the activity.
 */
package id.co.obrolia.page.game_feed_v3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.game3.GameFeedFragment
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.view.ContentHelper
import org.greenrobot.eventbus.Subscribe
import app.home2.GameDataHolder

class MiviVelAddOtherGamesActivity : BaseActivity() {

    private fun initToolbar() {
        changeTitleAppBarText(ContentHelper.getTranslation("game_feed_label_other_games"))
        showNavigationBackButton()
    }

    @Subscribe
    fun goToGameFeedDetailPage(event: GameDataHolder) {
        val intent = Intent()
        // Same key as MiviVelActivity.GAME_DATA_EXTRA, so the caller can read the result with
        // that constant.
        intent.putExtra("id.co.obrolia.extra_game_data", event.data)
        setResult(Activity.RESULT_OK, intent)
        // Finishing right after setResult delivers the chosen game to the caller straight away.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)
        initToolbar()
        initFragment(GameFeedFragment(), R.id.frameContent)
    }

    override fun onDestroy() {
        setEventBusEnabled(false)
        super.onDestroy()
    }

    override fun getContentViewResource(): Int = R.layout.activity_v3_game_feed_other_games

}
