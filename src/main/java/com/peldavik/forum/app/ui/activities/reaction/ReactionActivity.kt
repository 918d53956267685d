/*
 * Shows a post's reactions as scrollable tabs. On creation it reads the post from the launching
 * intent and asks the presenter for per-emoji counts. On success it builds a summary tab plus one
 * tab per emoji. Tab labels, adapter fragments and listReaction entries share positions, so every
 * change must keep them aligned. updateTablayout lowers counts after a reaction is removed and
 * drops tabs that reach zero. When the total falls below one, it clears the post's likes, posts
 * the updated post and leaves the screen.
 */
package com.peldavik.forum.app.ui.activities.reaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.peldavik.forum.R
import com.peldavik.forum.app.infrastructures.events.UpdatePostEvent
import com.peldavik.forum.app.misc.extension.toast
import com.peldavik.forum.app.ui.adapters.ReactionAdapter
import com.peldavik.forum.app.ui.base.BaseActivity
import com.peldavik.forum.domain.entity.common.Error
import com.peldavik.forum.domain.entity.emojis.Emojis
import com.peldavik.forum.domain.entity.emojis.Language
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.entity.reaction.ReactionCount
import kotlinx.android.synthetic.main.activity_reaction.*
import org.greenrobot.eventbus.EventBus

class ReactionActivity : BaseActivity(R.layout.activity_reaction), ReactionView.View {

    private var postData: Post? = null
    private val presenter: ReactionView.Presenter by lazy {
        ReactionPresenter(this)
    }

    private val tabAdapter: ReactionAdapter by lazy {
        ReactionAdapter(supportFragmentManager, lifecycle)
    }

    private val listReaction = ArrayList<ReactionCount>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sends the creation intent through onNewIntent so postData is set before the request
        // below; with no post extra, postData stays null and no request is made.
        onNewIntent(intent)

        setTitle(resources.getString(R.string.label_reactions))
        postData?.id?.let {
            presenter.onGetReactionList(it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            // An intent without the extra leaves the previous postData unchanged.
            getParcelableExtra<Post>(POST_DATA)?.let {
                postData = it
            }
        }
    }

    override fun onError(error: Error) {
        // Without the counts there is nothing to show, so the message is shown and the screen closes.
        toast(error.message)
        finish()
    }

    override fun onSuccessGetReactionCount(items: List<ReactionCount>) {
        // Switches the flipper to its child at index 1; the null-safe call skips this when the
        // view is absent.
        vf_reaction?.displayedChild = 1

        // The total adds each emoji count and treats a missing count as 0, so counts 3, 2 and null
        // give 5.
        var total = 0L
        items.map {
            total += it.emojis?.count ?: 0L
        }

        // The first tab sums up all reactions
        listReaction.add(ReactionCount(
            postData?.id ?: "",
            Emojis(
            "", Language("", ""),
            resources.getString(R.string.label_all), total)
        ))
        listReaction.addAll(items)

        tabAdapter.addReaction(listReaction)
        tabAdapter.notifyDataSetChanged()
        viewPager.adapter = tabAdapter
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Each tab is labelled from the listReaction entry at the same position, so the summary
        // entry is always tab 0.
        TabLayoutMediator(tabLayout, viewPager){ tab, position ->
            tab.text = "${listReaction[position].emojis?.emoji}  ${listReaction[position].emojis?.getPrettyEmojiCounter(this)}"
        }.attach()
    }

    override fun onPrepare() {

    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Expects listReaction to be filled already, since index 0 is read without a check. For
     * example, a total of 5 and an emoji tab at 1 become 4 and 0, and that tab is removed.
     */
    fun updateTablayout(reactionId: String?) {

        val reactionItem = listReaction.find {
            it.emojis?.id == reactionId
        }
        // A null count becomes 0 instead of staying null.
        listReaction[0].emojis?.count = listReaction[0].emojis?.count?.minus(1) ?: 0
        reactionItem?.emojis?.count =  reactionItem?.emojis?.count?.minus(1) ?: 0

        tabLayout.getTabAt(0)?.text = "${resources.getString(R.string.label_all)} ${listReaction[0].emojis?.getPrettyEmojiCounter(this)}"
        tabLayout.getTabAt(listReaction.indexOf(reactionItem))?.text = "${reactionItem?.emojis?.emoji}  ${reactionItem?.emojis?.getPrettyEmojiCounter(this)}"

        // The entry is removed from the list and the adapter at the same index, so later positions
        // still match.
        if (reactionItem?.emojis?.count == 0L) {
            val position = listReaction.indexOf(reactionItem)
            listReaction.removeAt(position)
            tabAdapter.removeFragment(position)
        }

        // Once the summary count drops below one, the post is reset to zero likes and an
        // UpdatePostEvent is posted on the default EventBus before the screen closes.
        if ((listReaction[0].emojis?.count ?: 0) < 1) {
            postData?.totalLike = 0
            postData?.emojisLikes = ArrayList()
            EventBus.getDefault().post(postData?.let { UpdatePostEvent(it) })
            onBackPressed()
        }
    }

    companion object {
        private const val POST_DATA = "post_data"

        /**
         * The extra is added only for a non-null parcelable; without it the activity starts with
         * postData null and loads nothing.
         */
        fun launch(context: Context, parcelable: Parcelable? = null) {
            val intent = Intent(context, ReactionActivity::class.java)
            if (parcelable != null) {
                intent.putExtra(POST_DATA, parcelable)
            }
            context.startActivity(intent)
        }
    }
}
