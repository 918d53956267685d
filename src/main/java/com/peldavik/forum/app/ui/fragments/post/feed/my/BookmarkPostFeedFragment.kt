/*
 * Lists bookmarked posts in one of two modes. In the plain mode the list is reloaded on every
 * resume. When created with searchBookmark true, nothing loads until onSearchBookmark gets a
 * non-empty query. The last query is kept in a field and reused by resume, swipe refresh and
 * paging, so a refresh repeats the last search. The ViewFlipper shows child 7 before a search, 0
 * while searching, 5 or 6 for empty results and 1 for posts.
 */
package com.peldavik.forum.app.ui.fragments.post.feed.my

import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.peldavik.forum.R
import com.peldavik.forum.app.ui.fragments.post.feed.PostFeedFragment

class BookmarkPostFeedFragment : PostFeedFragment() {

    companion object {
        private const val ARG_SEARCH_BOOKMARK = "com.peldavik.post.search_bookmark"

        fun newInstance(searchBookmark: Boolean = false): BookmarkPostFeedFragment {
            return BookmarkPostFeedFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_SEARCH_BOOKMARK, searchBookmark)
                }
            }
        }
    }

    private var isSearchBookmark = false
    private var query: String = ""

    private fun initSearchBookmark() {
        if (isSearchBookmark) {
            requireView().findViewById<ViewFlipper>(R.id.vf_post)?.displayedChild = 7
        }
    }

    private fun initView() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_post_layout)
            .setPadding(0, paddingRecyclerView, 0, 0)

        requireView().findViewById<RecyclerView>(R.id.rv_post)
            .setPadding(0, paddingRecyclerView, 0, 0)

        initSearchBookmark()
    }

    fun initArgs() {
        arguments?.let {
            isSearchBookmark = it.getBoolean(ARG_SEARCH_BOOKMARK)
        }
    }

    /**
     * initArgs must run before initView, because initSearchBookmark reads isSearchBookmark.
     */
    override fun onPrepare() {
        initArgs()
        initView()
        initAdapter()
        initOnScrolling()
        initSwipeRefresh()
        initComponentClick()
    }

    /**
     * Runs on every resume, so the plain bookmark list is fetched again from the first page each
     * time the fragment comes back.
     */
    override fun onResume() {
        super.onResume()
        postAdapter.setStateMyBookmarkPost()
        if (!isSearchBookmark) {
            getMyBookmarkPost(query, true)
        }
    }

    /**
     * Because query is stored first, both checks test the same string. Only an empty query shows
     * child 7 again, while a whitespace query such as " " is still searched.
     */
    fun onSearchBookmark(query: String) {
        this.query = query
        if (query.isEmpty() && this.query.isBlank()) {
            initSearchBookmark()
        } else {
            requireView().findViewById<ViewFlipper>(R.id.vf_post)?.displayedChild = 0
            getMyBookmarkPost(this.query, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepare()
    }

    /**
     * Empty results show child 6 in search mode and child 5 otherwise. Any posts show child 1.
     */
    override fun setEmptyStatePostFeed() {
        requireView().findViewById<ViewFlipper>(R.id.vf_post)?.let {
            it.displayedChild = if (listPost.isNullOrEmpty() && isSearchBookmark) {
                6
            } else if (listPost.isNullOrEmpty() && !isSearchBookmark) {
                5
            } else {
                1
            }
        }
    }

    override fun initOnScrolling() {
        requireView().findViewById<RecyclerView>(R.id.rv_post).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads the next page when the last item is fully visible, for example index 19 of
                // 20. The itemCount check matters for an empty list: no visible item gives -1,
                // which equals 0 minus 1 and would otherwise match.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    == linearLayoutManager.itemCount - 1
                    && linearLayoutManager.itemCount > 0
                ) {
                    getMyBookmarkPost(query, false)
                }
            }
        })
    }

    override fun initSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swp_refresh_post)
            .setOnRefreshListener {
                getMyBookmarkPost(query, true)
            }
    }

    override fun pageFrom(): String {
        return "com.peldavik.forum.app.ui.fragments.post.feed.my.MyBookmarkPostFeedFragment"
    }
}
