/*
 * Shows one inbox message opened from the inbox list, lets the user reply to its sender or delete
 * it, and reports the outcome when the screen closes. onCreate reads the message and its id from
 * the intent extras, fills the sender and current-user views, then asks InboxPresenter to mark the
 * message. The presenter answers through the InboxView methods, with onMessageSent after a reply
 * and onMessagesDeleted after a delete. Exits go through onBackPressed, which returns the message
 * id and a deleted flag as the result, and DetailMessageActivity_ViewBinding wires the click
 * methods to their button ids.
 */
package id.co.obrolia.page.profile.inbox.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.Auth0Preference;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.inbox.InboxResponse;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.profile.inbox.model.MessageModel;

import java.util.List;

import app.common.toast.ToastHelper;

import app.inbox2.InboxPresenter;
import app.inbox2.InboxView;

public class DetailMessageActivity extends BaseActivity implements InboxView
{

    @BindView(R.id.image_sender_profile)
    public CircleImageView senderProfileImage;
    @BindView(R.id.text_sender_name)
    public TextView senderNameText;
    @BindView(R.id.text_message_date)
    public TextView messageDateText;
    @BindView(R.id.text_message_time)
    public TextView messageTimeText;
    @BindView(R.id.text_message_description)
    public TextView messageDescriptionText;
    @BindView(R.id.image_user_profile)
    public CircleImageView userProfileImage;
    @BindView(R.id.text_user_name)
    public TextView userNameText;
    @BindView(R.id.edit_message)
    public EditText messageEdit;
    @BindView(R.id.constraintLayout3)
    public ConstraintLayout replyMessageContainer;

    /**
     * Current user's session, read once when the activity is constructed; it supplies the reply's
     * sender name and the avatar and name shown in the reply area.
     */
    private Auth0Preference userSession = AppApplication.getAppComponent().getAuth0Preference();
    private String inboxMessageId;
    private MessageModel messageModel;
    private InboxResponse.Message messageItem;
    /**
     * Stays false until onMessagesDeleted runs; it is sent back in the result so the caller can
     * tell the message was removed.
     */
    private boolean messageDeleted = false;

    /**
     * Created lazily by ensurePresenter, which onCreate reaches through loadMessageDetail, so the
     * click handlers and the delete confirmation can rely on it existing.
     */
    private InboxPresenter presenter;

    @Override
    public int getContentViewResource()
    {
        return R.layout.activity_detail_inbox_type_message;
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Routes the toolbar Up action through onBackPressed so the same result extras are set as
        // for a back press.
        onBackPressed();
        return false;
    }

    private void loadIntentData()
    {
        if (getIntent().getExtras() != null)
        {
            messageModel = (MessageModel) getIntent().getExtras().getSerializable(InboxActivity.EXTRA_INBOX);
            inboxMessageId = getIntent().getExtras().getString(InboxActivity.EXTRA_MESSAGE_ID);

            // messageItem is read by bindMessageViews and doSendMessage, so this must run before
            // either of them.
            messageItem = messageModel.getData().getMessage();
        }
    }

    private void ensurePresenter()
    {
        if (presenter == null)
        {
            presenter = new InboxPresenter(this);
        }
    }

    private void onDeleteCancelled(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }

    private void onDeleteConfirmed(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();

        presenter.deleteMessage(inboxMessageId);
    }

    private void loadMessageDetail()
    {
        ensurePresenter();

        // Marks this message by id; onMessagesMarked is the callback and does nothing here.
        presenter.markMessage(inboxMessageId);
    }

    private void bindMessageViews()
    {
        // SetUp Sender
        ImageLoader.loadUrl(this, messageItem.getCreatedBy().getProfilePicture(), senderProfileImage);
        senderNameText.setText(messageItem.getCreatedBy().getUserName());
        messageDateText.setText(DateFormatter.formatDayOfWeekShort(messageItem.getCreatedDate().getDate()));
        messageTimeText.setText(DateFormatter.formatTimeOfDay(messageItem.getCreatedDate().getDate(), true));
        messageDescriptionText.setText(messageItem.getBody());

        //SetUp User
        ImageLoader.loadUrl(this, userSession.getProfilePicture(), userProfileImage);
        userNameText.setText(userSession.getUserName());
    }

    @OnClick
    public void doDeleteMessage()
    {
        DialogBuilder.create(this, R.style.AlertDialog)
                .setMessage(getString(R.string.inbox_popup_confirm_delete_message))
                .setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> onDeleteConfirmed(dialogInterface, i))
                .setNegativeButton(getString(R.string.no), (dialogInterface, i) -> onDeleteCancelled(dialogInterface, i))
                .show();
    }

    @OnClick
    public void doClose()
    {
        onBackPressed();
    }

    @OnClick
    public void doSendMessage()
    {
        // Sends the typed text under the current user's name to the original sender's name; the
        // editor text is passed unchanged.
        presenter.sendMessage(userSession.getUserName(), messageEdit.getText().toString(), messageItem.getCreatedBy().getUserName());
    }

    @OnClick
    public void doReplyMessage()
    {
        // Toggles the reply area: GONE becomes VISIBLE, and any other state, VISIBLE or INVISIBLE,
        // becomes GONE.
        if (replyMessageContainer.getVisibility() == View.GONE)
        {
            replyMessageContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            replyMessageContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMessageSent()
    {
        ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, ContentHelper.getTranslation("inbox_label_success_send_message") , 0);
        // Hides the reply area and clears the editor so the next reply starts empty.
        replyMessageContainer.setVisibility(View.GONE);
        messageEdit.setText("");
    }

    @Override
    public void onBackPressed()
    {
        Intent result = new Intent();
        // The caller receives the message id and whether it was deleted; setResult has to come
        // before super.onBackPressed finishes the activity.
        result.putExtra(InboxActivity.EXTRA_MESSAGE_ID, inboxMessageId);
        result.putExtra(InboxActivity.EXTRA_IS_MESSAGE_DELETED, messageDeleted);

        setResult(Activity.RESULT_OK, result);

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Order matters: the intent data feeds bindMessageViews, and loadMessageDetail creates the
        // presenter the buttons depend on.
        loadIntentData();
        bindMessageViews();

        loadMessageDetail();
    }

    @Override
    public void onMessagesMarked(@Nullable List<String> messageIds)
    {
    }

    @Override
    public void showInbox(InboxResponse inbox)
    {
        // NOOP!!!
    }

    @Override
    public void showEmptyInbox()
    {
        // NOOP!!!
    }

    @Override
    public void onMessagesDeleted(List<String> messageIds)
    {
        // Set before onBackPressed so the returned result reports the deletion.
        messageDeleted = true;
        ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, ContentHelper.getTranslation("inbox_label_success_delete_message") , 0);
        onBackPressed();
    }

}
