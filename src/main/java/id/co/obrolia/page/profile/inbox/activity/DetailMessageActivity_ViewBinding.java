/*
 * Binds a DetailMessageActivity to its layout: the constructor looks up nine views into the
 * activity's public fields and attaches click listeners that call the activity's reply, send,
 * delete and close methods. The four button views are kept in fields so unbind can detach their
 * listeners. unbind clears the activity's view fields and button references, then passes on to
 * BaseActivity_ViewBinding's unbind, and it may run only once.
 */
package id.co.obrolia.page.profile.inbox.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class DetailMessageActivity_ViewBinding extends BaseActivity_ViewBinding
{
	/**
	 * Non-null from construction until unbind; unbind uses null to detect a second call.
	 */
	private DetailMessageActivity target;

	private View replyButton;
	private View sendButton;
	private View deleteButton;
	private View closeButton;

	@UiThread
	public DetailMessageActivity_ViewBinding(final DetailMessageActivity target, View source)
	{
		// The base binding runs first, then this class fills the fields declared on
		// DetailMessageActivity.
		super(target, source);
		this.target = target;

		// findRequiredViewAsType throws with the quoted field name when the id is missing or the
		// view has another type, so the layout must contain each of these ids.
		target.senderProfileImage = Utils.findRequiredViewAsType(source, R.id.image_sender_profile, "field 'senderProfileImage'", CircleImageView.class);
		target.senderNameText = Utils.findRequiredViewAsType(source, R.id.text_sender_name, "field 'senderNameText'", TextView.class);
		target.messageDateText = Utils.findRequiredViewAsType(source, R.id.text_message_date, "field 'messageDateText'", TextView.class);
		target.messageTimeText = Utils.findRequiredViewAsType(source, R.id.text_message_time, "field 'messageTimeText'", TextView.class);
		target.messageDescriptionText = Utils.findRequiredViewAsType(source, R.id.text_message_description, "field 'messageDescriptionText'", TextView.class);
		target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.image_user_profile, "field 'userProfileImage'", CircleImageView.class);
		target.userNameText = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'userNameText'", TextView.class);
		target.messageEdit = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'messageEdit'", EditText.class);
		// The reply area is found by the layout id constraintLayout3, and doReplyMessage toggles
		// its visibility.
		target.replyMessageContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'replyMessageContainer'", ConstraintLayout.class);

		View view;
		view = Utils.findRequiredView(source, R.id.button_reply_message, "method 'doReplyMessage'");
		replyButton = view;
		// Each button forwards its click to the matching activity method from onDebouncedClick.
		view.setOnClickListener(new DebouncedClickListener()
		{
			@Override
			public void onDebouncedClick(View p0)
			{
				target.doReplyMessage();
			}
		});
		view = Utils.findRequiredView(source, R.id.button_send, "method 'doSendMessage'");
		sendButton = view;
		view.setOnClickListener(new DebouncedClickListener()
		{
			@Override
			public void onDebouncedClick(View p0)
			{
				target.doSendMessage();
			}
		});
		view = Utils.findRequiredView(source, R.id.button_delete_message, "method 'doDeleteMessage'");
		deleteButton = view;
		view.setOnClickListener(new DebouncedClickListener()
		{
			@Override
			public void onDebouncedClick(View p0)
			{
				target.doDeleteMessage();
			}
		});
		view = Utils.findRequiredView(source, R.id.button_close, "method 'doClose'");
		closeButton = view;
		view.setOnClickListener(new DebouncedClickListener()
		{
			@Override
			public void onDebouncedClick(View p0)
			{
				target.doClose();
			}
		});
	}

	@Override
	public void unbind()
	{
		DetailMessageActivity target = this.target;
		// A second unbind throws, since target is set to null on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.senderProfileImage = null;
		target.senderNameText = null;
		target.messageDateText = null;
		target.messageTimeText = null;
		target.messageDescriptionText = null;
		target.userProfileImage = null;
		target.userNameText = null;
		target.messageEdit = null;
		target.replyMessageContainer = null;

		// The listeners capture target, so they are removed before the view references are
		// dropped.
		replyButton.setOnClickListener(null);
		replyButton = null;
		sendButton.setOnClickListener(null);
		sendButton = null;
		deleteButton.setOnClickListener(null);
		deleteButton = null;
		closeButton.setOnClickListener(null);
		closeButton = null;

		// The base binding is released last, after this class's own fields.
		super.unbind();
	}
}
