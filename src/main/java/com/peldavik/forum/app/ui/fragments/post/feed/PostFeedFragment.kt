/*
 * An abstract base screen for forum post feeds: it keeps the posts in listPost, shows them through
 * PostAdapter, and hands loading, reactions, deletion and report categories to a
 * PostView.Presenter, whose callbacks come back through the PostView.View overrides. Subclasses
 * supply pageFrom, setEmptyStatePostFeed and the request params, and call getPostList,
 * initSwipeRefresh and initComponentClick. onCreate must run first, since it builds
 * linearLayoutManager, which initAdapter and the scroll listener read. onViewCreated then creates
 * the presenter. EventBus events from other screens are taken between onResume, which registers,
 * and onDestroy, which unregisters and drops the presenter.
 */
package com.peldavik.forum.app.ui.fragments.post.feed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.peldavik.chat.app.ui.activities.BlockedUsersActivity
import com.peldavik.commons.data.local.cache.AuthCache
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.forum.ForumApplication
import com.peldavik.forum.R
import com.peldavik.forum.app.infrastructures.events.DeletePostEvent
import com.peldavik.forum.app.infrastructures.events.PostEventForbiden
import com.peldavik.forum.app.infrastructures.events.RefreshGameEvent
import com.peldavik.forum.app.infrastructures.events.RefreshPostEvent
import com.peldavik.forum.app.infrastructures.events.UpdatePostEvent
import com.peldavik.forum.app.infrastructures.events.UpdateRefreshedGameEvent
import com.peldavik.forum.app.infrastructures.sharedpref.SettingPreferences
import com.peldavik.forum.app.misc.extension.addOrUpdateEmoji
import app.format.registerSafely
import com.peldavik.forum.app.misc.extension.startShareIntent
import com.peldavik.forum.app.misc.extension.toast
import app.format.unregisterSafely
import com.peldavik.forum.app.ui.activities.forbiden.ForbidenActivity
import com.peldavik.forum.app.ui.activities.post.detail.DetailPostActivity
import com.peldavik.forum.app.ui.activities.post.update.UpdatePostActivity
import com.peldavik.forum.app.ui.activities.reaction.ReactionActivity
import com.peldavik.forum.app.ui.adapters.EmojisAdapter
import com.peldavik.forum.app.ui.adapters.PostAdapter
import com.peldavik.forum.app.ui.base.BaseFragment
import com.peldavik.forum.app.ui.dialog.sheet.post.PostBottomSheet
import com.peldavik.forum.app.ui.factory.EmojisFactory
import com.peldavik.forum.domain.entity.common.Creator
import com.peldavik.forum.domain.entity.common.Error
import com.peldavik.forum.domain.entity.emojis.Emojis
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import com.skydoves.balloon.balloon
import app.ui.dismissDialogSafely
import app.ui.showDialogSafely
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.format.error
import app.report.ReportCategory
import timber.log.Timber

