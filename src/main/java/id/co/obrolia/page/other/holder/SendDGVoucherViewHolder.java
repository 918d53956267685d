package id.co.obrolia.page.other.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

/** A voucher row of the send-voucher list (SendDGVoucherAdapter): the product's image and name. */
public class SendDGVoucherViewHolder extends BaseViewHolder {
    @BindView(R.id.productImage)
    public ImageView productImage;

    @BindView(R.id.productName)
    public TextView productName;

    public SendDGVoucherViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
