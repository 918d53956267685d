/*
 * Holds one customer list row: name text, rounded letter image and a favourite button. The three
 * public fields are not bound by this constructor; ResellerCustomerViewHolder_ViewBinding assigns
 * them.
 */
package id.co.obrolia.page.profile.reseller.customer.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.github.pavlospt.roundedletterview.RoundedLetterView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class ResellerCustomerViewHolder extends BaseViewHolder {
    @BindView(R.id.text_customer)
    public TextView customerText;
    @BindView(R.id.image_customer)
    public RoundedLetterView customerImage;
    @BindView(R.id.button_favourite)
    public ImageButton favouriteButton;

    public ResellerCustomerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
