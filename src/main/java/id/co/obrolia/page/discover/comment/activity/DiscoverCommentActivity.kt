/*
 * Shows the comment thread of one article or one video. The slugs and title come from the
 * launching intent; when no title is given, the item is fetched first and showArticle or showVideo
 * fills them in. Every request goes through a lazily created DiscoverPresenter, which answers
 * through the DiscoverView callbacks below. In the list and comment-action branches, a non-empty
 * article slug selects the article calls and otherwise the video calls are used. The adapter holds
 * a header row, then comments, then an optional loading footer; pull-to-refresh rebuilds the
 * adapter, scroll listener and data.
 */
package id.co.obrolia.page.discover.comment.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import app.common.toast.ToastHelper
import app.discover.listener.ErrorListener
import app.preference.Auth0Preference
import app.ui.discover.DiscoverCommentAdapter
import butterknife.BindView
import discover.presenter.DiscoverPresenter
import discover.presenter.DiscoverView
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.discover.ArticleResponse
import id.co.obrolia.data.remote.response.discover.CommentResponse
import id.co.obrolia.data.remote.response.discover.DiscoverInfoResponse
import id.co.obrolia.data.remote.response.discover.VideoResponse
import id.co.obrolia.data.remote.response.general.CommentModel
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import org.apache.commons.lang3.StringUtils

/**
 * The type Discover comment activity.
 */
class DiscoverCommentActivity : BaseActivity(), DiscoverView, ErrorListener {

    /**
     * The Comment recycler.
     */
    @BindView(R.id.lra_discover_comment_content_recycler_view)
    lateinit var commentRecycler: RecyclerView

    /**
     * Recreated on each refresh; the !! uses below rely on initAdapter having run, which onCreate
     * does before any request.
     */
    private var adapter: DiscoverCommentAdapter? = null

    private var presenter: DiscoverPresenter? = null

    /**
     * Takes precedence over videoSlug: whenever it is non-empty, the article endpoints are used.
     */
    private var articleSlug: String? = null

    private var videoSlug: String? = null

    private var title: String? = null

    /**
     * Set in showComments, true only after a page arrives with null data; together with loading it
     * stops further paging.
     */
    private var lastPage = false

    /**
     * True after onRequestComplete and false once onLoading(true) reports a request starting, so
     * onLoadMore only pages between requests.
     */
    private var loading: Boolean = false

    private var scrollListener: EndlessScrollListener? = null

    /**
     * Supplies the user name and profile picture shown in the header row.
     */
    private val component: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()

    override fun getContentViewResource(): Int {
        return R.layout.activity_discover_comment
    }

    /**
     * A slug is assigned only when its extra is non-empty, so an empty string leaves the field
     * null and the other content type is chosen.
     */
    private fun parseIntentExtras() {
        if (intent.extras != null) {
            title = intent.getStringExtra("id.co.obrolia.extra_title")

            if (StringUtils.isNotEmpty(intent.getStringExtra("id.co.obrolia.extra_video_slug"))) {
                videoSlug = intent.getStringExtra("id.co.obrolia.extra_video_slug")
            }

            if (StringUtils.isNotEmpty(intent.getStringExtra("id.co.obrolia.extra_article_slug"))) {
                articleSlug = intent.getStringExtra("id.co.obrolia.extra_article_slug")
            }
        }
    }

    private fun initScrollListener() {
        // Removing the previous listener keeps a refresh from stacking listeners that would each
        // call loadNextPage.
        this.scrollListener?.let { commentRecycler.removeOnScrollListener(it) }
        val scrollListener: EndlessScrollListener = object : EndlessScrollListener(commentRecycler) {
            override fun onLoadMore(currentPage: Long?, totalItemsCount: Long?) {
                // The flags are checked when onLoadMore fires; the page request itself runs one
                // second later.
                if (loading && !lastPage) {
                    Handler().postDelayed({ loadNextPage() }, 1000)
                }
            }

            // Reads the presenter's own last-page flag, so the presenter must already exist once
            // scrolling reaches the end.
            override fun isLastPage2(): Boolean {
                return presenter!!.isLastPage
            }
        }
        commentRecycler.addOnScrollListener(scrollListener)
        this.scrollListener = scrollListener
    }

    /**
     * Advances the presenter's page, then repeats the list request for whichever slug is active.
     */
    private fun loadNextPage() {
        ensurePresenter()
        presenter!!.nextPage()

        if (articleSlug.isNullOrEmpty()) {
            presenter?.loadVideoCommentsList(videoSlug)
        } else {
            presenter?.loadArticleCommentsList(articleSlug)
        }
    }

