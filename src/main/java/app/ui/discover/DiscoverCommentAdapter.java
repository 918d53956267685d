/*
 * Backs a comment list with three kinds of row, chosen from each CommentModel's view type: a
 * load-more row, an input row showing the article title, author and total count, and plain comment
 * rows. Like, dislike, reply and send clicks become calls on the ErrorListener, carrying the row
 * position and comment id. Beside the list held by BaseAdapter, the adapter keeps its own total
 * count and the draft typed into the input field. Count changes rebind only position 0, so the
 * input row is expected to sit first.
 */
package app.ui.discover;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.peldavik.chat.app.ui.components.SimpleTextWatcher;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.general.CommentModel;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.discover.comment.holder.DiscoverCommentViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.discover.listener.ErrorListener;

import app.common.toast.ToastHelper;

public class DiscoverCommentAdapter extends BaseAdapter<CommentModel, DiscoverCommentViewHolder> {

    private ErrorListener listener;

    private Context context;

    /**
     * Total shown on the input row, set through setCommentCount and addCommentCount; it is
     * separate from the list size, which also counts input and load-more rows.
     */
    private int totalCount = 0;

    // The text typed into the comment input, kept for the input model it was typed under, so a
    // rebind of the input row (which may get another holder) shows it again.
    private CommentModel draftModel;
    private String draft;

    public DiscoverCommentAdapter(Context context, ErrorListener listener) {
        this.listener = listener;
        this.context = context;
    }

    private Drawable getDislikeDrawable(boolean isDisLiked) {
        return ContextCompat.getDrawable(context, isDisLiked ? R.drawable.ic_dislike_filled_white_16dp : R.drawable.ic_dislike_unfilled_grey_16dp);
    }

    private Drawable getLikeDrawable(boolean isLiked) {
        return ContextCompat.getDrawable(context, isLiked ? R.drawable.ic_like_filled_white_16dp : R.drawable.ic_like_unfilled_white_16dp);
    }

    /**
     * The model captured at bind time decides the call: a comment not yet liked goes to
     * showErrorCodeDetail, a liked one to showErrorCode; the icons change only when the row is
     * rebound with the new state.
     */
    private void onLikeClicked(CommentModel model, int position, String id, View view) {
        if (!model.isLiked()) {
            listener.showErrorCodeDetail(position, id);
        } else {
            listener.showErrorCode(position, id);
        }
    }

    /**
     * Same pattern for dislike: showStatusCode when not yet disliked, showErrorCode when it is, so
     * the already-set cases of both buttons reach the same listener method.
     */
    private void onDislikeClicked(CommentModel model, int position, String id, View view) {
        if (!model.isDisliked()) {
            listener.showStatusCode(position, id);
        } else {
            listener.showErrorCode(position, id);
        }
    }

    /**
     * Empty text or fewer than five characters gives a warning toast and sends nothing; for
     * example "nice" (4) warns, while "nice!" (5) disables the send button and goes to
     * showMessage.
     */
    private void onSendClicked(DiscoverCommentViewHolder holder, View view) {
        String msg = holder.commentEdit.getText().toString();
        if (!StringUtils.isNotEmpty(msg) || StringUtils.length(msg) < 5) {
            ToastHelper.INSTANCE.showToast(context, ToastType.WARNING,
                    ContentHelper.getTranslation("discover_message_minimal_character_comment"), Toast.LENGTH_SHORT);
        } else {
            view.setEnabled(false);
            listener.showMessage(msg);
        }
    }

    /**
     * Passes the comment text, the chosen id and the comment's article and video ids to
     * showDetails; the clicked view is not used.
     */
    private void onReplyClicked(CommentModel comment, String id, View view) {
        listener.showDetails(comment.getComment(), id, comment.getArticleId(), comment.getVideoId());
    }

    /**
     * Sets each model's reply count to the size of its reply data before adding, giving the base
     * that updateCommentCount adjusts later; every item, input and load-more rows included, needs
     * non-null reply data. The models in the passed list are changed in place.
     */
    @Override
    public void addAll(List<CommentModel> array) {
        for (int i = 0; i < array.size(); i++) {
            CommentModel model = array.get(i);
            model.setCommentReplyCount(model.getReply().getData().size());
            array.set(i, model);
        }
        super.addAll(array);
    }

    /**
     * Only the first row with view type 999 is removed, if there is one; the scan stops at that
     * row.
     */
    @Override
    public void removeLoadMore() {
        int index = -1;
        for (int i = 0; i < getItemCount(); i++) {
            CommentModel content = getContent(i);
            if (content.getViewType() == 999) {
                index = i;
                break;
            }
        }
        if (index != -1) remove(index);
    }

