/*
 * Holds the dial-code and country text views of one list row, filled from the row view by
 * DialCodeViewHolder_ViewBinding.
 */
package id.co.obrolia.page.dial_code.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class DialCodeViewHolder extends BaseViewHolder {
    @BindView(R.id.text_dial_code)
    public TextView dialCodeText;

    @BindView(R.id.text_country)
    public TextView countryText;

    public DialCodeViewHolder(@NonNull View view) {
        super(view);
    }
}
