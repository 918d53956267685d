package id.co.obrolia.page.video_v3.detail

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.binding.VideoDetailBinding
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.video.VideoData
import id.co.obrolia.domain.model.entity.video.bookmark.VideoBookmarkData
import id.co.obrolia.domain.model.entity.video.info.VideoInfoData
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.bookmark.status.BookmarkStatusData
import id.co.obrolia.model.comment.CommentData
import id.co.obrolia.model.like.LikeData
import id.co.obrolia.model.like.UnLikeData
import id.co.obrolia.model.like.comment.DislikeCommentData
import id.co.obrolia.model.like.comment.LikeCommentData
import id.co.obrolia.model.like.comment.UnLikeCommentData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.newsupdate_v3.info.NewsUpdateInfoData
import id.co.obrolia.model.newsupdate_v3.video.NewsUpdateVideoData
import id.co.obrolia.model.video_playlist.PlaylistData
import id.co.obrolia.model.video_playlist.VideoInPlaylistData
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import javax.inject.Inject
import news.update.NewsUpdatePositionEvent
import newsupdate2.NewsUpdateAdapter
import org.greenrobot.eventbus.Subscribe
import video.detail.presenter.VideoDetailPresenter
import video.detail.presenter.VideoDetailView

/**
 * The video detail screen: opened by slug (extra "id.co.obrolia.extra_slug", the title in
 * "id.co.obrolia.extra_title"), it loads the video through VideoDetailPresenter and shows its title,
 * author, counts, player and description, the description collapsed behind "view more" when it is
 * taller than collapsedContentHeight (ViewMoreLayoutListener), and the related updates, a tap on
 * one opening its detail.
 */
class VideoDetailActivity : BaseActivityBindingImpl<VideoDetailBinding>(), VideoDetailView {

    @Inject
    lateinit var presenter: VideoDetailPresenter

    private val relatedAdapter = NewsUpdateAdapter()

    val collapsedContentHeight get() = resources.getDimensionPixelSize(R.dimen._100sdp)

    /** The description's full height; a description no taller than collapsedContentHeight shows whole. */
    var contentHeight = 0

    override fun isEventEnabled() = true

