/*
 * Renders CommentData items as RecyclerView rows. View type 404 gets a load-more layout and every
 * other type gets the comment layout, but only rows of type 100 are filled with data.
 * onBindViewHolder stores the bound view holder in a shared field and then calls the set and bind
 * helpers, which all read that field. Taps are not handled here: they post LikeEvent,
 * DislikeEvent, CancelReactionEvent or ReplyEvent on the default EventBus. Callers push new counts
 * back through updateCommentById and updateReplyCountById, which change the stored item in place
 * and redraw only its row.
 */
package comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.model.comment.CommentData
import org.greenrobot.eventbus.EventBus

class CommentAdapter2 : BaseAdapter<CommentData, CommentAdapter2.CommentViewHolder>() {
    /**
     * Holds the row being bound right now. It is set at the start of each type-100 bind and
     * replaced by the next one, so a helper called at any other time acts on whichever row was
     * bound last.
     */
    private lateinit var holder : CommentViewHolder
    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): CommentViewHolder {
        /**
         * The view is inflated with attachToRoot false because RecyclerView attaches it itself.
         * The layout is chosen from the item's view type by getLayoutRes.
         */
        val v = LayoutInflater.from(parent.context).inflate(getLayoutRes(type), parent, false)
        return CommentViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: CommentViewHolder, position: Int) {
        val data = getContent(position)
        // 100 marks a comment row
        if(data.viewType ==  100){
            // This must happen first, because every helper below reads holder instead of taking
            // the view holder as an argument.
            this.holder = viewHolder
            setItemMargins(position)
            setName(data.name)
            loadAvatar(holder.itemView.context, data.avatar)
            setTime(data.time)
            setContent(data.content)
            setLikeCount(data.like)
            setLikeState(data.isLiked)
            setUnlikeCount(data.dislike)
            setUnlikeState(data.isDisliked)
            setReplyCount(data.replyCount)
            bindLikeClick(data)
            bindUnlikeClick(data)
            bindReplyClicks(data)
        }
    }

    /**
     * The disliked state is read when the icon is tapped, not when the row was bound. A disliked
     * comment posts CancelReactionEvent; any other posts DislikeEvent.
     */
    fun bindUnlikeClick(data : CommentData) {
        holder.itemView.findViewById<ImageView>(R.id.iconCommentItemUnLike).setOnClickListener {
            if(data.isDisliked)
                EventBus.getDefault().post(CancelReactionEvent(data))
            else
                EventBus.getDefault().post(DislikeEvent(data))
        }
    }

    /**
     * This mirrors bindUnlikeClick. A liked comment posts CancelReactionEvent on tap, and an
     * unliked one posts LikeEvent.
     */
    fun bindLikeClick(data : CommentData) {
        holder.itemView.findViewById<ImageView>(R.id.iconCommentItemLike).setOnClickListener {
            if(data.isLiked)
                EventBus.getDefault().post(CancelReactionEvent(data))
            else
                EventBus.getDefault().post(LikeEvent(data))
        }
    }

    /**
     * All three reply views post the same ReplyEvent, so the label, the count and its icon act as
     * one tap target.
     */
    fun bindReplyClicks(data: CommentData) {
        val parent= holder.itemView
        parent.findViewById<TranslationTextView>(R.id.labelCommentItemReply).setOnClickListener {
            EventBus.getDefault().post(ReplyEvent(data))
        }
        parent.findViewById<TextView>(R.id.textCommentItemReplyCount).setOnClickListener{
            EventBus.getDefault().post(ReplyEvent(data))
        }
        parent.findViewById<ImageView>(R.id.iconCommentItemReplyCount).setOnClickListener{
            EventBus.getDefault().post(ReplyEvent(data))
        }

    }

    /**
     * Both branches set an image, so a recycled row never keeps the previous comment's dislike
     * icon.
     */
    fun setUnlikeState(disliked: Boolean) {
        with(holder.itemView) {
            if (disliked) {
                findViewById<ImageView>(R.id.iconCommentItemUnLike).setImageResource(
                    R.drawable.ic_dislike_filled_white_16dp
                )
            } else {
                findViewById<ImageView>(R.id.iconCommentItemUnLike).setImageResource(
                    R.drawable.ic_dislike_unfilled_grey_16dp
                )
            }
        }
    }

    /**
     * Counts are shown as plain integers with no abbreviation.
     */
    fun setLikeCount(like: Int) {
        holder.itemView.findViewById<TextView>(R.id.textCommentItemLikeCount).text =
                like.toString()
    }

    fun setUnlikeCount(dislike: Int) {
        holder.itemView.findViewById<TextView>(R.id.textCommentItemUnLikeCount).text =
                dislike.toString()
    }

    /**
     * Uses the filled icon for a liked comment and the unfilled one otherwise.
     */
    fun setLikeState(liked: Boolean) {
        with(holder.itemView) {
            if (liked) {
                findViewById<ImageView>(R.id.iconCommentItemLike).setImageResource(
                    R.drawable.ic_like_filled_white_16dp
                )
            } else {
                findViewById<ImageView>(R.id.iconCommentItemLike).setImageResource(
                    R.drawable.ic_like_unfilled_white_16dp
                )
            }
        }
    }

    /**
     * For example, 0 hides the whole count group, 1 uses the singular translation key and 5 uses
     * the plural key. The translation acts as the format string, with the count as its only
     * argument.
     */
    fun setReplyCount(replyCount: Int) {
        with(holder.itemView) {
            if(replyCount>0){
                findViewById<Group>(R.id.groupCommentItemReplyCount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textCommentItemReplyCount).text = if(replyCount>1){
                    String.format(ContentHelper.getTranslation("comment_label_view_replies_count"), replyCount)
                } else{
                    String.format(ContentHelper.getTranslation("comment_label_view_reply_count"), replyCount)
                }
            }else{
                findViewById<Group>(R.id.groupCommentItemReplyCount).visibility= View.GONE
            }

        }
    }

    /**
     * Null or empty text shows a dash instead of a blank line; setName and setTime follow the same
     * rule.
     */
    fun setContent(content : String?){
        holder.itemView.findViewById<TextView>(R.id.textCommentItemContent).text =
            if(content.isNullOrEmpty()) "-" else content
    }

    /**
     * All four margins are set on every bind, so a recycled view that last showed position 0 does
     * not keep its larger top margin. For example, position 0 gets a _14sdp top margin and
     * position 3 gets _7sdp, while both keep _14sdp at the sides and _7sdp at the bottom.
     */
    fun setItemMargins(position : Int){
        with(holder.itemView) {
            // Margins are applied only when the layout params are RecyclerView's; any other params
            // leave the row as inflated.
            if(layoutParams is RecyclerView.LayoutParams){
                (layoutParams as RecyclerView.LayoutParams).run {
                    val topMargin = context.resources.getDimensionPixelSize(R.dimen._14sdp)
                    val startMargin = context.resources.getDimensionPixelSize(R.dimen._14sdp)
                    val endMargin = context.resources.getDimensionPixelSize(R.dimen._14sdp)
                    val replyTopMargin = context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._7sdp)
                    val bottomMargin = context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._7sdp)
                    marginStart = startMargin
                    marginEnd = endMargin
                    this.topMargin = topMargin
                    this.bottomMargin = bottomMargin
                    // items after the first get the smaller top margin
                    if(position>0){
                        marginStart = startMargin
                        marginEnd = endMargin
                        this.topMargin = replyTopMargin
                        this.bottomMargin = bottomMargin
                    }


                }
            }


        }
    }



    /**
     * The first item with a matching commentId is updated. If none matches, find returns null and
     * nothing is changed or redrawn, so the -1 from indexOfFirst never reaches notifyItemChanged.
     * The four reaction fields are replaced outright, not adjusted.
     */
    fun updateCommentById(like: Int, isLiked: Boolean, dislike: Int, isDisliked: Boolean,commentId: String){
        val position = contents.indexOfFirst { it.commentId == commentId }
        val comment = contents.find { it.commentId == commentId }
        comment?.run {
            this.isLiked = isLiked
            this.like = like
            this.dislike = dislike
            this.isDisliked = isDisliked
            notifyItemChanged(position)
        }
    }

    /**
     * Unlike updateCommentById, this adds to the stored count. For example, an item with 2 replies
     * called with 1 ends at 3, and a negative value lowers it. An unknown id changes nothing.
     */
    fun updateReplyCountById(replyCount : Int, id: String){
        val position = contents.indexOfFirst { it.commentId == id }
        val comment = contents.find { it.commentId == id }
        comment?.run {
            this.replyCount = this.replyCount+replyCount
            notifyItemChanged(position)
        }
    }

    fun setName(name: String?) {
        holder.itemView.findViewById<TextView>(R.id.textCommentItemName).text =
            if(name.isNullOrEmpty()) "-" else name
    }

    /**
     * Non-empty times go through DateFormatter.formatRelativeTime before display.
     */
    fun setTime(time: String?) {
        holder.itemView.findViewById<TextView>(R.id.textCommentItemTime).text =
            if(time.isNullOrEmpty()) "-" else DateFormatter.formatRelativeTime(time)
    }

    fun loadAvatar(context: Context, avatar: String?) {
        ImageLoader.loadUrl(context, avatar, holder.itemView.findViewById<CircleImageView>(R.id.imageCommentItemAvatar))
    }

    /**
     * The item's own viewType drives both getLayoutRes at creation and the type-100 check at bind.
     */
    override fun getItemViewType(position: Int): Int {
        return contents[position].viewType
    }

    fun getLayoutRes(viewType : Int) : Int {
        return when(viewType){
            // 404 marks the load-more row
            404-> R.layout.adapter_item_load_more
            else -> R.layout.adapter_item_comment
        }
    }

}