    /**
     * Adds number to the reply count of the first row whose commentId, or id when commentId is
     * null, equals id; for example count 3 with number -1 gives 2. Unlike the click handlers, an
     * empty commentId is still used here. j always equals i at the match, and nothing changes when
     * no row matches.
     */
    public void updateCommentCount(String id, int number) {
        int j = 0;
        for (int i = 0; i < getContents().size(); i++) {
            CommentModel item = getContents().get(i);
            String targetId = item.getCommentId() != null ? item.getCommentId() : item.getId();
            if (StringUtils.equals(targetId, id)) {
                int loop = item.getCommentReplyCount() + number;
                item.setCommentReplyCount(loop);
                set(j, item);
                return;
            }
            j++;
        }
    }

    /**
     * Negative counts lower the total; rebinding row 0 redraws the label.
     */
    public void addCommentCount(int count) {
        totalCount += count;
        notifyItemChanged(0);
    }

    public void setCommentCount(int count) {
        totalCount = count;
        notifyItemChanged(0);
    }

    // 999: load more, 1000: comment input, 555: comment item
    @Override
    public int getItemViewType(int position) {
        if (getContent(position).getViewType() == 999) return 999;
        if (getContent(position).getViewType() == 1000) return 1000;
        // Any view type other than 999 or 1000 is treated as a comment row.
        return 555;
    }

    /**
     * Marks the first input row's model as able to submit and stores it back at its own index,
     * which the loop counts up to the match; without an input row nothing happens.
     */
    public void updateInputState() {
        int index = 0;
        CommentModel comment = null;
        for (CommentModel model : getContents()) {
            if (model.getViewType() == 1000) {
                comment = model;
                break;
            }
            index++;
        }
        if (comment != null) {
            comment.setEnableButtonSubmit(true);
            set(index, comment);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverCommentViewHolder holder, int position) {
        // Load-more rows match neither branch and get no binding.
        if (getItemViewType(position) == 555) {
            CommentModel comment = getContent(position);
            holder.bind(context, comment);
            // Click handlers use commentId when it is non-empty, otherwise id. They read the
            // holder's current position when clicked.
            String id = StringUtils.isNotEmpty(comment.getCommentId()) ? comment.getCommentId() : comment.getId();

            // Each view is null-checked, so a layout without it still binds.
            if (holder.commentLikeText != null) {
                ImageLoader.setCompoundDrawable(holder.commentLikeText, getLikeDrawable(comment.isLiked()));
            }
            if (holder.commentDisLikeText != null) {
                ImageLoader.setCompoundDrawable(holder.commentDisLikeText, getDislikeDrawable(comment.isDisliked()));
            }
            if (holder.commentLikeText != null)
                holder.commentLikeText.setOnClickListener(view -> onLikeClicked(comment, holder.getAdapterPosition(), id, view));
            if (holder.commentDisLikeText != null)
                holder.commentDisLikeText.setOnClickListener(view -> onDislikeClicked(comment, holder.getAdapterPosition(), id, view));
            if (holder.commentText != null)
                holder.commentText.setOnClickListener(view -> onReplyClicked(comment, id, view));
        } else if (getItemViewType(position) == 1000) {
            CommentModel item = getContent(position);
            holder.commentTitleText.setText(item.getArticleTitle());

            // The label uses the adapter's totalCount, not the model, so it follows
            // addCommentCount and setCommentCount.
            bindTotalComments(holder, totalCount);
            ImageLoader.loadUrl(context, item.getProfileImage(), holder.discoverAuthorProfileImage);
            holder.discoverAuthorProfileName.setText(item.getUsername());
            // A new input model (as after a sent comment reloads the list) starts from its own
            // comment; otherwise the field shows the text typed so far.
            if (item != draftModel) {
                draftModel = item;
                draft = item.getComment();
            }
            // Setting text only when it differs avoids firing text watchers and resetting the
            // cursor on every rebind.
            if (!StringUtils.equals(holder.commentEdit.getText(), draft)) {
                holder.commentEdit.setText(draft);
            }
            // Each edit saves the text as the draft and enables send only at five or more
            // characters, the same limit onSendClicked checks.
            holder.commentEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    String msg = editable.toString();
                    draft = msg;
                    holder.sendButton.setEnabled(msg.length() >= 5);
                }
            });
            holder.sendButton.setOnClickListener(view -> onSendClicked(holder, view));
        }
    }

    private void bindTotalComments(DiscoverCommentViewHolder holder, int totalCount) {
        // Exactly 1 takes the singular label; 0 and 2 upward take the plural, each formatted with
        // the count.
        String comments = totalCount == 1 ?
                String.format(ContentHelper.getTranslation("discover_label_total_comment"), totalCount) :
                String.format(ContentHelper.getTranslation("discover_label_total_comments"), totalCount);
        holder.commentTotalText.setText(comments);
    }

    @NonNull
    @Override
    public DiscoverCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            default:
            case 555:
                layout = R.layout.adapter_item_discover_comment;
                break;
            case 1000:
                layout = R.layout.adapter_item_discover_comment_input;
                break;
            case 999:
                layout = R.layout.adapter_item_load_more;
                break;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layout, parent, false);
        return new DiscoverCommentViewHolder(view);
    }
}
