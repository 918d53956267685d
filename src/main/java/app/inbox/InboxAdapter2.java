/*
 * Binds inbox messages to recycled rows and opens a detail screen when a row is tapped. Each
 * MessageModel supplies its own view type. The value 2001 inflates the message layout and opens
 * DetailMessageActivity, and any other value inflates the request layout and opens
 * DetailRequestActivity. Binding styles each row by its read state. A tap goes through
 * onItemClicked to startDetailActivity, which puts the message id and the whole model into the
 * intent.
 */
package app.inbox;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.profile.inbox.activity.DetailMessageActivity;
import id.co.obrolia.page.profile.inbox.activity.DetailRequestActivity;
import id.co.obrolia.page.profile.inbox.activity.InboxActivity;
import id.co.obrolia.page.profile.inbox.holder.InboxViewHolder;
import id.co.obrolia.page.profile.inbox.model.MessageModel;

public class InboxAdapter2 extends BaseAdapter<MessageModel, InboxViewHolder> {

    private Activity activity;

    public InboxAdapter2(Activity activity) {
        this.activity = activity;
    }

    /**
     * The screen is chosen with the same view-type test as onCreateViewHolder, so it matches the
     * layout the row was inflated from as long as the item at that position is unchanged. Both
     * intents carry the same two extras.
     */
    private void startDetailActivity(MessageModel msg, int position) {
        Intent intent;
        if (getItemViewType(position) == 2001) {
            intent = new Intent(activity, DetailMessageActivity.class);
            intent.putExtra(InboxActivity.EXTRA_MESSAGE_ID, getContent(position).getData().getMessageId());
            intent.putExtra(InboxActivity.EXTRA_INBOX, msg);
        } else {
            intent = new Intent(activity, DetailRequestActivity.class);
            intent.putExtra(InboxActivity.EXTRA_MESSAGE_ID, getContent(position).getData().getMessageId());
            intent.putExtra(InboxActivity.EXTRA_INBOX, msg);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull InboxViewHolder holder, int position) {
        MessageModel msgModel = getContent(position);
        holder.bindMessage(activity, msgModel);
        // Both branches set all three views because holders are reused; leaving one out would keep
        // a previous message's read styling on the row.
        if (msgModel.getData().isRead()) {
            holder.messageTitleText.setTextColor(ContextCompat.getColor(activity, R.color.grey_69707e));
            holder.messageDescriptionText.setTextColor(ContextCompat.getColor(activity, R.color.grey_69707e));
            holder.unreadSignImage.setVisibility(View.GONE);
        } else {
            holder.messageTitleText.setTextColor(Color.WHITE);
            holder.messageDescriptionText.setTextColor(Color.WHITE);
            holder.unreadSignImage.setVisibility(View.VISIBLE);
        }

        // The lambda captures the position from this bind, and startDetailActivity uses it to read
        // the message id and pick the screen.
        holder.message.setOnClickListener(v -> onItemClicked(msgModel, position, v));
    }

    @NonNull
    @Override
    public InboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutFile;
        if (viewType == 2001) {
            layoutFile = R.layout.adapter_item_inbox_type_message;
        } else {
            layoutFile = R.layout.adapter_item_inbox_type_request;
        }
        return new InboxViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutFile, parent, false));
    }

    private void onItemClicked(MessageModel msgModel, int position, View view) {
        startDetailActivity(msgModel, position);
    }

    @Override
    public int getItemViewType(int position) {
        return getContent(position).getItemViewType();
    }

}
