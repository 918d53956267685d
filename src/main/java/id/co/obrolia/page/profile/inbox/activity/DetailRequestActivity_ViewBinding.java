/*
 * Binds a DetailRequestActivity to its layout: the constructor fills twelve view fields and
 * attaches click listeners for reject, close, delete, copy and check, which call the matching
 * activity methods. The button views are kept so unbind can detach those listeners, after which it
 * clears the activity's fields and calls BaseActivity_ViewBinding's unbind. A second unbind is
 * refused with an exception.
 */
package id.co.obrolia.page.profile.inbox.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class DetailRequestActivity_ViewBinding extends BaseActivity_ViewBinding
{
	/**
	 * Non-null between construction and unbind; null marks the binding as released.
	 */
	private DetailRequestActivity target;

	private View rejectView;
	private View closeButton;
	private View deleteButton;
	private View copyButton;
	private View checkButton;

	@UiThread
	public DetailRequestActivity_ViewBinding(final DetailRequestActivity target, View source)
	{
		// The base binding is set up before this class fills its own fields.
		super(target, source);
		this.target = target;

		// Each lookup throws if the layout lacks the id or holds another view type, so every
		// listed id is required.
		target.profileImage = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'profileImage'", CircleImageView.class);
		target.messageTitleText = Utils.findRequiredViewAsType(source, R.id.text_message_title, "field 'messageTitleText'", TextView.class);
		target.messageDateText = Utils.findRequiredViewAsType(source, R.id.text_message_date, "field 'messageDateText'", TextView.class);
		target.messageTimeText = Utils.findRequiredViewAsType(source, R.id.text_message_time, "field 'messageTimeText'", TextView.class);
		// messageType is bound to the layout id textView1.
		target.messageType = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'messageType'", TextView.class);
		target.advancedWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'advancedWebView'", AdvancedWebView.class);
		target.promoCodeInboxGroup = Utils.findRequiredViewAsType(source, R.id.group_detail_inbox_promo_code, "field 'promoCodeInboxGroup'", Group.class);
		target.promoCodeField = Utils.findRequiredViewAsType(source, R.id.field_promo_code_detail, "field 'promoCodeField'", TextView.class);
        target.promoCodePeriodDate = Utils.findRequiredViewAsType(source, R.id.text_promo_code_detail_period_date, "field 'promoCodePeriodDate'", TextView.class);
        target.promoCodeMinTransactionValue = Utils.findRequiredViewAsType(source, R.id.text_promo_code_detail_transaction_min_value, "field 'promoCodeMinTransactionValue'", TextView.class);
        target.promoCodeDescription = Utils.findRequiredViewAsType(source, R.id.text_promo_code_detail_description, "field 'promoCodeDescription'", TextView.class);
        // button_reject serves twice: castView stores it as the Button field the activity hides in
        // promo mode, and the same view gets the doRejectInvitation listener.
        View view = Utils.findRequiredView(source, R.id.button_reject, "field 'rejectButton' and method 'doRejectInvitation'");
		target.rejectButton = Utils.castView(view, R.id.button_reject, "field 'rejectButton'", Button.class);
		rejectView = view;
		view.setOnClickListener(new DebouncedClickListener()
		{
			@Override
			public void onDebouncedClick(View p0)
			{
				target.doRejectInvitation();
			}
		});

		// The remaining buttons are bound only for clicks and have no activity field.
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
        // Copy and check are the promo-code buttons; check needs the promo code that showPromoCode
        // stores.
        view = Utils.findRequiredView(source, R.id.button_promo_code_detail_copy, "method 'copyPromoCode'");
        copyButton = view;
        view.setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void onDebouncedClick(View p0)
            {
                target.copyPromoCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_promo_code_detail_check, "method 'checkPromoCode'");
        checkButton = view;
        view.setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void onDebouncedClick(View p0)
            {
                target.checkPromoCode();
            }
        });
	}

	@Override
	public void unbind()
	{
		DetailRequestActivity target = this.target;
		// A second unbind throws because target was set to null on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.profileImage = null;
		target.messageTitleText = null;
		target.messageDateText = null;
		target.messageTimeText = null;
		target.messageType = null;
		target.advancedWebView = null;
		target.promoCodeInboxGroup = null;
		target.promoCodeField = null;
        target.promoCodePeriodDate = null;
        target.promoCodeMinTransactionValue = null;
        target.promoCodeDescription = null;
        target.rejectButton = null;

		// The listeners capture target, so they are removed before the view references are
		// dropped.
		rejectView.setOnClickListener(null);
		rejectView = null;
		closeButton.setOnClickListener(null);
		closeButton = null;

		deleteButton.setOnClickListener(null);
		deleteButton = null;

        copyButton.setOnClickListener(null);
        copyButton = null;

        checkButton.setOnClickListener(null);
        checkButton = null;

		// The base binding is released last.
		super.unbind();
	}
}
