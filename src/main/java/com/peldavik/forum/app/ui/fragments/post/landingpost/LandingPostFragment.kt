/*
 * Holds the trending and latest feeds for one game as two child fragments in container_post and
 * switches between them with two tab views. Both children get the same argument bundle from
 * setGameIdAndSlug. They are added fresh each time the view is created, with latest shown first.
 * Post create and delete events from EventBus are passed to the children through
 * PeldavikAndroidUtil.runOnUIThread. The fragment also posts the refresh event that the trending
 * feed subscribes to. Creating a post goes through onCheckAuth, with a fallback to the login page.
 */
package com.peldavik.forum.app.ui.fragments.post.landingpost

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.peldavik.forum.R
import com.peldavik.forum.app.infrastructures.events.CreatePostEvent
import com.peldavik.forum.app.infrastructures.events.DeletePostEvent
import com.peldavik.forum.app.infrastructures.events.RefreshPostGameFeed
import com.peldavik.forum.app.infrastructures.events.UpdateRefreshedGameEvent
import com.peldavik.forum.app.ui.activities.post.create.CreatePostV2Activity
import com.peldavik.forum.app.ui.base.BaseFragment
import com.peldavik.forum.app.ui.fragments.post.feed.latest.LatestPostFeedFragment
import com.peldavik.forum.app.ui.fragments.post.feed.trending.TrendingPostFeedFragment
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LandingPostFragment: BaseFragment(R.layout.fragment_landing_post) {
    private var gameId: Int = 0
    private var gameSlug: String = ""
    private val trendingFragmentPost by lazy { TrendingPostFeedFragment() }
    private val latestFragmentPost by lazy { LatestPostFeedFragment() }
    /**
     * Reading this field creates the trending fragment. onViewCreated then switches away from it
     * to latest.
     */
    private var activeFragment: Fragment = trendingFragmentPost

    /**
     * Restyles the tabs, switches the visible child, and records the destination so the next
     * switch starts from it.
     */
    private fun setState(isTrending: Boolean) {
        val destinationFragment = when (isTrending) {
            true -> trendingFragmentPost
            false -> latestFragmentPost
        }
        toogleStyleTab(isTrending)
        toggleFragment(activeFragment, destinationFragment)
        activeFragment = destinationFragment
    }

    /**
     * Exactly one tab gets the selected background and the bold text style; the other gets the
     * unselected pair.
     */
    private fun toogleStyleTab(isTrending: Boolean) {
        val filterSelected = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.background_filter_selected
        )
        val filterUnSelected = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.background_filter_unselected
        )
        val filterTextActive = R.style.Peldavik_Text_SuperSmall_Bold
        val filterTextInactive = R.style.Peldavik_Text_SuperSmall_Regular
        requireView().findViewById<AppCompatTextView>(R.id.tab_trending).background =
            if (isTrending) filterSelected else filterUnSelected
        requireView().findViewById<AppCompatTextView>(R.id.tab_latest).background = if (isTrending) filterUnSelected else filterSelected
        TextViewCompat.setTextAppearance(requireView().findViewById<AppCompatTextView>(R.id.tab_trending), if (isTrending) filterTextActive else filterTextInactive)
        TextViewCompat.setTextAppearance(requireView().findViewById<AppCompatTextView>(R.id.tab_latest), if (isTrending) filterTextInactive else filterTextActive)
    }

    companion object {
        @JvmStatic
        fun newInstance(): LandingPostFragment = LandingPostFragment()

        /**
         * Keys into the children's argument bundle. GAME_ID matches the literal "game_id" that the
         * trending feed reads.
         */
        const val GAME_ID = "game_id"
        const val GAME_SLUG = "game_slug"
    }

    /**
     * Unregisters here and not when the view is destroyed. This is why onViewCreated checks
     * isRegistered before registering again.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //remove all fragment
        for (fragment in childFragmentManager.fragments) {
            if(fragment!=null){
                childFragmentManager.beginTransaction().remove(fragment).commit()
            }
        }

        // Both children are added hidden, latest first. Removing the old children beforehand stops
        // them from piling up when the view is recreated.
        addAndHideFragment(R.id.container_post,latestFragmentPost)
        addAndHideFragment(R.id.container_post,trendingFragmentPost)
        toggleFragment(activeFragment, latestFragmentPost)
        // Latest is the starting tab, whatever setState chose on an earlier view.
        activeFragment = latestFragmentPost

        requireView().findViewById<FloatingActionButton>(R.id.fab_create_post_landing).setOnClickListener {
            onCreatePostClick()
        }

        requireView().findViewById<AppCompatTextView>(R.id.tab_trending).setOnClickListener{
            setState(true)
        }

        requireView().findViewById<AppCompatTextView>(R.id.tab_latest).setOnClickListener {
            setState(false)
        }
    }


    /**
     * Both children share one Bundle instance. For the trending feed's first request to have a
     * game id, this must run before that child's view is created. If it runs later, a
     * RefreshPostGameFeed event picks up the new id.
     */
    fun setGameIdAndSlug(
        gameId: Int,
        gameSlug: String,
    ) {
        this.gameId = gameId
        this.gameSlug = gameSlug
        val bundle = Bundle()
        bundle.putInt(GAME_ID, gameId)
        bundle.putString(GAME_SLUG, gameSlug)
        latestFragmentPost.arguments = bundle
        trendingFragmentPost.arguments = bundle
    }


    /**
     * The game id and slug passed to CreatePostV2Activity are the values stored by
     * setGameIdAndSlug, or 0 and "" if it was never called.
     */
    fun onCreatePostClick() {
        onCheckAuth(
            {
                CreatePostV2Activity.launch(
                    requireActivity(),
                    gameId,
                    gameSlug
                )
            },
            {
                gotoLoginPage()
            }
        )
    }

    /**
     * Switches to the latest tab before adding the post, so the new post goes into the feed being
     * shown.
     */
    @Subscribe
    fun onCreatePostEvent(event: CreatePostEvent) {
        PeldavikAndroidUtil.runOnUIThread ({
            setState(false)
            latestFragmentPost.addPost(event.post)
        },100)
    }

    /**
     * The post is removed from both feeds because it may be listed in either one.
     */
    @Subscribe
    fun onDeletePostEvent(event: DeletePostEvent) {
        PeldavikAndroidUtil.runOnUIThread({
            latestFragmentPost.deletePost(event.post)
            trendingFragmentPost.deletePost(event.post)
        },100)
    }

    fun setRefreshGame() {
        EventBus.getDefault().post(
            UpdateRefreshedGameEvent(true)
        )
    }

    /**
     * The trending feed reacts to this by running its request again. The latest feed here does not
     * subscribe to it.
     */
    fun setRefreshPostGameFeed() {
        EventBus.getDefault().post(
            RefreshPostGameFeed()
        )
    }

}
