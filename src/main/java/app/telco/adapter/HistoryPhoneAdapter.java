/*
 * Lists history phone-number entries and keeps at most one selected. Each row's holder is bound
 * with this adapter as its ItemIndexCallback, and onItemSelected moves the selected flag between
 * models. It then redraws the two affected rows and forwards the new index to the ValueCallback.
 */
package app.telco.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.shop.telco.ItemIndexCallback;
import app.shop.telco.ValueCallback;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.shop.purchase_telco.holder.HistoryPhoneViewHolder;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

public class HistoryPhoneAdapter extends BaseAdapter<HistoryPhoneNumberModel, HistoryPhoneViewHolder> implements
        ItemIndexCallback {

    private Context context;
    private ValueCallback listener;
    /**
     * Index of the currently selected entry, or -1 when none; onItemSelected and clearSelection
     * keep it in step with the models' selected flags.
     */
    private int selectedPosition = -1;

    public HistoryPhoneAdapter(Context context, ValueCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HistoryPhoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryPhoneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_history_phone_number, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryPhoneViewHolder holder, int position) {
        HistoryPhoneNumberModel content = getContent(position);
        holder.bind(context, content, this);
    }

    @Override
    public void onItemSelected(int position) {
        // Repeating the current index returns early, so the listener is not called again for the
        // same entry.
        if (selectedPosition == position)
            return;

        // With a previous selection, clear that model and redraw only its row; for example, moving
        // from 2 to 5 redraws rows 2 and 5.
        if (selectedPosition != -1) {
            getContent(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }

        getContent(position).setSelected(true);
        notifyItemChanged(position);
        selectedPosition = position;
        // Called last, after the models and selectedPosition already reflect the new choice.
        listener.onProgress(position);
    }

    public void clearSelection() {
        for (HistoryPhoneNumberModel modelList : getContents()) {
            modelList.setSelected(false);
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public List<String> getSelectedPhones() {
        List<String> list = new ArrayList<>();
        // Builds a new list holding getNumber() of each content item, in list order.
        for (HistoryPhoneNumberModel modelList : getContents()) {
            list.add(modelList.getNumber());
        }
        return list;
    }
}
