/*
 * Shows the user's own posts through getMyPosts. It loads the first page as soon as the view is
 * created and further pages when the list is scrolled to its end. Null or empty results switch the
 * ViewFlipper to child 4 with the own-posts empty text; otherwise child 1 shows the list. Swipe
 * refresh delays its reload before it clears the spinner and fetches the first page.
 */
package com.peldavik.forum.app.ui.fragments.post.feed.my

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.peldavik.forum.R
import com.peldavik.forum.app.ui.fragments.post.feed.PostFeedFragment
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil

class MyPostFeedFragment : PostFeedFragment() {

    companion object {
        fun newInstance() = MyPostFeedFragment()
    }

    private fun initView() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_post_layout)
            .setPadding(0, paddingRecyclerView, 0, 0)

        requireView().findViewById<RecyclerView>(R.id.rv_post)
            .setPadding(0, paddingRecyclerView, 0, 0)
    }

    override fun onPrepare() {
        initView()
        initAdapter()
        initOnScrolling()
        initSwipeRefresh()
        initComponentClick()
        // Sets the adapter state before the first getMyPosts(true) call, so that load runs with
        // this state already in place.
        postAdapter.setStateMyOrOtherUserPost()
        getMyPosts(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepare()
    }

    override fun setEmptyStatePostFeed() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_empty_my_post)?.let {
            it.visibility = if (listPost.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_empty_my_post)?.let {
            it.text = it.resources.getString(R.string.label_sub_title_empty_my_post)
        }

        // Re-applies centered gravity to the empty container on every call, whatever the list
        // holds.
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_container_empty_my_post)?.let {
            it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }

        requireView().findViewById<ViewFlipper>(R.id.vf_post)?.displayedChild =
            if (listPost.isNullOrEmpty()) {
                4
            } else {
                1
            }
    }

    override fun initOnScrolling() {
        requireView().findViewById<RecyclerView>(R.id.rv_post).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads the next page when the last fully visible index equals itemCount minus 1,
                // for example index 9 of 10 items. It fires on every scroll callback while that
                // holds.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    == linearLayoutManager.itemCount - 1
                ) {
                    getMyPosts(false)
                }
            }
        })
    }

    override fun initSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swp_refresh_post)
            .setOnRefreshListener {
                // A pull clears the spinner and reloads the first page only after runOnUIThread's
                // delay of 100 has passed.
                PeldavikAndroidUtil.runOnUIThread({
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swp_refresh_post)?.isRefreshing = false
                    getMyPosts(true)
                }, 100)
            }
    }

    override fun pageFrom(): String {
        return "com.peldavik.forum.app.ui.fragments.post.feed.my.MyPostFeedFragment"
    }
}
