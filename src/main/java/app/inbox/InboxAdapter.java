package app.inbox;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import event.OpenMessageEvent;
import id.co.obrolia.R;
import id.co.obrolia.page.profile.inbox.activity.DetailMessageActivity;
import id.co.obrolia.page.profile.inbox.activity.DetailRequestActivity;
import id.co.obrolia.page.profile.inbox.activity.InboxActivity;
import id.co.obrolia.page.profile.inbox.fragment.MessageFragment;
import id.co.obrolia.page.profile.inbox.holder.InboxViewHolder;
import id.co.obrolia.page.profile.inbox.model.MessageModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Inbox list with multiple selection, for InboxActivity and MessageFragment (no file held it; written
 * from those callers and InboxAdapter2). Rows are MessageModels; a MessageModel with no data (type
 * 404) is the loading row. Outside selection mode a tap opens the message's detail screen for a
 * result (201 message, 202 request: the codes both hosts handle); inside it a tap toggles the row.
 */
public class InboxAdapter extends InboxAdapter2 {

    private static final int REQUEST_MESSAGE = 201;
    private static final int REQUEST_REQUEST = 202;

    private final Activity activity;

    public InboxAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /** InboxActivity keeps its own selection flag; any other host holds MessageFragment's. */
    private boolean isSelectionMode() {
        return activity instanceof InboxActivity
                ? InboxActivity.isSelectionMode()
                : MessageFragment.Companion.hasMultipleSelection();
    }

    @NonNull
    @Override
    public InboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutFile;
        if (viewType == MessageModel.MESSAGE_USER) {
            layoutFile = R.layout.adapter_item_inbox_type_message;
        } else if (viewType == MessageModel.MESSAGE_GAME) {
            layoutFile = R.layout.adapter_item_inbox_type_request;
        } else {
            layoutFile = R.layout.adapter_item_load_more;
        }
        return new InboxViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutFile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InboxViewHolder holder, int position) {
        MessageModel msgModel = getContent(position);
        if (msgModel.getData() == null) return;
        // The row itself (texts, read/unread colours) is bound as InboxAdapter2 binds it; the click is replaced below.
        super.onBindViewHolder(holder, position);
        boolean checked = isSelectionMode() && isSelected(msgModel);
        holder.checkedImage.setVisibility(checked ? View.VISIBLE : View.GONE);
        holder.message.setOnClickListener(v -> onItemClicked(msgModel, holder.getBindingAdapterPosition()));
    }

    private void onItemClicked(MessageModel msgModel, int position) {
        if (position == RecyclerView.NO_POSITION) return;
        if (isSelectionMode()) {
            msgModel.getData().getMessage().setSelected(!isSelected(msgModel));
            notifyItemChanged(position);
            return;
        }
        boolean isMessage = msgModel.getItemViewType() == MessageModel.MESSAGE_USER;
        Intent intent = new Intent(activity, isMessage ? DetailMessageActivity.class : DetailRequestActivity.class);
        intent.putExtra(InboxActivity.EXTRA_MESSAGE_ID, msgModel.getData().getMessageId());
        intent.putExtra(InboxActivity.EXTRA_INBOX, msgModel);
        int requestCode = isMessage ? REQUEST_MESSAGE : REQUEST_REQUEST;
        if (activity instanceof InboxActivity) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            // MessageFragment starts it, so the result comes back to the fragment.
            EventBus.getDefault().post(new OpenMessageEvent(intent, requestCode));
        }
    }

    private static boolean isSelected(MessageModel msgModel) {
        return msgModel.getData().getMessage().getSelected();
    }

    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        for (MessageModel msgModel : getContents()) {
            if (msgModel.getData() != null && isSelected(msgModel)) ids.add(msgModel.getData().getMessageId());
        }
        return ids;
    }

    public List<String> getMessageIds() {
        List<String> ids = new ArrayList<>();
        for (MessageModel msgModel : getContents()) {
            if (msgModel.getData() != null) ids.add(msgModel.getData().getMessageId());
        }
        return ids;
    }

    public void setAllSelected(boolean selected) {
        for (MessageModel msgModel : getContents()) {
            if (msgModel.getData() != null) msgModel.getData().getMessage().setSelected(selected);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        setAllSelected(false);
    }

    public void markAsRead(List<String> messageIds) {
        for (MessageModel msgModel : getContents()) {
            if (msgModel.getData() != null && messageIds.contains(msgModel.getData().getMessageId())) {
                msgModel.getData().setRead(true);
            }
        }
        notifyDataSetChanged();
    }

    public void removeMessages(List<String> messageIds) {
        Iterator<MessageModel> iterator = getContents().iterator();
        while (iterator.hasNext()) {
            MessageModel msgModel = iterator.next();
            if (msgModel.getData() != null && messageIds.contains(msgModel.getData().getMessageId())) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }
}