    override fun createBinding() = VideoDetailBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        contentHeight = collapsedContentHeight
        binding?.apply {
            setToolbar(layoutVideoDetailActionBar.toolbar)
            enableHomeButton()
            showTitle(intent.getStringExtra("id.co.obrolia.extra_title"))
            layoutVideoDetailRelated.listDailyUpdate.adapter = relatedAdapter
            layoutVideoDetailRelated.listDailyUpdate.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this@VideoDetailActivity, false)
            layoutVideoDetailSection.layoutVideoDetailDescViewMore.root.setOnClickListener {
                it.hide()
                animateContentHeight(collapsedContentHeight, contentHeight)
            }
        }
        presenter.doAttachView(this)
        presenter.fetchVideoDetail(intent.getStringExtra("id.co.obrolia.extra_slug"))
        presenter.fetchNewsUpdateRelated(intent.getStringExtra("id.co.obrolia.extra_slug"))
    }

    override fun onDestroy() {
        presenter.doDetachView()
        super.onDestroy()
    }

    fun animateContentHeight(from: Int, to: Int) {
        val description = binding?.layoutVideoDetailSection?.textVideoDetailDescWeb ?: return
        ValueAnimator.ofInt(from, to).apply {
            addUpdateListener { description.layoutParams = description.layoutParams.apply { height = it.animatedValue as Int } }
        }.start()
    }

    @Subscribe
    fun onRelatedClick(event: NewsUpdatePositionEvent) {
        startActivity(newIntent(this, event.data.slug, event.data.title))
    }

    override fun showVideo(video: VideoData) {
        val section = binding?.layoutVideoDetailSection ?: return
        showTitle(video.title)
        section.textVideoDetailAuthor.text = video.author?.name
        video.url?.let { binding?.playerVideoPlayerGeneral?.loadUrl(it) }
        section.textVideoDetailDescWeb.viewTreeObserver.addOnPreDrawListener(
            ViewMoreLayoutListener(section.textVideoDetailDescWeb, this, binding!!)
        )
        section.textVideoDetailDescWeb.loadDataWithBaseURL(null, video.description.orEmpty(), "text/html", "UTF-8", null)
        video.id?.let { presenter.submitVideoView(it) }
    }

    override fun showVideoInfo(videoInfo: VideoInfoData) = showVideoInfoUpdate(videoInfo)

    override fun showVideoInfoUpdate(videoInfo: VideoInfoData) {
        binding?.layoutVideoDetailSection?.textVideoDetailView?.text = videoInfo.viewCount.toString()
        binding?.layoutVideoDetailSection?.textVideoDetailLike?.text = videoInfo.likeCount.toString()
    }

    override fun showNewsUpdateInfo(data: NewsUpdateInfoData) {
        binding?.layoutVideoDetailSection?.textVideoDetailView?.text = data.view.toString()
        binding?.layoutVideoDetailSection?.textVideoDetailLike?.text = data.like.toString()
    }

    override fun showNewsUpdates(data: List<NewsUpdateData?>?) {
        relatedAdapter.clear()
        relatedAdapter.addAll(data.orEmpty().filterNotNull())
    }

    override fun showTitle(title: String?) {
        binding?.layoutVideoDetailActionBar?.titleView?.text = title
        binding?.layoutVideoDetailSection?.textVideoDetailTitle?.text = title
    }

    override fun showSubtitle(title: String?) = toast(title)
    override fun showAuthor(author: String?) = toast(author)
    override fun showDate(date: String?) = toast(date)
    override fun showCategory(category: String?) = toast(category)
    override fun showTag(tag: String?) = toast(tag)
    override fun showThumbnail(thumbnail: String?) = toast(thumbnail)
    override fun showUrl(url: String?) = toast(url)
    override fun showDescription(description: String?) = toast(description)
    override fun showFailureMessage(message: String?) = toast(message)
    override fun showSuccessMessage(message: String?) = toast(message)
    override fun showInfoMessage(message: String?) = toast(message)
    override fun showWarning(message: String?) = toast(message)
    override fun showNetworkError(message: String?) = toast(message)
    override fun showErrorMessage(message: String?) = toast(message)

    private fun toast(text: String?) {
        if (!text.isNullOrEmpty()) Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    override fun showVideoBookmark(videoBookmark: VideoBookmarkData) {
        binding?.layoutVideoDetailSection?.iconVideoDetailBookmark?.isSelected = true
    }

    override fun showVideoBookmarkRemoved(videoBookmark: VideoBookmarkData) {
        binding?.layoutVideoDetailSection?.iconVideoDetailBookmark?.isSelected = false
    }

    override fun showBookmarkStatus(bookmarkStatusData: BookmarkStatusData) {
        binding?.layoutVideoDetailSection?.iconVideoDetailBookmark?.isSelected = bookmarkStatusData.isBookmarked
    }

    override fun showLike(likeData: LikeData) {
        binding?.layoutVideoDetailSection?.iconVideoDetailLike?.isSelected = likeData.isLiked
    }

    override fun showUnLike(unlike: UnLikeData) {
        binding?.layoutVideoDetailSection?.iconVideoDetailLike?.isSelected = false
    }

    override fun showRetry() = binding?.layoutVideoDetailPlaylistSection?.textVideoFailure.fadeIn()
    override fun hideRetry() = binding?.layoutVideoDetailPlaylistSection?.textVideoFailure.hide()
    override fun showEmptyView() = binding?.layoutVideoDetailCommentSection?.textVideoCommentFailure.fadeIn()
    override fun hideEmptyView() = binding?.layoutVideoDetailCommentSection?.textVideoCommentFailure.hide()
    override fun showLoading() = binding?.layoutVideoDetailRelated?.shimmerDailyUpdate.fadeIn()
    override fun hideLoading() = binding?.layoutVideoDetailRelated?.shimmerDailyUpdate.hide()

    override fun setRefreshing(isRefreshing: Boolean) {
        binding?.swipeContainer?.isRefreshing = isRefreshing
    }

    override fun setCommentLoading(isLoading: Boolean) {
        if (isLoading) binding?.shimmerVideoDetailPlayer.fadeIn() else binding?.shimmerVideoDetailPlayer.hide()
    }

    override fun setBookmarkLoading(isLoading: Boolean) = setCommentLoading(isLoading)
    override fun setLikeLoading(isLoading: Boolean) = setCommentLoading(isLoading)
    override fun setPlaylistLoading(isLoading: Boolean) = setCommentLoading(isLoading)

    override fun showComments(comments: List<CommentData>, pagination: PaginationData?) {
        binding?.layoutVideoDetailComment?.textCommentVideoHeaderTitle?.text = comments.size.toString()
    }

    override fun showPlaylist(data: PlaylistData) {
        binding?.layoutVideoDetailPlaylistSection?.textTitle?.text = data.title
    }

    override fun showPlaylistVideos(data: List<VideoInPlaylistData?>?, pagination: PaginationData?) {
        binding?.layoutVideoDetailPlaylistSection?.textInfo?.text = data.orEmpty().size.toString()
    }

    override fun showNewsUpdateVideo(data: NewsUpdateVideoData) {
        data.url?.let { binding?.playerVideoPlayerGeneral?.loadUrl(it) }
    }

    // Only the comment count is shown here, which a comment's like state leaves as it is.
    override fun showLikeComment(data: LikeCommentData) {}
    override fun showDislikeComment(data: DislikeCommentData) {}
    override fun showUnLikeComment(data: UnLikeCommentData) {}

    companion object {
        fun newIntent(context: Context, slug: String?, title: String?): Intent =
            Intent(context, VideoDetailActivity::class.java)
                .putExtra("id.co.obrolia.extra_slug", slug)
                .putExtra("id.co.obrolia.extra_title", title)

        fun createIntent(from: Context, videoSlug: String?, videoTitle: String?, playlist: PlaylistData?, position: Long): Intent =
            newIntent(from, videoSlug, videoTitle)
                .putExtra("id.co.obrolia.extra_playlist_data", playlist)
                .putExtra("id.co.obrolia.extra_position", position)
    }
}
