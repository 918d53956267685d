/*
 * Displays one remembered phone number as a button inside a two-column list and reports taps by
 * adapter position. The click listener is registered once in the constructor, while bind supplies
 * the callback that receives clicks, along with the margins, the selected styling and the text.
 * bind must run before the first click, because onClick uses the callback.
 */
package id.co.obrolia.page.shop.purchase_telco.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.shop.telco.ItemIndexCallback;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

public class HistoryPhoneViewHolder extends BaseViewHolder implements View.OnClickListener {

    /**
     * Replaced on every bind, so a recycled holder reports to the latest callback.
     */
    private ItemIndexCallback listener;

    @BindView(R.id.button_phone_number) public Button btnPhoneNumber;

    public HistoryPhoneViewHolder(@NonNull View itemView) {
        super(itemView);
        // btnPhoneNumber must already be bound when the super constructor returns, or this line
        // fails.
        btnPhoneNumber.setOnClickListener(this);
    }

    public void bind(Context context, HistoryPhoneNumberModel historyPhoneNumberModel, ItemIndexCallback listener) {
        this.listener = listener;

        // The cast requires the button's parent to be a ConstraintLayout.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) btnPhoneNumber.getLayoutParams();
        int margin = context.getResources().getDimensionPixelSize(R.dimen._8sdp);

        // Two columns: even positions get an end margin, odd positions a start margin.
        if (getAdapterPosition() % 2 == 0) {
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(margin);
        } else {
            layoutParams.setMarginEnd(0);
            layoutParams.setMarginStart(margin);
        }
        btnPhoneNumber.setLayoutParams(layoutParams);
        // A selected number gets a filled background with white text; any other number gets a grey
        // outline and grey text.
        btnPhoneNumber.setBackgroundResource(historyPhoneNumberModel.isSelected() ? R.drawable.bg_rounded_grey_outline_medium_556a707d : R.drawable.bg_button_outline_grey);
        btnPhoneNumber.setTextColor(historyPhoneNumberModel.isSelected() ?
                ContextCompat.getColor(context, R.color.white) :
                ContextCompat.getColor(context, R.color.grey_6a707d));
        btnPhoneNumber.setText(historyPhoneNumberModel.getNumber());
    }

    @Override
    public void onClick(View view) {
        // Reports the current adapter position rather than the position at bind time.
        listener.onItemSelected(getAdapterPosition());
    }
}
