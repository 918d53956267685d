/*
 * Shows a list of title and value rows, one per SettlementDoneModel, each bound into a row with
 * two texts. addSettlementItem adds rows one at a time by wrapping each pair in a model and
 * handing it to the base adapter.
 */
package app.payment.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.shop.purchase.holder.PurchaseSettlementDoneViewHolder;
import id.co.obrolia.page.shop.purchase.model.SettlementDoneModel;

public class SettlementDoneAdapter extends BaseAdapter<SettlementDoneModel, PurchaseSettlementDoneViewHolder> {
    public SettlementDoneAdapter() {}

    @Override
    public void onBindViewHolder(@NonNull PurchaseSettlementDoneViewHolder holder, int position) {
        SettlementDoneModel settlementDoneModel = getContent(position);

        holder.titleText.setText(settlementDoneModel.getTitle());
        holder.valueText.setText(settlementDoneModel.getValue());
    }

    @NonNull
    @Override
    public PurchaseSettlementDoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PurchaseSettlementDoneViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_purchase_settlement_done, parent, false));
    }

    /**
     * Wraps the two strings in a new model and adds it; nothing here checks for null values or
     * repeated titles.
     */
    public void addSettlementItem(String title, String value) {
        SettlementDoneModel settlementDoneModel = new SettlementDoneModel(title, value);
        add(settlementDoneModel);
    }
}
