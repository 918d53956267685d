/*
 * Holds the views of one filter list row: the voucher name text, a selection image and the row
 * container. Every field is @Nullable because binding looks them up as optional views, so a layout
 * without one of these ids leaves that field null for callers.
 */
package id.co.obrolia.page.profile.transaction.filter.holder;

import id.co.obrolia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import id.co.obrolia.base.BaseViewHolder;

public class FilterTransactionHistoryViewHolder extends BaseViewHolder {
    @Nullable @BindView(R.id.text_voucher_name)
    public TextView voucherNameText;
    @Nullable @BindView(R.id.image_selected)
    public ImageView selectedImage;
    @Nullable @BindView(R.id.constraintLayout1)
    public ConstraintLayout item;

    public FilterTransactionHistoryViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
