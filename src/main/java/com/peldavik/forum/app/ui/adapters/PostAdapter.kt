/*
 * Shows forum posts in a RecyclerView, one shared row layout per item, and passes every tap to a
 * PostAdapterListener. ListAdapter diffs each submitted list with diffCallback. When an item
 * changed only in its reaction, the diff yields a payload, and onBindViewHolder then redraws just
 * the reaction, counters and listeners through stateReaction instead of doing a full bind.
 * ViewHolder.bind fills the row and ends by calling stateReaction, which attaches the click
 * listeners, so both bind paths leave the listeners holding the latest Post. Two adapter-wide
 * flags, set by the setState methods, change the username length, profile clicks and the game row
 * for rows bound after they are set.
 */
package com.peldavik.forum.app.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.forum.R
import com.peldavik.forum.app.misc.SeeMoreTextView
import com.peldavik.forum.app.misc.extension.ellipsisString
import com.peldavik.forum.app.ui.component.media_post.GridMediaView
import com.peldavik.forum.domain.entity.common.Creator
import com.peldavik.forum.domain.entity.post.Post
import app.ui.getStringRes
import app.ui2.hide
import app.ui2.show
import app.ui2.loadImageSized
import app.ui2.loadImageThumbnail

class PostAdapter constructor(
    private val listener: PostAdapterListener
) : ListAdapter<Post, PostAdapter.ViewHolder>(diffCallback) {
    companion object {
        /**
         * Items match by id and contents match by Post equality, so a post with the same id but
         * new fields counts as a change, not a remove plus an insert.
         */
        val diffCallback: DiffUtil.ItemCallback<Post> =
            object : DiffUtil.ItemCallback<Post>() {
                override fun areItemsTheSame(oldItem: Post, newItem: Post): Boolean =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: Post, newItem: Post): Boolean =
                    oldItem == newItem

                // Reached only for items with the same id whose contents differ. Example: if the
                // old and new posts differ only in reaction (null to an emoji), the payload is
                // returned. If totalLike also changed, null is returned and a full rebind follows.
                override fun getChangePayload(oldItem: Post, newItem: Post): Any? {
                    val isReactionOnly = sameExceptReaction(oldItem, newItem)
                    return if (isReactionOnly) PAYLOAD_REACTION_UPDATE else null
                }

                // True when the two posts differ only in their reaction
                private fun sameExceptReaction(a: Post, b: Post): Boolean {
                    // Copying a with b's reaction cancels out the one field allowed to differ, so
                    // the equality check then compares every other field Post's equals covers.
                    return a.copy(reaction = b.reaction) == b
                }
            }

        /**
         * An identity-only marker. It is the only payload this adapter produces, so any non-empty
         * payload list means a reaction update.
         */
        private val PAYLOAD_REACTION_UPDATE = Any()
    }

    /**
     * Both flags are only ever set to true in this class and are never reset. Rows already on
     * screen keep their old look until they are rebound.
     */
    private var isMyBookmarkPost = false
    private var isMyPostOrOtherUser = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_post_text_single_media, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Lets the media grid run its unBind before the holder leaves the window, ahead of the
     * superclass call.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        holder.unBind()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val post = getItem(position)
        holder.bind(post)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Merged updates can leave several payload entries. Any of them means reaction-only, so
        // the media, text and promotion views stay as they are.
        if (payloads.isNotEmpty()) {
            val post = getItem(position)
            holder.stateReaction(post)
        } else {
            // An empty payload list means a full rebind through the two-argument overload.
            onBindViewHolder(holder, position)
        }
    }

    fun setStateMyBookmarkPost(){
        isMyBookmarkPost = true
    }

    fun setStateMyOrOtherUserPost(){
        isMyPostOrOtherUser = true
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private fun setPostMedia(view: View, post: Post) {
            val ivPostMedia = view.findViewById<GridMediaView>(R.id.post_media)
            // The grid is hidden when the post has no media, but it is still bound.
            ivPostMedia.isVisible = post.media.isNotEmpty()
            ivPostMedia?.bind(post)
        }

        /**
         * Runs at the end of every stateReaction call, so each lambda captures the Post bound
         * last, even after a payload-only update. The long-click returns true to consume the
         * event.
         */
        private fun onClickListener(view: View, post: Post) {
            view.findViewById<LinearLayoutCompat>(R.id.ll_like).apply {
                setOnClickListener {
                    listener.onLikeClick(post)
                }
                setOnLongClickListener {
                    listener.onLikeLongClick(it, post)
                    true
                }
            }

            view.findViewById<LinearLayoutCompat>(R.id.ll_comment).setOnClickListener {
                listener.onPostClick(post, true)
            }

            view.findViewById<LinearLayoutCompat>(R.id.ll_share).setOnClickListener {
                listener.onShareClick(post.linkPost)
            }

            view.findViewById<AppCompatImageView>(R.id.iv_post_options).setOnClickListener {
                listener.onActionClick(post)
            }

            view.findViewById<ShapeableImageView>(R.id.iv_post_avatar).setOnClickListener {
                // The profile does not open in own/other-user mode unless bookmark mode is also
                // set, and never for featured posts. For example, with both flags true the profile
                // still opens. A null creator also ends the handler silently.
                if ((isMyPostOrOtherUser && !isMyBookmarkPost) || post.featuredPost != null) return@setOnClickListener
                listener.onProfileClick(creator = post.creator ?: return@setOnClickListener)
            }

            view.findViewById<AppCompatTextView>(R.id.tv_post_username).setOnClickListener {
                if ((isMyPostOrOtherUser && !isMyBookmarkPost) || post.featuredPost != null) return@setOnClickListener
                listener.onProfileClick(creator = post.creator ?: return@setOnClickListener)
            }

            view.findViewById<ConstraintLayout>(R.id.ll_emojis).setOnClickListener {
                listener.onEmojisClick(post)
            }

            view.findViewById<AppCompatButton>(R.id.btn_click_promotion).setOnClickListener {
                // A featured post without a link, or a normal post, makes this button a no-op.
                if (post.featuredPost?.linkFeaturedPost != null) {
                    listener.onFeaturedClick(post.featuredPost.linkFeaturedPost)
                }
            }

            view.findViewById<ConstraintLayout>(R.id.cl_promotion).run {
                isEnabled = false
            }

            // A tap on the whole row opens the post without scrolling, while the comment button
            // passes true.
            view.setOnClickListener {
                listener.onPostClick(post, false)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(post: Post) {
            setPostMedia(view, post)
            // With either flag set, the username goes through ellipsisString(15). Otherwise it is
            // shown in full.
            view.findViewById<AppCompatTextView>(R.id.tv_post_username).text =
                if (!isMyBookmarkPost && !isMyPostOrOtherUser) post.getUsername() else post.getUsername().ellipsisString(
                    15
                )
            // Pinned takes precedence over featured, and only normal posts get ". " plus the
            // pretty date. The edited label is appended whenever createAt differs from updateAt.
            // For example, a pinned, edited post shows the pinned label, a space and the edited
            // label.
            view.findViewById<AppCompatTextView>(R.id.tv_post_date).text =
                when {
                    post.isPinned -> view.resources.getString(R.string.label_pinned_post)
                    post.featuredPost != null -> view.resources.getString(R.string.label_featured_post)
                    else -> ". ${post.getPrettyDate(view.context)}"
                } + if (post.createAt == post.updateAt) {
                    ""
                } else " ${itemView.context.getStringRes(R.string.label_post_edited)}"
            view.findViewById<AppCompatImageView>(R.id.iv_post_icon).run {
                isVisible = post.featuredPost != null || post.isPinned
                // The drawable is chosen and loaded even when the icon is hidden. Any non-pinned
                // post gets the featured icon.
                loadImageSized(if (post.isPinned) R.drawable.ic_q_pinned_post else R.drawable.ic_q_featured_post
                )
            }

            view.findViewById<SeeMoreTextView>(R.id.tv_post_text).run {
                text = post.content
                isVisible = !post.content.isNullOrBlank()
                setChangeListener(object : SeeMoreTextView.ChangeListener {
                    override fun onStateChange(state: SeeMoreTextView.State, lines: Int) {
                        // Past 10 lines the text is collapsed back and the full post is opened,
                        // instead of expanding in place.
                        if (lines > 10) {
                            collapse()
                            listener.onPostClick(post, false)
                        }
                    }
                })
            }

            view.findViewById<LinearLayoutCompat>(R.id.ll_promotion).run {
                isVisible = post.featuredPost != null
                if (post.featuredPost != null) {
                    // The link view is hidden for a null or empty baseUrl, but its text is still
                    // assigned below.
                    if (post.featuredPost.baseUrl == null || post.featuredPost.baseUrl == "") {
                        view.findViewById<AppCompatTextView>(R.id.tv_link_promotion).hide()
                    } else {
                        view.findViewById<AppCompatTextView>(R.id.tv_link_promotion).show()
                    }
                    view.findViewById<AppCompatTextView>(R.id.tv_link_promotion).run {
                        text = post.featuredPost.baseUrl
                    }
                    view.findViewById<AppCompatTextView>(R.id.tv_title_promotion).run {
                        text = post.featuredPost.title
                    }
                    view.findViewById<AppCompatButton>(R.id.btn_click_promotion).run {
                        text = post.featuredPost.buttonCaption
                    }
                }
            }

            // Called here so a full bind and a payload bind share the same reaction, counter and
            // listener code.
            stateReaction(post)

            view.findViewById<LinearLayoutCompat>(R.id.ll_container_game).run {
                // The game row is shown only when at least one adapter flag is set.
                isVisible = isMyPostOrOtherUser || isMyBookmarkPost
            }
            view.findViewById<AppCompatTextView>(R.id.tv_post_game).run {
                setOnClickListener {
                    // Without a slug the tap does nothing.
                    listener.onGameClick(
                        post.gameInfo.id,
                        post.gameInfo.slug ?: return@setOnClickListener
                    )
                }
                text = post.gameInfo.name
            }

            view.findViewById<ShapeableImageView>(R.id.iv_post_avatar).run {
                loadImageThumbnail(post.getAvatar())
            }
        }

        fun stateReaction(post: Post) {
            with(view) {
                // With a reaction, the emoji text and its name in the primary color replace the
                // default icon. Without one, the icon and the grey "like" label come back.
                if (post.reaction != null) {
                    view.findViewById<AppCompatImageView>(R.id.iv_emoji).hide()
                    view.findViewById<AppCompatTextView>(R.id.tv_emoji)
                        .apply {
                            show()
                            text = post.reaction?.emoji
                        }
                    view.findViewById<AppCompatTextView>(R.id.tv_reaction_name)
                        .apply {
                            text = post.reaction?.getNameEmoji()
                            setTextColor(
                                ContextCompat.getColor(
                                    this.context,
                                    R.color.fontPrimary
                                )
                            )
                        }
                } else {
                    view.findViewById<AppCompatImageView>(R.id.iv_emoji).show()
                    view.findViewById<AppCompatTextView>(R.id.tv_emoji).apply { hide() }
                    view.findViewById<AppCompatTextView>(R.id.tv_reaction_name).apply {
                        text =
                            this@with.context.resources.getString(R.string.label_like)
                        setTextColor(
                            ContextCompat.getColor(
                                this.context,
                                R.color.grey_69707e
                            )
                        )
                    }
                }

                view.findViewById<AppCompatTextView>(R.id.tv_post_like_counter)
                    .apply {
                        // A null total counts as 0, so the counter is shown only for totals of 1
                        // or more.
                        isVisible = (post.totalLike ?: 0L) > 0L
                        text = post.getPrettyLikeCounter(this@with.context)
                    }

                view.findViewById<AppCompatTextView>(R.id.tv_post_comment_counter).apply {
                    isVisible = (post.totalComment ?: 0L) > 0L
                    text = post.getPrettyCommentCounter(this@with.context)
                }

                with(
                    listOf(
                        view.findViewById<AppCompatTextView>(R.id.iv_member_1),
                        view.findViewById<AppCompatTextView>(R.id.iv_member_2),
                        view.findViewById<AppCompatTextView>(R.id.iv_member_3),
                        view.findViewById<AppCompatTextView>(R.id.iv_member_4),
                        view.findViewById<AppCompatTextView>(R.id.iv_member_5),
                        view.findViewById<AppCompatTextView>(R.id.iv_member_6),
                        view.findViewById<AppCompatTextView>(R.id.iv_member_7)
                    )
                ) {
                    // Each of the seven slots shows the emojisLikes entry at its index only if
                    // that entry exists and is non-empty. Example: with 2 entries, slots 1–2 show
                    // them and slots 3–7 are hidden. Entries past the seventh are never shown.
                    repeat(this.count()) { item ->
                        this@with[item].apply {
                            isVisible = post.emojisLikes.elementAtOrNull(item)
                                ?.let { nameEmoji ->
                                    nameEmoji.isNotEmpty()
                                } ?: false
                        }
                        post.emojisLikes.elementAtOrNull(item)?.let { nameEmoji ->
                            if (nameEmoji.isNotEmpty()) {
                                this[item].text = post.emojisLikes[item]
                            }
                        }
                    }
                }
            }

            // This must come last, so the listeners are rebound with this post on both bind paths.
            onClickListener(view, post)
        }

        fun unBind() {
            view.findViewById<GridMediaView>(R.id.post_media).unBind()
        }
    }

    /**
     * The comment button calls onPostClick with scrollToComment true. A row tap and over-long text
     * call it with false.
     */
    interface PostAdapterListener {
        fun onPostClick(post: Post, scrollToComment: Boolean)
        fun onEmojisClick(post: Post)
        fun onLikeClick(post: Post)
        fun onLikeLongClick(view: View, post: Post)
        fun onActionClick(post: Post)
        fun onShareClick(link: String)
        fun onProfileClick(creator: Creator)
        fun onGameClick(gameId: Int, slug: String)
        fun onFeaturedClick(link: String)
    }
}
