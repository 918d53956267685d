/*
 * Supplies rows for a spinner-style bank picker. The constructor places a placeholder entry,
 * labelled with the select-bank string, at index 0 ahead of the given banks. getCount is therefore
 * the bank count plus one, and the bank at list index i appears at position i + 1. getView
 * inflates a row only when no recycled view is offered, then rebinds both the image and the name.
 */
package app.payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.co.obrolia.R;
import id.co.obrolia.page.shop.purchase.model.PaymentBankModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentBankAdapter extends BaseAdapter {

    private List<PaymentBankModel> items = new ArrayList<>();
    private Context context;

    public PaymentBankAdapter(Context context, List<PaymentBankModel> items) {
        this.context = context;
        // The placeholder is built with -1 as its first argument and always sits at position 0,
        // ahead of every real bank.
        this.items.add(new PaymentBankModel(-1, context.getString(R.string.purchase_label_select_bank), "",""));
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they stay the same only as long as the list itself does not
        // change.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(this.context)
                    .inflate(R.layout.adapter_purchase_bank_transfer, parent, false);
        }

        PaymentBankModel item = this.items.get(position);
        if (item != null) {
            ImageView image = convertView.findViewById(R.id.image_bank);
            // Both visibility states are set on every call because a recycled view may still hold
            // the previous row's image. A resource value of -1 or lower hides the image.
            if (item.getBankImageResource() > -1) {
                image.setImageResource(item.getBankImageResource());
                image.setVisibility(View.VISIBLE);
            } else {
                image.setVisibility(View.GONE);
            }
            TextView text = convertView.findViewById(R.id.text_bank);
            text.setText(item.getBankName());
        }
        return convertView;
    }
}
