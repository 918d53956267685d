/*
 * Assigns RedeemTicketActivity's view fields from the layout by id and class after the base
 * binding has run. It sends taps on the redeem button through a DebouncedClickListener to
 * doRedeemTicket. unbind undoes this in reverse: it nulls the fields, detaches the click listener,
 * and only then lets the base binding release its part.
 */
package id.co.obrolia.page.esport.redeem_ticket.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class RedeemTicketActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RedeemTicketActivity target;

    private View doneClickView;

    @UiThread
    public RedeemTicketActivity_ViewBinding(final RedeemTicketActivity target, View source) {
        // The base binding runs first, so the base activity's own views are bound before this
        // class adds its fields.
        super(target, source);
        this.target = target;

        target.ticketingPartners = Utils.findRequiredViewAsType(source, R.id.recycler_ticketing_partner, "field 'ticketingPartners'", RecyclerView.class);

        // One lookup serves both the redeemButton field and the click handler; doneClickView keeps
        // the view so unbind can remove the listener.
        View view = Utils.findRequiredView(source, R.id.button_redeem, "field 'redeemButton' and method 'doRedeemTicket'");
        target.redeemButton = Utils.castView(view, R.id.button_redeem, "field 'redeemButton'", Button.class);
        doneClickView = view;

        // Taps reach doRedeemTicket only through onDebouncedClick, so any filtering of rapid
        // repeated taps is up to DebouncedClickListener.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.doRedeemTicket();
            }
        });
        target.ticketCodeField = Utils.findRequiredViewAsType(source, R.id.field_ticket_code, "field 'ticketCodeField'", EditText.class);
        target.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailField'", EditText.class);
        target.phoneNumberField = Utils.findRequiredViewAsType(source, R.id.field_phone_number, "field 'phoneNumberField'", EditText.class);
        target.howToRedeemTitle = Utils.findRequiredViewAsType(source, R.id.text_view_how_to_redeem, "field 'howToRedeemTitle'", TextView.class);
        target.redeemOneContentText = Utils.findRequiredViewAsType(source, R.id.redeem_1_content_txt, "field 'redeemOneContentText'", TextView.class);
        target.redeemTwoContentText = Utils.findRequiredViewAsType(source, R.id.redeem_2_content_txt, "field 'redeemTwoContentText'", TextView.class);
        target.redeemThreeContentText = Utils.findRequiredViewAsType(source, R.id.redeem_3_content_txt, "field 'redeemThreeContentText'", TextView.class);
    }

    @Override
    public void unbind() {
        RedeemTicketActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ticketingPartners = null;
        target.redeemButton = null;
        target.ticketCodeField = null;
        target.emailField = null;
        target.phoneNumberField = null;
        target.howToRedeemTitle = null;
        target.redeemOneContentText = null;
        target.redeemTwoContentText = null;
        target.redeemThreeContentText = null;

        // The anonymous listener captures target, so detaching it lets the button stop referencing
        // the activity.
        doneClickView.setOnClickListener(null);
        doneClickView = null;

        super.unbind();
    }
}
