/*
 * Holds the customer name text and rounded letter image of one add-existing-customer row. The
 * constructor binds nothing itself, so both public fields stay null until
 * ResellerAddExistingCustomerViewHolder_ViewBinding assigns them.
 */
package id.co.obrolia.page.profile.reseller.customer.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.github.pavlospt.roundedletterview.RoundedLetterView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class ResellerAddExistingCustomerViewHolder extends BaseViewHolder {
    @BindView(R.id.text_customer)
    public TextView customerText;
    @BindView(R.id.image_customer)
    public RoundedLetterView customerImage;

    public ResellerAddExistingCustomerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
