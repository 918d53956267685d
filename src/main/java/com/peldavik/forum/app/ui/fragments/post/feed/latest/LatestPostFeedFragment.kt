/*
 * Shows the latest posts for the game given in the game_id argument, and reloads them whenever a
 * RefreshPostGameFeed event arrives on the default EventBus. The fragment registers with the bus
 * after onPrepare in onViewCreated and unregisters in onDestroyView, so events reach it only while
 * its view exists.
 */
package com.peldavik.forum.app.ui.fragments.post.feed.latest

import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.peldavik.forum.R
import com.peldavik.forum.app.infrastructures.events.RefreshPostGameFeed
import app.format.registerSafely
import app.format.unregisterSafely
import com.peldavik.forum.app.ui.fragments.post.feed.PostFeedFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LatestPostFeedFragment : PostFeedFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregisterSafely(this)
    }

    private fun getPosts() {
        // A missing bundle or key gives 0, and 0 means no fetch. params still receive sort and
        // game_id in either case.
        gameId = arguments?.getInt("game_id") ?: 0
        params["sort"] = "latest"
        params["game_id"] = gameId.toString()

        if (params["game_id"] != null && params["game_id"] != "0") {

            requireView().findViewById<SwipeRefreshLayout>(R.id.swp_refresh_post).isRefreshing = false
            getPostList(true)

        }

    }

    override fun onPrepare() {
        initAdapter()
        initOnScrolling()
        initSwipeRefresh()
        getPosts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepare()
        EventBus.getDefault().registerSafely(this)
    }

    /**
     * Null or empty listPost shows the empty-feed text and child 4, otherwise child 1.
     */
    override fun setEmptyStatePostFeed() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_empty_my_post)?.let {
            it.visibility = if (listPost.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_empty_my_post)?.let {
            it.text = resources.getString(R.string.label_sub_title_empty_feed_post)
        }

        requireView().findViewById<ViewFlipper>(R.id.vf_post)?.displayedChild =
            if (listPost.isNullOrEmpty()) {
                4
            } else {
                1
            }
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event, and the
     * method touches views through getPosts.
     */
    @Subscribe
    fun onRefreshPostFeedGameEvent(event: RefreshPostGameFeed) {
        getPosts()
    }

    override fun pageFrom(): String {
        return "com.peldavik.forum.app.ui.fragments.post.feed.latest.LatestPostFeedFragment"
    }

}
