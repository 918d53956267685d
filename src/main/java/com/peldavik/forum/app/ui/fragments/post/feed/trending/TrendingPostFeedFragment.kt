/*
 * Shows one game's post feed sorted by trending, using the loading, scrolling and refresh setup
 * inherited from PostFeedFragment. After the view is created, onPrepare sets up the adapter,
 * scrolling and swipe refresh, then asks for posts. A RefreshPostGameFeed event on EventBus runs
 * the same request again. It re-reads the game id from the arguments each time, so arguments set
 * late still take effect. setEmptyStatePostFeed shows or hides the empty label and picks
 * ViewFlipper child 4 or 1 depending on whether listPost is empty.
 */
package com.peldavik.forum.app.ui.fragments.post.feed.trending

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

class TrendingPostFeedFragment: PostFeedFragment() {

    override fun pageFrom(): String {
        return "com.peldavik.forum.app.ui.fragments.post.feed.trending.TrendingPostFeedFragment"
    }

    override fun setEmptyStatePostFeed() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_empty_my_post)?.run {
            visibility = if (listPost.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_empty_my_post)?.text =
            resources.getString(R.string.label_sub_title_empty_feed_post)

        requireView().findViewById<ViewFlipper>(R.id.vf_post)?.run {
            displayedChild = if (listPost.isEmpty()) {
                4
            } else {
                1
            }
        }
    }

    override fun onPrepare() {
        initAdapter()
        initOnScrolling()
        initSwipeRefresh()
        getPosts()
    }

    private fun getPosts() {
        // If the arguments are null or have no "game_id" key, gameId becomes 0.
        gameId = arguments?.getInt("game_id") ?: 0
        params["sort"] = "trending"
        params["game_id"] = gameId.toString()
        // With a game id of 0, no request is made and the refresh spinner is left unchanged.
        if (params["game_id"] != null && params["game_id"] !="0") {
            // Stops the swipe spinner before starting the new request.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swp_refresh_post).isRefreshing = false
            getPostList(true)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepare()
        // Paired with unregisterSafely in onDestroy, not with the view's lifecycle.
        EventBus.getDefault().registerSafely(this)
    }

    @Subscribe
    fun onRefreshPostFeedGameEvent(event: RefreshPostGameFeed) {
        getPosts()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregisterSafely(this)
    }

}