abstract class PostFeedFragment : BaseFragment(R.layout.fragment_post), PostView.View,
    PostAdapter.PostAdapterListener, PostBottomSheet.OnPostActionListener, EmojisAdapter.EmojisListener {

    protected lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Popup that holds the horizontal emoji picker; its content view carries rv_emojis, which
     * initAdapter wires to emojisAdapter.
     */
    private val customListEmojis by balloon<EmojisFactory>()

    /**
     * Counter of failed loads; a successful page resets it to zero in onSuccessGetPost.
     */
    protected var errorTry: Int = 0
    /**
     * Set by updateReactionPost from whether the target post already has a reaction, which turns a
     * plain like tap into a removal.
     */
    private var isLike = false
    protected var presenter: PostView.Presenter? = null
    protected var postActionSheet: PostBottomSheet? = null
    protected var paddingRecyclerView = 0
    private var prePostData: Post? = null
    /**
     * Blocks a second tap from opening the detail screen twice; onResume clears it so the next tap
     * works again.
     */
    private var isItemPostSelected = false
    protected var isFromBlockedList = false
    protected var gameId = 0
    private var isGameRefreshed = false

    /**
     * The post that the next reaction applies to, set by onLikeClick and onLikeLongClick before
     * updateReactionPost reads it.
     */
    private var post: Post? = null

    /**
     * Shared backing list: onSuccessGetEmojis merges fetched emojis into it, the picker adapter
     * shows it, and onLikeClick searches it.
     */
    private val emojiList = arrayListOf<Emojis>()
    private val emojisAdapter by lazy { EmojisAdapter(this, emojiList) }

    protected val postAdapter by lazy { PostAdapter(this) }
    /**
     * Query for getPostList; while it is empty, no feed request is sent.
     */
    protected val params = mutableMapOf<String, String>()
    protected var dgId = ""
    protected var listPost: MutableList<Post> = arrayListOf()

    private val settingPreference by lazy { SettingPreferences.instance }
    /**
     * Registered as a field so it exists before the fragment is started. The edited post comes
     * back under a fixed extra key and replaces its copy in the feed; a result without data or
     * without that extra is ignored.
     */
    private val updatePostLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let {
            val post: Post? = it.getParcelableExtra("co.id.obrolia.extra_post")
            post?.let { post ->
                updatePost(post)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()

        // Report categories are fetched only while the stored list is empty;
        // onSuccessGetReportForumCategory saves the result.
        if (settingPreference.getListReportForumCategories().isEmpty()) {
            presenter?.getReportForumCategory()
        }
        presenter?.getEmojis(false)
    }

    private fun initPresenter() {
        if (presenter == null) presenter = PostPresenter(this)
    }

    /**
     * With isClear the list is emptied and replaced through submitList. Otherwise the items are
     * appended and only the new range is announced: 10 posts plus 5 gives a size of 15, so the
     * insert starts at 10 with a count of 5.
     */
    protected fun addOrUpdateListPost(items: List<Post>, isClear: Boolean) {
        if (isClear) {
            deleteListPost()
            postAdapter.notifyDataSetChanged()
        }

        listPost.addAll(items)

        if (isClear) {
            postAdapter.submitList(listPost)
        } else {
            postAdapter.notifyItemRangeInserted(listPost.size - items.size, items.size)
        }

        setEmptyStatePostFeed()
    }

    abstract fun pageFrom(): String

    private fun deleteListPost() {
        listPost.clear()
    }

    /**
     * Without a position, the post is found by id. An unknown id gives find null and indexOf -1,
     * so the set throws, and the catch logs it without changing the list.
     */
    open fun updatePost(post: Post, position: Int? = null) {
        try {
            val pos = position ?: listPost.indexOf(listPost.find { it.id == post.id })
            listPost[pos] = post
            postAdapter.notifyItemChanged(pos)
        } catch (e: Exception) {
            Timber.e(e)
            error(e)
        }
    }

    /**
     * By default a new post goes straight after the pinned ones: with 2 pinned posts it lands at
     * index 2. The list then scrolls there so the post is visible.
     */
    open fun addPost(post: Post, position: Int? = null) {
        try {
            val countPostPinned = listPost.filter { it.isPinned }.size
            val pos = position ?: countPostPinned

            listPost.add(pos, post)
            postAdapter.notifyItemInserted(pos)

            val rv: RecyclerView = requireView().findViewById(R.id.rv_post)
            rv.scrollToPosition(pos)
        } catch (e: Exception) {
            Timber.e(e)
            error(e)
        }

        setEmptyStatePostFeed()
    }

    /**
     * The position is found by id as in updatePost; an unknown id makes removeAt(-1) throw, which
     * the catch logs. The empty state is checked even then.
     */
    open fun deletePost(post: Post, position: Int? = null) {
        try {
            val pos = position ?: listPost.indexOf(listPost.find { it.id == post.id })

            listPost.removeAt(pos)
            postAdapter.notifyItemRemoved(pos)
        } catch (e: Exception) {
            Timber.e(e)
            error(e)
        }
        setEmptyStatePostFeed()
    }

    open fun deletePostsByUserId(dgId: String) {
        try {
            // filter builds a separate list, so deletePost can remove from listPost while this
            // loop walks the copy.
            listPost.filter {
                it.creator?.dgId == dgId
            }.apply {
                this.forEach { post ->
                    deletePost(post)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            error(e)
        }
        setEmptyStatePostFeed()
    }

    abstract fun setEmptyStatePostFeed()

    /**
     * The event carries the creator's id; while this fragment is registered, its own
     * onPostEventForbidden removes that user's posts before the forbidden screen opens.
     */
    override fun gotoForbiddenPage(post: Post) {
        post.creator?.dgId?.let {
            EventBus.getDefault().post(PostEventForbiden(it))
        }
        startActivity(Intent(activity, ForbidenActivity::class.java))
    }

    override fun onActionClick(post: Post) {
        // One sheet is reused across taps; the listener and the post are set again each time
        // before it is shown.
        if (postActionSheet == null) postActionSheet = PostBottomSheet()
        postActionSheet?.addListener(this)
        postActionSheet?.setData(post, pageFrom())
        postActionSheet.showDialogSafely(childFragmentManager, "PostActionTag")
    }

    override fun onDeletePost(post: Post) {
        presenter?.onDeletePost(post)
    }

    override fun onDeletePostsUser(creator: Creator) {
        deletePostsByUserId(creator.dgId)
    }

    override fun onEmojisClick(post: Post) {
        ReactionActivity.launch(requireContext(), post)
    }

    override fun onGameClick(id: Int, slug: String) {
        // mapOf keeps insertion order, so id 7 and slug "abc" become {"id":"7","slug":"abc"} for
        // the authorized listener.
        val data = mapOf("id" to id.toString(), "slug" to slug)
        val gson = Gson()
        val dataJson = gson.toJson(data)

        context?.let { ctx ->
            ForumApplication.forumConfig?.getAuthorizedListener()?.authorized(ctx, "game_feed", dataJson.toString())
        }
    }

    override fun onNavigateToLogin() {
        gotoLoginPage("extra_need_refreshed_post_feed")
    }

    /**
     * Needs the view and linearLayoutManager from onCreate, so it can only run after
     * onViewCreated.
     */
    protected fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rv_post).apply {
            adapter = postAdapter
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
        }

        customListEmojis.getContentView().findViewById<RecyclerView>(R.id.rv_emojis).apply {
            adapter = emojisAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
    }

    // Loads the next page once the last item becomes visible
    protected open fun initOnScrolling() {
        requireView().findViewById<RecyclerView>(R.id.rv_post).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Requests the next page whenever a scroll leaves the last row visible and the
                // adapter holds at least 5 items; shorter lists never page.
                if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.itemCount - 1
                    && postAdapter.itemCount >= 5
                ) {
                    getPostList(false)
                }
            }
        })
    }

    protected fun initComponentClick() {
        requireView().findViewById<MaterialButton>(R.id.btn_blocked_list).setOnClickListener {
            // When this feed was opened from the blocked list, the button goes back instead of
            // opening that screen again.
            if (isFromBlockedList) requireActivity().onBackPressed()
            else {
                try {
                    startActivity(Intent(requireActivity(), BlockedUsersActivity::class.java))
                } catch (e: ClassNotFoundException) {
                    Timber.e(e)
                }
            }
        }
    }

    override fun onClickItem(emojis: Emojis) {
        customListEmojis.dismiss()

        updateReactionPost(emojis, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are resolved here, so linearLayoutManager is ready before any view setup
        // reads it.
        paddingRecyclerView = this.resources.getDimensionPixelSize(R.dimen._14sdp)
        linearLayoutManager = LinearLayoutManager(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        presenter = null
        EventBus.getDefault().unregisterSafely(this)
    }

    override fun onError(error: Error) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swp_refresh_post)?.isRefreshing = false
        this.toast(error.message)
    }

    override fun onFeaturedClick(link: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onLikeClick(post: Post) {
        // Finds the like emoji by its fixed name id; until emojis have loaded and the match
        // exists, the tap does nothing.
        val emojis = emojiList.find { it.nameEmoji.id == "Suka" }
        this.post = post

        emojis?.let { updateReactionPost(emojis, false) }
    }

    override fun onLikeLongClick(view: View, post: Post) {
        this.post = post
        // Emojis are fetched again on every long press, and the picker opens under the pressed
        // view only for a signed-in user.
        presenter?.getEmojis(false)
        onCheckAuth({
            customListEmojis.showAlignBottom(view, 0, 0)
        }, {
            gotoLoginPage()
        })
    }

    override fun onLoading(isRefresh: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swp_refresh_post)?.isRefreshing = isRefresh
        if (isRefresh) {
            // A refresh switches the flipper back to its first child.
            requireView().findViewById<ViewFlipper>(R.id.vf_post)?.displayedChild = 0
        }
    }

    override fun onPostClick(post: Post, isPinned: Boolean) {
        if (isItemPostSelected.not()) {
            isItemPostSelected = true
            DetailPostActivity.launch(requireActivity(), post, isPinned, pageFrom())
        }
    }

    override fun onPrepare() {
        initAdapter()
        initOnScrolling()
    }

    protected open fun initSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swp_refresh_post).setOnRefreshListener {
            getPostList(true)
        }
    }

    override fun onProfileClick(creator: Creator) {
        val friendJson = Gson().toJson(creator.toFriend())
        context?.let { ctx ->
            if (creator.isMe && hasLogin()) {
                ForumApplication.forumConfig?.getAuthorizedListener()?.authorized(ctx, "my_profile")
            } else {
                ForumApplication.forumConfig?.getAuthorizedListener()?.authorized(ctx, "other_profile", friendJson)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Allows the detail screen to open again after coming back from it.
        isItemPostSelected = false
        // Reapplies the cached name and avatar to the user's own posts, in case they changed on
        // another screen.
        if (postAdapter.itemCount > 0) {
            updateProfilePost()
        }

        onCheckAuth({
            // Asks for a game refresh only for a signed-in user and only until an
            // UpdateRefreshedGameEvent reports true.
            if (!isGameRefreshed) {
                EventBus.getDefault().post(RefreshGameEvent())
            }
        }, {})

        EventBus.getDefault().registerSafely(this)
    }

    protected fun getPostList(isClear: Boolean) {
        try {
            // With no presenter, one is created and the call repeats once; the presenter is then
            // set, so the repeat either sends the request or does nothing if params is empty.
            if (params.isNotEmpty() && presenter != null) {
                presenter?.getPosts(params, isClear)
            } else if (presenter == null) {
                initPresenter()
                getPostList(isClear)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    protected fun getMyBookmarkPost(query: String, isClear: Boolean) {
        presenter?.getMyBookmarkPost(query, isClear)
    }

    protected fun getMyPosts(isClear: Boolean) {
        presenter?.getMyListPost(isClear)
    }

    override fun onSuccessGetEmojis(items: List<Emojis>) {
        // Merges into the shared list first, then hands that same list to the adapter and redraws
        // it fully.
        emojiList.addOrUpdateEmoji(items)
        emojisAdapter.addOrUpdate(emojiList)
        emojisAdapter.notifyDataSetChanged()
    }

    override fun onSuccessGetPost(items: List<Post>, isClear: Boolean) {
        errorTry = 0
        addOrUpdateListPost(items, isClear)
    }

    override fun onUpdatePost(post: Post, isDeleteBookmark: Boolean) {
        if (isDeleteBookmark) {
            // On the bookmark feed, a post that is no longer bookmarked leaves the list and its
            // sheet closes; anywhere else the post is updated in place. Without isDeleteBookmark,
            // the edit screen opens and its result comes back through updatePostLauncher.
            if (pageFrom() == "com.peldavik.forum.app.ui.fragments.post.feed.my.MyBookmarkPostFeedFragment" && !post.isBookmarked) {
                postActionSheet?.dismissDialogSafely()
                deletePost(post)
            } else {
                updatePost(post)
            }
        } else {
            updatePostLauncher.launch(UpdatePostActivity.launch(requireContext(), post))
        }
    }

    protected fun updateReactionPost(emojis: Emojis, isCreateReaction: Boolean) {
        // Emoji picks always set the chosen reaction. A plain like removes an existing reaction,
        // else sets the like. Both assert post, so onLikeClick or onLikeLongClick must have set
        // it.
        isLike = post?.reaction != null
        onCheckAuth({
            when {
                isCreateReaction -> {
                    presenter?.setReaction(post!!, emojis.id)
                }
                isLike -> {
                    presenter?.deleteReaction(post!!)
                }
                else -> {
                    presenter?.setReaction(post!!, emojis.id)
                }
            }
        }, { gotoLoginPage() })
    }

    @Subscribe
    fun onDeletePostEvent(event: DeletePostEvent) {
        // Each event handler hops to the UI thread after 50 ms, since the list and adapter may
        // only change there.
        PeldavikAndroidUtil.runOnUIThread({
            deletePost(event.post)
        }, 50)
    }

    @Subscribe
    fun onPostEventForbidden(event: PostEventForbiden) {
        PeldavikAndroidUtil.runOnUIThread({
            deletePostsByUserId(event.dgId)
        }, 50)
    }

    @Subscribe
    fun onUpdatePostEvent(event: UpdatePostEvent) {
        PeldavikAndroidUtil.runOnUIThread({
            updatePost(event.post)
        }, 50)
    }

    @Subscribe
    fun onRefreshedPostEvent(event: RefreshPostEvent) {
        PeldavikAndroidUtil.runOnUIThread({
            this.prePostData?.let {
                onActionClick(it)
            }
        }, 50)
    }

    @Subscribe
    fun onUpdateRefreshedGameEvent(event: UpdateRefreshedGameEvent) {
        PeldavikAndroidUtil.runOnUIThread({
            isGameRefreshed = event.status
        }, 50)
    }

    /**
     * After 600 ms, and only with a stored access token, every post of the current user gets the
     * given name and avatar, or the cached ones when null; then all rows redraw.
     */
    open fun updateProfilePost(
        username: String? = null,
        avatar: String? = null
    ) {
        PeldavikAndroidUtil.runOnUIThread({
            if (AuthCache.getAccessToken().isNotEmpty()) {
                listPost.forEach {
                    if (it.isMyPost()) {
                        it.creator?.username = username ?: UserCache.getUsername()
                        it.creator?.avatar = avatar ?: UserCache.getAvatar()
                    }
                }

                postAdapter.notifyItemRangeChanged(0, listPost.size)
            }
        }, 600)
    }

    override fun onShareClick(link: String) {
        requireActivity().startShareIntent(link)
    }

    override fun onSuccessDeletePost(post: Post) {
        // Called once the presenter confirms a delete; the post is found by id.
        deletePost(post, null)
    }

    override fun onSuccessUpdatePost(post: Post) {
        // Goes out as an event, so each registered feed, this one included, updates its copy
        // through onUpdatePostEvent.
        EventBus.getDefault().post(UpdatePostEvent(post))
    }

    override fun onSuccessGetReportForumCategory(items: List<ReportCategory>) {
        settingPreference.setListReportForumCategories(items)
    }
}
