/*
 * Shows the user's profile badges as a vertical list inside BadgesActivity and opens the point
 * history screen when a badge history event arrives. onViewCreated stores the view's context,
 * creates the presenter, sets the host's action-bar title and then calls initView, which binds the
 * adapter and asks the presenter to load badges. The presenter answers through showProfileBadge or
 * showBadgeError. Both fragmentContext and presenter are lateinit, so they must be assigned before
 * initView runs.
 */
package app.leaderboard.badges

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import event2.BadgeHistoryEvent
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.data.remote.response.rank_leaderboard.ProfileBadgeResponse
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.page.profile.rank_leaderboard.activity.BadgesActivity
import id.co.obrolia.page.profile_v3.my_badges.point_history.MyBadgesPointHistoryActivity
import leaderboard.ProfileBadgesAdapter
import leaderboard2.BadgeProfilePresenter
import leaderboard2.ProfileBadgeView
import org.greenrobot.eventbus.Subscribe

class BadgesFragment : BaseFragment(), ProfileBadgeView{
    /**
     * Comes from the created view in onViewCreated, and reading it before then throws.
     */
    private lateinit var fragmentContext: Context
    lateinit var adapter : ProfileBadgesAdapter
    lateinit var presenter: BadgeProfilePresenter

    override fun getContentViewResource(): Int = R.layout.fragment_badges

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Needs fragmentContext, so it must run after onViewCreated assigns it.
     */
    private fun initAdapter(){
        adapter = ProfileBadgesAdapter(fragmentContext)
        requireView().findViewById<RecyclerView>(ViewIds.rv_badges).adapter = adapter
        requireView().findViewById<RecyclerView>(ViewIds.rv_badges).layoutManager =
                RecyclerViewHelper.createVerticalLinearLayoutManager(fragmentContext, false)
    }

    private fun initView(){
        initAdapter()
        // The load starts only after the adapter exists, because showProfileBadge writes into the
        // adapter.
        presenter.loadProfileBadge()
    }

    override fun onDestroy() {
        presenter.clearDisposables()
        super.onDestroy()
    }

    /**
     * Called for each BadgeHistoryEvent delivered by the event bus, which onViewCreated enables,
     * and forwards the event's userId under the "user_id" extra.
     */
    @Subscribe
    fun onHistoryPointClick(badgeHistoryEvent: BadgeHistoryEvent){
        val intent = Intent(fragmentContext,MyBadgesPointHistoryActivity::class.java)
        intent.putExtra("user_id", badgeHistoryEvent.userId)
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setEventBusEnabled(true)
        fragmentContext = view.context
        initPresenter()
        (activity as BadgesActivity).changeTitleActionBar(R.string.profile_label_badges)
        initView()
    }



    override fun showProfileBadge(badges: ProfileBadgeResponse) {
        // Because badges has a non-null type, this block always runs and passes the response's
        // data list to the adapter.
        badges?.let {
            adapter.addAll(it.data)
        }
    }

    /**
     * On error the list is left as it is and nothing is shown.
     */
    override fun showBadgeError() {}

    private fun initPresenter(){
        presenter = BadgeProfilePresenter(this)
    }
}