    private fun initAdapter() {
        adapter = DiscoverCommentAdapter(this, this)
        commentRecycler.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
        commentRecycler.adapter = adapter
    }

    /**
     * Reloads from scratch: clears rows, re-adds the header, resets paging, then requests
     * first-page comments plus article info or video status.
     */
    private fun initView() {
        adapter!!.clear()
        setHeaderModel()

        ensurePresenter()
        presenter!!.resetPage()
        if (articleSlug.isNullOrEmpty()) {
            presenter?.loadVideoCommentsList(videoSlug)
            presenter?.loadArticleStatus(videoSlug)
        } else {
            presenter?.loadArticleCommentsList(articleSlug)
            presenter?.loadArticleInfo(articleSlug)
        }
    }

    /**
     * initView writes into the adapter created just before it, so this order must hold.
     */
    override fun onRefresh() {
        hideSwipeRefreshLayout()
        initAdapter()
        initScrollListener()
        initView()
    }

    private fun ensurePresenter() {
        if (presenter == null) presenter = DiscoverPresenter(this)
    }

    /**
     * The header uses view type 1000. After initView's clear the adapter is empty, so the header
     * is added; otherwise the row at position 0 is replaced.
     */
    private fun setHeaderModel() {
        val model = CommentModel()
        model.setUserInfo(component.userName, component.profilePicture, title)
        model.setViewType(1000)
        if (adapter!!.itemCount > 0) {
            adapter!!.set(0, model)
        } else {
            adapter!!.add(model)
        }
    }

    override fun showVideoError(message: String) {
        ToastHelper.showToast(this, ToastType.ERROR, message, 0)
        // Leaves the screen 500 ms after the toast is shown.
        Handler().postDelayed({ backAfterDelayError() }, 500)
    }

    private fun backAfterDelay() {
        onBackPressed()
    }

    private fun backAfterDelayError() {
        onBackPressed()
    }

    override fun onFailure(message: String) {
        /* no-opts */
    }

    override fun onRequestComplete() {
        loading = true
    }

    override fun onLoading(loading: Boolean) {
        if (loading) this.loading = false
    }

    /**
     * Sends a dislike for the comment at this adapter position to the endpoint of the active slug.
     */
    override fun showErrorCode(position: Int, message: String?) {
        if (articleSlug.isNullOrEmpty()) {
            presenter?.dislikeVideoComment(position, message)
        } else {
            presenter?.dislikeArticleComment(position, message)
        }
    }

    /**
     * Answer to loadVideo from onCreate: stores the title and video id, then builds the list.
     */
    override fun showVideo(videoResponse: VideoResponse) {
        title = videoResponse.detail.title
        videoSlug = videoResponse.videoId
        initView()
    }

    override fun updateDislikeCount(position: Int, up: Int, down: Int) {
        // Reads the model at the given position, applies the counts and writes it back through
        // set.
        val model = adapter!!.contents[position] as CommentModel
        model.setDisliked(up, down)
        adapter!!.set(position, model)
    }

    /**
     * Posts the given text as a new comment on the article or video.
     */
    override fun showMessage(message: String?) {
        if (articleSlug.isNullOrEmpty()) {
            presenter?.addVideoComment(videoSlug, message)
        } else {
            presenter?.addArticleComment(articleSlug, message)
        }
    }

    /**
     * Answer to loadArticle from onCreate: stores the title and article id, then builds the list.
     */
    override fun showArticle(articleResponse: ArticleResponse) {
        title = articleResponse.translation.title
        articleSlug = articleResponse.articleId
        initView()
    }

    /**
     * Sends a like for the comment at this position to the endpoint of the active slug.
     */
    override fun showErrorCodeDetail(position: Int, message: String?) {
        if (articleSlug.isNullOrEmpty()) {
            presenter?.likeVideoComment(position, message)
        } else {
            presenter?.likeArticleComment(position, message)
        }
    }

    /**
     * Raises the total count by one, logs a Comment event carrying the title, then reloads from
     * the first page.
     */
    override fun onActionSucceeded() {
        adapter!!.addCommentCount(1)
        val bundle = Bundle()
        bundle.putString("content_title", title)
        addLogEvent("Comment", "article_comment", bundle)
        initView()
    }

