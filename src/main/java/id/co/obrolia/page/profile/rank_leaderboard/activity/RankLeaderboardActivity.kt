/*
 * Shows the rank leaderboard fragment, built from the exp values and source-screen name passed in
 * the launching intent. It also reacts to event-bus events: a back-press event runs the normal
 * back handling, and a tournament-browse event opens the tournament screen.
 */
package id.co.obrolia.page.profile.rank_leaderboard.activity

import android.content.Intent
import android.os.Bundle
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.page.tournament_v3.TournamentActivity
import app.leaderboard.badges.RankLeaderboardFragment
import events.BackPressEvent
import event2.TournamentBrowseEvent
import org.greenrobot.eventbus.Subscribe

class RankLeaderboardActivity : BaseActivity() {
    private var currentExp: Long = 0
    private var totalExp: Long = 0
    private var fromActivity: String? = null

    companion object {}

    override fun getContentViewResource(): Int {
        // Uses the badges layout, which supplies the frame_content container.
        return R.layout.activity_badges
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)
        showNavigationBackButton()
        readIntentExtras()
        initFragment(RankLeaderboardFragment.newInstance(currentExp, totalExp, fromActivity), R.id.frame_content)
    }

    private fun readIntentExtras() {
        // Missing exp extras default to 0, and a missing source name leaves fromActivity null; all
        // three are passed to the fragment as they are.
        currentExp = intent.getLongExtra("current_exp", 0)
        totalExp = intent.getLongExtra("total_exp", 0)
        fromActivity = intent.getStringExtra("id.co.obrolia.from_activity_extra")
    }

    @Subscribe
    fun onBackPressedEvent(event: BackPressEvent) {
        // Lets a fragment ask for the same back handling as the system back button.
        onBackPressed()
    }

    @Subscribe
    fun onBrowseTournamentEvent(event: TournamentBrowseEvent) {
        startActivity(Intent(this, TournamentActivity::class.java))
    }
}
