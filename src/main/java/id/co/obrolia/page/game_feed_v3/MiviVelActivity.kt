/*
 * Shows the game feed detail screen for one game. onCreate reads a GameData parcelable from the
 * launching intent, sets the toolbar title from a translation and hides the logo, then puts a
 * GameFeedDetailFragment into frameContent with that data in its arguments under GAME_DATA_EXTRA.
 * The activity stays registered on the event bus from onCreate to onDestroy, so a FeedBackEvent
 * posted from elsewhere runs the normal back handling.
 */
package id.co.obrolia.page.game_feed_v3

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.game2.FeedBackEvent
import app.game2.GameFeedDetailFragment
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.model.game.GameData
import kotlinx.android.synthetic.main.activity_v3_game_feed.*
import org.greenrobot.eventbus.Subscribe

class MiviVelActivity : BaseActivity() {
    /**
     * Built when the activity object is constructed; its arguments are set only later, in
     * showGameFeedFragment.
     */
    private var fragment: Fragment = GameFeedDetailFragment.newInstance()
    private var gameData: GameData? = null

    private fun setupToolbar() {
        changeTitleAppBarText(ContentHelper.getTranslation("navigation_title_game_feed"))
        toggleImageToolbarLogo(false)
    }

    private fun showGameFeedFragment() {
        fragment.apply {
            arguments = bundleOf(
                GAME_DATA_EXTRA to gameData
            )
            changeFragment(this, this@MiviVelActivity.frameContent.id)
        }
    }

    private fun initArgs() {
        intent?.apply {
            // Stays null if the intent lacks the extra, and that null still goes into the
            // fragment's arguments.
            gameData = getParcelableExtra(GAME_DATA_EXTRA)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)
        initArgs()
        initView()
        // Must run after initArgs so the bundle carries the parsed game data rather than null.
        showGameFeedFragment()
    }

    override fun onDestroy() {
        setEventBusEnabled(false)
        super.onDestroy()
    }

    private fun initView() {
        setupToolbar()
    }

    override fun getContentViewResource(): Int = R.layout.activity_v3_game_feed

    @Subscribe
    fun onBackPress(event: FeedBackEvent) {
        onBackPressed()
    }

    companion object {
        /**
         * MiviVelAddOtherGamesActivity returns its result under this same string.
         */
        const val GAME_DATA_EXTRA = "id.co.obrolia.extra_game_data"
    }
}