    override fun showComments(comments: CommentResponse?) {
        val data = comments?.data
        // On the first page the header is already in place, so comments are appended after it.
        if (presenter!!.isFirstPage && data != null) {
            adapter!!.addAll(data)
            val dataSize = data.size
            // A footer (view type 999) is added only when a full page arrives: with a limit of 10,
            // ten comments add one and seven do not.
            if (dataSize >= presenter!!.pageLimit) {
                adapter!!.addLoading(CommentModel().setViewType(999))
            }
            lastPage = false
        } else if (data != null) {
            // Later pages keep the footer last by removing it, appending the comments and adding
            // it again.
            adapter!!.removeLoadMore()
            adapter!!.addAll(data)
            adapter!!.addLoading(CommentModel().setViewType(999))
            lastPage = false
        } else {
            // Null data marks the end: the presenter is told, lastPage blocks onLoadMore and the
            // footer is removed.
            presenter!!.submitLastPage()
            lastPage = true
            adapter!!.removeLoadMore()
        }
    }

    override fun updateLikeCount(position: Int, up: Int, down: Int) {
        val model = adapter!!.contents[position] as CommentModel
        model.setLiked(up, down)
        adapter!!.set(position, model)
    }

    override fun updateDislikeCountAt(position: Int, up: Int, down: Int) {
        // Unlike the like and dislike updates, this applies the counts through updateVotes.
        val model = adapter!!.contents[position] as CommentModel
        model.updateVotes(up, down)
        adapter!!.set(position, model)
    }

    override fun showDiscoverInfo(discoverInfoResponse: DiscoverInfoResponse?) {
        // Replaces the header's total with the count from the info response.
        adapter!!.setCommentCount(discoverInfoResponse!!.countComment)
    }

    /**
     * Opens the reply screen for one comment, passing the article id if present and otherwise the
     * video id; its result returns under PAGE_COMMENT.
     */
    override fun showDetails(title: String?, commentId: String?, articleId: String?, videoId: String?) {
        val intent = Intent(this, DiscoverCommentReplyActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_title", title)
        intent.putExtra("id.co.obrolia.extra_comment_id", commentId)
        if (articleId != null) {
            intent.putExtra("id.co.obrolia.extra_article_id", articleId)
        } else {
            intent.putExtra("id.co.obrolia.extra_video_id", videoId)
        }

        startActivityForResult(intent, PAGE_COMMENT)
    }

    /**
     * Sends a vote for the comment at this position to the endpoint of the active slug.
     */
    override fun showStatusCode(position: Int, message: String?) {
        if (articleSlug.isNullOrEmpty()) {
            presenter?.voteVideoComment(position, message)
        } else {
            presenter?.voteArticleComment(position, message)
        }
    }

    override fun showArticleError(message: String) {
        ToastHelper.showToast(this, ToastType.ERROR, message, 0)

        Handler().postDelayed({ backAfterDelay() }, 500)
    }

    /**
     * A null or empty error shows no toast, but the input state is still updated.
     */
    override fun showError(error: String?) {
        if (StringUtils.isNotEmpty(error)) {
            ToastHelper.showToast(this, ToastType.ERROR, error)
        }

        adapter?.updateInputState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PAGE_COMMENT && data != null) {
                if (data.hasExtra("id.co.obrolia.extra_comment_submited")) {
                    // The reply screen's submitted count is added to the total and to the matching
                    // comment; a missing count reads as 0.
                    adapter!!.addCommentCount(data.getIntExtra("id.co.obrolia.extra_comment_submited", 0))
                    adapter!!.updateCommentCount(data.getStringExtra("id.co.obrolia.extra_comment_id"), data.getIntExtra("id.co.obrolia.extra_comment_submited", 0))
                }
            }
        }
    }

    override fun onDestroy() {
        // Presenter subscriptions are cleared before the activity is torn down.
        presenter?.clearDisposables()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeTitleAppBarText(R.string.discover_label_comments)
        showNavigationBackButton()

        parseIntentExtras()

        initSwipeRefreshLayout()

        initAdapter()

        initScrollListener()

        // With a title from the intent the list loads at once; otherwise the item is fetched and
        // its callback calls initView.
        if (StringUtils.isNotEmpty(title)) {
            initView()
        } else {
            ensurePresenter()

            // The extras are checked directly, so both lines run if both slugs are set.
            if (StringUtils.isNotEmpty(intent.getStringExtra("id.co.obrolia.extra_article_slug"))) presenter!!.loadArticle(articleSlug)
            if (StringUtils.isNotEmpty(intent.getStringExtra("id.co.obrolia.extra_video_slug"))) presenter!!.loadVideo(videoSlug)
        }
    }

    companion object {

        /**
         * Request code that matches the reply screen's result in onActivityResult.
         */
        private const val PAGE_COMMENT = 100
    }
}
