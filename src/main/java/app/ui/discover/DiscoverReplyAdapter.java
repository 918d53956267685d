/*
 * Shows one row per reply, each with the author's picture, name and reply text, using the comment
 * holder class with a reply-only layout. The context is kept only for image loading. No view types
 * or click handlers are set up, so every row is built and bound the same way.
 */
package app.ui.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.discover.DiscoverAuthorResponse;
import id.co.obrolia.data.remote.response.general.ReplyModel;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.discover.comment.holder.DiscoverCommentViewHolder;

public class DiscoverReplyAdapter extends BaseAdapter<ReplyModel.Data, DiscoverCommentViewHolder> {

    private Context context;

    public DiscoverReplyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverCommentViewHolder holder, int position) {
        ReplyModel.Data item = getContent(position);
        // The author comes from userId when it is set, otherwise from user; one of the two must be
        // non-null for the calls below.
        DiscoverAuthorResponse author = item.getUserId() != null ? item.getUserId() : item.getUser();
        ImageLoader.loadUrl(context, author.getProfilePicture(), holder.commentProfileImage);
        holder.commentProfileNameText.setText(author.getUserName());
        holder.commentDescriptionText.setText(item.getComment());
    }

    @NonNull
    @Override
    public DiscoverCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_item_discover_comment_reply, parent, false);
        return new DiscoverCommentViewHolder(view);
    }
}
