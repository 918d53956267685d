/*
 * Shows one user's post feed, keyed by dgId, inside a ViewFlipper whose children switch between
 * loading, posts, blocking, blocked and empty states. Creating the view only wires it up. Posts
 * are fetched when getPostsByDgId is called, or when toggleListPostLayout finds the list empty.
 * onError calls getPostsByDgId again to retry 422 errors. The blocking and blocked layouts set
 * isFromBlockedList, and that flag makes swipe-to-refresh skip fetching.
 */
package com.peldavik.forum.app.ui.fragments.post.feed.friend

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.peldavik.forum.R
import com.peldavik.forum.app.misc.extension.toast
import com.peldavik.forum.app.ui.fragments.post.feed.PostFeedFragment
import com.peldavik.forum.app.ui.fragments.post.feed.PostPresenter
import com.peldavik.forum.domain.entity.common.Error
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil

class FriendPostFeedFragment : PostFeedFragment() {

    companion object {
        fun newInstance() = FriendPostFeedFragment()
    }

    /**
     * Gives the shimmer placeholder and the list the same top padding, paddingRecyclerView, so the
     * loading skeleton and the posts start at the same offset.
     */
    private fun initView() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_post_layout)
            .setPadding(0, paddingRecyclerView, 0, 0)

        requireView().findViewById<RecyclerView>(R.id.rv_post)
            .setPadding(0, paddingRecyclerView, 0, 0)
    }

    /**
     * Stores dgId for later retries and reloads, and fills user_id and sort=latest in params. An
     * empty dgId skips loading but still overwrites the stored id and params. onCheckAuth gets two
     * callbacks: one loads the first page at once, the other hands the load to
     * PeldavikAndroidUtil.runOnUIThread with a delay of 200.
     */
    fun getPostsByDgId(dgId: String) {
        this.dgId = dgId
        params["user_id"] = dgId
        params["sort"] = "latest"
        postAdapter.setStateMyOrOtherUserPost()
        if (!params["user_id"].isNullOrEmpty()) {
            onCheckAuth(
                { getPostList(true) },
                {
                    PeldavikAndroidUtil.runOnUIThread({
                        getPostList(true)
                    }, 200)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = PostPresenter(this)
    }

    /**
     * A 422 error reloads with the stored dgId while errorTry is at most 10, and each retry adds
     * one, so starting from 0 there are up to 11 retries. Any other error stops the spinner and
     * toasts the message.
     */
    override fun onError(err: Error) {
        if (err.code == 422 && errorTry <= 10) {
            errorTry++
            getPostsByDgId(dgId)
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swp_refresh_post)?.isRefreshing =
                false
            toast(err.message)
        }

    }

    /**
     * Fetches nothing itself; it only wires the views and clears any leftover refresh spinner.
     */
    override fun onPrepare() {
        initView()
        initAdapter()
        initOnScrolling()
        initSwipeRefresh()
        initComponentClick()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swp_refresh_post).isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepare()
    }

    /**
     * Null or empty listPost shows the no-posts text and child 4, otherwise child 1. The empty
     * image is re-centered with a _64sdp top margin on every call.
     */
    override fun setEmptyStatePostFeed() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_empty_my_post)?.let {
            it.visibility = if (listPost.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            it.text = it.resources.getString(R.string.label_user_dont_have_post)
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_empty_post)?.let {
            val layoutParams =
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            layoutParams.setMargins(
                0,
                it.resources.getDimensionPixelSize(R.dimen._64sdp),
                0,
                0
            )
            it.layoutParams = layoutParams
        }

        requireView().findViewById<ViewFlipper>(R.id.vf_post)?.displayedChild = if (listPost.isNullOrEmpty()) {
            4
        } else {
            1
        }
    }

    // ViewFlipper children: 0 loading, 1 posts, 2 blocking, 3 blocked, 4 empty state
    fun toggleBlockedPostLayout(isFromBlocked: Boolean? = false) {
        // A null flag counts as false.
        this.isFromBlockedList = isFromBlocked ?: false
        requireView().findViewById<ViewFlipper>(R.id.vf_post)?.displayedChild = 3
        requireView().findViewById<SwipeRefreshLayout>(R.id.swp_refresh_post)?.isRefreshing = false
    }

    fun toggleBlockingPostLayout(isFromBlocked: Boolean? = false) {
        this.isFromBlockedList = isFromBlocked ?: false
        requireView().findViewById<ViewFlipper>(R.id.vf_post)?.displayedChild = 2
        requireView().findViewById<SwipeRefreshLayout>(R.id.swp_refresh_post)?.isRefreshing = false
    }

    /**
     * With no posts it shows the loading child and reloads for the stored dgId.
     */
    fun toggleListPostLayout() {
        requireView().findViewById<ViewFlipper>(R.id.vf_post)?.displayedChild =
            if (listPost.isNotEmpty()) 1 else 0

        if (listPost.isEmpty()) {
            getPostsByDgId(dgId)
        }
    }

    override fun initSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swp_refresh_post)
            .setOnRefreshListener {
                // After a block, a pull only stops the spinner without fetching. In both cases the
                // flipper then jumps to child 1.
                if (!isFromBlockedList) getPostList(true)
                else requireView().findViewById<SwipeRefreshLayout>(R.id.swp_refresh_post).isRefreshing = false

                requireView().findViewById<ViewFlipper>(R.id.vf_post)?.displayedChild = 1
            }
    }

    override fun pageFrom(): String {
        return "com.peldavik.forum.app.ui.fragments.post.feed.friend.FriendPostFeedFragment"
    }
}
